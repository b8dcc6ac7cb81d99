/*
 * Answers the draw service's widget callbacks for CSJVideoFragment. createView supplies an empty
 * FrameLayout, and each other overridden callback ignores its input.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import unnamed.DrawWidgetListener

class WidgetListener() : DrawWidgetListener {
    override fun onInit(map: Map<String, Any>) {

    }

    override fun createView(group: ViewGroup): View {
        // The frame is built from the parent's context but not added to group, so the caller must
        // attach it.
        return FrameLayout(group.context)
    }

    override fun onBind(
        view: View,
        list: MutableList<String>,
        i: Int,
        i1: Int,
        callback: DrawWidgetListener.Callback,
        map: Map<String, Any>
    ) {
    }

    override fun onStart() {
    }

    override fun onUpdate(map: Map<String, Any>) {
    }

    override fun onPageChanged(i: Int, map: Map<String, Any>?) {
    }

    override fun onReport(map: Map<String, Any>?) {
    }
}
