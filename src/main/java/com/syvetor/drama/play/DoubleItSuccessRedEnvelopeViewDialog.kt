/*
 * Shows a dialog that the user cannot cancel. It displays the redpack amount from
 * progressRedpackBean, the user's total balance, and how much is still missing before
 * withdrawMinMoney is reached. It has two buttons, close and go. Each one captures the on-screen
 * bounds of iv_red_pocket, dismisses the dialog and passes those bounds to its callback. The
 * caller sets the public properties before the dialog is shown, because onStart reads them at that
 * point. Static texts are set once in init. Amount and balance texts are refreshed on every
 * onStart.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DecimalMath
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewBoundsHelper

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    /**
     * Read in onStart. When null, tv_balance_num keeps its layout text.
     */
    var progressRedpackBean: ProgressRedpackBean? = null
    /**
     * Gets the bounds of iv_red_pocket from ViewBoundsHelper.getVisibleBounds, or null when that
     * view is not found.
     */
    var closeRunnable:((IntArray?) ->Unit)? = null
    var goRunnable:((IntArray?) ->Unit)? = null
    /**
     * Empty keeps the go text set in init. A non-empty value replaces it on each onStart.
     */
    var goTvText:String = ""

    /**
     * Each view is looked up on first access and then cached, so the first access must come after
     * the layout is in place; a missing id stays null.
     */
    private val ivRedPocket: View? by lazy {
        findViewById(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById(R.id.tv_balance_num_desc)
    }
    private val ivGo: TextView? by lazy {
        findViewById(R.id.iv_go)
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches do not close the dialog, so only the two click handlers
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        tvBalanceNumDesc?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        ivGo?.setText(StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ))
        findViewById<View>(R.id.iv_close)?.let {
            it.setOnClickListener {
                // The bounds are taken before dismiss(), while the dialog still shows the view,
                // and only then handed to the callback.
                val bounds = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
                dismiss()
                closeRunnable?.invoke(bounds)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<View>(R.id.iv_go)?.let {
            it.setOnClickListener {
                val bounds = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
                dismiss()
                goRunnable?.invoke(bounds)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if(goTvText.isNotEmpty()){
            // Looks up iv_go again through findViewById; this is the same view that ivGo holds.
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.setText(DecimalMath.formatDouble(it.redpackAmount).toString())
        }
        val dataCenter = DataCenter.getInstance()
        // Both balance texts are filled inside this callback, so they change only after DataCenter
        // delivers a BalanceInfo.
        dataCenter.getBalanceInfo { info: UserInfo2.BalanceInfo ->
            tvTotalBalanceNum?.setText(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + info.showBalance + "")
            // The gap is withdrawMinMoney minus showBalance. For example, 30 and "12.5" give 17.5,
            // which is formatted into the description; 30 and "30" give 0, which clears it.
            val remainBalance = DecimalMath.subtractToDecimal(
                info.withdrawMinMoney.toString(),
                info.showBalance
            ).toDouble()
            if (remainBalance>0) {
                tvTotalBalanceDesc?.setText(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + DecimalMath.formatDouble(remainBalance) + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()))
            }else{
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
