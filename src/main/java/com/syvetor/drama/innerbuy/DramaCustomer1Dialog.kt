/*
 * Shows a full-screen overlay with two stages, each holding a routed web fragment. The first stage
 * slides up, and its button swaps in the second stage, whose button only works after a
 * three-second countdown ticked by a main-thread handler. Call showViewOne first to store the host
 * activity and close callback. Then call showItem, which records the goods item and source id,
 * loads the second web fragment and animates the panel in. hidePanel slides out whichever stage is
 * visible and restores the navigation bar colour, and tracking calls mark entry, the stage switch
 * and confirmation.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TrackingHelper
import unnamed.UserInfo2

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * The lazy delegates are declared above init, so they already exist when init reads them;
     * declared below it, init would hit them before they were set.
     */
    private val viewOne by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }

    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }

    /**
     * This is set by showViewOne and run only from the second stage's button once the countdown
     * reaches 0. hidePanel never runs it.
     */
    private var onCloseAction: Runnable? = null
    /**
     * This stays null until showViewOne runs. While it is null, showItem skips the second web
     * fragment and both nav bar colour changes.
     */
    private var hostActivity: FragmentActivity? = null

    /**
     * currentItem and sourceId are passed unchanged to every tracking call.
     */
    private var currentItem: UserInfo2.MemberInfo.MemberGoods? = null
    private var sourceId: String? = null

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable overlay consumes touches, so taps on it do not reach the views underneath.
        isClickable = true

        oneVClose.setOnClickListener {
            hidePanel()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // Each press resets the countdown to 3 and dims the second button before ticking
            // starts.
            viewOne.visibility = INVISIBLE
            viewTwo.visibility = VISIBLE
            TrackingHelper.trackPageView(
                currentItem,
                sourceId
            )
            countdown = 3
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Only usable once the countdown has finished
            if (countdown == 0) {
                // This hides the panel at once, without the slide animation hidePanel uses.
                this.visibility = INVISIBLE
                onCloseAction?.run()
                TrackingHelper.trackPageLeave(
                    currentItem,
                    sourceId
                )
            }

        }
        twoVClose.setOnClickListener {
            hidePanel()
        }
        val appName = AppUtils.getAppName()
        // The title joins the app name twice with decoded fragments.
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The panel stays hidden until showItem makes it visible.
        visibility = INVISIBLE
    }

    private var countdown = 3

    /**
     * Each call either finishes the countdown or posts a one-second tick that decrements and calls
     * back in. For example, 3 shows a label with 3, then 2 after 1s, 1 after 2s, and at 3s 0
     * restores full alpha and the final label.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Dropping pending ticks keeps repeated first-button presses from running two chains
            // that would decrement twice per second.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    fun showViewOne(activity: FragmentActivity, onClose: Runnable) {
        onCloseAction = onClose
        this.hostActivity = activity
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.getRouteWithDeviceId())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment
        // commitAllowingStateLoss lets this commit even after the activity saved its state,
        // accepting that the transaction may not survive a restore.
        activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun showItem(item: UserInfo2.MemberInfo.MemberGoods?, sourceId: String) {
        currentItem = item
        this.sourceId = sourceId

        // With a null item, the second-stage web container keeps whatever it held, but the panel
        // is still shown.
        item?.let {
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.buildWebPath(it.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
            hostActivity?.supportFragmentManager?.beginTransaction()?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = VISIBLE

        // The first stage starts pushed down by this dimension so the animation below slides it up
        // to 0.
        viewOne.translationY = DimenResolver.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = VISIBLE

        viewTwo.translationY = 0f
        viewTwo.visibility = INVISIBLE

        hostActivity?.let {
            // The nav bar turns white while the panel is open, and hidePanel sets it to black when
            // its animation ends.
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    context,
                    R.color.color_ffffff
                )
            )
        }

        viewOne.animate().cancel()
        // A view's animator keeps its listener between animations. Without clearing it, a hide
        // listener left from hidePanel would fire at the end of this show and make the panel
        // invisible.
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0F).setDuration(300).start()

        TrackingHelper.trackPageEnter(
            currentItem,
            sourceId
        )
    }

    /**
     * This checks the second stage first and returns true when it starts a slide-out. It returns
     * false if the panel is already hidden or neither stage is visible. It does not stop the
     * countdown handler.
     */
    fun hidePanel(): Boolean {
        if (visibility == VISIBLE) {
            if (viewTwo.visibility == VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // The second stage slides by its own height, which is 0 if it has not been laid
                // out yet. The first stage uses the fixed dimension instead.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // The panel only becomes invisible when the animation ends, so a
                            // second call during the slide restarts it and returns true again.
                            this@DramaCustomer1Dialog.visibility = INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_000000
                                    )
                                )
                            }
                        }
                    }).start()
                return true
            } else if (viewOne.visibility == VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenResolver.getDimension(R.dimen.gz_dp_400)).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            this@DramaCustomer1Dialog.visibility = INVISIBLE
                            hostActivity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(
                                        context,
                                        R.color.color_000000
                                    )
                                )
                            }
                        }
                    }).start()
                return true
            }
        }

        return false
    }

    /**
     * Ticks are posted to the main looper, so the countdown updates views on the UI thread.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }
}
