/*
 * Shows a cancelable offer dialog with an expiry text, a price and three actions, and reports
 * show, pay, close and the other action through optional Runnable hooks. Setters write into the
 * cached TextViews when they exist, and init copies the stored values in once the views are looked
 * up, so values can be set before or after the dialog is built. onStart applies buttonDesc and the
 * black navigation bar.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private var sureTv: TextView? = null
    var expireTime = ""
        set(expireTime) {
            field = expireTime
            // The title description is cleared when expireTime equals this decoded text and set to
            // another decoded text otherwise; init makes the same choice.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = expireTime
        }
     var openNowPrice = ""
        set(price) {
            field = price
            openNowPriceTv?.text = price
        }

    /**
     * Read only in onStart, so a change made after the dialog has started appears only on the next
     * start.
     */
    var buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var expireTimeTv: TextView? = null

    private var titleDescTv: TextView? = null

    private var openNowPriceTv: TextView? = null

    var onShowCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
    }

     override fun getLayoutResource(): Int {
         return R.layout.gz_drama_inner_play_stay_dialog
     }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This default stays unless a non-empty expireTime replaces it below.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)

        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        sureTv = findViewById(R.id.sure_tv)

        // An empty expireTime leaves the default expiry text and the title description untouched.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime

            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // onStart also writes buttonDesc into this view, so when onStart runs after init its text
        // replaces this one.
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Dismisses before running the hook; back press and outside touch cancel without running
        // any hook here.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }

        // The pay button leaves the dialog open
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }

        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Runs on every start, reapplying the navigation bar color and the current buttonDesc.
     */
    override fun onStart() {
        super.onStart()
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        // Runs after super.show(), so it fires on every show call, not only the first.
        onShowCallback?.run()
    }

}
