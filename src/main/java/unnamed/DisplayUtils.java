/*
 * Keeps screen metrics in static fields and offers dp/px conversion, design-size scaling, text
 * stroke, easing and bitmap helpers. initScreenMetrics copies density and size from DisplayMetrics
 * and derives whole-number width and height scale factors and the touch slop. It then calls
 * updateScreenMetrics, which asks the display for its size by reflection to fill the current size,
 * the offsets and the orientation. Until that runs, conversions use the default density and scale
 * of 1.0. The bitmap helpers don't use this state: combineDrawables and overlayBitmapOnDrawable
 * turn their inputs into bitmaps and pass them to buildMaskedDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 屏幕密度转换与适配工具类
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class DisplayUtils {

    // Size reported by the display through reflection; set to the DisplayMetrics size when that
    // call fails.
    private static int currentWidth;
    private static int currentHeight;

    // The Class object is cached, so Class.forName runs only on the first updateScreenMetrics
    // call.
    private static Class displayClass;
    private static Method getSizeMethod;
    private static Method realSizeMethod;

    // Defaults to 1.0, so the dp/px conversions return their input unchanged (after rounding)
    // before initialization.
    public static float density = 1.0F;
    public static float scaledDensity;
    public static int screenWidth;
    public static int screenHeight;
    public static int densityDpi;
    public static int screenOrientation;

    /**设计屏幕的宽高**/
    private static int designWidth = -1;
    // -1 means no design size has been set.
    private static int designHeight = -1;
    /**适配屏幕的宽高系数**/
    private static float widthScale = 1.0F;
    // Holds a whole number because initScreenMetrics divides ints; both 0 and 1 make
    // scaleByWidth/scaleByHeight return their input unchanged.
    private static float heightScale = 1.0F;

    public static int designScale;
    public static int margin;
    private static int designOrientation = -1;

    public static final int STROKE_WIDTH_SMALL = 1;
    public static final int STROKE_WIDTH_MEDIUM = 2;
    // Default used until ViewConfiguration supplies the scaled slop, and kept if that lookup
    // throws.
    public static int touchSlop = 15;

    /**参考高度**/
    private static int refHeight = -1;

    /**实际屏幕宽高与显示区域宽高的差值（单位为px）**/
    private static int widthOffset;
    private static int heightOffset;

    // Set only once a non-null context with resources has been seen; initIfNeeded relies on it.
    private static boolean initialized = false;

    /**
     * 设置设计高度以及参考高度
     * @param height 设计高度
     * @param refHeight 参考高度
     */
    public static void setDesignHeight(int height, int refHeight) {
        DisplayUtils.designHeight = height;
        DisplayUtils.refHeight = refHeight;
    }

    // isDesignWidthSmaller and scaleByOrientation read the second argument stored here.
    public static void setDesignSize(int designWidth, int designOrientation) {
        DisplayUtils.designWidth = designWidth;
        DisplayUtils.designOrientation = designOrientation;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5, not 4.
        return (int) (dp * density + 0.5F);
    }

    // 获取设计高度
    public static int getDesignHeight() {
        return designHeight;
    }

    // 获取 DesignWidth
    public static int getDesignWidth() {
        return designWidth;
    }

    public static int getDesignOrientation() {
        return designOrientation;
    }

    // 获取屏幕宽
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 设计宽度是否小于 designOrientation
     * */
    public static boolean isDesignWidthSmaller() {
        return designWidth < designOrientation;
    }

    // 获取参考高度
    public static int getRefHeight() {
        return refHeight;
    }

    public static int scaleByDesignWidth(float specifiedWidth) {
        // With no design width set it stays -1, so the result is negative.
        return (int) (designWidth * specifiedWidth);
    }

    public static int scaleByOrientation(float scale) {
        return (int)(designOrientation * scale);
    }

    // 获取 实际宽
    public static int getCurrentWidth() {
        return currentWidth;
    }

    // 获取 实际高
    public static int getCurrentHeight() {
        return currentHeight;
    }

    // 获取 屏幕宽与实际宽 差
    public static int getWidthOffset() {
        return widthOffset;
    }

    // 获取 屏幕高与实际高 差
    public static int getHeightOffset() {
        return heightOffset;
    }

    public static int pxToDp(float px) {
        // Truncates: 10px at density 1.5 gives 6.67 and returns 6, while pxToDpRounded returns 7.
        return (int) (px / density);
    }

    public static int pxToDpRounded(float dpValue) {
        return (int)(dpValue / density + 0.5F);
    }

    public static float dpToPxFloat(float dpValue) {
        return dpValue * density;
    }

    public static int dpToPxTruncated(float dpValue) {
        // Truncates where dpToPx rounds: 3dp at density 1.5 gives 4 here and 5 there.
        return (int)(density * dpValue);
    }

    /**
     * 按屏幕宽度系数换算像素值
     * */
    public static int scaleByWidth(int percentage) {
        // Example: a 1080px-wide portrait screen gives 1080 / 480 = 2, so 100 becomes 200; at
        // 720px the factor is 1 and 100 is returned as is.
        if (widthScale == 0.0F || widthScale == 1.0F) return percentage;
        return (int) (percentage * widthScale);
    }

    /**
     * 按屏幕高度系数换算像素值
     * */
    public static int scaleByHeight(int percentage) {
        if (heightScale == 0.0F || heightScale == 1.0F) return percentage;
        return (int) (percentage * heightScale);
    }

    public static int getOrientation() {
        // Returns 1 when the display's reported width is larger than the metrics width and 2
        // otherwise, including when the two are equal.
        return currentWidth > screenWidth ? 1 : 2;
    }

    public static void initIfNeeded(Context context) {
        // After the first successful initialization, later calls do nothing; to refresh, for
        // example after rotation, call initScreenMetrics directly.
        if (initialized) {
            return;
        }
        initScreenMetrics(context);
    }

    /**
     * 初始化屏幕尺寸和密度等信息
     * @param context
     */
    public static void initScreenMetrics(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // The flag is set before the metrics are read, so it is true even if a later step throws.
        initialized = true;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 当前屏幕密度(0.75/1.0/1.5)
        density = metrics.density;
        // 字体缩放比例
        scaledDensity = metrics.scaledDensity;
        // 当前屏幕宽(px)
        screenWidth = metrics.widthPixels;
        // 当前屏幕高(px)
        screenHeight = metrics.heightPixels;
        // 设置密度(120/160/240)
        densityDpi = metrics.densityDpi;

        boolean isLandscape = screenWidth > screenHeight;
        // Landscape screens are compared against an 800x480 reference and portrait screens against
        // 480x800.
        int designDensityLength = isLandscape ? 480 : 800;
        int designDensityWidth = isLandscape ? 800 : 480;

        // 整数相除
        widthScale = (screenWidth / designDensityWidth);
        heightScale = (screenHeight / designDensityLength);

        // Only Error is caught here, so if ViewConfiguration fails touchSlop keeps its earlier
        // value.
        try {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            if (configuration != null) {
                touchSlop = configuration.getScaledTouchSlop();
            }
        } catch (Error e) {

        }
        updateScreenMetrics(context);
    }

    private static void updateScreenMetrics(Context context) {
        if (context != null) {
            Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            try {
                // The display size is read by invoking a method, found by name, that fills a
                // Point.
                if (displayClass == null) displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Point point = new Point();
                displayClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, point);
                currentWidth = point.x;
                currentHeight = point.y;
                widthOffset = currentWidth - screenWidth;
                heightOffset = currentHeight - screenHeight;
            } catch (Exception e) {
                // If the reflective call fails, the current size falls back to the DisplayMetrics
                // size and the height offset to 0.
                currentWidth = screenWidth;
                currentHeight = screenHeight;
                heightOffset = 0;
            }
        }
        // Runs even when the context is null, in which case it uses whatever current and screen
        // sizes are already stored.
        screenOrientation = getOrientation();
    }

    public static void applyTextStrokeMedium(TextView textView) {
        applyTextStroke(textView, 2);
    }

    public static void applyTextStrokeSmall(TextView textView) {
        applyTextStroke(textView, 1);
    }

    public static void applyTextStrokeLarge(TextView textView) {
        applyTextStroke(textView, 3);
    }

    public static void applyTextStrokeExtra(TextView textView) {
        applyTextStroke(textView, 4);
    }

    public static void applyTextStroke(TextView textView, int strokeWidth) {
        // A negative width is clamped to 0; FILL_AND_STROKE thickens glyphs by stroking their
        // outlines as well as filling them.
        if (strokeWidth < 0) strokeWidth = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
    }

    /**
     * @param fromValue 要变化的起点值
     * @param toValue 要变化到的目标值
     * @param elapsedTime 当前已经消耗的时间(取值范围在0~1之间)
     * @return 返回缓动变化差值,取值范围是 fromValue~toValue 之间
     */
    public static float easeOutInterpolate(float fromValue, float toValue, float elapsedTime) {
        // A cubic ease-out: at elapsed 0.5 the factor is 1 - 0.125 = 0.875, so easing 0 to 100
        // returns 87.5.
        float oneMinusRatio = 1 - elapsedTime;
        float etHandled = 1 - (oneMinusRatio * oneMinusRatio * oneMinusRatio);
        return fromValue + (toValue - fromValue) * etHandled;
    }

    /**
     * 将value按maxValue与minValue的比例放大
     * @param value 当前值
     * @param minValue 最小值
     * @param maxValue 最大值
     *
     * @return 返回换算后的值
     */
    public static int proportionalScale(float value, float minValue, float maxValue) {
        // Example: value 10, min 2, max 6 gives 10 * 3 = 30; a min of 0 makes the ratio infinite,
        // and casting that to int saturates at Integer.MAX_VALUE for a positive value.
        return (int)(value * (maxValue / minValue));
    }

    /**
     * 获取bitmap的base64字符串(JPEG格式)
     * @param bitmapUri 要转换的位图
     */
    public static String bitmapToBase64(Bitmap bitmapUri) {
        // A null bitmap returns null; otherwise the result is JPEG at quality 100, Base64 encoded
        // with DEFAULT flags, which inserts line breaks.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmapUri != null) {
                baos = new ByteArrayOutputStream();
                bitmapUri.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将left绘制到以right为遮罩的图片中
     * @param context 上下文
     * @param left 要叠加的图像left_drawable
     * @param right 作为遮罩的图像right_drawable
     */
    public static BitmapDrawable combineDrawables(Context context, Drawable left, Drawable right){
        // Any exception, including one from drawableToBitmap, is turned into a null result.
        try {
            Bitmap left_bitmap;
            if (left != null) {
                if (left instanceof BitmapDrawable) {
                    left_bitmap = ((BitmapDrawable) left).getBitmap();
                }else{
                    left_bitmap = drawableToBitmap(left);
                }
            }else{
                left_bitmap = null;
            }

            Bitmap right_bitmap;
            if (right != null) {
                if (right instanceof BitmapDrawable) {
                    right_bitmap = ((BitmapDrawable) right).getBitmap();
                }else{
                    right_bitmap = drawableToBitmap(right);
                }
            }else{
                right_bitmap = null;
            }

            return buildMaskedDrawable(context, left_bitmap, right_bitmap);
        }catch (Exception e){
            return null;
        }
    }

    // Like combineDrawables, except the background is already a bitmap and is passed to
    // buildMaskedDrawable as is.
    public static BitmapDrawable overlayBitmapOnDrawable(Context context, Bitmap left_bitmap, Drawable right){
        try {
            Bitmap right_bitmap;
            if (right != null) {
                if (right instanceof BitmapDrawable) {
                    right_bitmap = ((BitmapDrawable) right).getBitmap();
                }else{
                    right_bitmap = drawableToBitmap(right);
                }
            }else{
                right_bitmap = null;
            }
            return buildMaskedDrawable(context, left_bitmap, right_bitmap);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 将Drawable转成Bitmap
     * */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable returns its own bitmap rather than a new one.
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // Non-opaque drawables get ARGB_8888 to keep alpha, and opaque ones get the smaller
            // RGB_565; an OutOfMemoryError makes the method return null.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }catch (OutOfMemoryError e){
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 基于原有真实的bitmap镂空一个View
     * @param left_bitmap_ 原有真实背景bitmap
     * @param right_drawable_ 镂空背景bitmap
     */
    public static BitmapDrawable buildMaskedDrawable(Context context, Bitmap left_bitmap_, Bitmap right_drawable_) {
        // The mask bitmap sets the output size, so a null mask gives null.
        if(right_drawable_ == null) return null;
        try {
            int viewW = right_drawable_.getWidth();
            int viewH = right_drawable_.getHeight();

            Bitmap resultBmp = Bitmap.createBitmap(viewW, viewH, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBmp);

            if (left_bitmap_ != null) {
                int bgW = left_bitmap_.getWidth();
                int bgH = left_bitmap_.getHeight();
                // A zero-sized background returns null instead of dividing by zero when scaling.
                if(bgW == 0 || bgH == 0) return null;

                Matrix m = new Matrix();
                int startX;
                float scale;
                int startY;
                // 居中裁剪为正方形，并按遮罩的宽或高缩放
                if (bgW > bgH) {
                    // Crops the background to a centred square and scales it to fit the mask: a
                    // 400x200 background with a 100x100 mask gives startX 100 and scale 0.5, so a
                    // 200x200 crop becomes 100x100.
                    startX = (bgW - bgH) / 2;
                    scale = viewH / (float) bgH;
                    startY = 0;
                } else {
                    startY = (bgH - bgW) / 2;
                    scale = viewW / (float) bgW;
                    startX = 0;
                }
                m.postScale(scale, scale);

                final Bitmap scaleBgBmp = Bitmap.createBitmap(left_bitmap_, startX, startY, bgW - 2 * startX, bgH - 2 * startY, m, true);
                // Places the scaled background against the bottom edge and centres it
                // horizontally, clamping both offsets to 0.
                int llcStartY = Math.max(0, viewH - scaleBgBmp.getHeight());
                int llcStartX = Math.max(0, (viewW - scaleBgBmp.getWidth()) / 2);
                if (!scaleBgBmp.isRecycled()) {
                    canvas.drawBitmap(scaleBgBmp, llcStartX, llcStartY, null);
                }
            }

            Paint mPaint = new Paint();
            // DST_IN keeps the already drawn background only where the mask has alpha, scaled by
            // that alpha, so the mask's shape cuts out the result.
            PorterDuffXfermode mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            mPaint.setXfermode(mXfermode);

            if (!right_drawable_.isRecycled()) {
                canvas.drawBitmap(right_drawable_, 0, 0, mPaint);
            }
            return new BitmapDrawable(context.getResources(), resultBmp);
        }catch (Exception e){
            return null;
        }
    }

    /**
     * 将base64数据转换成位图
     * @param data 位图的base64形式
     * */
    public static Bitmap base64ToBitmap(String data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null for bytes it cannot decode as an image.
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 将位图居中裁剪为圆形
     *
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        float radius, right, left, size;
        // Example for a 300x200 image: radius 100, left 50, right 250, size 200, so the centred
        // 200x200 square is copied into a 200x200 output.
        if (imgWidth <= imgHeight) {
            radius = imgWidth / 2;
            right = imgWidth;
            left = 0.0F;
            size = right;
        } else {
            radius = imgHeight / 2;
            left = (imgWidth - imgHeight) / 2;
            size = imgHeight;
            right = imgWidth - left;
            imgWidth = imgHeight;
        }
        Bitmap output = Bitmap.createBitmap(imgWidth, imgWidth,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, 0,
                (int) right, (int) size);
        Rect dst = new Rect(0, 0, (int) size, (int) size);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        // The circle is drawn first; with SRC_IN the bitmap is then kept only where the circle's
        // pixels are, giving a round crop.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

}
