/*
 * Shows a red-envelope dialog whose image turns once every 10 seconds, along with the amount held
 * in addBalance. init sets up the views, the rotation animator and the click handlers. onStart
 * fills in the texts and starts the rotation, and onStop cancels it. Callers set addBalance,
 * watchVideoRunnable and closeRunnable before the dialog starts, and each button dismisses the
 * dialog before running its callback.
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

import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById<TextView?>(R.id.tv_red_envelope_bottom) }
    private var animator: ValueAnimator? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    /**
     * Read only in onStart. When it is null, the balance and bottom texts keep whatever the layout
     * gives them.
     */
    var addBalance: String? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope2_dialog

    override fun init() {
        super.init()
        // The back key and outside taps do not close the dialog, so only the two buttons can
        // dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView?>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.run {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000L
            addUpdateListener { animation ->
                val progress = animation.animatedFraction
                // Linear and endless. For example, 2.5 s into a pass the image sits at 90 degrees.
                val degree = progress * 360f
                ivRedPack?.rotation = degree
            }
        }
        findViewById<View?>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // For example, an addBalance of "0.5" is shown as "+0.5".
            tvBalanceNum?.text = "+$it"
        }
        // Started on every onStart, so the rotation begins again after onStop has cancelled it.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops the infinite animator from rotating the view while the dialog is not
        // shown.
        animator?.cancel()
    }
}
