/*
 * Shows a progress ring with a red envelope that counts steps toward a reward, animates balance
 * gains, and opens dialogs once the count is full. start() reads the current and total progress
 * from the bean and lets the cirque view drive the count. Each step goes through showBalanceNum,
 * which fetches balance data from DataCenter and calls playRedpackAddAnimation. Taps on the ring
 * or the full tip icon go through clickDoubleView, which either shows a short hint with the steps
 * left or opens the double-it dialog, whose give-up and watch-video paths end in the same balance
 * animation. currentProgress, totalProgress and redpackBean are shared by these paths, and
 * release() cancels running animations and pending hints and nulls the notification callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import unnamed.DecimalMath
import unnamed.DimenResolver
import unnamed.DramaEvent
import unnamed.MainThreadExecutor
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * The root stays INVISIBLE from construction until start() receives a bean with status 0 and a
 * progress. The host wires behaviour through the public function properties.
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var balanceCallback: ((String?) -> Unit)? = null
    var fullTipDismissCallback: (() -> Unit)? = null
    private var addBalanceAnimator: AnimatorSet? = null
    /**
     * Steps reached so far. clickDoubleView treats the envelope as full only when this equals
     * totalProgress exactly.
     */
    private var currentProgress = 0
    private var totalProgress = 0
    private var fullTipAnimator: AnimatorSet? = null
    /**
     * Host-supplied fetch for the watch-video reward. startWatchVideo passes it a callback, and a
     * null amount given to that callback means no success dialog and no animation.
     */
    var balanceRequester: (((String?) -> Unit) -> Unit)? = null
    var doubleItSuccessCallback: (() -> Unit)? = null
    var fullTipHideCallback: (() -> Unit)? = null
    var watchVideoDoneCallback: (() -> Unit)? = null
    var fullTipCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var fullTipClickCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var redpackShownCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var watchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    private var redpackBean: ProgressRedpackBean? = null
    /**
     * Views whose ViewPropertyAnimators release() cancels. The set keeps insertion order and
     * ignores repeat adds from repeated taps or steps.
     */
    private val animatedViews = LinkedHashSet<View>()
    /**
     * Downward start offset of the added-amount tip, which slides up from here to its resting
     * place over 1000 ms.
     */
    private val offsetDistance = DimenResolver.getDimension(R.dimen.gz_dp_64)
    private val doubleItRedEnvelopeCirqueView: DoubleItRedEnvelopeCirqueView by lazy { this.findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle: TextView by lazy { this.findViewById(R.id.tv_circle) }
    private val tvNoFullTip: TextView by lazy { this.findViewById(R.id.tv_no_full_tip) }
    private val tvBalanceNum: TextView by lazy { this.findViewById(R.id.tv_balance_num) }
    private val tvBalanceAdd: TextView by lazy { this.findViewById(R.id.tv_balance_add) }
    private val llBalanceNum: View by lazy { this.findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { this.findViewById(R.id.ll_balance_add_tip) }
    private val flAni: ViewGroup by lazy { this.findViewById(R.id.fl_ani) }
    private val ivBalanceNum: View by lazy { this.findViewById(R.id.iv_balance_num) }
    private val ivRedPocket: View by lazy { this.findViewById(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow: View by lazy { this.findViewById(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip: View by lazy { this.findViewById(R.id.iv_full_tip) }
    private val ivFullTipBg: View by lazy { this.findViewById(R.id.iv_full_tip_bg) }
    private val tvFullTip: TextView by lazy { this.findViewById(R.id.tv_full_tip) }
    private val tvBalanceNumUnit: TextView by lazy { this.findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit: TextView by lazy { this.findViewById(R.id.tv_balance_add_unit) }
    /**
     * Posts the 3-second hint fade. clickDoubleView clears it first, so each tap restarts the
     * countdown.
     */
    private val noFullTipHandler: Handler by lazy { Handler() }
    private val llBalanceNumHandler: Handler by lazy { Handler() }

    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeViewDialog(context)
    }
    private val doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy {
        DoubleItSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Inflating into this must come before any lazy view property is read, because each one
     * resolves by findViewById on the inflated children.
     */
    init {
        inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE
        ivFullTip.setOnClickListener { v -> onFullTipIconClick(v) }
        doubleItRedEnvelopeCirqueView.setOnClickListener { v -> onCirqueClick(v) }
        // The unit labels and the full tip text are set only once, here. start() and
        // showBalanceNum rebuild only the hint and counter texts.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun startCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.startAnimator()
    }

    fun stopCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.cancelAnimation()
    }

    /**
     * The bean is stored and the pocket and ring are made visible before the checks. The root
     * becomes VISIBLE only for status 0 with a non-null progress.
     */
    @SuppressLint("")
    fun start(bean: ProgressRedpackBean?) {
        redpackBean = bean
        ivRedPocket.visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = View.VISIBLE
        val r = redpackBean
        if (r == null || r.status != 0) return
        val progress = r.progress ?: return

        visibility = VISIBLE
        totalProgress = progress.total
        currentProgress = progress.current
        tvCircle.text = "$currentProgress/$totalProgress"
        // The hint embeds the steps left. For example, total 5 and current 2 gives 3.
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - currentProgress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCircle.visibility = View.VISIBLE
        // The full tip views start hidden at alpha 0 so that the finish callback can fade them in
        // from zero.
        ivFullTip.alpha = 0f
        ivFullTipBg.alpha = 0f
        tvFullTip.alpha = 0f
        ivFullTip.visibility = View.INVISIBLE
        ivFullTipBg.visibility = View.INVISIBLE
        tvFullTip.visibility = View.INVISIBLE

        // Passes total minus current minus one, e.g. 5 - 2 - 1 = 2. The first callback advances
        // the count by one before calling showBalanceNum, so the amount looked up there belongs to
        // the step just reached. The second callback runs the finish.
        doubleItRedEnvelopeCirqueView.playSweep(progress.id, totalProgress - currentProgress - 1, {
            currentProgress++
            showBalanceNum(progress)
            tvCircle.visibility = View.VISIBLE
        }, {
            // If the count fell short, it snaps to total. showBalanceNum then skips the balance
            // animation, because the count is no longer below total, but it still reports progress
            // through requestNextPage and refreshes the labels.
            if (currentProgress != totalProgress) {
                currentProgress = totalProgress
                showBalanceNum(progress)
            }
            // Full opacity marks the envelope as ready. It dims back to 0.6 after 15 seconds.
            alpha = 1f
            MainThreadExecutor.runDelayed({ alpha = 0.6f }, 15 * 1000L)
            tvCircle.visibility = View.INVISIBLE
            tvNoFullTip.visibility = View.INVISIBLE
            ivFullTip.alpha = 0f
            ivFullTipBg.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = View.VISIBLE
            ivFullTipBg.visibility = View.VISIBLE
            tvFullTip.visibility = View.VISIBLE
            // Tracked so that release() cancels the fade-in.
            animatedViews.add(ivFullTip)
            ivFullTip.animate().setDuration(300).alpha(1f).start()
            tvFullTip.animate().setDuration(300).alpha(1f).start()
            ivFullTipBg.animate().setDuration(300).alpha(1f).start()
        })
    }

    /**
     * Called after each count change. For a step below total, it dims the view, fetches the shown
     * balance, converts the step's amount with dealShowBalance and flies envelopes from
     * ivRedPocket with tension 8. For any non-null progress, it reports currentProgress for the
     * bean through requestNextPage and passes the result to balanceCallback. The labels update
     * even when progress is null.
     */
    @SuppressLint("")
    private fun showBalanceNum(progress: ProgressRedpackBean.Progress?) {
        if (progress != null) {
            if (currentProgress < totalProgress) {
                DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                    alpha = 0.6f
                    // The index is currentProgress - 1 because the count was already incremented.
                    // With current 3, amounts[2] is used.
                    DataCenter.getInstance().dealShowBalance(progress.amounts[currentProgress - 1].toString()) { addBalance ->
                        playRedpackAddAnimation(balanceInfo.showBalance, addBalance, ViewBoundsHelper.getVisibleBounds(ivRedPocket), 8.0f)
                    }
                }
            }
            val bean = redpackBean
            if (bean != null) {
                DataCenter.getInstance().requestNextPage(bean.id, currentProgress, 0) { result ->
                    balanceCallback?.invoke(result)
                }
            }
        }
        tvCircle.text = "$currentProgress/$totalProgress"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalProgress - currentProgress) +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Shows the view and runs one sweep with fixed arguments, touching neither the counters nor
     * the balance.
     */
    fun test() {
        visibility = View.VISIBLE
        doubleItRedEnvelopeCirqueView.playSweep(3, 1000, {
            tvCircle.visibility = View.VISIBLE
        }, {})
    }

    /**
     * Shared handler for both tap targets.
     */
    private fun clickDoubleView() {
        if (currentProgress == totalProgress) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = redpackBean
            // DramaEvent(0) is posted when the dialog opens. DramaEvent(1) is posted on each exit
            // path: close, give up, and the success dialog's close or go.
            EventBus.getDefault().post(DramaEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(DramaEvent(1))
                fullTipCallback?.invoke(redpackBean)
            }
            // Giving up calls requestNextPage with step -1. A non-null reward is subtracted from
            // the freshly fetched balance, so the count-up, run with tension 1 from the dialog's
            // envelope position, ends at the fetched balance.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition: IntArray? ->
                EventBus.getDefault().post(DramaEvent(1))
                fullTipClickCallback?.invoke(redpackBean)
                redpackBean?.let {
                    DataCenter.getInstance().requestNextPage(it.id, -1, 0) { addBalance ->
                        if (addBalance != null) {
                            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                                val newBalance = DecimalMath.subtractToDecimal(balanceInfo.showBalance, addBalance.toString()).toString()
                                playRedpackAddAnimation(newBalance, addBalance, ivRedPocketPosition, 1.0f)
                            }
                        }
                    }
                }
            }
            // Watching a video notifies the host first and then hands off to startWatchVideo.
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                watchVideoCallback?.invoke(redpackBean)
                startWatchVideo()
            }
            redpackShownCallback?.invoke(redpackBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
            // Clearing pending callbacks first stops an earlier tap's fade from cutting this hint
            // short.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatedViews.add(tvNoFullTip)
            // Cancelling any running fade and resetting alpha to 0 makes every tap replay the full
            // 300 ms fade-in.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = View.VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = View.VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            // After 3 seconds, fadeOutHints hides both hint views and dims the view to 0.6.
            noFullTipHandler.postDelayed({ fadeOutHints(this) }, 3000L)
        }
    }

    /**
     * Acts only when balanceRequester is set and delivers a non-null amount. The success dialog is
     * then configured and shown, and its close and go buttons both run the same local finish
     * routine.
     */
    private fun startWatchVideo() {
        balanceRequester?.invoke { addBalance: String? ->
            if (addBalance != null) {
                // Posts DramaEvent(1) and animates the reward from the dialog's envelope position,
                // starting at the fetched balance minus the reward. It calls
                // watchVideoDoneCallback right away, without waiting for the balance fetch.
                fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?) {
                    EventBus.getDefault().post(DramaEvent(1))
                    DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                        val newBalance = DecimalMath.subtractToDecimal(balanceInfo.showBalance, addBalance).toString()
                        playRedpackAddAnimation(newBalance, addBalance, ivRedPocketPosition, 1.0f)
                    }
                    watchVideoDoneCallback?.invoke()
                }
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = redpackBean
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition: IntArray? ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition: IntArray? ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition)
                }
                doubleItSuccessCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * Runs three timed parts at once. Counting from 0 ms: the balance row fades in over 150 ms and
     * fades out from 1150 to 1300 ms. The added-amount tip waits 400 ms, fades in over 100 ms,
     * slides up over 1000 ms and fades out over 100 ms, ending at 1600 ms. Three envelopes
     * launched at 0, 100 and 200 ms land at 500, 600 and 700 ms, while the balance icon pulses and
     * the figure counts up from 500 to 700 ms. If either position is null, no envelopes fly and
     * the figure stays at newBalance.
     */
    fun playRedpackAddAnimation(newBalance: String, addBalance: String, ivRedPocketPosition: IntArray?, tension: Float) {
        tvBalanceNum.text = newBalance
        tvBalanceAdd.text = "+$addBalance"
        animatedViews.add(llBalanceNum)
        // Cancelling the previous set lets a new reward restart the fade instead of running two
        // animations against the same alpha.
        addBalanceAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE
        val addBalanceInComposite = AnimatorSet()
        val animators = arrayOfNulls<Animator>(2)
        val balanceAddAnimatorIn = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150L
            addUpdateListener { anim -> applyBalanceAlphaIn(this@DoubleItRedEnvelopeView, anim) }
        }
        animators[0] = balanceAddAnimatorIn
        val balanceAddAnimatorOut = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1150L
            duration = 150L
            addUpdateListener { anim -> applyBalanceAlphaOut(this@DoubleItRedEnvelopeView, anim) }
        }
        animators[1] = balanceAddAnimatorOut
        // The two animators play together, and the fade-out's 1150 ms delay keeps it from
        // overlapping the 150 ms fade-in.
        addBalanceInComposite.playTogether(*animators)
        addBalanceAnimator = addBalanceInComposite
        addBalanceInComposite.start()

        // Cancelling the previous tip animation first stops two slides from fighting over the
        // tip's alpha and translation.
        fullTipAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = offsetDistance

        val fullTipCompositeAnimator = AnimatorSet()
        val fullTipAnimators = arrayOfNulls<Animator>(3)
        val alphaInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener { anim -> applyFullTipAlpha(this@DoubleItRedEnvelopeView, anim) }
        }
        fullTipAnimators[0] = alphaInAnim
        val translateAnim = ValueAnimator.ofFloat(offsetDistance, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000L
            addUpdateListener { anim -> applyFullTipTranslationY(this@DoubleItRedEnvelopeView, anim) }
        }
        fullTipAnimators[1] = translateAnim
        val alphaOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 100L
            addUpdateListener { anim -> applyFullTipAlphaOut(this@DoubleItRedEnvelopeView, anim) }
        }
        fullTipAnimators[2] = alphaOutAnim
        fullTipCompositeAnimator.playSequentially(*fullTipAnimators)
        fullTipCompositeAnimator.startDelay = 400L
        fullTipAnimator = fullTipCompositeAnimator
        fullTipCompositeAnimator.start()

        val targetBounds = ViewBoundsHelper.getVisibleBounds(ivBalanceNum)

        // Removes envelopes left from an earlier run before the three new ones are added.
        flAni.removeAllViews()
        if (ivRedPocketPosition != null && targetBounds != null) {
            flyRedpacks(this@DoubleItRedEnvelopeView, ivRedPocketPosition, targetBounds, tension, 0L)
            flyRedpacks(this@DoubleItRedEnvelopeView, ivRedPocketPosition, targetBounds, tension, 100L)
            flyRedpacks(this@DoubleItRedEnvelopeView, ivRedPocketPosition, targetBounds, tension, 200L)

            val revealBalanceComposite = AnimatorSet()
            val revealAnims = arrayOfNulls<Animator>(2)
            // The scale goes 1 to 1.2 to 1 over 100 ms and repeats once, giving two pulses in 200
            // ms that end together with the count-up.
            val scaleAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100L
                addUpdateListener { anim -> applyBalanceIconScale(this@DoubleItRedEnvelopeView, anim) }
            }
            revealAnims[0] = scaleAnim

            val alphaRevealAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200L
                // The end listener writes the exact sum, because the per-frame text is trimmed to
                // newBalance's length.
                addListener(createBalanceAnimatorListener(newBalance, addBalance, this@DoubleItRedEnvelopeView))
                addUpdateListener { anim -> updateAddBalanceText(newBalance, addBalance, this@DoubleItRedEnvelopeView, anim) }
            }
            revealAnims[1] = alphaRevealAnim
            revealBalanceComposite.playTogether(*revealAnims)
            revealBalanceComposite.startDelay = 500L
            revealBalanceComposite.start()
        }
    }

    private fun applyBalanceIconScale(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.ivBalanceNum.scaleX = animation.animatedValue as Float
        view.ivBalanceNum.scaleY = animation.animatedValue as Float
    }

    // Keeps the shown balance as long as the new balance text: pads with zeros or cuts off.
    private fun updateAddBalanceText(newBalance: String, addBalance: String, view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        // The figure shown is newBalance plus addBalance times a fraction from 0 to 1. With an
        // addBalance of 0.30 at fraction 0.5, the added part is 0.15.
        val addValue = DecimalMath.multiplyToDecimal(addBalance, animation.animatedValue.toString())
        var updatedBalance = DecimalMath.addStringsFormatted(newBalance, addValue.toString())

        // Example: for newBalance "1.20", a sum returned as "1.3" gets one zero appended to make
        // "1.30", while "1.345" is cut to "1.34". A sum that gains a digit, such as "10.05"
        // against "9.90", is cut to "10.0" until the end listener writes the full value.
        val diff = newBalance.toString().length - updatedBalance.length
        if (diff > 0) {
            repeat(diff) {
                updatedBalance += "0"
            }
        } else {
            updatedBalance = updatedBalance.substring(0, newBalance.length)
        }

        view.tvBalanceNum.text = updatedBalance
    }

    /**
     * Both alpha setters target llBalanceNum. They differ only in which animator drives them.
     */
    private fun applyBalanceAlphaOut(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.llBalanceNum.alpha = animation.animatedValue as Float
    }

    private fun applyBalanceAlphaIn(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.llBalanceNum.alpha = animation.animatedValue as Float
    }

    /**
     * The in and out fades both write llBalanceAddTip's alpha, and they are played in sequence
     * around the slide.
     */
    private fun applyFullTipAlphaOut(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.llBalanceAddTip.alpha = animation.animatedValue as Float
    }

    private fun applyFullTipAlpha(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.llBalanceAddTip.alpha = animation.animatedValue as Float
    }

    private fun applyFullTipTranslationY(view: DoubleItRedEnvelopeView, animation: ValueAnimator) {
        view.llBalanceAddTip.translationY = animation.animatedValue as Float
    }

    /**
     * Android's Animator also calls onAnimationEnd after cancel, so the exact sum is written even
     * when the count-up is cut short.
     */
    private fun createBalanceAnimatorListener(newBalance: String, addBalance: String, view: DoubleItRedEnvelopeView): AnimatorListenerAdapter =
        object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.tvBalanceNum.text = DecimalMath.addStringsFormatted(newBalance, addBalance)
            }
        }

    /**
     * The bounds arrays are read as x, y, width, height. Each icon is added at the source size and
     * positioned by translation, so the bounds must be measured in the same space as flAni's
     * origin.
     */
    private fun flyRedpacks(view: DoubleItRedEnvelopeView, sourceBounds: IntArray, targetBounds: IntArray, tension: Float, startDelay: Long) {
        val redpackIcon = ImageView(view.context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
        }

        // Icons stay in flAni after the flight, at scale 0, until the next playRedpackAddAnimation
        // or release() clears flAni.
        view.flAni.addView(redpackIcon, FrameLayout.LayoutParams(sourceBounds[2], sourceBounds[3]))

        val startY = sourceBounds[1].toFloat()
        // Aligns the centers. A 100 px source over a 40 px target at y 50 ends at 50 - 30 = 20, so
        // the shrinking icon, scaled around its center, closes onto the target's center.
        val endY = targetBounds[1] - (sourceBounds[3] - targetBounds[3]) / 2.0f

        val startX = sourceBounds[0].toFloat()
        val endX = targetBounds[0] - (sourceBounds[2] - targetBounds[2]) / 2.0f

        val redpackAnimSet = AnimatorSet()
        redpackIcon.translationY = startY
        redpackIcon.translationX = startX

        val animators = arrayOfNulls<Animator>(3)
        val yAnim = ValueAnimator.ofFloat(startY, endY).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            addUpdateListener { anim -> applyRedpackTranslationY(redpackIcon, anim) }
        }
        animators[0] = yAnim

        val xAnim = ValueAnimator.ofFloat(startX, endX).apply {
            // Only x overshoots. Tension 8 from the step path swings far past the target before
            // settling, while tension 1 from the dialog paths barely overshoots.
            interpolator = OvershootInterpolator(tension)
            duration = 500L
            addUpdateListener { anim -> applyRedpackTranslationX(redpackIcon, anim) }
        }
        animators[1] = xAnim

        val scaleAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 500L
            addUpdateListener { anim -> applyRedpackScale(redpackIcon, anim) }
        }
        animators[2] = scaleAnim

        redpackAnimSet.playTogether(*animators)
        redpackAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        // The staggered delays of 0, 100 and 200 ms make the three icons land one after another.
        redpackAnimSet.startDelay = startDelay
        redpackAnimSet.start()
    }

    private fun applyRedpackTranslationY(view: ImageView, animation: ValueAnimator) {
        view.translationY = animation.animatedValue as Float
    }

    private fun applyRedpackTranslationX(view: ImageView, animation: ValueAnimator) {
        view.translationX = animation.animatedValue as Float
    }

    private fun applyRedpackScale(view: ImageView, animation: ValueAnimator) {
        view.scaleX = animation.animatedValue as Float
        view.scaleY = animation.animatedValue as Float
    }

    /**
     * Fades the hints without changing their visibility, so they stay VISIBLE at alpha 0 until the
     * next tap fades them in.
     */
    private fun fadeOutHints(view: DoubleItRedEnvelopeView) {
        view.tvNoFullTip.animate().setDuration(300).alpha(0f).start()
        view.tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
        view.alpha = 0.6f
    }

    /**
     * Both tap targets run clickDoubleView and then record the click for analytics.
     */
    @SensorsDataInstrumented
    private fun onFullTipIconClick(v: View) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCirqueClick(v: View) {
        clickDoubleView()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Cancels view animators, both AnimatorSets, the flying icons, the ring animation and both
     * handlers, then nulls the notification callbacks. animatedViews is cleared so that later runs
     * start tracking afresh.
     */
    fun release() {
        for (view in animatedViews) {
            view.animate()?.cancel()
        }
        animatedViews.clear()
        addBalanceAnimator?.cancel()
        fullTipAnimator?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        redpackShownCallback = null
        fullTipCallback = null
        fullTipClickCallback = null
        watchVideoCallback = null
        doubleItSuccessCallback = null
        fullTipDismissCallback = null
        fullTipHideCallback = null
        watchVideoDoneCallback = null
        balanceCallback = null
    }
}
