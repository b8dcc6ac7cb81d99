package unnamed

import android.view.View

object ViewBoundsHelper {

    /**
     * 获取View在窗口中的位置及宽高
     * @param view 要检查的 View
     * @return 返回一个整型数组 [left, top, width, height]，宽或高不大于0时返回 null
     */
    fun getVisibleBounds(view: View): IntArray? {
        val location = IntArray(2)
        val visibleWidth = view.width
        val visibleHeight = view.height
        if (visibleWidth > 0 && visibleHeight > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], visibleWidth, visibleHeight)
        } else {
            return null
        }
    }
}
