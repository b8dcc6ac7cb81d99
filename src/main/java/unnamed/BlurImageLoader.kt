/*
 * Blurs bitmaps and keeps the results in memory, keyed by the hash code of a string key such as an
 * image URL. load2 lets Glide show an image in a view and, once the bitmap arrives, hands it to
 * scheduleBlur. scheduleBlur skips keys that are already pending or cached and queues the work
 * through MainThreadExecutor. The queued step shrinks the bitmap, blurs it with the configured
 * radius and stores it, and showCached later puts a stored result into a view.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.math.roundToInt

/**
 * radius is passed to the blur step; both values are fixed for the loader's lifetime.
 */
class BlurImageLoader(@param:FloatRange(from = 0.0, fromInclusive = false, to = 25.0) val radius: Float, @param:FloatRange(
        from = 0.0,
        fromInclusive = false,
        to = 1.0
    ) val scale: Float
) {

    /**
     * Finished blurs, looked up by key.hashCode(); two keys with equal hash codes share one entry.
     */
    private val bitmapCache: MutableMap<Int, Bitmap> = mutableMapOf()
    /**
     * Hash codes of keys whose blur has been queued but not finished, so a second scheduleBlur for
     * the same key does nothing until that blur ends.
     */
    private val pendingKeys: MutableSet<Int> = mutableSetOf()
    val keyPrefix: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun scheduleBlur(bitmap: Bitmap, key: String) {

        if (pendingKeys.contains(key.hashCode())) {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }

        // An already cached key is not blurred again; clearCache has to run first to get a fresh
        // blur.
        if (!bitmapCache.containsKey(key.hashCode())) {

            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key

            // Marked before queuing, so a repeat call that arrives before the task runs is turned
            // away by the check above.
            pendingKeys.add(key.hashCode())

            MainThreadExecutor.execute {
                blurInBackground (bitmap, this@BlurImageLoader, key)
            }

        }
    }

    // Downscales to 1/8 before blurring to keep the blur cheap.
    private fun blurInBackground(bitmap: Bitmap, bitmapBlurLoader: BlurImageLoader, key: String) {
        // Example: an 800x600 input becomes 100x75. A 3-pixel-wide input rounds to width 0,
        // createScaledBitmap throws IllegalArgumentException, and the full-size original is
        // blurred instead.
        var bmp = bitmap
        try {
            val dstWidth = bmp.width.times(0.125f).roundToInt()
            val dstHeight = bmp.height.times(0.125f).roundToInt()
            val scaledBitmap = Bitmap.createScaledBitmap(bmp, dstWidth, dstHeight, false)

            if (scaledBitmap != null) {
                bmp = scaledBitmap
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // If the blur returns null, nothing is cached, but the key is still removed from
        // pendingKeys below, so a later scheduleBlur can try again.
        val blurBmp = ImageUtils.renderScriptBlur(bmp, bitmapBlurLoader.radius)

        if (blurBmp != null) {
            bitmapBlurLoader.bitmapCache.put(key.hashCode(), blurBmp)
        }
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key

        pendingKeys.remove(key.hashCode())
    }

    /**
     * On a miss the view is left as it is and keeps whatever it already shows.
     */
    fun showCached(view: ImageView, key: String) {
        val bitmapHit = bitmapCache[key.hashCode()]

        if (bitmapHit != null) {
            view.setImageBitmap(bitmapHit)
        }
    }

    fun load2(context: Context, view: ImageView, imageUrl: String) {

        val targetLoader = Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .addListener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide's usual failure handling run; no blur is
                    // scheduled.
                    return false
                }

                override fun onResourceReady(
                    bitmap: Bitmap?, model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (bitmap != null) {
                        // The URL doubles as the cache key, so showCached needs the same URL
                        // string to find the result.
                        scheduleBlur(bitmap, imageUrl)
                    }
                    // Returning false lets Glide carry on, so the unblurred image is still set
                    // into the view.
                    return false
                }
            })


        targetLoader.into(view)
    }

    /**
     * Only finished results are dropped; pendingKeys is left unchanged.
     */
    fun clearCache() {
        bitmapCache.clear()
    }
}
