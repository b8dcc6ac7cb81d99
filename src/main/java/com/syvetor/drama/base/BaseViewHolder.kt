/*
 * A RecyclerView view holder base that reports a drama show event for its bound item once, when
 * the item's view is fully visible in a list laid out by a LinearLayoutManager. onBind, onResume
 * and onScrollStop all go through trackModuleShow, which posts the visibility check so it runs
 * after the current layout. The caller must assign recyclerView, or every check fails.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * 是否调用onBind中的 trackModuleShow（页面打开后只调用一次）
     */
    private var callOnBindTrackModuleShow = true
    var moduleName: String? = null
    var moduleOrder = 0

    var dramaItem: DramaItem? = null

    open fun onBind(dramaItem: DramaItem, pos: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    var recyclerView: RecyclerView? = null

    /**
     * 是否完全显示整个 item
     */
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if (localVisibleRect) {
            val height = rect.height()
            val bottomLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight = itemView.measuredHeight
            val heightLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Only the bottom edge is compared: with measuredHeight 300, rect.bottom 300 passes
            // and rect.bottom 200 (lower part clipped) fails; measuredHeight 0 means the view is
            // unmeasured and fails.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * 是否能看见该item
     */
    fun checkViewInListVisible(): Boolean {
        // Without a RecyclerView or a LinearLayoutManager the result is false.
        val recyclerView = recyclerView ?: return false
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val layoutPosition = layoutPosition
            val firstLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItemPosition
            val lastLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItemPosition
            val positionLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            // Any position before the last visible one passes, e.g. first 5, last 9, position 2;
            // after this test the range below only matches position equal to the last one.
            if (lastVisibleItemPosition > layoutPosition) {
                return true
            }
            if (layoutPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                return true
            }
        }
        return false
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 初次展示 后续滑动停止后展示
     */
    fun onScrollStop() {
        trackModuleShow()
    }

    fun trackModuleShow() {
        // Posting defers the check until queued layout work has run, so the visible rect and
        // measured height describe the bound item.
        itemView.post {
            if (callOnBindTrackModuleShow) {
                if (dramaItem == null) {
                    return@post
                }
                if (checkViewFullVisible()) {
                    if (checkViewFullVisible()) {
                        dramaItem?.let { SensorsTracker2.trackDramaShow(it, moduleName, moduleOrder) }
                    }
                    callOnBindTrackModuleShow = false
                }
            }
        }
    }
}
