/*
 * The view registers with EventBus only while it is attached to a window. Because the subscription
 * is sticky, the privacy event reaches it on the main thread whether it was posted before or after
 * the view appeared. MainActivity adds the view and sets onFinished to restore the status bar.
 */
package com.syvetor.main.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.syvetor.drama.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PrivacyStateEvent

/**
 * The start screen over the main screen: it stays until the user has agreed to the privacy terms
 * ([PrivacyStateEvent], sticky), then it leaves and [onFinished] runs.
 */
class SplashScreen(context: Context) : FrameLayout(context) {

    var onFinished: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.WHITE)
        // Being clickable, the view takes every tap, so nothing beneath it reacts while it is up.
        isClickable = true
        addView(TextView(context).apply {
            setText(R.string.app_name)
            setTextColor(Color.BLACK)
            textSize = 28f
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPrivacyStateEvent(event: PrivacyStateEvent) {
        // An event without agreement leaves the view up. On agreement the view is removed before
        // onFinished runs, and the removal detaches it, which unregisters it from EventBus.
        if (event.agreed) {
            (parent as? ViewGroup)?.removeView(this)
            onFinished?.invoke()
        }
    }
}
