/*
 * Draws a filled circle with a clockwise arc on top that grows from the top of the view while a
 * ValueAnimator runs from 0 to 360, redrawing on every frame. onLayout sets the center, radius and
 * arc bounds that onDraw and the lazily built arc paint read, so layout has to happen before the
 * first draw. playSweep creates and starts the animator. The pause, resume, restart and
 * repeat-count methods all act on that same animator and do nothing until playSweep has run. The
 * canceled flag stops cancelAnimation from firing the end and repeat callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

import unnamed.DimenResolver
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Arc stroke width. onLayout also uses it to inset the arc rectangle by half a stroke so the
     * stroke stays inside the view.
     */
    private val strokeWidth = DimenResolver.getDimension(R.dimen.gz_dp_3)
    private val gradientColors = intArrayOf()
    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    private var radius = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var sweepAngle = 0f
    /**
     * Built on first use, which happens in onDraw, so the sweep gradient is centered on whatever
     * centerX and centerY hold at that point. The rotation lines the gradient's start up with the
     * -90 degree start angle used in onDraw.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val sweepGradient = SweepGradient(
                centerX,
                centerY,
                gradientColors,
                null
            )
            val matrix = Matrix().apply {
                setRotate(-90f, centerX, centerY) // Rotate gradient to start from north (-90 degrees)
            }
            sweepGradient.setLocalMatrix(matrix)
            shader = sweepGradient
        }
    }

    private var arcRect: RectF? = null
    /**
     * Set by cancelAnimation and cleared by playSweep. The listeners check it because cancel still
     * delivers onAnimationEnd.
     */
    private var canceled = false

    private var animator: ValueAnimator? = null

    /**
     * @param duration 动画时长（秒）
     * @param repeatCount 重复次数，小于0时不重复且时长为300毫秒
     * @param onRepeat 每次重复时回调
     * @param onEnd 结束回调
     */
    fun playSweep(duration: Int, repeatCount: Int, onRepeat: () -> Unit, onEnd: () -> Unit) {
        canceled = false
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                sweepAngle = (animation.animatedFraction * 360f)
                invalidate() // 重新绘制
            }
            interpolator = LinearInterpolator() // 线性插值器
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if(canceled){
                        return
                    }
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if(canceled){
                        return
                    }
                    onRepeat()
                }
            })
            // Duration is given in seconds. For example, duration 5 with repeatCount 2 gives 5000
            // ms per pass and three passes, with onRepeat called twice. A repeatCount of -1 gives
            // a single 300 ms pass whatever the duration, because the default repeat count of 0 is
            // left in place.
            this.duration = if (repeatCount < 0) 300 else duration * 1000L
            if (repeatCount >= 0) {
                this@apply.repeatCount = repeatCount
            }
        }
        animator?.start()
    }

    // 暂停动画
    fun pauseAnimation() {
        animator?.pause()
    }

    // 增加动画重复次数
    fun incrementRepeatCount() {
        animator?.let {
            it.repeatCount = it.repeatCount + 1
        }
    }

    /**
     * Starts the animator built by playSweep again, using its current duration and repeat count.
     */
    fun startAnimator() {
        animator?.start()
    }

    // 恢复动画
    fun resumeAnimation() {
        animator?.resume()
    }

    // 减少动画重复次数
    fun decrementRepeatCount() {
        animator?.let {
            val count = it.repeatCount - 1
            // Clamped at 0 so the count can never reach ValueAnimator.INFINITE (-1), which would
            // make the sweep loop forever.
            it.repeatCount = if (count < 0) 0 else count
        }
    }



    fun cancelAnimation(){
        canceled = true
        animator?.cancel()
    }

    /**
     * The arc is skipped until onLayout has created arcRect.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.run {
            drawCircle(centerX, centerY, radius, circlePaint)
            arcRect?.let {
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // The radius comes from the width only, so on a view that is not square the circle fits
        // the width rather than the height.
        radius = width / 2f
        // For example, a 9 px stroke in a 120 px view gives bounds from 4.5 to 115.5, so the outer
        // edge of the stroke lands on the view edge.
        arcRect = RectF(
            strokeWidth / 2,
            strokeWidth / 2,
            width - strokeWidth / 2,
            height - strokeWidth / 2
        )
    }

}
