/*
 * Shows a non-cancelable upgrade dialog with the user's level and how far they are from a
 * withdrawal target. The caller stores withdraw info through refreshWithdrawInfo and assigns
 * closeRunnable and iSeeRunnable. Each onStart reads the level from DataCenter, checks it against
 * the first withdraw condition, and sets gotoWithdrawPage and the button text to match. Tapping
 * close or the I-see button records which callback to run and then dismisses; callDismiss then
 * passes gotoWithdrawPage to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.TextStyleUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//  升级剧弹窗
class UpLevelDramaDialog(activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var ivClose: View? = null

    //  等级
    private var tvLevel: TextView? = null

    var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    var tvDesc: TextView? = null

    var tvISee: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    /**
     * Only refreshWithdrawInfo sets this; while it is null, onStart fills in the level alone.
     */
    private var withdrawInfo: UserInfo2.WithdrawInfo? = null

    //    是否跳转提现页
    var gotoWithdrawPage = false

    /**
     * Set by a button listener just before dismiss so callDismiss knows which callback to run;
     * stays null until a button is tapped.
     */
    private var runnable: ((Boolean) -> Unit)? = null

    var closeRunnable: ((Boolean) -> Unit)? = null

    var iSeeRunnable: ((Boolean) -> Unit)? = null

    /**
     * If no button has been tapped yet, only the base dismissal runs.
     */
    override fun callDismiss() {
        if (runnable != null) {
            runnable!!.invoke(gotoWithdrawPage)
        }
        super.callDismiss()
    }

    var activity: Activity = activity
    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    override fun init() {
        // Back presses and outside taps do not close it, so the close and I-see buttons are the
        // user's exits.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleUtils.applyGradientText(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every showing so a true value from an earlier showing does not carry over when
        // withdrawInfo is null or has no conditions.
        gotoWithdrawPage = false
        DataCenter.getInstance().getUserExpAndLevel { Exp, level ->
            tvLevel?.text = level.toString()
        }
        // Copied to a local so the callback below works with a fixed non-null value.
        val withdrawInfo = this.withdrawInfo
        if (withdrawInfo != null) {
            tvTargetQian?.text = withdrawInfo.withdrawAmount.toString()
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                val withdrawConditions = withdrawInfo.withdrawConditions
                if (withdrawConditions != null) {
                    if (withdrawConditions.isNotEmpty()) {
                        // Only the first condition is checked; any others are ignored.
                        val withdrawCondition = withdrawConditions[0]
                        tvTargetLevel?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawCondition.targetNum
                        // Example: level 5 against target 5 marks the withdrawal as reachable;
                        // level 3 against target 5 leaves 2 levels to go in the description.
                        if (level >= withdrawCondition.targetNum) {
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.withdrawAmount + ""
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = true
                        } else {
                            tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            gotoWithdrawPage = false
                            tvDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawCondition.targetNum - level).toString() + StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + withdrawInfo.withdrawAmount + ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes effect at the next onStart, so call it before the dialog is shown.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfo2.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }
}
