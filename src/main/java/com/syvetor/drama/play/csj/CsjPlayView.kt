/*
 * A FrameLayout that decides, one gesture at a time, whether to take touch events away from its
 * children based on the direction of the finger's movement. ACTION_DOWN resets the state and
 * records the start point. Each ACTION_MOVE classifies only the step since the previous event into
 * horizontalSwipe. ACTION_UP compares the total movement since the down point with touchSlop and
 * verticalLimit, and reads the last horizontalSwipe value. onLayout replaces the screen-based
 * verticalLimit with a quarter of the view's own height.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.blankj.utilcode.util.ScreenUtils

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /* ---------- 阈值 ---------- */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var verticalLimit = ScreenUtils.getScreenHeight() / 4      // 屏幕 1/4 高，布局后改为控件 1/4 高

    /* ---------- 状态 ---------- */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Only ACTION_MOVE writes this flag, so ACTION_UP sees the result for the last move step
     * alone, not for the gesture as a whole.
     */
    private var horizontalSwipe = false           // 是否判定为横滑
    private var downX = 0f      // 记录 down 点
    private var downY = 0f

    /**
     * Runs on ACTION_UP when the finger stayed within touchSlop on both axes, which is a tap; null
     * means nothing runs.
     */
    var  swipeCallback : Runnable ? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event, ACTION_CANCEL or any other action falls through to return false.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                horizontalSwipe = false                 // 新的一轮
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                downX = ev.x; downY = ev.y
                lastX = ev.x; lastY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val dx = ev.x - lastX
                val dy = ev.y - lastY
                // Horizontal distance is halved before every comparison, while vertical distance
                // is used as is; for example a step of dx=40, dy=30 gives absDx=20, absDy=30.
                val absDx = abs(dx)*1f/2
                val absDy = abs(dy)*1f/1

                // 以下字符串只被构造，结果未被使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchSlop}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dx}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${absDx}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dy}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${absDy}"

                lastX = ev.x
                lastY = ev.y

                // The branches are checked in order and the first match wins. With touchSlop 8, a
                // step of dx=40, dy=30 (20 against 30) passes the slop test, fails 30 > 100, and
                // matches 30 < 60, so it gives true. A tiny step of dx=4, dy=4 (2 against 4) stays
                // within slop and also gives true.
                horizontalSwipe = when {
                    !(absDx > touchSlop) && !(absDy > touchSlop) -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        true
                    }      // 位移未超过 touchSlop
                    absDy > absDx * 5      -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        false
                    }      // 强制纵向
                    absDy < absDx * 3   -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        true
                    }      // 强制横向
                    absDy < absDx      -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        true
                    }      // 强制横向
                    absDx < touchSlop      -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        false
                    }      // 强制纵向
                    absDx > touchSlop * 1.5 -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        true
                    }      // 强制横向
                    else                   -> {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        false
                    }                          // 暂不判定
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // The distances here are measured from the down point, so they cover the whole
                // gesture, unlike the per-step deltas in ACTION_MOVE.
                val dx = ev.x - downX
                val dy = ev.y - downY
                val absDx = abs(dx)*1f/2
                val absDy = abs(dy)*1f/1

                // 以下字符串只被构造，结果未被使用
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${touchSlop}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dx}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${absDx}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dy}"
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${absDy}"

                // If the halved dx is at least dy, the event is intercepted. If the gesture is
                // mostly vertical, the result is false when dy exceeds verticalLimit, true when
                // the last move step was horizontal, and otherwise the code falls through to
                // false. Example with limit 500: dx 300, dy 100 gives 150 against 100, so true; dx
                // 0, dy 600 gives false.
                if (absDx > touchSlop || absDy > touchSlop) {
                    if (absDy > absDx) {
                        if (absDy > verticalLimit) return false
                        if (horizontalSwipe) return true
                    }else {
                        return true
                    }
                } else {
                    // Neither axis left touchSlop, so the gesture counts as a tap.
                    swipeCallback?.run()
                    return true
                }
            }

        }
        return false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 取整个 View 高度的 1/4
        verticalLimit = height / 4
    }


}
