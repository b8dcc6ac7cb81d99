/*
 * Glide bitmap transformation that center-crops an image to the requested size, then rounds its
 * corners with the radius given at construction. Its cache identity comes from the fixed ID
 * values, not from the radius. equals accepts any instance of this class, hashCode uses ID, and
 * the disk cache key is fed ID_BYTES.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角
 */
public class RoundedCornerTransform  extends BitmapTransformation {
    private static final String ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);

    /**
     * Corner radius in pixels, passed to TransformationUtils.roundedCorners.
     */
    private final int roundingRadius;

    public RoundedCornerTransform(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the corners are rounded on the final outWidth by outHeight
        // bitmap. Both steps draw their bitmaps from pool.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
