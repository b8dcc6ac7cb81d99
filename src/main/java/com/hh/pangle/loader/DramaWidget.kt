/*
 * Adapts an SDK IDPWidget to DpWidgetDetail by passing each call straight to the wrapped widget,
 * and holds no state of its own.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import unnamed.DpWidgetDetail

class DramaWidget(private val widget: IDPWidget) : DpWidgetDetail {
    override fun backRefresh() {
        widget.backRefresh()
    }

    override fun canBackPress(): Boolean {
        return widget.canBackPress()
    }

    override fun destroy() {
        widget.destroy()
    }

    override fun getCurrentDramaIndex(): Int {
        return widget.currentDramaIndex
    }

    override fun getFragment(): Fragment {
        return widget.fragment
    }

    /**
     * Only position is forwarded. dramaIndex is not used here.
     */
    override fun seekTo(dramaIndex: Int, position: Long) {
        widget.seekTo(position)
    }

    override fun refresh() {
        widget.refresh()
    }

    override fun scrollToTop() {
        widget.scrollToTop()
    }

    override fun setCurrentDramaIndex(index: Int) {
        // Writes the widget's currentDramaIndex property directly, the same one
        // getCurrentDramaIndex reads.
        widget.currentDramaIndex = index
    }

}
