/*
 * Shows a dialog with a just-awarded amount, the user's total balance and, when that balance is
 * below the withdrawal minimum, the amount still missing. init sets the fixed labels and wires the
 * close and go buttons. onStart fills in awardNumber and asks DataCenter for balance info through
 * a callback, so awardNumber must be set before the dialog starts. Each button reads the red
 * pocket's visible bounds, dismisses, then passes the bounds to its caller-supplied callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 *  领取红包成功弹窗
 */
class FanliSuccessRedEnvelopeViewDialog (context: Context):
    NavBarColor000000Dialog(context,R.style.drama_common_animation_dialog2){

    /**
     * Both callbacks get the red pocket view's visible bounds, or null when that view is missing,
     * and run only after dismiss.
     */
    var closeRunnable: ((rect:IntArray?) -> Unit)? = null
    var goRunnable: ((rect:IntArray?) -> Unit)? = null

    var awardNumber:String? = null

    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    override fun init() {
        super.init()
        // Only the close and go buttons end the dialog; back presses and outside taps do nothing.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are read while the dialog is still showing, before dismiss.
            val rect = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
            dismiss()
            closeRunnable?.invoke(rect)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val rect = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
            dismiss()
            goRunnable?.invoke(rect)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // A null awardNumber leaves tvBalanceNum with whatever the layout set.
        awardNumber?.run {
            tvBalanceNum?.text = awardNumber
        }

        DataCenter.instance.getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""

            // The shortfall is withdrawMinMoney minus showBalance. For example, a minimum of 30
            // and a balance of 12.5 give 17.5, which is shown formatted; a zero or negative result
            // clears the hint.
            val demo = DecimalMath.subtractToDecimal(it.withdrawMinMoney.toString() , it.showBalance).toDouble()

            if (demo  > 0){
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(demo) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }else{
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
