/*
 * Static helpers that resolve content and document Uris to file paths and that load, reshape and
 * draw bitmaps. For paths, getPath picks a branch by SDK level, and getPathKitKat sorts document
 * Uris by authority with the is*Document predicates, builds a content Uri or selection, and passes
 * it to queryColumn, which reads one column from the first row. For loading, decodeRotatedSampled
 * reads the EXIF rotation, decodes a downsampled bitmap and then rotates it. For drawing,
 * drawDrawable sends a bitmap to drawTiled, drawStretched or drawCenterInside by mode, while the
 * other helpers crop, round or composite into new bitmaps. Only constants are shared; no state is
 * kept between calls.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils2 {
    /**
     * Mode values read by drawDrawable; any other value makes a bitmap drawable draw nothing.
     */
    public static final int MODE_TILE    = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER  = 2;

    /**
     * Compares the authority with a decoded string; because equals is called on the decoded
     * string, a null authority gives false instead of throwing.
     */
    public static boolean isIdDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    public static String getPath(Context context, Uri uri) {
        //check here to KITKAT or new version
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            return getPathKitKat(context, uri);
        } else {
            if (uri != null) {
                String uriString = uri.toString();
                // Drops the first ten characters of the Uri text; a Uri string shorter than ten
                // characters makes substring throw StringIndexOutOfBoundsException.
                String s = uriString.substring(10, uriString.length());
                String s2 = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // A matching prefix returns null before any content resolver query is made.
                if (s.startsWith(s2)) {
                    return null;
                }
            }
            String[] proj = {};
            String result = null;
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // A null cursor leaves result null, so the method returns null.
            if (cursor != null) {
                cursor.moveToFirst();
                result = cursor.getString(cursor.getColumnIndex(proj[0]));
                cursor.close();
            }
            return result;
        }

    }

    /**
     * createBitmap applies the rotation and sizes the result to the rotated bounds, so a 400x300
     * bitmap turned by 90 becomes 300x400; true turns on filtering for smoother pixels.
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bitmap) {

        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);

        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0,
                0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        return bitmap2;
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathKitKat(Context context, Uri uri) {

        // Checked again because this public method can be called directly; @TargetApi only
        // silences lint and does not guard the call.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // split[0] holds the type and split[1] the rest of the id; an id without the
                // separator gives a one-element array, so split[1] throws.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final String type = split[0];
                String pref  = StringDecoder.decode(new byte[]{},new byte[]{});
                // A type that does not match falls through to the final return null.
                if (pref.equalsIgnoreCase(type)) {
                    // Builds the path from the external storage root, a decoded separator and the
                    // remainder of the document id.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + split[1];
                }
            }
            else if (isIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                // Long.valueOf throws NumberFormatException when the document id is not numeric.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{},
                                new byte[]{})), Long.valueOf(id));

                return queryColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final String type = split[0];

                // Stays null when the type matches none of the three media kinds.
                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The id is bound through selectionArgs, not joined into the selection text.
                final String selection = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return queryColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme())) {

            // For this authority the last path segment is returned directly, with no query.
            if (isLastSegmentUri(uri))
                return uri.getLastPathSegment();

            return queryColumn(context, uri, null, null);
        }
        else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Reached for document Uris with an unknown authority and for unmatched schemes.
        return null;
    }


    /**
     * Only the bitmap branch uses mode and paint; a nine-patch is stretched to the bounds by its
     * own rules, and other drawable types draw nothing.
     */
    public static void drawDrawable(Canvas canvas, Drawable drawable, int mode, int x1, int y1, int x2, int y2, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // A null or recycled bitmap would fail inside the draw helpers, so it is skipped.
            if (bitmap == null || bitmap.isRecycled()) return;

            switch (mode) {
                case MODE_TILE   : drawTiled(canvas, bitmap, x1, y1, x2, y2, paint); break;
                case MODE_STRETCH: drawStretched(canvas, bitmap, x1, y1, x2, y2, paint); break;
                case MODE_CENTER : drawCenterInside(canvas, bitmap, x1, y1, x2, y2, paint); break;
            }
        }
        else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(x1, y1, x2, y2);
            drawable.draw(canvas);
        }
    }


    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Fits the bitmap inside the box keeping its aspect ratio and centers it. Example: a 400x100
     * bitmap in a 200x100 box takes the else branch (200*100 is not greater than 100*400), so
     * scale 0.5 gives 200x50, drawn at x1, y1+25.
     */
    public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        int bitW = bitmap.getWidth(), bitH = bitmap.getHeight();
        int width = x2 - x1, height = y2 - y1;

        // save and restore undo the translate and scale so the caller's canvas matrix is left
        // unchanged.
        canvas.save();
        // A bitmap that already fits is only centered and never scaled up.
        if (bitW <= width && bitH <= height) canvas.translate(x1 + (width-bitW)/2, y1 + (height-bitH)/2);
        else if (width * bitH > height * bitW) {
            float scale = (float)height/(float)bitH;
            canvas.translate(x1 + (width-(int)(bitW*scale))/2, y1 + (height-(int)(bitH*scale))/2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float)width/(float)bitW;
            canvas.translate(x1 + (width-(int)(bitW*scale))/2, y1 + (height-(int)(bitH*scale))/2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * The result takes the base drawable's intrinsic size; a drawable that reports -1 (no
     * intrinsic size) makes createBitmap throw.
     */
    public static Drawable addBadge(Context context, Drawable drawable, Drawable badge) {
        int h = drawable.getIntrinsicHeight();
        int w = drawable.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int bh = badge.getIntrinsicHeight();
        int bw = badge.getIntrinsicWidth();

        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);

        canvas.save();
        // Places the badge in the top-right corner, inset 5dp from the right and top edges.
        canvas.translate(w-bw-DisplayUtils.dpToPx(5.0F), DisplayUtils.dpToPx(5.0F));
        badge.setBounds(0, 0, bw, bh);
        badge.draw(canvas);
        canvas.restore();

        BitmapDrawable result = new BitmapDrawable(bitmap);
        // Sets the density so the bitmap's pixels map to the display's density when drawn.
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Crops to cover the target with the larger of the two scale ratios, then masks it to a
     * rounded rectangle. Example: 400x200 to 100x100 gives scale 0.5 and src (100,0,300,200), a
     * centered 200x200 square drawn into 100x100.
     */
    public static Bitmap cropToRoundedRect(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (bitmap == null) return bitmap;

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        Rect src = new Rect(0, 0, bw, bh);

        if (bw != targetWidth || bh != targetHeight) {
            float scale   = targetHeight/(float)bh;
            if (bw*scale < targetWidth) scale = targetWidth/(float)bw;

            if (bw*scale - targetWidth > 0 || bh*scale - targetHeight > 0) {
                // ol is the source width left over at this scale; half of it is trimmed from each
                // side.
                float ol = bw - targetWidth/scale;
                int ot = ol > 0 ? (int)ol/2 : 0;

                float ox = bh - targetHeight/scale;
                int ox2 = ox > 0 ? (int)ox/2 : 0;

                src.set(ot, ox2, bw-ot, bh-ox2);
            }
        }
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint  paint  = new Paint();

        Rect  dst = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rst = new RectF(dst);

        paint.setAntiAlias(true);
        // Clears to transparent so the corners outside the rounded shape stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rst, radius, radius, paint);
        // SRC_IN keeps bitmap pixels only where the rounded mask is opaque; the mask color matters
        // only through its alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;
    }

    /**
     * Scales the bitmap to cover the box, centered, with clipRect hiding the overflow. Example: a
     * 400x200 bitmap in a 100x100 box takes the first branch (10000*2 < 10000*4), so scale 0.5
     * gives 200x100 translated to x1-50.
     */
    public static void drawCenterCrop(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        if (bitmap == null) return;
        int bitW = bitmap.getWidth(), bitH = bitmap.getHeight();
        int width = x2 - x1, height = y2 - y1;

        canvas.save();
        canvas.clipRect(x1, y1, x2, y2);

        if (width * bitH < height * bitW) {
            float scale = (float)height/(float)bitH;
            canvas.translate(x1 + (width-(int)(bitW*scale))/2, y1 + (height-(int)(bitH*scale))/2);
            canvas.scale(scale, scale);
        } else {
            float scale = (float)width/(float)bitW;
            canvas.translate(x1 + (width-(int)(bitW*scale))/2, y1 + (height-(int)(bitH*scale))/2);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }
    public static Bitmap scaleCenterCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) return bitmap;

        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        // Returns the same instance when the size already matches, so callers may get their input
        // back.
        if (bw == targetWidth && bh == targetHeight) return bitmap;
        Matrix m = new Matrix();

        float scale   = targetHeight/(float)bh;
        if (bw*scale < targetWidth) scale = targetWidth/(float)bw;

        m.postScale(scale, scale);
        // Example: 400x200 to 100x100 scales to 200x100, then ot=50 and ox2=0 cut a 100x100 window
        // from the center.
        if (bw*scale - targetWidth > 0 || bh*scale - targetHeight > 0) {
            Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, m, true);

            float ol = bw*scale - targetWidth;
            int ot = ol > 0 ? (int)ol/2 : 0;

            float ox = bh*scale - targetHeight;
            int ox2 = ox > 0 ? (int)ox/2 : 0;

            return Bitmap.createBitmap(scaled, ot, ox2, targetWidth, targetHeight);
        }
        // Reached when neither scaled dimension exceeds the target.
        return Bitmap.createBitmap(bitmap, 0, 0, bw, bh, m, true);
    }

    /**
     * Uses the same mask-and-SRC_IN steps as cropToRoundedRect, keeping the original size.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
        if (bitmap == null) return null;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint  paint  = new Paint();

        Rect  rect  = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectf = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(rectf, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        try {

        //First decode with inJustDecodeBounds=true to check dimensions
            final File file = new File(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            // Calculate inSampleSize
            int inSampleSize = 1;

            // Doubles the sample size while half of the current sampled size still meets both
            // requested sizes. Example: 4000x3000 with 1000x1000 stops at 2 (1500/2 < 1000),
            // decoding about 2000x1500.
            for( ;(options.outWidth/inSampleSize)/2 >= reqWidth && (options.outHeight/inSampleSize)/2 >= reqHeight; inSampleSize *= 2);

            // Decode bitmap with inSampleSize set
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize   = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, options2);

            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads a decoded column name from the first row; returns null when there is no cursor or no
     * row.
     */
    public static String queryColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{},
                new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the column is missing from the cursor.
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor on both the return path and the exception path.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isLastSegmentUri(Uri uri) {
        return StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * drawable2 is drawn at its intrinsic size at the top-left over drawable1; any part outside
     * drawable1's bounds is cut off by the bitmap.
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable1, Drawable drawable2) {
        int h = drawable1.getIntrinsicHeight();
        int w = drawable1.getIntrinsicWidth();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int bh = drawable2.getIntrinsicHeight();
        int bw = drawable2.getIntrinsicWidth();

        drawable1.setBounds(0, 0, w, h);
        drawable1.draw(canvas);

        drawable2.setBounds(0, 0, bw, bh);
        drawable2.draw(canvas);

        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    public static void drawTiled(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        // A bitmap larger than the box in either dimension is stretched instead, so tiling never
        // cuts off a single tile.
        if (bitmap.getWidth() > (x2-x1) || bitmap.getHeight() > (y2-y1)) drawStretched(canvas, bitmap, x1, y1, x2, y2, paint);
        else {
            Rect rect = new Rect(0, 0, x2-x1, y2-y1);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            Shader lastShader = paint.getShader();
            paint.setShader(shader);

            canvas.save();
            // The shader is anchored at the canvas origin, so translating makes the tiles start at
            // (x1, y1).
            canvas.translate(x1, y1);
            canvas.drawRect(rect, paint);
            // Restores the caller's shader so the shared paint is left unchanged.
            paint.setShader(lastShader);
            canvas.restore();
        }
    }

    public static void setCenterMatrix(Matrix m, int w, int h, int x, int y, int boundsW, int boundsH) {
        m.setTranslate(x, y);
        // preScale applies before the translation, mapping w x h content onto the area from (x, y)
        // to the bounds, enlarged by 1%. Example: w=100, boundsW=210, x=10 gives sx=2.02.
        m.preScale((float) (((boundsW-x)*1.01)/(float)w),(float) (((boundsH-y)*1.01)/(float)h));
    }

    public static int getExifOrientation(String src) {
        int orientation = 0;
        try {
            ExifInterface exif = new ExifInterface(src);
            int o = exif.getAttributeInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Flip and transpose values leave the result at 0, as does a failed read caught below.
            switch (o) {
                case ExifInterface.ORIENTATION_NORMAL: orientation = 0; break;
                case ExifInterface.ORIENTATION_ROTATE_90: orientation = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: orientation = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: orientation = 270; break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs the result on every call, including when it falls back to 0.
        Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+orientation);
        return orientation;
    }

    public static void drawStretched(Canvas canvas, Bitmap bitmap, int x1, int y1, int x2, int y2, Paint paint) {
        // The axes are scaled separately, so the aspect ratio is not kept: 100x50 into 200x200
        // gives sx=2 and sy=4.
        float sx = (float) (x2-x1)/(float)bitmap.getWidth(),
                sy = (float) (y2-y1)/(float)bitmap.getHeight();

        canvas.save();
        canvas.translate(x1, y1);
        canvas.scale(sx, sy);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    public static Bitmap decodeRotatedSampled(String path, int reqWidth, int reqHeight) {
        try {
            // Orientation is read before decoding, so sampling is measured against the unrotated
            // stored dimensions.
            int orientation = getExifOrientation(path);

            Bitmap loaded = decodeSampledBitmapFromFile(path, reqWidth, reqHeight);
            // A null decode combined with a nonzero orientation throws inside rotateBitmap, and
            // the catch below turns that into null.
            if (orientation != 0) loaded = rotateBitmap(orientation, loaded);

            return loaded;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
