package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * A ScrollView that acts as the nested-scrolling parent of a scrolling child inside it. For
 * positive dy (content moving up) it scrolls itself before the child does. For negative dy it
 * takes only what the child leaves over once the child is at its top. The tab background changes
 * as this view reaches or leaves the end of its scroll range.
 */
class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reused buffer for getLocationInWindow, so reading tabTopToWindow allocates nothing; index 1
     * holds the y coordinate.
     */
    private val tabOutLocation = IntArray(2);
    /**
     * Looked up by id in onFinishInflate and null if the layout lacks it; nested pre-scroll, touch
     * interception and the height sync in onMeasure are then all skipped.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var scaledTouchSlop: Int = 0
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Created on first use, so accept and stop both forward to the same helper instance for the
     * life of the view.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper!!
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    /**
     * Accepts every nested scroll, whatever the axis or input type, so the child reports all of
     * its scrolling here.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper().onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper().onStopNestedScroll(target, type)
    }

    /**
     * Only positive dy is handled: this view scrolls first and adds what it moved to consumed[1],
     * so the child receives only the rest. Example: dy=30 with 10 px of range left gives a 10 px
     * scroll, consumed[1] grows by 10, and the child scrolls 20. Negative dy passes through
     * untouched.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }
        if (isScrollUp(dy)) {
            //向上滑时先由本 view 消费 dy
            val consumed1 = onNestedScrollInternal(dy, consumed)
            // 当 scroll view 无法往上滚动
            if (consumed1 <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * The variant without a consumed array does nothing; the overload below does the work.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * Negative leftover dy moves this view only when the child cannot scroll further toward its
     * top. The tab is then marked as no longer on top, even if this view could not move.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * Neither fling callback consumes a fling, so the child handles its own fling velocity.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * mDownX and mDownY keep the ACTION_DOWN point in this view's coordinates; isInSameEvent
     * limits the intercept decision to one check per gesture.
     */
    private var mDownX = 0
    private var mDownY = 0
    private var isInSameEvent = false
    private var isTabOnTheTop = false
    private val tabCanScrollY: Int
        /**
         * tab 里可以竖向滚动的距离，取max(0,距离）
         */
        private get() = max(tabTopToWindow - mTopMargin, 0)
    private var mTopMargin = DimenResolver.getDimen(R.dimen.gz_dp_88)

    /**
     * dramaTotalListLl 在窗口中的纵坐标，没有时为0
     */
    private val tabTopToWindow: Int
        /**
         * Queried fresh on each read, so the value follows the current scroll position; it is in
         * window coordinates, not this view's.
         */
        private get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    /**
     * Only the first MOVE of a gesture is judged. Adding scrollY turns the touch y into content
     * coordinates. Example: scrollY=100, y=300 and list top=500 give 400<500, so it intercepts and
     * ScrollView's own touch handling drags from then on.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var result = false
        if (ev != null) {
            val x: Int = ev.getX().toInt()
            val y: Int = ev.getY().toInt()
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // Lets ScrollView keep its own drag bookkeeping in step in case it takes over
                    // the gesture later.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> if (!isInSameEvent) {
                    //手去移动了
                    val dY = y - mDownY
                    val dX = x - mDownX
                    //上下的移动，大于左右的移动。
                    if (Math.abs(dY) > Math.abs(dX)) {
                        if (dramaTotalListLl != null) {
                            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTotalListLl!!.top
                            if (scrollY + y < dramaTotalListLl!!.top) {
                                //触摸点在列表上方时拦截
                                result = true
                            }
                        }
                    }
                    // Set whatever the outcome, so later MOVEs return false until the next DOWN or
                    // UP clears it.
                    isInSameEvent = true
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return result
    }

    /**
     * After measuring, the list container is given this view's measured height, so it fills
     * exactly one viewport. Example: a 1800 px tall view gives the list height 1800. Layout params
     * are only reassigned when the height differs, which avoids requesting a new layout on every
     * pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //把tab的高度改改，和整个scrollView同步
        if (dramaTotalListLl != null) {
            val layoutParams = dramaTotalListLl!!.layoutParams
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.getMeasuredHeight()
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var dramaTabLayoutHeight = 0
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * The result is the distance actually moved, because ScrollView clamps to its range. It can be
     * smaller than dy, and it is 0 at either end. This is what lets onNestedPreScroll detect the
     * end of the range.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldDY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldDY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }



    /**
     * Acts only on a change of state, so repeated calls during one drag do not reset the
     * background each frame.
     */
    private fun setTabOnTheTop(tabOnTheTop: Boolean) {
        if (isTabOnTheTop != tabOnTheTop) {
            isTabOnTheTop = tabOnTheTop
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (tabOnTheTop) {
                if (dramaTabLayout != null) {
                    dramaTabLayout!!.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLayout != null) {
                    dramaTabLayout!!.background = null
                }
            }
        }
    }

    /**
     * A direction of -1 asks whether the target still has content above it, that is, whether it
     * can scroll back toward its top.
     */
    private fun viewCanScrollDown(target: View): Boolean {
        return target.canScrollVertically(-1)
    }
    private fun viewCanScrollUp(target: View): Boolean {
        return target.canScrollVertically(1)
    }

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && tabTopToWindow <= mTopMargin
    }


}
