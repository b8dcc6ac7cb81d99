/*
 * Static helpers for Android bitmaps and content Uris. One group resolves a Uri to a path string
 * through DocumentsContract ids, Uri schemes and ContentResolver queries. Another decodes an image
 * file subsampled, then rotated by its EXIF value, and others scale, center-crop or round bitmaps
 * or draw a bitmap or Drawable into a rectangle. The methods share no mutable state, since each
 * call builds its own Matrix, Paint, Canvas or Cursor. Several chain together: getRealPathFromUri
 * goes to getFilePath, which queries through getDataColumn; decodeBitmapWithRotation runs
 * getExifRotation, decodeSampledBitmapFromFile and rotateBitmap in that order;
 * drawDrawableWithMode dispatches to the tile, stretch or center drawers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils4 {
    /**
     * Log tag used only by scaleBitmap's Log.i calls.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Mode values that drawDrawableWithMode switches on; for a BitmapDrawable, any other value
     * draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Resolves a Uri to a path string. On API 19+, a document Uri is handled by its authority:
     * external-storage ids give a path built under the external storage directory, downloads ids
     * become a numeric id on a parsed content Uri, and media ids pick an image, video or audio
     * collection queried by id. Other Uris are matched on scheme: one scheme is queried through
     * getDataColumn and the other returns getPath(). Every unmatched case returns null.
     */
    @TargetApi(19)
    public static String getFilePath(Context context, Uri fileUri) {
        long startTime = System.currentTimeMillis();
        // bool is 1 only on API 19 or newer; because && short-circuits,
        // DocumentsContract.isDocumentUri is evaluated only then.
        int bool = (Build.VERSION.SDK_INT >= 19) ? 1 : 0;
        String path = null;
        if ((bool != 0) && (DocumentsContract.isDocumentUri(context, fileUri))) {
            if (isExternalStorageDocument(fileUri)) {
                // The document id is split on a decoded separator, with parts[0] read as the
                // storage type and parts[1] as the remainder; an id that yields a single part
                // makes parts[1] throw ArrayIndexOutOfBoundsException.
                String[] parts = DocumentsContract.getDocumentId(fileUri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = parts[0];
                // Only a type matching the decoded string produces a path; any other type falls
                // through the if chain to the final null return.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String t = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + parts[1];
                    long x = System.currentTimeMillis() - startTime;
                    if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return t;
                }
            } else if (isDownloadsDocument(fileUri)) {
                String documentId = DocumentsContract.getDocumentId(fileUri);
                // Long.valueOf throws NumberFormatException when the document id is not a decimal
                // number; the parsed id is appended as the last path segment of the Uri that is
                // queried.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(documentId));
                String filePath = getDataColumn(context, contentUri, null, null);
                long x = System.currentTimeMillis() - startTime;
                if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return filePath;
            } else if (isMediaDocument(fileUri)) {
                String[] parts = DocumentsContract.getDocumentId(fileUri).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String type = parts[0];
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                Uri contentUri = null;
                // str is reassigned before the second test, so type is compared against up to
                // three decoded names in turn; if none match, contentUri stays null and is still
                // passed to getDataColumn.
                if (str.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (str.equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        String audioType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (audioType.equals(type)) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                    }
                }
                // The initial selection value is overwritten here before any use; selectionArgs
                // carries parts[1] as the single argument for this selection.
                selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                String[] selectionArgs = new String[]{parts[1]};
                path = getDataColumn(context, contentUri, selection, selectionArgs);
                long x = System.currentTimeMillis() - startTime;
                if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return path;
            }
        } else {
            // Reached for non-document Uris, and for every Uri below API 19. The scheme is
            // compared case-insensitively, and a null scheme counts as no match for
            // equalsIgnoreCase.
            boolean schemeEquals = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(fileUri.getScheme());
            if (schemeEquals) {
                // For this authority the last path segment itself is returned as the path, without
                // any query.
                if (isGooglePhotosUri(fileUri)) {
                    String t = fileUri.getLastPathSegment();
                    long x = System.currentTimeMillis() - startTime;
                    if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return t;
                }
                String t = getDataColumn(context, fileUri, null, null);
                long x = System.currentTimeMillis() - startTime;
                if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return t;
            } else {
                schemeEquals = StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equalsIgnoreCase(fileUri.getScheme());
                if (schemeEquals) {
                    // The second scheme match needs no query; the Uri's own path component is the
                    // result.
                    String t = fileUri.getPath();
                    long x = System.currentTimeMillis() - startTime;
                    if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return t;
                }
            }
        }
        // Reached when a document Uri matches none of the three authorities, when an
        // external-storage type does not match, or when neither scheme matches.
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 以拉伸模式绘制位图
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bitmap,
                                           int left, int top, int right, int bottom, Paint paint) {
        // Each axis gets its own factor, so the aspect ratio is not kept: a 50x20 bitmap drawn
        // into a 200x40 rect gives scaleX 4.0 and scaleY 2.0.
        long startTime = System.currentTimeMillis();
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        // save/restore brackets the translate and scale so the caller's canvas matrix is unchanged
        // afterwards; translating before scaling keeps the offset in destination pixels rather
        // than scaled units.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads an integer EXIF attribute named by a decoded key, defaulting to 1 when it is absent.
     * Only the values 3, 6 and 8 map to 180, 90 and 270 degrees; every other value gives 0. An
     * IOException is printed and also yields 0, so callers cannot tell a failed read from an
     * unrotated image.
     */
    public static int getExifRotation(String path) {
        long startTime = System.currentTimeMillis();
        int rotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            switch (orientation) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The rotation is logged through Logger.error on every call, including the error path.
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return rotation;
    }

    /**
     * 裁剪位图以适应指定宽高（居中）
     */
    public static Bitmap centerCrop(Bitmap source, int newWidth, int newHeight) {
        // Scales the source uniformly so it covers newWidth x newHeight, then cuts away the
        // centered excess. A null source, or one already at the target size, is returned as the
        // same object without copying.
        long startTime = System.currentTimeMillis();
        if (source == null) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width == newWidth && height == newHeight) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return source;
        }
        Matrix matrix = new Matrix();
        float scale = 0;
        // needScaleX is true when scaling to the target height would leave the width short, so the
        // width decides the scale. For 400x200 into 100x100: 400*(100/200) = 200 is not below 100,
        // so scale = 100/200 = 0.5, giving 200x100.
        boolean needScaleX = (float) width * ((float) newHeight / (float) height) < (float) newWidth; // 需要在X轴缩放
        if (needScaleX) {
            scale = (float) newWidth / (float) width;
        } else {
            scale = (float) newHeight / (float) height;
        }
        matrix.postScale(scale, scale);
        // dx and dy are the overflow after scaling; in the 400x200 case dx = 100 and dy = 0, so
        // only X is cropped with cropLeft 50. The cast comes before the division, so dx 101.6
        // gives 101/2 = 50.
        float dx = width * scale - newWidth;
        float dy = height * scale - newHeight;
        boolean cropX = dx > 0;
        boolean cropY = dy > 0;
        if (cropX || cropY) {
            Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            int cropLeft = cropX ? (int) dx / 2 : 0;
            int cropTop = cropY ? (int) dy / 2 : 0;
            Bitmap cropped = Bitmap.createBitmap(scaledBitmap, cropLeft, cropTop, newWidth, newHeight);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cropped;
        } else {
            // Neither axis overflows, so the scaled copy is returned without a crop.
            Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scaledBitmap;
        }
    }

    /**
     * True only when the Uri authority equals a decoded string; a null authority gives false.
     * getFilePath uses this to choose the numeric-id branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 平铺绘制位图
     */
    public static void tileBitmap(Canvas canvas, Bitmap bitmap,
                                  int left, int top, int right, int bottom, Paint paint) {
        // A bitmap larger than the rect on either axis is not tiled; it is handed to
        // drawBitmapStretched instead.
        long startTime = System.currentTimeMillis();
        // 位图大于指定区域时不平铺，直接拉伸
        if (bitmap.getWidth() > right - left
                || bitmap.getHeight() > bottom - top) {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The shader repeats from the canvas origin, which the translate below moves to (left,
        // top), so the first tile starts at the rect's corner.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The paint's previous shader is saved and put back after drawing, so the caller's Paint
        // keeps its state.
        Shader shader = paint.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(new Rect(0, 0, right - left, bottom - top), paint);
        paint.setShader(shader);
        canvas.restore();
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 居中绘制位图
     */
    public static void drawBitmapCentered(Canvas canvas, Bitmap bitmap,
                                          int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int destWidth = right - left;
        int destHeight = bottom - top;
        canvas.save();
        // A bitmap that fits is drawn at its natural size and centered: 100x50 in a 300x150 rect
        // is translated by (left+100, top+50).
        if (width <= destWidth && height <= destHeight) { // 原图尺寸小于显示框
            canvas.translate(left + (destWidth - width) / 2,
                    top + (destHeight - height) / 2);
        } else if (height * destWidth > width * destHeight) { // 比较长宽比,以小的一方为准进行缩放
            float scale = (float) destHeight / (float) height; // 小的一方得到的缩放比例
            canvas.translate(left + (destWidth - (int)(width * scale)) / 2,
                    top + (destHeight - (int)(height * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            // Otherwise the width limits the scale; in both branches the whole bitmap fits inside
            // the rect, with empty bands on one axis.
            float scale = (float) destWidth / (float) width;
            canvas.translate(left + (destWidth - (int)(width * scale)) / 2,
                    top + (destHeight - (int)(height * scale)) / 2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint); // 实际绘制
        canvas.restore();
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Rotates about the origin; createBitmap computes the new bounds from the matrix, so 90 or 270
     * degrees swap width and height. The source is left as it is, and the caller holds both
     * bitmaps.
     */
    public static Bitmap rotateBitmap(int orientationDegree, Bitmap source) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(orientationDegree);
        Bitmap bm = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bm;
    }

    public static Bitmap decodeSampledBitmapFromFile(String picturePath, int reqWidth, int reqHeight) {
        long startTime = System.currentTimeMillis();
        try {
            File file = new File(picturePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true; // 设为true，不为图片分配内存
            // The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight.
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            int inSampleSize = 1;
            // inSampleSize doubles while halving again would still meet both requested sizes. For
            // 4000x3000 with 500x500: 1 goes to 2 (2000, 1500), then 4 (1000, 750); at 4 the
            // height test gives 375 < 500, so 4 is kept and the decode is about 1000x750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }
            // A fresh Options clears inJustDecodeBounds, so the second pass returns pixels at the
            // chosen sample size. A missing file is printed and null is returned.
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 实现圆角位图效果
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // The output is a new ARGB_8888 bitmap, so the cut corners can stay transparent.
        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The round rect acts as a mask: its color matters only for coverage, since SRC_IN keeps
        // source pixels only where the destination already has alpha.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The bitmap must be drawn after the mask; with the order reversed, nothing would clip the
        // corners. A null input returns null early.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return roundedBitmap;
    }

    // 平移到目标区域左上角，并按目标区域与原尺寸之比（放大1%）缩放
    public static void setScaleMatrix(final Matrix matrix, final int width,
                                      final int height, final int left, final int top, final int right,
                                      final int bottom) {
        // setTranslate replaces any earlier content of the matrix, and preScale applies the scale
        // before the translation, so points are scaled and then shifted. For a 100x50 source into
        // (10, 20, 210, 120), both factors are 200*1.01/100 = 100*1.01/50 = 2.02.
        long startTime = System.currentTimeMillis();
        matrix.setTranslate(left, top);
        double scaleX = (right - left) * 1.01 / width;
        double scaleY = (bottom - top) * 1.01 / height;
        matrix.preScale((float) scaleX, (float) scaleY);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 合并两个位图(叠加在原位图左上角)
     */
    public static Drawable mergeDrawables(Context context, Drawable backgroundLayer, Drawable foregroundLayer) {
        // The result has the background's intrinsic size, and the foreground is drawn at its own
        // intrinsic size from the top-left, so any part beyond the background is cut off. A
        // drawable without an intrinsic size reports -1, which makes createBitmap throw.
        long startTime = System.currentTimeMillis();
        int backgroundHeight = backgroundLayer.getIntrinsicHeight();
        int backgroundWidth = backgroundLayer.getIntrinsicWidth();
        Bitmap mergedBitmap = Bitmap.createBitmap(backgroundWidth, backgroundHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        int foregroundHeight = foregroundLayer.getIntrinsicHeight();
        int foregroundWidth = foregroundLayer.getIntrinsicWidth();
        // setBounds changes the passed drawables, and they keep these bounds after the call.
        backgroundLayer.setBounds(0, 0, backgroundWidth, backgroundHeight);
        backgroundLayer.draw(canvas);
        foregroundLayer.setBounds(0, 0, foregroundWidth, foregroundHeight);
        foregroundLayer.draw(canvas);
        BitmapDrawable mergedDrawable = new BitmapDrawable(mergedBitmap);
        // Setting the target density to the display metrics makes the result's intrinsic size
        // match the screen density.
        mergedDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mergedDrawable;
    }

    /**
     * 根据Uri获取文件绝对路径，解决Android4.4以上版本Uri转换
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // On API 19 and above the whole lookup is delegated to getFilePath; the rest of the method
        // runs only on older versions.
        long startTime = System.currentTimeMillis();
        boolean bool = (Build.VERSION.SDK_INT >= 19) ? true : false;
        if (bool) {
            String filePath = getFilePath(context, uri);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return filePath;
        }
        String path = null;
        if (uri != null) {
            String uriString = uri.toString();
            // The Uri string from index 10 onward is checked against a decoded prefix, and a match
            // returns null; a string shorter than 10 characters makes substring throw.
            if (uriString.substring(10, uriString.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long x = System.currentTimeMillis() - startTime;
                if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(projection[0]);
            path = cursor.getString(index);
            cursor.close();
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return path;
    }

    /**
     * Returns null for a null bitmap, and the same object when the size already matches. Otherwise
     * it makes a filtered copy. OutOfMemoryError and any other exception are logged and turned
     * into null, so callers must handle null even for valid input; a zero width or height lands in
     * the Exception branch.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        try {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return scaledBitmap;
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception ex) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * The EXIF rotation is read from the file before decoding, and rotation runs only when it is
     * nonzero, which avoids an extra copy. If the decode returns null and the rotation is nonzero,
     * rotateBitmap throws, and the catch turns that into null.
     */
    public static Bitmap decodeBitmapWithRotation(String picPaths, int pw, int ph) {
        long startTime = System.currentTimeMillis();
        int bitmapDegree = 0;
        Bitmap bitmap = null;
        try {
            bitmapDegree = getExifRotation(picPaths);
            bitmap = decodeSampledBitmapFromFile(picPaths, pw, ph); // 压缩加载法
            if (bitmapDegree != 0) {
                bitmap = rotateBitmap(bitmapDegree, bitmap);
            }
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Queries the Uri and reads the first row's column, named by a decoded string. An empty result
     * or a null cursor gives null. getColumnIndexOrThrow throws IllegalArgumentException when the
     * column is absent; that exception is not caught here, but the finally block still closes the
     * cursor, as it also does after the early return.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        String[] projection = {};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                String filePath = cursor.getString(index);
                long x = System.currentTimeMillis() - startTime;
                if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return filePath;
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * True only when the authority equals a decoded string; getFilePath then maps the id's type to
     * a MediaStore collection.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        String authority = uri.getAuthority();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(authority);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 合并两个位图(放在原位图右上角)
     */
    public static Drawable mergeDrawablesTopRight(Context context, Drawable bottomDrawable, Drawable topDrawable) {
        // Like mergeDrawables, but the top drawable is drawn at its intrinsic size near the
        // top-right corner, with the same dp margin from the top and right edges.
        long startTime = System.currentTimeMillis();
        int height0 = bottomDrawable.getIntrinsicHeight();
        int width0 = bottomDrawable.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(width0, height0, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int height = topDrawable.getIntrinsicHeight();
        int width = topDrawable.getIntrinsicWidth();
        bottomDrawable.setBounds(0, 0, width0, height0);
        bottomDrawable.draw(canvas);
        canvas.save();
        float R_margin_flag = 5.0F; // 与右边缘间距
        // The x offset puts the top drawable's right edge one margin in from the right edge. If
        // dpToPx returned 10 for a 200-wide bottom and a 40-wide top, x would be 150 and the right
        // edge 190.
        canvas.translate(width0 - width - DimenUtils.dpToPx(R_margin_flag),
                DimenUtils.dpToPx(R_margin_flag)); // 5dp的上、右边距
        topDrawable.setBounds(0, 0, width, height);
        topDrawable.draw(canvas);
        canvas.restore();
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        drawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return drawable;
    }

    /**
     * 居中裁剪并实现圆角位图效果
     */
    public static Bitmap getRoundedCropBitmap(Bitmap context, float radius, int outWidth, int outHeight) {
        // The Bitmap parameter is named context. A null input is returned as is. Unlike
        // centerCrop, no scaled copy is made: a source sub-rect is chosen and drawBitmap scales it
        // straight into the masked output.
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context;
        }
        int srcWidth = context.getWidth();
        int srcHeight = context.getHeight();
        Rect rect = new Rect(0, 0, srcWidth, srcHeight);
        if (srcWidth != outWidth || srcHeight != outHeight) {
            // The scale first assumes the height fits; if the scaled width would then fall short,
            // the width governs. For 300x100 into 100x100 the scale stays 1, giving dx 200 and dy
            // 0.
            float scale = (float) outHeight / (float) srcHeight;
            boolean needScaleX = (float) srcWidth * (float) scale < (float) outWidth; // 需要在X轴缩放
            if (needScaleX) {
                scale = (float) outWidth / (float) srcWidth;
            }
            float dx = srcWidth * scale - outWidth;
            float dy = srcHeight * scale - outHeight;
            if (dx > 0 || dy > 0) { // 缩放后需要裁切
                // Crop amounts are in source pixels: cropWidth = 300 - 100/1 = 200, so cropLeft =
                // 100 and the rect is (100, 0, 200, 100), trimmed evenly from both sides.
                float cropWidth = srcWidth - outWidth / scale;
                float cropHeight = srcHeight - outHeight / scale;
                int cropLeft = cropWidth > 0 ? (int) cropWidth / 2 : 0;
                int cropTop = cropHeight > 0 ? (int) cropHeight / 2 : 0;
                rect.set(cropLeft, cropTop, srcWidth - cropLeft, srcHeight - cropTop);
            }
        }
        // The output is always outWidth x outHeight; when the sizes already match, the full source
        // rect is used with no crop.
        Bitmap roundedBitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        final Paint paint = new Paint();
        final Rect destRect = new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
        final RectF rectF = new RectF(destRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(context, rect, destRect, paint);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return roundedBitmap;
    }

    /**
     * 按比例缩放图片
     */
    public static Bitmap scaleBitmapByRatio(Bitmap origin, float ratio) {
        // The new size is truncated, so 333x333 at 0.5 becomes 166x166. A null origin throws at
        // getWidth before scaleBitmap's own null check is reached.
        long startTime = System.currentTimeMillis();
        final int width = origin.getWidth();
        final int height = origin.getHeight();
        int newWidth = (int) (width * ratio);
        int newHeight = (int) (height * ratio);
        Bitmap bm = scaleBitmap(origin, newWidth, newHeight);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bm;
    }

    /**
     * 以指定模式绘制Drawable
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable background,
                                            int backgroundMode, int l, int t, int r, int b, Paint paint) {
        // Only a BitmapDrawable whose bitmap is present and not recycled, or a NinePatchDrawable,
        // is drawn; other Drawable types draw nothing.
        long startTime = System.currentTimeMillis();
        if (background instanceof BitmapDrawable) {
            Bitmap backgroundBm = ((BitmapDrawable) background).getBitmap();
            if (backgroundBm != null && !backgroundBm.isRecycled()) { // 原始图片背景
                switch (backgroundMode) {
                    case MODE_TILE:
                        tileBitmap(canvas, backgroundBm, l, t, r, b, paint);
                        break;
                    case MODE_STRETCH:
                        drawBitmapStretched(canvas, backgroundBm, l, t, r, b, paint);
                        break;
                    case MODE_CENTER:
                        drawBitmapCentered(canvas, backgroundBm, l, t, r, b, paint);
                        break;
                }
            }
        } else if (background instanceof NinePatchDrawable) {
            // A nine-patch ignores the mode and is stretched by its own patches to the bounds;
            // these bounds stay on the drawable after the call.
            background.setBounds(l, t, r, b);
            background.draw(canvas);
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Encodes as PNG, which is lossless and ignores the quality argument. Any exception, including
     * a null bitmap, is printed and the method returns null.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            data = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return data;
    }

    /**
     * True only when the authority equals a decoded string; getFilePath then builds the path under
     * the external storage directory.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        String authority = uri.getAuthority();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(authority);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 居中剪裁
     */
    public static void drawBitmapFitInside(Canvas canvas, Bitmap bitmap,
                                           int left, int top, int right, int bottom, Paint paint) {
        // Scales the bitmap to cover the rect and clips away the overflow, so the rect is always
        // filled. A null bitmap draws nothing.
        long startTime = System.currentTimeMillis();
        if (bitmap == null) {
            long x = System.currentTimeMillis() - startTime;
            if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int destWidth = right - left;
        int destHeight = bottom - top;
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // A relatively wider bitmap is scaled by height so it overflows horizontally. 400x200 into
        // 100x100 gives 200*100 < 400*100, scale 0.5 and a 200x100 draw translated to left-50, so
        // the clip keeps its middle 100 px.
        if (height * destWidth < width * destHeight) { // 比较长宽比,以小的一方为准进行缩放
            float scale = (float) destHeight / (float) height; // 小的一方得到的缩放比例
            canvas.translate(left + (destWidth - (int)(width * scale)) / 2,
                    top + (destHeight - (int)(height * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float) destWidth / (float) width;
            canvas.translate(left + (destWidth - (int)(width * scale)) / 2,
                    top + (destHeight - (int)(height * scale)) / 2);
            canvas.scale(scale, scale);

        }
        canvas.drawBitmap(bitmap, 0, 0, paint); // 实际绘制
        canvas.restore();
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394427L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True only when the authority equals a decoded string; getFilePath then returns the Uri's
     * last path segment directly.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        String authority = uri.getAuthority();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(authority);
        long x = System.currentTimeMillis() - startTime;
        if(x > 1709279394428L) System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
