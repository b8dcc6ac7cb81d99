/*
 * Shows a non-cancellable dialog with a spinning red-pack image and the latest reward amount and
 * balance from progressRedpackBean. The caller sets the bean and the three callbacks before
 * showing it. onStart fills the texts and starts the rotation, and onStop cancels it. Each button
 * dismisses the dialog first and then runs its callback.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

import unnamed.DecimalMath
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPack by lazy { findViewById<View>(R.id.iv_red_pack_ani) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView>(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup by lazy { findViewById<TextView>(R.id.give_up) }
    private var animator: ValueAnimator? = null

    var progressRedpackBean: ProgressRedpackBean? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Rotation is animatedFraction times 360, so the image makes one turn every 10000 ms. For
        // example, at 2500 ms the fraction is 0.25, giving 90 degrees. Each repeat restarts at 0,
        // which looks the same as 360.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener {
                ivRedPack?.rotation = it.animatedFraction * 360f
            }
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()

        }
        tvGiveUup?.setOnClickListener {
            // The pocket's visible bounds are measured before dismiss, while the dialog is still
            // showing.
            val visibleBounds = ivRedPocket?.let { ViewBoundsHelper.getVisibleBounds(it) }
            dismiss()
            giveUpRunnable?.invoke(visibleBounds)
        }
    }

    /**
     * If a callback is left null, its button only dismisses the dialog.
     */
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var giveUpRunnable: ((IntArray?) -> Unit)? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // This runs on every start, so a bean set after the dialog is shown appears only on the
        // next start. A null bean leaves the layout's default texts.
        progressRedpackBean?.let {
            var amount: String? = null
            val entries = it.progress.values
            // Only the last progress value is shown. Null or empty progress leaves the amount
            // texts unchanged, but the balance line is still filled.
            if (!entries.isNullOrEmpty()){
                amount = DecimalMath.formatDouble(entries.last())
                tvBalanceNum?.text = "+$amount"
                tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount + ""
            }
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalMath.formatDouble(it.balance).toString() + ""
        }
        animator?.start()
    }

    /**
     * Cancelling stops the rotation while the dialog is hidden. The next onStart restarts it from
     * zero.
     */
    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
