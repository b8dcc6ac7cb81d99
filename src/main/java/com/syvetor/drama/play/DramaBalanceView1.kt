/*
 * Shows a two-row reward counter panel and animates it when playRewardAnimation receives a reward
 * result. The method gets an operate mode through a callback from OperateModeUtil. In modes 4 or 5
 * the ticket row shows red-pocket balance and the balance row shows experience. In every other
 * mode the ticket row shows movie tickets and the balance row shows balance. For each positive
 * award, animateRewardSequence fades its row in, bounces the icon, counts the number up and floats
 * a "+N" tip. Icons are also spawned into a caller-supplied overlay and flown onto the row icons.
 * Running sets are stored per view in animatorSets, so a new run cancels the old one on the same
 * view.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.BalanceViewHost
import unnamed.UserInfo4
import unnamed.DecimalMath
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DramaBalanceView1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewHost {

    /**
     * Pixel size of the px64 dimension. It is both the tip's starting downward offset and the
     * start value of its rise back to 0.
     */
    private val dp64 by lazy { context.resources.getDimensionPixelSize(R.dimen.px64).toFloat() }

    /**
     * Keyed by the row container or tip view being animated. A new animateRewardSequence call
     * cancels the stored set for that view before overwriting it, and onDetachedFromWindow cancels
     * every stored set. Entries are replaced, never removed.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    /**
     * These lazy lookups call findViewById on first access, so they only resolve after the layout
     * is inflated in init.
     */
    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val tvTicketNumUnit: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }

    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvExpAddUnit: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }

    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    init {
        // Inflation must come first, because the label assignments below trigger the lazy
        // findViewById lookups.
        inflate(context, R.layout.gz_drama_balance_1, this)
        tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun refresh() {

    }

    override fun clearPendingRewards() {
    }

    /**
     * Returning false leaves the back press unconsumed, so the caller handles it.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setRewardLoading(loading: Boolean) {
    }

    override fun playRewardAnimation(
            flAni: ViewGroup?,
            ivMoveTickectLocation: IntArray?,
            ivRedPocketLocation: IntArray?,
            movieTicketBalanceBean: UserInfo4) {

        // The refresh event is posted on the default EventBus before the mode lookup, so it goes
        // out even if no animation follows.
        if (movieTicketBalanceBean.isTaskDone) {
            EventBus.getDefault().post(BalanceRefreshEvent())
        }

        // Everything below runs inside the mode callback, so the labels and animations only change
        // once that callback fires.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            var addNum: String
            var addNumUnit: String
            // Hold the bounds of the row icons the flying icons land on. Each is set to null when
            // its award is not positive, which stops startIvMoveTickectBalanceAni from spawning
            // that flyer.
            var sourceLocation2: IntArray?
            var targLocation2: IntArray?

            if (operateMode == 4 || operateMode == 5) {
                // The moving icon (experience drawable in these modes) flies to ivBalanceNum,
                // which shows experience. The red pocket flies to ivTicketNum, which shows the red
                // pocket. This keeps each flyer landing on the row with the same drawable.
                targLocation2 = ViewBoundsHelper.getVisibleBounds(ivTicketNum)
                sourceLocation2 = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                tvTicketNum.text = "${movieTicketBalanceBean.balance}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvExpAdd.text = "+${movieTicketBalanceBean.awardBalance}"
                tvExpAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+${movieTicketBalanceBean.awardExp}"
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                // Shows the pre-award value so the count-up ends at userExp. For example, userExp
                // 150 and awardExp 30 display 120 and count up by 30.
                tvBalanceNum.text = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""

                // Only a positive experience award animates the balance row. Otherwise
                // sourceLocation2 is cleared and no moving icon flies.
                if (movieTicketBalanceBean.awardExp > 0) {
                    addNum = "${movieTicketBalanceBean.userExp - movieTicketBalanceBean.awardExp}"
                    addNumUnit = "${movieTicketBalanceBean.awardExp}"
                    // The balance row always pairs with llBalanceAddTip and the ticket row with
                    // llExpAddTip, whichever reward each row shows in this mode.
                    animateRewardSequence(llBalanceNum, ivBalanceNum, tvBalanceNum, addNum, addNumUnit, llBalanceAddTip, "")
                } else {
                    sourceLocation2 = null
                }
                if (movieTicketBalanceBean.awardBalance > 0) {
                    // The start value is balance minus awardBalance, computed from their string
                    // forms by DecimalMath and then formatted. The count-up therefore runs from
                    // that value by awardBalance.
                    addNum = DecimalMath.formatDouble(DecimalMath.subtractToDecimal(movieTicketBalanceBean.balance.toString(), movieTicketBalanceBean.awardBalance.toString()).toDouble())
                    addNumUnit = movieTicketBalanceBean.awardBalance.toString()
                    animateRewardSequence(llTicketNum, ivTicketNum, tvTicketNum, addNum, addNumUnit, llExpAddTip, "")
                } else {
                    // Without a positive balance award the red-pocket flyer is suppressed.
                    targLocation2 = null
                }
            } else {
                // The mapping is reversed from modes 4 and 5. The ticket flyer lands on
                // ivTicketNum and the red pocket lands on ivBalanceNum, matching the drawables set
                // below.
                sourceLocation2 = ViewBoundsHelper.getVisibleBounds(ivTicketNum)
                targLocation2 = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)

                tvBalanceNum.text = "${movieTicketBalanceBean.balance}"
                tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.text = "+${movieTicketBalanceBean.awardBalance}"
                tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                tvExpAdd.text = "+${movieTicketBalanceBean.awardMovieTicket}"
                tvExpAddUnit.visibility = View.VISIBLE
                // The pre-award ticket count is the start of the count-up. For example,
                // currMovieTicket 12 and awardMovieTicket 3 show 9, then animate to 12.
                tvTicketNum.text = "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                tvTicketNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                if (movieTicketBalanceBean.awardMovieTicket > 0) {
                    addNum = "${movieTicketBalanceBean.currMovieTicket - movieTicketBalanceBean.awardMovieTicket}"
                    addNumUnit = "${movieTicketBalanceBean.awardMovieTicket}"

                    animateRewardSequence(llTicketNum, ivTicketNum, tvTicketNum, addNum, addNumUnit, llExpAddTip, "")
                } else {
                    // Without a positive ticket award no moving-ticket flyer is spawned.
                    sourceLocation2 = null
                }
                if (movieTicketBalanceBean.awardBalance > 0) {
                    addNum = DecimalMath.formatDouble(DecimalMath.subtractToDecimal(movieTicketBalanceBean.balance.toString(), movieTicketBalanceBean.awardBalance.toString()).toDouble())
                    addNumUnit = movieTicketBalanceBean.awardBalance.toString()
                    animateRewardSequence(llBalanceNum, ivBalanceNum, tvBalanceNum, addNum, addNumUnit, llBalanceAddTip, "")
                } else {
                    // Without a positive balance award the red-pocket flyer is suppressed.
                    targLocation2 = null
                }
            }

            // Local function that captures the two bound arrays and the caller's location arrays.
            // Each location array is read as x, y at indices 0 and 1 and width, height at indices
            // 2 and 3.
            fun startIvMoveTickectBalanceAni(parentView: ViewGroup, delayOffset: Long) {
                //引导移入
                if (ivMoveTickectLocation != null && sourceLocation2 != null) {
                    // Asks for the mode again only to choose the flyer's drawable, so this flyer
                    // appears when that callback runs.
                    OperateModeUtil.getInstance().getOperateMode { operateMode ->
                        val ivMoveTickect = ImageView(parentView.context)
                        val ivMoveTickectParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                        ivMoveTickect.scaleType = ImageView.ScaleType.FIT_XY
                        if (operateMode == 4 || operateMode == 5) {
							ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_exp)
                        } else {
							ivMoveTickect.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        }
                        parentView.addView(ivMoveTickect, ivMoveTickectParams)

                        val targetX = ivMoveTickectLocation[0].toFloat()
                        // Centres the flyer on the target: target x minus half the width
                        // difference. For example, a target at x=300 with width 40 and a flyer of
                        // width 80 give 280, so both centres sit at 320.
                        val targetDestX = sourceLocation2!![0] - (ivMoveTickectLocation[2] - sourceLocation2!![2]) / 2f
                        val targetY = ivMoveTickectLocation[1].toFloat()
                        val targetDestY = sourceLocation2!![1] - (ivMoveTickectLocation[3] - sourceLocation2!![3]) / 2f
                        // Translation is measured from the overlay's top-left, so the location
                        // arrays must be in the overlay's coordinate frame.
                        ivMoveTickect.translationX = targetX
                        ivMoveTickect.translationY = targetY

                        val ivMoveTickectSet = AnimatorSet()
                        val ivMoveTickectAint1 = ValueAnimator.ofFloat(targetX, targetDestX).apply {
                            // Overshoot on X against linear Y gives a curved arrival that swings
                            // slightly past the target horizontally.
                            interpolator = OvershootInterpolator()
                            duration = 800
                            addUpdateListener { animator ->
                                ivMoveTickect.translationX = animator.animatedValue as Float
                            }
                        }
                        val ivMoveTickectAint2 = ValueAnimator.ofFloat(targetY, targetDestY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animator ->
                                ivMoveTickect.translationY = animator.animatedValue as Float
                            }
                        }
                        // Shrinking to 0 around the view's pivot makes the flyer collapse into the
                        // target's centre as it arrives.
                        val ivMoveTickectAint3 = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener { animator ->
                                val obj = animator.animatedValue
                                ivMoveTickect.scaleX = obj as Float
                                ivMoveTickect.scaleY = obj as Float
                            }
                        }
                        ivMoveTickectSet.playTogether(
                                ivMoveTickectAint1, ivMoveTickectAint2,
                                ivMoveTickectAint3
                        )
                        // The delay staggers the copies that flAni spawns with different offsets.
                        ivMoveTickectSet.startDelay = delayOffset
                        ivMoveTickectSet.start()
                    }
                }

                //引导领取
                if (ivRedPocketLocation != null && targLocation2 != null) {
                    // Same flight as the moving icon, but run directly rather than inside a mode
                    // callback, with 500ms animators instead of 800ms.
                    val ivRedPocket = ImageView(parentView.context)
                    val ivRedPocketParams = FrameLayout.LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
                    ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    parentView.addView(ivRedPocket, ivRedPocketParams)

                    val targetX2 = ivRedPocketLocation[0].toFloat()
                    // Same centring rule as the moving icon, using the red-pocket size against the
                    // target bounds.
                    val targetDestX2 = targLocation2!![0] - (ivRedPocketLocation[2] - targLocation2!![2]) / 2f
                    val targetY2 = ivRedPocketLocation[1].toFloat()
                    val targetDestY2 = targLocation2!![1] - (ivRedPocketLocation[3] - targLocation2!![3]) / 2f
                    ivRedPocket.translationX = targetX2
                    ivRedPocket.translationY = targetY2

                    val ivRedPocketSet = AnimatorSet()

                    val ivRedPocketAint1 = ValueAnimator.ofFloat(targetX2, targetDestX2).apply {
                        interpolator = OvershootInterpolator()
                        duration = 500
                        addUpdateListener { animator ->
                            ivRedPocket.translationX = animator.animatedValue as Float
                        }
                    }
                    val ivRedPocketAint2 = ValueAnimator.ofFloat(targetY2, targetDestY2).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animator ->
                            ivRedPocket.translationY = animator.animatedValue as Float
                        }
                    }
                    val ivRedPocketAint3 = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener { animator ->
                            ivRedPocket.scaleX = animator.animatedValue as Float
                            ivRedPocket.scaleY = animator.animatedValue as Float
                        }
                    }
                    ivRedPocketSet.playTogether(
                            ivRedPocketAint1, ivRedPocketAint2,
                            ivRedPocketAint3
                    )

                    ivRedPocketSet.startDelay = delayOffset
                    ivRedPocketSet.start()
                }
            }

            flAni?.run {
                // Clears flyers left from a previous call before adding new ones.
                removeAllViews()
                // Three calls with 0, 100 and 200ms delays spawn three overlapping copies of each
                // flyer. A null flAni skips all flyers.
                startIvMoveTickectBalanceAni(this, 0L)
                startIvMoveTickectBalanceAni(this, 100L)
                startIvMoveTickectBalanceAni(this, 200L)
            }
        }
    }

    /**
     * The first view is the row container that fades, the second is the icon that bounces, and the
     * text view receives the count-up. The nullable view is the "+N" tip; a null tip skips the
     * rising-tip animation.
     */
    private fun animateRewardSequence(
            sourceLocation: View,
            targetLocation: View,
            tvCurrentGoodNum: TextView,
            currentMaxNum: String,
            addNum: String,
            targLocation: View?,
            addNumText: String
    ) {
        // Cancels any set still running on this row, so a repeated reward does not have two
        // animators writing its alpha and text.
        val redAnimSourceSet = animatorSets.get(sourceLocation)
        redAnimSourceSet?.cancel()
        val llTicketNumAnim = AnimatorSet()
        sourceLocation.visibility = View.VISIBLE
        // The four animators play together on their own delays. The fade-in runs 0 to 150ms. The
        // icon bounce starts at 500ms and, with one repeat, runs 1.0 to 1.2 to 1.0 twice until
        // about 700ms. The count runs 0 to 200ms, and the fade-out runs 1800 to 1950ms.
        val llTicketNumAnimators = arrayOfNulls<Animator>(4)
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { animator ->
                applyAlphaIn(sourceLocation, animator)
            }
            llTicketNumAnimators[0] = this
        }
        ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { animator ->
                applyScaleBounce(targetLocation, animator)
            }
            llTicketNumAnimators[1] = this
        }
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            // Attaches the listener class nested in DramaBalanceView2 with the same four values
            // the update callback uses.
            addListener(DramaBalanceView2.BalanceTextAnimatorListener(currentMaxNum, addNum, tvCurrentGoodNum, addNumText))
            addUpdateListener { animator ->
                updateCountText(currentMaxNum, addNum, tvCurrentGoodNum, addNumText, animator)
            }
            llTicketNumAnimators[2] = this
        }
        ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1800
            duration = 150
            addUpdateListener { animator ->
                applyAlphaOut(sourceLocation, animator)
            }
            llTicketNumAnimators[3] = this
        }
        llTicketNumAnim.playTogether(*llTicketNumAnimators)

        animatorSets[sourceLocation] = llTicketNumAnim
        llTicketNumAnim.start()

        if (targLocation != null) {
            // Resets the tip to invisible and 64px low before its delayed start, so it does not
            // show in an old position during the 400ms delay.
            targLocation.alpha = 0f
            targLocation.visibility = View.VISIBLE
            targLocation.translationY = dp64
            val llTicketAddTipAnimotSource = animatorSets[targLocation]
            llTicketAddTipAnimotSource?.cancel()
            val llTicketAddTipAnim = AnimatorSet()
            val llTicketAddTipAnimotSetAnimators = arrayOfNulls<Animator>(3)
            ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animator ->
                    applyAlphaInSecondary(targLocation, animator)
                }
                llTicketAddTipAnimotSetAnimators[0] = this
            }
            ValueAnimator.ofFloat(dp64, 0.0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { animator ->
                    applyTranslationYUpdate(targLocation, animator)
                }
                llTicketAddTipAnimotSetAnimators[1] = this
            }
            ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animator ->
                    applyAlphaOutSecondary(targLocation, animator)
                }
                llTicketAddTipAnimotSetAnimators[2] = this
            }
            // Runs in order: fade in for 100ms, rise from dp64 to 0 over 1000ms, then fade out for
            // 100ms. It starts 400ms after start(), about 1600ms in total.
            llTicketAddTipAnim.playSequentially(*llTicketAddTipAnimotSetAnimators)
            llTicketAddTipAnim.startDelay = 400
            animatorSets[targLocation] = llTicketAddTipAnim
            llTicketAddTipAnim.start()
        }
    }

    /**
     * Every animator feeding these helpers is built with ofFloat, so the Float cast holds.
     */
    private fun applyTranslationYUpdate(targetLocation: View, animator: ValueAnimator) {
        val obj = animator.animatedValue
        targetLocation.translationY = obj as Float
    }

    private fun applyAlphaOutSecondary(targetLocation: View, animator: ValueAnimator) {
        targetLocation.alpha = animator.animatedValue as Float
    }

    private fun updateCountText(currentMaxNum: String, addNum: String, tvCurrentGoodNum: TextView, addNumText: String, animator: ValueAnimator) {
        // Passes currentMaxNum and addNum multiplied by the animated fraction, both via
        // DecimalMath, to addStringsFormatted, then keeps the result at currentMaxNum's length.
        var currentStr = DecimalMath.addStringsFormatted(currentMaxNum, DecimalMath.multiplyToDecimal(addNum, animator.animatedValue.toString()).toString())
        val stringLength = currentMaxNum.length - currentStr.length
        // A shorter result is right-padded with zeros. For example, start "12.50" with result
        // "12.5" shows "12.50", so the text width stays steady while counting.
        if (stringLength > 0) {
            for (i in 0 until stringLength) {
                currentStr += "0"
            }
        } else {
            // A result that is as long or longer is cut to currentMaxNum's length.
            currentStr = currentStr.substring(0, currentMaxNum.length)
        }
        tvCurrentGoodNum.text = currentStr + addNumText
    }

    private fun applyAlphaInSecondary(targetLocation: View, animator: ValueAnimator) {
        val obj = animator.animatedValue
        targetLocation.alpha = obj as Float
    }

    private fun applyAlphaIn(targetLocation: View, animator: ValueAnimator) {
        val obj = animator.animatedValue
        targetLocation.alpha = obj as Float
    }

    private fun applyAlphaOut(targetLocation: View, animator: ValueAnimator) {
        val obj = animator.animatedValue
        targetLocation.alpha = obj as Float
    }

    /**
     * The same animated value goes to both axes, so the bounce scales uniformly.
     */
    private fun applyScaleBounce(targetLocation: View, animator: ValueAnimator) {
        val obj = animator.animatedValue
        targetLocation.scaleX = obj as Float
        val obj2 = animator.animatedValue
        targetLocation.scaleY = obj2 as Float
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every stored row and tip set so their update listeners stop writing to views
        // that have left the window.
        animatorSets.forEach {
            it.value.cancel()
        }
    }

}
