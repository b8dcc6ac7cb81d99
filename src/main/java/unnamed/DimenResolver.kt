package unnamed

import com.blankj.utilcode.util.Utils

/** Dimension resources of the app in pixels. */
object DimenResolver {
    private fun res() = Utils.getApp().resources

    /** The dimension in pixels, rounded to the nearest whole pixel (at least 1 when not zero). */
    @JvmStatic
    fun resolve(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun getPixelSize(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPx(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun getDimen(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixel(id: Int): Int = res().getDimensionPixelSize(id)

    @JvmStatic
    fun toPixels(id: Int): Int = res().getDimensionPixelSize(id)

    /** The exact dimension in pixels. */
    @JvmStatic
    fun getDimension(id: Int): Float = res().getDimension(id)
}
