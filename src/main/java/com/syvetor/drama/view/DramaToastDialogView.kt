package com.syvetor.drama.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

/** A toast shown as a view over the current page: [showToast] shows the text, then fades it out and removes it. */
class DramaToastDialogView(context: Context) : FrameLayout(context) {
    private val textView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.argb(204, 0, 0, 0))
        setPadding(32, 16, 32, 16)
    }

    init {
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showToast(text: String, showMillis: Long, fadeMillis: Long) {
        val content = ActivityUtils.getActivityByContext(context)?.findViewById<ViewGroup>(android.R.id.content) ?: return
        textView.text = text
        content.addView(this, ViewGroup.LayoutParams(-1, -1))
        postDelayed({ animate().alpha(0f).setDuration(fadeMillis).withEndAction { content.removeView(this) } }, showMillis)
    }
}
