/*
 * Shows a fixed drawable stretched to the view and drives it with two linear, endlessly repeating
 * animators: a main one whose period is `second` seconds and calls onCircle on each repeat, and a
 * rotation one that spins the view one full turn per sixth of that period. start creates both;
 * addCircle, subCircle, pause and resume act only on animators already made, so before start they
 * do nothing. destory cancels both and sets a flag that silences later callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var animator: ValueAnimator? = null
    private var onlyRotation: ValueAnimator? = null
    /**
     * Set only by destory and never cleared, so once set, later repeat callbacks return without
     * calling onCircle.
     */
    private var isDestory = false
    private var sweepAngle = 0F

    init {
        scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    private fun startScanMode(second: Int) {
        // Cancels any earlier rotation first so two spins never drive rotation at once.
        onlyRotation?.cancel()
        rotation = 0F
        visibility = VISIBLE
        onlyRotation = ValueAnimator.ofFloat(0F, 360F).apply {
            addUpdateListener {
                // Maps the fraction of one turn to degrees, e.g. fraction 0.25 gives 90.
                sweepAngle = 360 * it.animatedFraction
                rotation = sweepAngle
            }
            interpolator = LinearInterpolator()
            // Integer division: second = 12 gives 2000 ms per turn; second = 1 gives 166 ms.
            val consumeDur = (second * 1000)/6L
            this.repeatCount = ValueAnimator.INFINITE
            duration = consumeDur
            start()
        }
    }

    /**
     * 加圈
     */
    fun addCircle() {
        animator?.apply {
            // A count of INFINITE is left as is, so the animator is only started again.
            if (repeatCount != ValueAnimator.INFINITE) repeatCount++
            start()
        }
    }

    // 销毁
    fun destory() {
        onlyRotation?.cancel()
        animator?.cancel()
        isDestory = true
    }

    fun pause() {
        onlyRotation?.pause()
        animator?.pause()
    }

    fun resume() {
        onlyRotation?.resume()
        animator?.resume()
    }

    fun start(second: Int, running: Int, onCircle: () -> Unit) {
        animator = ValueAnimator.ofFloat(0F, 360F).apply {
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (isDestory) return
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (isDestory) return
                    // Fires once per completed main period, that is once every `second` seconds.
                    onCircle.invoke()
                }
            })
            repeatCount = ValueAnimator.INFINITE
            this@RadarRedPacketsCirqueView.visibility = VISIBLE
            duration = second * 1000L
            start()
        }.also {
            animator = it
        }
        startScanMode(second)
    }

    /**
     * 减圈
     * 最少一圈
     */
    fun subCircle() {
        animator?.apply {
            val repeatCount = this.repeatCount - 1
            // Clamps at zero, so a count of 0 stays 0; an INFINITE count is not changed.
            if (this.repeatCount != ValueAnimator.INFINITE) this.repeatCount = if (repeatCount < 0) 0 else repeatCount
        }
    }
}
