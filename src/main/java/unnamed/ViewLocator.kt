package unnamed

import android.view.View

/** Where a view stands on the screen. */
object ViewLocator {
    /** [x, y, width, height] of the view on the screen. */
    @JvmStatic
    fun getLocation(view: View): IntArray {
        val xy = IntArray(2)
        view.getLocationOnScreen(xy)
        return intArrayOf(xy[0], xy[1], view.width, view.height)
    }
}
