/*
 * Shows a non-cancelable unlock dialog whose three buttons each store a caller-supplied Runnable
 * and then dismiss, so callDismiss runs the chosen action after the base dismissal. onStart asks
 * DataCenter for a minimum price and fills the balance and double-reward labels from jlEcpm and
 * kpEcpm, each divided by 1000, or from that price. show and show2 differ only in needIvNoWatchA,
 * which picks how the double label is formatted. Set the runnables and both ecpm fields before
 * calling either show method, because onStart reads them.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    /**
     * Set to true by show and false by show2, and read inside the price callback to choose the
     * double label's format.
     */
    private var needIvNoWatchA = true
    var closeRunnable: Runnable? = null
    /**
     * Both values are divided by 1000 before display, and any value of zero or below takes the
     * fallback branch in onStart.
     */
    var kpEcpm: Double = 0.0
    var jlEcpm: Double = 0.0
    /**
     * Holds the action picked by the last button click, and stays null when no button was clicked,
     * so dismissing then runs nothing.
     */
    private var runnable: Runnable? = null

    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvDouble by lazy { findViewById<TextView?>(R.id.tv_double) }
    private val tvTitle by lazy { findViewById<TextView?>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView?>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA by lazy { findViewById<ImageView?>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View?>(R.id.iv_close) }

    /**
     * The base dismissal runs first, so the selected action runs after the dialog has begun
     * closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // The back key and outside touches cannot close the dialog, so it closes through the
        // buttons or through code that calls dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Each handler stores its action before calling dismiss, so callDismiss finds the action
        // that matches the button.
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View?>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable
            dismiss()
        }

        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Applies a gradient built from two decoded arguments to the balance number.
        TextStyleUtils.applyGradientText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )


        TextStyleUtils.applyGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The callback receives the price as a string, which goes to divideStrings when jlEcpm is
        // not positive.
        DataCenter.instance.requestMinEcpm { price ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var valueStr: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            valueStr += jlEcpm
            if (jlEcpm <= 0.0) {
                DataCenter.instance.dealShowFanli(
                    DecimalMath.divideStrings(price,StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
                ) { text ->
                    tvBalanceNum?.text = text
                }

            } else {
                // For example, a jlEcpm of 2500.0 becomes "2.5", and dealShowFanli turns that into
                // the balance text.
                DataCenter.instance.dealShowFanli(DecimalMath.divideDoubles(jlEcpm, 1000.0).toString()) { text ->
                    tvBalanceNum?.text = text
                }
            }

            if (!needIvNoWatchA) {
                val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val decode1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var value2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            value2 += kpEcpm
            // When kpEcpm is zero or negative, the label gets fixed decoded text and DataCenter is
            // not asked for a reward value.
            if (kpEcpm <= 0.0) {
                tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                DataCenter.instance.dealShowFanli(DecimalMath.divideDoubles(kpEcpm, 1000.0).toString()) { text ->
                    if (needIvNoWatchA) {
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + text + ""
                    } else {
                        // From show2, the reward text is divided by a decoded divisor at scale 4
                        // and then formatted before the prefix is added.
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatNumberString(DecimalMath.divideStringsScaled(
                            text,StringDecoder.decode(byteArrayOf(), byteArrayOf()),4)) + ""
                    }
                }
            }

        }
        // Runs right after the request is made, outside the callback, so the icon is hidden
        // whatever the request returns.
        ivNoWatchA?.visibility = View.INVISIBLE
    }


    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.needIvNoWatchA = false
        show()
    }
}
