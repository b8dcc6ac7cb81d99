/*
 * Shows a dialog that cannot be cancelled and offers three buttons. Each button stores one of the
 * caller's runnables and then dismisses the dialog, so callDismiss runs the chosen action after
 * the base dismissal. Callers set kpEcpm, jlEcpm and the three public runnables, then open the
 * dialog with show or show2, which differ only in the needIvNoWatchA flag. In onStart, that flag
 * decides whether tvBalanceNum is filled from kpEcpm or from jlEcpm, and whether ivNoWatchA is
 * visible; tvDouble gets a fixed text or one built from jlEcpm.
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
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG: String = StringDecoder.decode(byteArrayOf(-63, -18, -86, 0,), byteArrayOf(-89, -62, -49, 111, 88, -97, -105, 87, 49, 128.toByte(), -69, 4, -2, 15, 36, -72))

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Holds the action picked by the most recent button click and stays null until a button is
     * clicked, so callDismiss runs nothing if no click has happened yet.
     */
    private var runnable: Runnable? = null
    /**
     * Each click handler reads these fields when it fires, so they may be assigned at any point
     * before the user clicks.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Both values are read inside onStart's callback and must be set before show or show2; a value
     * of zero or less switches that branch to the fallback figure.
     */
    var kpEcpm = 0.0
    var jlEcpm = 0.0

    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvDouble: TextView? by lazy { findViewById<TextView>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }

    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    /**
     * Set by show (true) and show2 (false) just before display, and read in onStart to choose both
     * the balance source and the ivNoWatchA visibility.
     */
    private var needIvNoWatchA = true

    /**
     * The base dismissal runs first, then whichever runnable the last click stored.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // With back-press and outside-touch cancelling disabled, only the buttons wired below can
        // close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_open)?.setOnClickListener {
            // The runnable is assigned before dismiss() so that it is already in place when
            // callDismiss runs.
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
        tvTitle?.text = StringDecoder.decode(byteArrayOf(-44, -43, -119, -25, -67, 76, -108, -126, -35, 104, 100, 13, 27, -113, 110,), byteArrayOf(-80, -95, -26, -40, -110, 32, -27, -38))
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(-109, -22, 55, 96, 30, -84, 18, 100, -87, 39, -118, -56, -80,), byteArrayOf(46, -35, -116, 76, 45, 92, -65, -57))

        TextStyleUtils.applyGradientText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(78, 56, 43, -112, 126, -54, 67,), byteArrayOf(115, 21, 112, 124, -45, -102, -51, 105)),
            StringDecoder.decode(byteArrayOf(-27, -57, -57, -20, 74, 65,), byteArrayOf(-57, -77, -72, -123, 63, 122, -5, -50))
        )
        TextStyleUtils.applyGradientText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(52, -104, 124, 47, 77, -75, 39, -6,), byteArrayOf(79, -34, 63, 95, 56, -30, 106, -105)),
            StringDecoder.decode(byteArrayOf(-24, -18, -62, -35, 64, 12,), byteArrayOf(-54, -116, -117, -76, 55, 125, -48, 40))
        )
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(-106, -60, -99, 35, 60,), byteArrayOf(56, 10, 104, 76, -109, 33, 67, 104)))
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // The value passed to this callback is used only by the fallback branches, where it is
        // divided by a fixed string.
        DataCenter.instance.requestMinEcpm {
            if (needIvNoWatchA) {

                StringDecoder.decode(byteArrayOf(6, 1, -13, 83, 80, 107, -103, -103, 111, 127, 55, 4, -93,), byteArrayOf(126, 108, -104, 63, 62, 4, -2, -14))
                val kpEcpmStr = StringDecoder.decode(byteArrayOf(110, -63, -1, -66, -14,), byteArrayOf(77, -105, -80, -46, -128, 18, 7, 108))+kpEcpm
                // If kpEcpm is positive it is divided by 1000, so 2500.0 becomes "2.5" before it
                // is passed to dealShowFanli; otherwise the requested value is used.
                if (kpEcpm<=0.0){
                    DataCenter.instance.dealShowFanli(DecimalMath.divideStrings(it,StringDecoder.decode(byteArrayOf(-58,),byteArrayOf(-79, -20, 55, -16, -38, 23, 116, -63))).toString()) { value ->
                        tvBalanceNum?.text = value
                    }
                }else{
                    DataCenter.instance.dealShowFanli(DecimalMath.divideDoubles(kpEcpm,1000.0).toString()) { value ->
                        tvBalanceNum?.text = value
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(26, -100, -93, -116, -34,), byteArrayOf(-99, -85, -36, -36, -106, -53, -71, 45))
                StringDecoder.decode(byteArrayOf(44, -45, -95, 14, -31, -94,), byteArrayOf(88, -65, -52, 102, -113, -48, -119, -44))
            }
            StringDecoder.decode(byteArrayOf(75, -27, -66, -83, 75, -75,), byteArrayOf(-54, -18, -63, -50, 104, -48, -86, -43))
            val jlEcpmStr = StringDecoder.decode(byteArrayOf(93, 111, 38, 41, -104,), byteArrayOf(116, 123, 4, 87, -1, -32, -123, -36))+jlEcpm
            // When jlEcpm is not positive, tvDouble shows fixed text, and in show2 mode the
            // balance falls back to the requested value.
            if (jlEcpm<=0.0){
                tvDouble?.text = StringDecoder.decode(byteArrayOf(-67, 113, 120, 94, 30,), byteArrayOf(-39, 6, 10, 45, 101, 52, -101, 58))
                if (!needIvNoWatchA){
                    DataCenter.instance.dealShowFanli(DecimalMath.divideStrings(it,StringDecoder.decode(byteArrayOf(-36,),byteArrayOf(-76, -17, 95, -119, -71, -66, 118, 11))).toString()) { value ->
                        tvBalanceNum?.text = value
                    }
                }
            }else{
                // jlEcpm goes through the same division by 1000; the returned value fills tvDouble
                // with a fixed prefix, and in show2 mode it also fills tvBalanceNum.
                DataCenter.instance.dealShowFanli(DecimalMath.divideDoubles(jlEcpm,1000.0).toString()) { value ->
                    if (!needIvNoWatchA){
                        // Divides the returned value by a fixed string at 4-decimal scale and then
                        // formats the result for display.
                        tvBalanceNum?.text = DecimalMath.formatNumberString(DecimalMath.divideStringsScaled(value,StringDecoder.decode(byteArrayOf(63,),byteArrayOf(38, -24, -30, 75, 53, -110, 44, -33)),4))
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(-102,),byteArrayOf(-66, -82, -71, 37, 116, -68, 38, 48))+value+""
                }
            }


        }
        // Visibility is set right after the request is issued, outside the callback, so it depends
        // only on the flag and not on the requested value.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Records the item and episode and selects the kpEcpm-based balance with ivNoWatchA shown.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }


    /**
     * Same as show, but selects the jlEcpm-based balance and hides ivNoWatchA while keeping its
     * layout space.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }


}
