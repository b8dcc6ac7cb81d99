/*
 * Shows a cancelable dialog whose close icon and confirm button both dismiss it, running
 * closeRunnable when dismissal goes through callDismiss and after a back press.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

/**
 * 支付成功弹窗
 */
class DramaPaySuccessDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Optional hook; when it is null, dismissal and back press only close the dialog.
     */
    var closeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs only after the base class has handled the dismissal.
        closeRunnable?.run()
    }

     override fun getLayoutResource(): Int {
         return R.layout.gz_drama_pay_success_drama_dialog
     }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

}
