package unnamed

import android.view.View
import android.view.ViewGroup

/** Custom item view of the short-video (draw) feed: created, bound and told about the page's life. */
interface DrawWidgetListener {

    /** Handed to onBind for the item's actions. */
    interface Callback

    /** Lets the host page turn the feed's pages and pause or resume it. */
    interface PageChangeListener {
        fun goToPreviousPage()

        fun goToNextPage()

        fun pause()

        fun resume()
    }

    fun onInit(map: Map<String, Any>)

    fun createView(group: ViewGroup): View

    fun onBind(view: View, list: MutableList<String>, i: Int, i1: Int, callback: Callback, map: Map<String, Any>)

    fun onStart()

    fun onUpdate(map: Map<String, Any>)

    fun onPageChanged(i: Int, map: Map<String, Any>?)

    fun onReport(map: Map<String, Any>?)
}
