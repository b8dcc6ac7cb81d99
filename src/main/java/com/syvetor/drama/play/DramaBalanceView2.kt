/*
 * Shows a top bar with the user's balance, level and avatar, and animates reward arrivals into it.
 * A host calls refresh to load balance, level and user info and to attach the avatar and withdraw
 * click listeners. On a reward event it calls onMovieTicketSuccess, which may show a guide
 * overlay, then successMovieTicketAni writes the new values, counts the balance up, pulses the
 * icons, floats "+n" tips and flies icons from start bounds into the target icons inside a
 * caller-supplied group. showWithdrawHint builds the next withdrawable amount from digit images
 * and fades it out after a few seconds. Shared state is small: animatorSets holds one running set
 * per view, loggedIn is written by refresh and read by the avatar click, and clickEnabled gates
 * the withdraw click.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import unnamed.ChannelUtil
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BalanceHolder
import unnamed.BalanceViewHost
import unnamed.DecimalMath
import unnamed.DeviceChannelChecker
import unnamed.DimenResolver
import unnamed.GlideRequestHelper
import unnamed.LazyFactory
import unnamed.StringDecoder
import unnamed.UserInfo4
import unnamed.ViewBoundsHelper

class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewHost {

    /**
     * Built once in showWithdrawHint and then reused, so removeCallbacks gets the same instance
     * and can drop a fade-out still pending from an earlier call.
     */
    private var hideHintRunnable: Runnable? = null

    /**
     * Written only in refresh, from whether the loaded user has a non-empty head URL. While it is
     * true, onUserHeadClick only tracks the click and starts no login.
     */
    private var loggedIn = false

    /**
     * 64 dp as a float pixel value. It is the downward start offset from which a "+n" tip rises to
     * its resting place.
     */
    private val dp64 = LazyFactory.create {
        DimenResolver.getPixelSize(R.dimen.gz_dp_64).toFloat()
    }

    /**
     * Keyed by the animated view, so each view has at most one stored set. playHintAnimation
     * cancels the stored set before putting in a new one, and onDetachedFromWindow cancels all of
     * them. Entries are replaced but never removed.
     */
    private val animatorSets: HashMap<View, AnimatorSet> = HashMap<View, AnimatorSet>()

    /**
     * Each view lookup searches the layout inflated in init, so none of them can be read before
     * that inflate call.
     */
    private val ticketNumLayout = LazyFactory.create {
        findViewById<ViewGroup>(R.id.ll_ticket_num)
    }

    private val ticketNumImage = LazyFactory.create {
        findViewById<ImageView>(R.id.iv_ticket_num)
    }

    private val ticketNumText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_ticket_num)
    }

    private val balanceNumLayout = LazyFactory.create {
        findViewById<ViewGroup>(R.id.ll_balance_num)
    }

    private val balanceAddTipView = LazyFactory.create {
        findViewById<View>(R.id.ll_balance_add_tip)
    }

    private val expAddTipView = LazyFactory.create {
        findViewById<View>(R.id.ll_exp_add_tip)
    }

    private val expAddImage = LazyFactory.create {
        findViewById<ImageView>(R.id.iv_exp_add)
    }

    private val expAddText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_exp_add)
    }

    private val balanceAddUnitText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }

    private val balanceAddImage = LazyFactory.create {
        findViewById<ImageView>(R.id.iv_balance_add)
    }

    private val balanceNumImage = LazyFactory.create {
        findViewById<ImageView>(R.id.iv_balance_num)
    }

    private val balanceNumText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val balanceNumUnitText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }

    private val balanceAddText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_balance_add)
    }

    private val userHeadImage = LazyFactory.create {
        findViewById<ImageView>(R.id.user_head_iv)
    }

    private val withdrawalsText = LazyFactory.create {
        findViewById<TextView>(R.id.withdrawals)
    }

    private val ticketTitleText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_ticket_title)
    }

    private val nextWithdrawHintLeftText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_next_withdraw_hint_left)
    }

    private val nextWithdrawHintRightText = LazyFactory.create {
        findViewById<TextView>(R.id.tv_next_withdraw_hint_right)
    }

    private val nextWithdrawHintLayout = LazyFactory.create {
        findViewById<ViewGroup>(R.id.rl_next_withdraw_hint)
    }

    private val nextWithdrawHintMiddleLayout = LazyFactory.create {
        findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle)
    }

    private val guideView = LazyFactory.create {
        findViewById<GuideView2>(R.id.guide_view2)
    }

    private val balanceNumView = LazyFactory.create {
        findViewById<View>(R.id.v_balance_num)
    }

    private val fingerGuideView = LazyFactory.create {
        findViewById<LottieAnimationView>(R.id.finger_guide_view)
    }

    private val aniLeftView = LazyFactory.create {
        findViewById<View>(R.id.iv_ani_left)
    }

    private val aniRightView = LazyFactory.create {
        findViewById<View>(R.id.iv_ani_right)
    }

    /**
     * Sizes of the withdraw-hint digit images: '.' gets 7 dp of width and every other character 14
     * dp, all 22 dp tall.
     */
    private val dp7Px = DimenResolver.getPixelSize(R.dimen.gz_dp_7)

    private val dp14Px = DimenResolver.getPixelSize(R.dimen.gz_dp_14)

    private val dp22Px = DimenResolver.getPixelSize(R.dimen.gz_dp_22)

    /**
     * Set through setClickEnable. While false, a withdraw click is tracked but opens nothing.
     */
    private var clickEnabled = true

    /**
     * Guide target built from the balance row plus four dimension values (8, 26, 8, 26 dp).
     * onMovieTicketSuccess binds it to guideView before showGuide.
     */
    private val holder = LazyFactory.create {
        BalanceHolder(
            balanceNumLayout.value,
            intArrayOf(
                DimenResolver.getPixelSize(R.dimen.gz_dp_8),
                DimenResolver.getPixelSize(R.dimen.gz_dp_26),
                DimenResolver.getPixelSize(R.dimen.gz_dp_8),
                DimenResolver.getPixelSize(R.dimen.gz_dp_26)
            )
        )
    }

    init {
        // Inflation must come first because every view lookup used below searches this layout.
        inflate(context, R.layout.gz_drama_balance_2, this)
        // Mode 5 uses INVISIBLE rather than GONE, so the level row still takes its space in the
        // layout. startIvMoveTickectBalanceAni also checks mode 5, together with 4, to pick the
        // flying icon.
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                ticketNumLayout.value.setVisibility(View.INVISIBLE)
            } else {
                ticketNumLayout.value.setVisibility(View.VISIBLE)
            }
        }
        // The unit, withdraw, title and hint labels all get their text from StringDecoder.
        balanceNumUnitText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        balanceAddUnitText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        withdrawalsText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        ticketTitleText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        nextWithdrawHintLeftText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        nextWithdrawHintRightText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    // Shows the balance grown by the animated share of the added amount, kept at the original length
    private fun updateBalanceText(
        balance: String,
        addAmount: String,
        textView: TextView?,
        unit: String,
        valueAnimator: ValueAnimator
    ) {
        // An empty balance means there is no text to count up. The level pulse passes "" with a
        // null TextView, so nothing is written for it.
        if (!TextUtils.isEmpty(balance)) {
            // Adds addAmount multiplied by the animated fraction, which runs from 0 to 1, to the
            // starting balance.
            var newBalance = DecimalMath.addStringsFormatted(
                balance,
                DecimalMath.multiplyToDecimal(addAmount, valueAnimator.animatedValue.toString()).toString()
            )
            // Fits the result to the length of the starting text. For balance "10.00", a sum
            // returned as "10.3" gets one '0' appended to give "10.30", and "10.250" is cut to
            // "10.25".
            val diffLength = balance.length - newBalance.length
            if (diffLength > 0) {
                for (i in 0 until diffLength) {
                    newBalance += "0"
                }
            } else {
                newBalance = newBalance.substring(0, balance.length)
            }
            textView?.setText(newBalance + unit)
        }
    }

    @DrawableRes
    private fun digitDrawable(c: Char): Int {
        if (c == '0') {
            return R.drawable.drama_next_withdraw_hint_0
        }
        if (c == '1') {
            return R.drawable.drama_next_withdraw_hint_1
        }
        if (c == '2') {
            return R.drawable.drama_next_withdraw_hint_2
        }
        if (c == '3') {
            return R.drawable.drama_next_withdraw_hint_3
        }
        if (c == '4') {
            return R.drawable.drama_next_withdraw_hint_4
        }
        if (c == '5') {
            return R.drawable.drama_next_withdraw_hint_5
        }
        if (c == '6') {
            return R.drawable.drama_next_withdraw_hint_6
        }
        if (c == '7') {
            return R.drawable.drama_next_withdraw_hint_7
        }
        if (c == '8') {
            return R.drawable.drama_next_withdraw_hint_8
        }
        if (c == '9') {
            return R.drawable.drama_next_withdraw_hint_9
        }
        return if (c == '.') {
            R.drawable.drama_next_withdraw_hint_point
        } else R.drawable.drama_next_withdraw_hint_point
    }

    /**
     * Undoes the guide state that onMovieTicketSuccess sets: it hides the overlay and the finger,
     * stops the finger animation, puts back the hint2 background and makes the balance row
     * unclickable again.
     */
    private fun hideGuide() {
        guideView.value.setVisibility(View.GONE)
        fingerGuideView.value.cancelAnimation()
        fingerGuideView.value.setVisibility(View.GONE)
        balanceNumView.value.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.value.setClickable(false)
    }

    private fun playHintAnimation(
        view: View,
        scaleView: View,
        textView: TextView?,
        balance: String,
        addAmount: String,
        tipView: View?,
        unit: String
    ) {
        // Cancels the earlier set for this view first, so two count-ups or pulses never drive the
        // same text and scale at once.
        animatorSets[view]?.cancel()
        val animatorSet = AnimatorSet()
        // The pulse waits 500 ms, then runs 1.0 → 1.2 → 1.0 in 100 ms. Repeat count 1 plays it
        // twice, so it ends 700 ms after the start.
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        scaleAnimator.setInterpolator(LinearInterpolator())
        scaleAnimator.setRepeatCount(1)
        scaleAnimator.setStartDelay(500)
        scaleAnimator.setDuration(100)
        scaleAnimator.addUpdateListener { valueAnimator ->
            scaleView.setScaleX(valueAnimator.animatedValue as Float)
            scaleView.setScaleY(valueAnimator.animatedValue as Float)
        }
        // The count-up starts with the set and lasts 200 ms, so it is done before the pulse
        // begins. updateBalanceText draws each frame, and the listener writes the exact total at
        // the end.
        val textAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        textAnimator.setInterpolator(LinearInterpolator())
        textAnimator.setDuration(200)
        textAnimator.addListener(BalanceTextAnimatorListener(balance, addAmount, textView, unit))
        textAnimator.addUpdateListener { valueAnimator ->
            updateBalanceText(balance, addAmount, textView, unit, valueAnimator)
        }
        animatorSet.playTogether(scaleAnimator, textAnimator)
        // Stored before starting, so a later call for the same view or a detach can cancel it.
        animatorSets[view] = animatorSet
        animatorSet.start()
        if (tipView != null) {
            // The tip is made transparent and moved 64 dp down before its 400 ms start delay, so
            // it is not seen at its resting place during the wait.
            tipView.setAlpha(0.0f)
            tipView.setVisibility(View.VISIBLE)
            tipView.setTranslationY(dp64.value)
            animatorSets[tipView]?.cancel()
            val tipAnimatorSet = AnimatorSet()
            val fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
            fadeIn.setInterpolator(LinearInterpolator())
            fadeIn.setDuration(100)
            fadeIn.addUpdateListener { valueAnimator ->
                tipView.setAlpha(valueAnimator.animatedValue as Float)
            }
            val moveUp = ValueAnimator.ofFloat(dp64.value, 0.0f)
            moveUp.setInterpolator(LinearInterpolator())
            moveUp.setDuration(1000)
            moveUp.addUpdateListener { valueAnimator ->
                tipView.setTranslationY(valueAnimator.animatedValue as Float)
            }
            val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f)
            fadeOut.setInterpolator(LinearInterpolator())
            fadeOut.setDuration(100)
            fadeOut.addUpdateListener { valueAnimator ->
                tipView.setAlpha(valueAnimator.animatedValue as Float)
            }
            // Runs a 100 ms fade-in, a 1000 ms rise from 64 dp to 0 and a 100 ms fade-out,
            // starting 400 ms in. The tip ends at 1600 ms still VISIBLE but with alpha 0.
            tipAnimatorSet.playSequentially(fadeIn, moveUp, fadeOut)
            tipAnimatorSet.setStartDelay(400)
            animatorSets[tipView] = tipAnimatorSet
            tipAnimatorSet.start()
        }
    }

    /**
     * Only the sets stored in animatorSets are cancelled here: count-ups, pulses and tips. The
     * flying-icon sets from startIvMoveTickectBalanceAni are not kept in that map.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((_, value) in animatorSets.entries) {
            value.cancel()
        }
    }

    private fun successMovieTicketAni(
        group: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivMoveBalanceLocation: IntArray?,
        userInfo: UserInfo4
    ) {
        // Target bounds are read before any text or image is changed. Indices 0 and 1 are used as
        // the position and 2 and 3 as the size.
        var ivTicketNumPositon: IntArray? = ViewBoundsHelper.getVisibleBounds(ticketNumImage.value)
        var ivBalanceNumPosition: IntArray? = ViewBoundsHelper.getVisibleBounds(balanceNumImage.value)
        // The final balance is shown right away. The count-up then overwrites it with the
        // pre-award value on its first frame and climbs back to it.
        balanceNumText.value.setText(userInfo.balance.toString())
        balanceNumUnitText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        balanceAddText.value.setText("+" + userInfo.awardBalance)
        balanceAddUnitText.value.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        balanceAddText.value.setTextColor(
            Color.parseColor(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        )
        balanceNumImage.value.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ticketNumImage.value.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddImage.value.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.value.setText("+" + userInfo.awardExp)
        ticketNumText.value.setText(userInfo.userLevel.toString())
        // Without a group nothing animates, but the texts and images set above still show the new
        // values.
        if (group != null) {
            // A zero exp award gets no pulse or tip, and its target bounds are cleared so no exp
            // icon flies.
            if (userInfo.awardExp > 0L) {
                ticketNumLayout.value.setVisibility(View.VISIBLE)
                playHintAnimation(ticketNumLayout.value, ticketNumImage.value, null, "", userInfo.awardExp.toString(),
                    expAddTipView.value, "")
            } else {
                ivTicketNumPositon = null
            }
            if (userInfo.awardBalance > 0.0) {
                // The count-up starts at balance minus award and rises by the award. For balance
                // 12.5 and award 0.5 it starts at 12.0, in the format formatDouble gives, and ends
                // at 12.5.
                playHintAnimation(balanceNumLayout.value, balanceNumImage.value, balanceNumText.value,
                    DecimalMath.formatDouble(
                        DecimalMath.subtractToDecimal(userInfo.balance.toString(), userInfo.awardBalance.toString()).toDouble()
                    ),
                    userInfo.awardBalance.toString(),
                    balanceAddTipView.value, "")
            } else {
                ivBalanceNumPosition = null
            }
            // Removes icons left from the previous reward, because flown icons are not removed
            // when their animation ends.
            group.removeAllViews()
            // Three waves start 0, 100 and 200 ms apart. Each wave adds its own icons, so up to
            // three of each kind trail into place.
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, group,
                group, ivBalanceNumPosition, 0L)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, group,
                group, ivBalanceNumPosition, 100L)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivMoveBalanceLocation, ivTicketNumPositon, group,
                group, ivBalanceNumPosition, 200L)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true exactly while the guide overlay is visible.
        return guideView.value.getVisibility() == View.VISIBLE
    }

    @SensorsDataInstrumented
    private fun onWithdrawalsClick(view: View) {
        // Click is disabled: the tap is only tracked.
        if (!this.clickEnabled) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val activity: Activity? = ActivityUtils.getActivityByContext(context)
        if (activity != null) {
            // While the guide is up, opens withdraw with the show-guide flag and dismisses the
            // guide here. Otherwise it opens the plain guide route. With no Activity behind the
            // context nothing opens, but the click is still tracked.
            if (guideView.value.getVisibility() == View.VISIBLE) {
                DramaRouterPath.instance.jumpToWithDrawShowGuide(activity, true)
                hideGuide()
            } else {
                DramaRouterPath.instance.jumpToWithDrawGuide(activity)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onUserHeadClick(view: View) {
        // Already logged in as of the last refresh, so the tap is only tracked.
        if (loggedIn) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        val channel = ChannelUtil.getChannel(context)
        val isExpectedChannel = DeviceChannelChecker.isExpectedChannel(context)
        if (isExpectedChannel && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // After login, refresh reloads the avatar and updates loggedIn.
            UserCenter.instance.requestLogin { refresh() }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun setClickEnable(enable: Boolean) {
        clickEnabled = enable
    }

    override fun onMovieTicketSuccess(
        group: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivMoveBalanceLocation: IntArray?,
        userInfo: UserInfo4
    ) {
        // Task done: the balance row becomes clickable, the guide and finger show at once and the
        // web view is preloaded. The background change, target binding, showGuide and finger
        // animation run 300 ms later on guideView's queue.
        if (userInfo.isTaskDone) {
            balanceNumLayout.value.setClickable(true)
            guideView.value.setVisibility(View.VISIBLE)
            fingerGuideView.value.setVisibility(View.VISIBLE)
            DramaCommonWebView.instance.preload("")
            guideView.value.postDelayed({
                balanceNumView.value.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
                guideView.value.bindTarget(holder.value)
                guideView.value.showGuide()
                fingerGuideView.value.playAnimation()
            }, 300L)
        } else {
            balanceNumView.value.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.value.setVisibility(View.GONE)
        }
        // With no start bounds and an ad shown, the exp icon starts at aniRightView and the
        // balance icon at aniLeftView. If both are null and no ad was shown, nulls are passed on
        // and no icons fly.
        if (ivMoveTickectLocation == null && ivMoveBalanceLocation == null && userInfo.isAdShown) {
            val leftBounds = ViewBoundsHelper.getVisibleBounds(aniLeftView.value)
            successMovieTicketAni(group, ViewBoundsHelper.getVisibleBounds(aniRightView.value),
                leftBounds, userInfo)
        } else {
            successMovieTicketAni(group, ivMoveTickectLocation, ivMoveBalanceLocation, userInfo)
        }
    }

    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivMoveBalanceLocation: IntArray?,
        ivTicketNumPositon: IntArray?,
        group: ViewGroup,
        flAni: ViewGroup,
        ivBalanceNumPosition: IntArray?,
        startDelay: Long
    ) {
        // Flies one icon of each kind, but only when both its start bounds and its target bounds
        // are present. Ticket and balance are handled separately.
        if (!(ivMoveTickectLocation == null || ivTicketNumPositon == null)) {
            // The exp icon is built inside the operate-mode callback: modes 4 and 5 use the exp
            // image, and other modes use the ticket image.
            OperateModeUtil.getInstance().getOperateMode { operateMode ->
                val imageView = ImageView(group.context)
                // The icon takes the size of the start bounds. endX centres it on the target:
                // target x 300 and width 40 with start width 60 gives 300 − 10 = 290, and its
                // centre 320 matches the target's centre.
                val layoutParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                if (operateMode == 4 || operateMode == 5) {
                    imageView.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    imageView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                flAni.addView(imageView, layoutParams)
                val startX = ivMoveTickectLocation[0].toFloat()
                val endX = ivTicketNumPositon[0] - (ivMoveTickectLocation[2] - ivTicketNumPositon[2]) / 2.0f
                val startY = ivMoveTickectLocation[1].toFloat()
                val endY = ivTicketNumPositon[1] - (ivMoveTickectLocation[3] - ivTicketNumPositon[3]) / 2.0f
                // The icon is added at flAni's origin and placed only through translation, so the
                // bounds serve as offsets inside flAni. It scales from 1 to 0 about its centre, so
                // it shrinks into the target.
                imageView.setTranslationX(startX)
                imageView.setTranslationY(startY)
                val animatorSet = AnimatorSet()
                val ofFloat = ValueAnimator.ofFloat(startX, endX)
                // X uses overshoot tension 20 over 800 ms, so it swings hard past the target. The
                // balance icon below uses tension 1.0 over 500 ms.
                ofFloat.setInterpolator(OvershootInterpolator(20f))
                ofFloat.setDuration(800)
                ofFloat.addUpdateListener { valueAnimator ->
                    imageView.setTranslationX(valueAnimator.animatedValue as Float)
                }
                val ofFloat2 = ValueAnimator.ofFloat(startY, endY)
                ofFloat2.setInterpolator(LinearInterpolator())
                ofFloat2.setDuration(800)
                ofFloat2.addUpdateListener { valueAnimator ->
                    imageView.setTranslationY(valueAnimator.animatedValue as Float)
                }
                val ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f)
                ofFloat3.setInterpolator(LinearInterpolator())
                ofFloat3.setDuration(800)
                ofFloat3.addUpdateListener { valueAnimator ->
                    imageView.setScaleX(valueAnimator.animatedValue as Float)
                    imageView.setScaleY(valueAnimator.animatedValue as Float)
                }
                animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3)
                animatorSet.setStartDelay(startDelay)
                animatorSet.start()
            }
        }
        if (!(ivMoveBalanceLocation == null || ivBalanceNumPosition == null)) {
            // Same geometry as the exp icon, always with the red-pocket image, and not gated on
            // operate mode.
            val imageView = ImageView(group.context)
            val layoutParams = FrameLayout.LayoutParams(ivMoveBalanceLocation[2], ivMoveBalanceLocation[3])
            imageView.setScaleType(ImageView.ScaleType.FIT_XY)
            imageView.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(imageView, layoutParams)
            val startX = ivMoveBalanceLocation[0].toFloat()
            val endX = ivBalanceNumPosition[0] - (ivMoveBalanceLocation[2] - ivBalanceNumPosition[2]) / 2.0f
            val startY = ivMoveBalanceLocation[1].toFloat()
            val endY = ivBalanceNumPosition[1] - (ivMoveBalanceLocation[3] - ivBalanceNumPosition[3]) / 2.0f
            imageView.setTranslationX(startX)
            imageView.setTranslationY(startY)
            val animatorSet = AnimatorSet()
            val ofFloat = ValueAnimator.ofFloat(startX, endX)
            ofFloat.setInterpolator(OvershootInterpolator(1.0f))
            ofFloat.setDuration(500)
            ofFloat.addUpdateListener { valueAnimator ->
                imageView.setTranslationX(valueAnimator.animatedValue as Float)
            }
            val ofFloat2 = ValueAnimator.ofFloat(startY, endY)
            ofFloat2.setInterpolator(LinearInterpolator())
            ofFloat2.setDuration(500)
            ofFloat2.addUpdateListener { valueAnimator ->
                imageView.setTranslationY(valueAnimator.animatedValue as Float)
            }
            val ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f)
            ofFloat3.setInterpolator(LinearInterpolator())
            ofFloat3.setDuration(500)
            ofFloat3.addUpdateListener { valueAnimator ->
                imageView.setScaleX(valueAnimator.animatedValue as Float)
                imageView.setScaleY(valueAnimator.animatedValue as Float)
            }
            val animatorSet2 = animatorSet

            animatorSet2.playTogether(ofFloat, ofFloat2, ofFloat3)
            animatorSet2.setStartDelay(startDelay)
            animatorSet2.start()
        }
    }

    /**
     * Starts three separate loads: balance text, level number and user info. The avatar and
     * withdraw click listeners are attached only here, so until the first refresh those views have
     * no listener from this class.
     */
    override fun refresh() {
        val dataCenter = DataCenter.instance
        dataCenter.getBalanceInfo { balanceInfo ->
            balanceNumText.value.setText(balanceInfo.showBalance)
            balanceNumUnitText.value.setText(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        dataCenter.getUserExpAndLevel { _, level ->
            ticketNumText.value.setText(level.toString())
        }
        UserCenter.instance.loadUserInfo(true) { userInfo ->
            if (userInfo != null) {
                val headUrl = userInfo.userHeadUrl
                // loggedIn is decided by the head URL, but the image is loaded from avatarUrl, or
                // from fallbackAvatarUrl when avatarUrl is empty, and circle-cropped.
                if (headUrl.isNullOrEmpty()) {
                    loggedIn = false
                    userHeadImage.value.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    loggedIn = true
                    val imageView = userHeadImage.value
                    GlideRequestHelper.getRequestManager(imageView.context)
                        .load(if (userInfo.avatarUrl.isNullOrEmpty()) userInfo.fallbackAvatarUrl else userInfo.avatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(imageView)
                }
            }
        }
        userHeadImage.value.setOnClickListener { onUserHeadClick(it) }
        withdrawalsText.value.setOnClickListener { onWithdrawalsClick(it) }
    }

    override fun showWithdrawHint() {
        val dataCenter = DataCenter.instance
        dataCenter.nextBalanceCouldWithDrawInfo { withdrawInfo ->
            if (withdrawInfo != null) {
                // Rebuilds the amount as one image per character after clearing the old images.
                // For "12.5" that is four images, 14 + 14 + 7 + 14 = 49 dp wide.
                val chars = withdrawInfo.withdrawAmount.toCharArray()
                nextWithdrawHintMiddleLayout.value.removeAllViews()
                for (c in chars) {
                    val addView: LinearLayout = nextWithdrawHintMiddleLayout.value
                    val imageView = ImageView(context)
                    imageView.setLayoutParams(
                        LinearLayout.LayoutParams(
                            if (c == '.') dp7Px else dp14Px,
                            dp22Px
                        )
                    )
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                    imageView.setImageResource(digitDrawable(c))
                    addView.addView(imageView)
                }
                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        nextWithdrawHintLayout.value.animate().alpha(0f).setDuration(300).start()
                    }
                }
                // Every call restarts the timer: the hint fades in over 300 ms, and it fades out
                // 3000 ms after the latest call. The timer is posted on the middle layout, but the
                // fades act on the outer hint layout.
                nextWithdrawHintMiddleLayout.value.removeCallbacks(hideHintRunnable)
                nextWithdrawHintMiddleLayout.value.postDelayed(hideHintRunnable, 3000)
                nextWithdrawHintLayout.value.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    /**
     * On end, writes the exact balance + addAmount, replacing the padded or cut value from the
     * last frame. It does nothing for an empty balance, matching updateBalanceText.
     */
    internal class BalanceTextAnimatorListener(
        private val balance: String,
        private val addAmount: String,
        private val textView: TextView?,
        private val unit: String
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!TextUtils.isEmpty(balance)) {
                textView?.setText(DecimalMath.addStringsFormatted(balance, addAmount) + unit)
            }
        }
    }

}
