/*
 * A vertical ScrollView that acts as a nested-scrolling parent for a header sitting above a list
 * container, so that the header collapses before the inner list scrolls and reappears once that
 * list is back at its top. Upward scrolls from a nested child are first spent scrolling this view.
 * When nothing is left to scroll, the tab strip gets its pinned background. Downward leftovers
 * from a child that cannot go further up scroll this view back and clear that background.
 * onMeasure sizes the list container to this view's height, and onInterceptTouchEvent claims
 * vertical drags that start above the list container.
 */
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
import unnamed.DimenResolver
import unnamed.StringDecoder
import kotlin.math.abs
import kotlin.math.max

class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reused buffer for getLocationInWindow, so reading the position allocates nothing; index 1
     * holds the window y.
     */
    private val tabOutLocation: IntArray = IntArray(2)
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    private var dramaTabLayoutHeight = 0
    /**
     * Mirrors the tab strip's background state, so setTabOnTheTop only touches the background when
     * the state flips.
     */
    private var isTabOnTheTop = false
    private var mTopMargin = DimenResolver.getDimensionPixel(R.dimen.gz_dp_88)
    private var mDownX = 0
    private var mDownY = 0
    private var scaledTouchSlop = 0
    /**
     * Set after the first ACTION_MOVE of a gesture, so the interception decision is computed once
     * per gesture rather than on every move.
     */
    private var isInSameEvent = false

    init {
        val configuration = ViewConfiguration.get(context)
        scaledTouchSlop = configuration.scaledTouchSlop
    }

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Created lazily on first access and then reused for the life of the view.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * 列表页需要滚动的距离
     */
    private val tabCanScrollY: Int
        get() {
            val tabTopToWindow = tabTopToWindow
            // Distance still to scroll before the list container reaches mTopMargin; for example,
            // top at 300 px with margin 200 px gives 100, and a top already at 150 px is clamped
            // to 0.
            return max(tabTopToWindow - mTopMargin, 0)
        }

    private val tabTopToWindow: Int
        get() {
            if (dramaTotalListLl != null) {
                dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    private val isTabScrolledTop: Boolean
        get() = if (dramaTotalListLl != null) {
            // True once the list container's window y is at or above mTopMargin; false when the
            // container was not found.
            tabTopToWindow <= mTopMargin
        } else false

    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldY = scrollY
        // scrollBy is clamped to the scrollable range, so the real movement can be smaller than dy
        // and is measured from scrollY instead; at scrollY 500 with a 520 maximum, dy 50 moves
        // only 20.
        scrollBy(0, dy)
        val myConsumed = scrollY - oldY
        consumed?.let {
            // Adding to consumed[1] tells the nested child that this part was used, so the child
            // only scrolls the remainder.
            it[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * 判断滑动冲突的手势
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.let { event ->
            val x = event.x.toInt()
            val y = event.y.toInt()
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // 新的手势开始，重新判断
                    isInSameEvent = false
                    mDownY = y
                    mDownX = x
                    // Lets ScrollView record the down position for its own dragging; its result is
                    // ignored, so ACTION_DOWN is never intercepted here.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) { //判断是否在同一个手势
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Only mainly vertical drags are considered; horizontal swipes, such as
                        // those on the tabs, pass through to children.
                        if (abs(dy) > abs(dx)) {
                            dramaTotalListLl?.let {
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // y plus scrollY gives the touch position in scrolled content;
                                // with scrollY 100, y 150 and list top 400, 250 < 400 means the
                                // touch is in the header, so this view takes the drag.
                                if (y + scrollY < it.top) {
                                    intercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            if (layoutParams.height != measuredHeight) {
                // Matching the container to the viewport height lets the list fill the screen once
                // the header has scrolled away; assigning only on change avoids requesting layout
                // on every measure.
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Every nested scroll is accepted, for any axis and input type.
        return true
    }

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int,
        type: Int,
    ) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (isScrollDown(dyUnconsumed)) { //向下滑动(手指向下) 子view已经不能滚动了，再滑动父view
            if (!viewCanScrollDown(target)) { //根据情况，child 不能向下滚动了
                // dyUnconsumed is negative here, so this scrolls the header back into view by the
                // child's leftover.
                onNestedScrollInternal(dyUnconsumed, consumed)
                //滚动一定距离后,列表不位于最顶部
                setTabOnTheTop(false)
            }
        }
    }

    /**
     * This older overload without consumed is left empty; the handling lives in the overload that
     * takes consumed.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {

    }

    /**
     * 在子View滑动之前回调,child处于沉浸区域即recyclerView不是in最顶部，没有竖直方向需要滚动的区域
     * <p>
     * 滑动冲突
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        // Upward finger movement is given to this view first. The child only receives what is left
        // after the header has collapsed.
        if (isScrollUp(dy)) { //手指向上,子view完全沉浸性滚动
            val onNestedScrollInternalY = onNestedScrollInternal(dy, consumed)
            if (onNestedScrollInternalY > 0) {
                //滚动一定距离后，列表位于最顶部

            } else {
                //父布局完全展示
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * 向下滑动(手指向下)
     */
    private fun isScrollDown(dy: Int): Boolean {
        // A negative dy means content moves down, that is, the finger drags downward.
        return dy < 0
    }

    /**
     * 向上滑动(手指向上)
     */
    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * 根据上下文，判断当前View 是否能向下滚动,即手指向下滑动
     */
    private fun viewCanScrollDown(child: View): Boolean {
        // -1 checks scrolling toward the top; false means the child is already showing its first
        // item.
        return child.canScrollVertically(-1)
    }

    /**
     * 根据上下文，判断当前View 是否还能向上滚动
     */
    private fun viewCanScrollUp(child: View): Boolean {
        return child.canScrollVertically(1)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        // Flings are never consumed here, so the child flings alone and the header does not follow
        // a fling.
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private fun setTabOnTheTop(tabOnTheTop: Boolean) {
        // Returns early on an unchanged state, so the background is not reset on every scroll
        // step.
        if (isTabOnTheTop != tabOnTheTop) {
            isTabOnTheTop = tabOnTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop

            if (tabOnTheTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.background = null
            }
        }
    }
}
