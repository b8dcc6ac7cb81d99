/*
 * Extends RecyclerView and overrides its nested-scrolling entry points, its fling dispatch and
 * onInterceptTouchEvent. Each override passes its arguments to RecyclerView unchanged and returns
 * RecyclerView's result unchanged. Scrolling, nested-scroll cooperation with a parent and touch
 * interception therefore behave exactly as in the base class. No state is shared between the
 * overrides.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var minTop = DimenResolver.getDimen(R.dimen.gz_dp_84)

    /**
     * The override never changes whether nested scrolling is reported as on, because apply runs
     * its block on the Boolean from super and then yields that same Boolean.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        return super.isNestedScrollingEnabled().apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * In androidx, type tells a touch-driven scroll (TYPE_TOUCH) apart from a fling-driven one
     * (TYPE_NON_TOUCH). A true result means a cooperating nested-scrolling parent was found for
     * the given axes.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * The consumed array may be null, so it is checked before its x and y slots are read. Those
     * slots are read before super runs, so they hold the values passed in, not what the parent
     * consumes.
     */
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        if (null != consumed) {
            val consumedInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // The parent fills consumed during this call. True means the parent took part of dx or dy
        // before this view scrolls.
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * This is the type-aware overload, called after this view has scrolled. It offers the
     * unconsumed remainder to the parent.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?, type: Int): Boolean {
        val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * The older overload without type is overridden too, so a call through either signature passes
     * through this class.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                                      offsetInWindow: IntArray?): Boolean {
        val params = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * A true result means the parent handles the fling, so this view should not fling itself.
     */
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The consumed argument tells the parent whether this view is flinging the velocity itself.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    /**
     * A true result means RecyclerView takes the gesture away from its children. A null event
     * gives a null actionMasked, so no branch runs. Actions other than down, up and move, such as
     * cancel, also match no branch. In every case super's result is returned.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e).apply {
            when(e?.actionMasked) {
                MotionEvent.ACTION_DOWN->{
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                }
                MotionEvent.ACTION_UP->{
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                }
                MotionEvent.ACTION_MOVE->{
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                }
            }
        }
    }

    /**
     * Super is called after the block, with the same value.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }
}
