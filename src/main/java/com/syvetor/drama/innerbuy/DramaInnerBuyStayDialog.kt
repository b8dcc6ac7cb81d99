/*
 * Retention dialog for the drama page's in-app purchase: it shows a price and an expiry time and
 * passes the user's choice back through four optional Runnable callbacks. The price and expiry are
 * kept in fields, so the setters can be called before or after init(). init() reapplies the stored
 * values, and the setters also update any views that already exist. The close and leave buttons
 * dismiss the dialog and then run their callback, while the pay button leaves it open.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

/**
 * 电视剧页面 挽留弹窗
 */
class DramaInnerBuyStayDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * The view fields stay null until init() looks them up, which is why every use goes through a
     * safe call.
     */
    private var openNowPriceTv: TextView? = null
    /**
     * The value is kept so that init() can apply a price that was set before the layout existed.
     */
    private var openNowPrice = ""
    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var expireTime = ""
    private var titleDescTv: TextView? = null

    /**
     * Each callback runs only if it was set. None is cleared after it runs, so a reused dialog
     * fires the same callbacks again.
     */
    var onShowCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null

    /**
     * Stores the time and updates existing views. When the time equals the decoded text, the title
     * description is blanked; otherwise the description gets other decoded text.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) == expireTime
        ) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        expireTimeTv?.text = expireTime
    }

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        // Back presses and outside touches cancel the dialog, but no callback in this class runs
        // on those paths.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView?>(R.id.title_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView?>(R.id.sure_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView?>(R.id.open_now_text_tv)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView?>(R.id.free_drama_num_desc)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        findViewById<TextView?>(R.id.open_now_price_tv_unit)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        expireTimeTv = findViewById(R.id.expire_time_tv)
        expireTimeTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        // No method in this class changes this text later.
        freeDramaNumTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == expireTime
            ) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        // The stored price is written even when none was set, which overwrites any layout text.
        openNowPriceTv?.text = openNowPrice

        // The dialog is dismissed before onCloseCallback runs.
        findViewById<View?>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The pay button does not dismiss the dialog, so closing it after payment is up to the
        // caller.
        findViewById<View?>(R.id.sure_tv)?.setOnClickListener {
            //open buy
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<TextView?>(R.id.cancel_tv)?.run {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setOnClickListener {
                dismiss()
                onLeaveCallback?.run()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun show() {
        super.show()
        // Runs after the base show() has returned.
        onShowCallback?.run()
    }
}
