/*
 * Draws a rounded-rectangle outline, inset by half the stroke width, and animates it as two dashes
 * that travel around the border. On the first layout, onLayout builds the path, works out its
 * perimeter and a four-entry dash pattern, then starts a looping ValueAnimator. The animator's
 * value becomes the DashPathEffect phase. Each frame sets a new effect on the shared paint and
 * invalidates, so onDraw strokes the stored path with the bitmap-shaded paint. Detaching from the
 * window cancels the animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.math.PI

import unnamed.DimenResolver
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stroke width in pixels; half of it is used as the inset everywhere, so the stroke stays
     * inside the view bounds.
     */
    val strokeWidth: Float

    /**
     * Corner radius in pixels, read from a dimension resource; each corner arc sits in a square of
     * side 2 * cornerRadius.
     */
    private var cornerRadius = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_20)
    /**
     * The pattern and path stay null until the first layout; while they are unset, onDraw and the
     * update listener do nothing.
     */
    private var dashPattern: FloatArray? = null
    private var path: Path? = null
    /**
     * Perimeter of the path; 0 means not yet computed, and that is what gates the setup in
     * onLayout.
     */
    private var pathLength = 0f
    private val paint: Paint
    private var animator: ValueAnimator? = null

    init {
        strokeWidth = SizeUtils.dp2px(6f).toFloat()
        paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@KSNewUserTipAnimatorView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // The stroke takes its colours from the bitmap placed at the view origin; CLAMP repeats
        // the edge pixels beyond the bitmap.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    private fun buildRoundRectPath(height: Int, width: Int) {
        path?.apply {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            // Starts on the left edge just below the top-left corner, then runs down, right along
            // the bottom, up the right side and left along the top, with each -90 sweep turning a
            // corner; the last arc ends back at this start point.
            moveTo(strokeWidth / 2f, cornerRadius + strokeWidth / 2f)
            lineTo(strokeWidth / 2f, height.toFloat() - cornerRadius - strokeWidth / 2f)
            arcTo(
                RectF(
                    strokeWidth / 2f,
                    height.toFloat() - strokeWidth / 2f - 2 * cornerRadius,
                    strokeWidth / 2f + 2 * cornerRadius,
                    height.toFloat() - strokeWidth / 2f
                ), 180f, -90f
            )
            lineTo(width.toFloat() - strokeWidth / 2f - cornerRadius,
                height.toFloat() - strokeWidth / 2f
            )
            arcTo(
                RectF(
                    width.toFloat() - strokeWidth / 2f - 2 * cornerRadius,
                    height.toFloat() - strokeWidth / 2f - 2 * cornerRadius,
                    width.toFloat() - strokeWidth / 2f,
                    height.toFloat() - strokeWidth / 2f
                ), 90f, -90f
            )
            lineTo(width.toFloat() - strokeWidth / 2f,
                cornerRadius + strokeWidth / 2f
            )
            arcTo(
                RectF(
                    width.toFloat() - strokeWidth / 2f - 2 * cornerRadius,
                    strokeWidth / 2f,
                    width.toFloat() - strokeWidth / 2f,
                    strokeWidth / 2f + 2 * cornerRadius
                ), 0f, -90f
            )
            lineTo(strokeWidth / 2f + cornerRadius, strokeWidth / 2f)
            arcTo(
                RectF(
                    strokeWidth / 2f,
                    strokeWidth / 2f,
                    strokeWidth / 2f + 2 * cornerRadius,
                    strokeWidth / 2f + 2 * cornerRadius
                ), 270f, -90f
            )
        }
    }

    private fun startDashAnimation() {
        if (animator == null) {
            // The phase runs from 0 to one full perimeter. Because the dash pattern sums to
            // pathLength, phase pathLength looks the same as phase 0, so each 3 s restart has no
            // visible jump.
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000 // 3秒完成一次循环
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { animation ->
                    dashPattern?.let {
                        paint.apply {
                            // DashPathEffect cannot be changed once built, so a new one is made
                            // each frame with the current phase.
                            pathEffect = DashPathEffect(it, animation.animatedValue as Float)
                            invalidate() // 触发重绘
                        }
                    }
                }
            }
        }
        // Reuses the animator if one was already created.
        animator?.start()
    }

    private fun stopDashAnimation() {
        animator?.cancel()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopDashAnimation()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Before the first layout the path is null and nothing is drawn.
        path?.let {
            canvas?.drawPath(/* path = */ it, paint)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is built once, from the first layout size; later layouts keep it.
        if (path == null) {
            path = Path()
            buildRoundRectPath(bottom - top, right - left)
        }
        if (pathLength == 0f) {
            // 路径总长度的计算
            val verticalLength = bottom - top - strokeWidth - 2 * cornerRadius
            val horizontalLength = right - left - strokeWidth - 2 * cornerRadius
            val radius = cornerRadius.toDouble()
            // The four quarter arcs together make one full circle, about 125.66 for radius 20,
            // giving pathLength = 2*154 + 2*254 + 125.66 ≈ 941.66.
            val cornerLength: Double = 2 * PI * radius
            pathLength = (2 * verticalLength + 2 * horizontalLength + cornerLength).toFloat()

            // 单个圆角的弧长
            val quarterHorizontalLength = cornerLength / 4

            // 垂直直线段长度的一半
            val quarterVerticalLength = verticalLength / 2

            // 定义虚线模式数组
            dashPattern = floatArrayOf(
                (3 * verticalLength / 4 + quarterHorizontalLength + 3 * horizontalLength / 4).toFloat(),
                (horizontalLength / 4 + quarterHorizontalLength + quarterVerticalLength).toFloat(),
                (quarterVerticalLength + quarterHorizontalLength + horizontalLength / 3).toFloat(),
                (2 * horizontalLength / 3 + quarterHorizontalLength + verticalLength / 4).toFloat()
            )
            // The pattern entries alternate dash, gap, dash, gap. Together they hold 2 vertical
            // edges, 2 horizontal edges and 4 quarter arcs, which is exactly pathLength, so each
            // lap shows two dashes. With the example sizes the entries are about 337.4, 171.9,
            // 193.1 and 239.3. The animation starts only once the pattern exists.
            startDashAnimation()
        }
    }
}
