/*
 * Shows a dialog with an open button and a close button that the user cannot cancel otherwise.
 * Each button stores either openRunnable or closeRunnable and then dismisses. The callDismiss
 * override runs the stored runnable after the base class's own handling.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var closeRunnable:Runnable? = null
    var openRunnable:Runnable? = null
    /**
     * Null until a button is tapped, so a dismissal without a tap runs nothing.
     */
    private var runnable:Runnable? = null
    private var title: TextView? = null

    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        findViewById<View>(R.id.iv_open)?.let {
            it.setOnClickListener {
                // This is stored before dismiss(), so it is already in place if the dismissal
                // reaches callDismiss.
                runnable = openRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener {
                runnable = closeRunnable
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
