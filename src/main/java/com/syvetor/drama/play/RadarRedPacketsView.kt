/*
 * Shows a red-packet counter that a cirque view ticks up toward a total, and turns taps and
 * incoming rewards into ad, video or dialog flows plus balance animations. setPacketInfo drives
 * the state: it clamps the count, starts the cirque and, on its first active call, registers
 * listeners on the shared RadarRedPacketsCenter and schedules scanning. startRadarRedPacketAni
 * flies a big packet into the middle of the overlay container aniContainer and hands close and go
 * actions to its caller. Reward paths end in doubleItSuccessRedEnvelopeViewDone, which animates
 * the balance and steps the count down. release cancels the animations, stops the scan and clears
 * several callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoader3
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.PlayStateEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.UiThreadUtils
import unnamed.ViewLocator

/**
 * A FrameLayout whose children come from the inflated layout, plus overlay views that the
 * animation methods add to and remove from aniContainer at run time.
 */
class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * In the shown code clickCallback fires from decrementOrFinish once the count is full, and
     * awardCallback fires in startWatchVideo when an award arrives.
     */
    var clickCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var goCallback: (() -> Unit)? = null
    var awardCallback: (() -> Unit)? = null

    var textCallback: ((String) -> Unit)? = null
    var errorCallback: ((String) -> Unit)? = null
    var startCallback: ((String) -> Unit)? = null
    var balanceCallback: ((String) -> Unit)? = null

    var dataCallback: ((String, String, Boolean) -> Unit)? = null
    var resultCallback: ((String, String, Boolean) -> Unit)? = null
    var successCallback: ((String, String, Boolean) -> Unit)? = null

    /**
     * Called with currentCount and a continuation; the host passes the award text, or null, which
     * only resumes the cirque and posts the playing event.
     */
    var showCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    var loadingCallback: ((String, Boolean) -> Unit)? = null
    var rewardCallback: ((String, Boolean) -> Unit)? = null
    var awardClickCallback: ((String, Boolean) -> Unit)? = null

    /**
     * The host gets a continuation for an AdLoader3 or null. With ad info present, its ecpm is
     * divided by 1000 before the fanli flow runs, so an ecpm of 2500 becomes "2.5"; otherwise the
     * cirque resumes.
     */
    var fanliClickCallback: (((AdLoader3?) -> Unit) -> Unit)? = null
    /**
     * The host supplies the balance text asynchronously; a null reply leaves balanceNumText
     * unchanged.
     */
    var balanceNumCallback: (((String?) -> Unit) -> Unit)? = null
    /**
     * Copied into the center's onCacheSelected only on the first active setPacketInfo call, so
     * assigning a new value later does not reach the center.
     */
    var validCacheCallback: ((ValidCache) -> Unit)? = null

    /**
     * Set by release; only the center's red-packet callback checks it, because release leaves that
     * listener registered on the singleton.
     */
    private var destroyed = false
    /**
     * Kept between 0 and totalCount: clamped in setPacketInfo, raised by cirque ticks only while
     * below the total, and lowered by decrementOrFinish only while above zero.
     */
    internal var currentCount = 0
    private var totalCount = 0
    internal var packetInfo: RadarRedpackBean? = null
    /**
     * fadeAnimatorSet and tipAnimatorSet hold the balance pop-ups, mainAnimatorSet holds the
     * fly-in or fly-back of the big packet, and rotateAnimatorSet holds the light spin, which
     * repeats forever until cancelled.
     */
    private var fadeAnimatorSet: AnimatorSet? = null
    internal var mainAnimatorSet: AnimatorSet? = null
    internal var rotateAnimatorSet: AnimatorSet? = null
    private var tipAnimatorSet: AnimatorSet? = null
    /**
     * Makes the center listener registration and the delayed scan start happen once per view,
     * however often setPacketInfo runs.
     */
    private var hasStarted = false
    /**
     * These overlay views are replaced on every startRadarRedPacketAni run. The animator listeners
     * write through these fields rather than through locals, so they always move whichever views
     * are current.
     */
    internal var lottieView: LottieAnimationView? = null
    internal var bigRedPocketView: ImageView? = null
    internal var lightView: ImageView? = null

    /**
     * Lazy lookups are needed because these properties are initialized before the init block
     * inflates the layout; an eager findViewById here would run against an empty view.
     */
    private val cirqueView: RadarRedPacketsCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val radarCirqueImage: ImageView by lazy { findViewById(R.id.iv_radar_red_envelope_cirque_view) }
    private val circleText: TextView by lazy { findViewById(R.id.tv_circle) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val balanceNumLayout: View by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val balanceAddTipLayout: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    internal val aniContainer: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val balanceNumIcon: View by lazy { findViewById<View>(R.id.iv_balance_num) }
    internal val redPocketIcon: ImageView by lazy { findViewById(R.id.iv_red_pocket) }
    private val fullTipIcon: View by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val fullTipText: TextView by lazy { findViewById(R.id.tv_full_tip) }
    private val centerAniView: View by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceUnitText: TextView by lazy { findViewById(R.id.tv_balance_unit) }
    /**
     * Views whose ViewPropertyAnimator release cancels; a set keeps repeated additions from piling
     * up.
     */
    private val animatingViews = LinkedHashSet<View>()
    /**
     * The distance the "+amount" tip starts below its resting place before sliding up.
     */
    private val slideDistance: Float = DimenResolver.getDimension(R.dimen.gz_dp_64)
    /**
     * release clears any queued messages on both main-thread handlers.
     */
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The dialogs are only created when first touched, so a view that never shows them never
     * builds them.
     */
    internal val doubleItDialog: DoubleItRedEnvelopeView2Dialog by lazy { DoubleItRedEnvelopeView2Dialog(context) }
    internal val radarBigViewDialog: RadarRedPacketsBigViewDialog by lazy { RadarRedPacketsBigViewDialog(context) }
    internal val fanliSuccessDialog: FanliSuccessRedEnvelopeViewDialog by lazy { FanliSuccessRedEnvelopeViewDialog(context) }

    init {
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope2, this)
        // Stays invisible until setPacketInfo gets an active packet or playDemo runs.
        visibility = View.INVISIBLE

        // The full-tip icon and the cirque image share one tap handler; the tracking call runs
        // after the click logic.
        fullTipIcon.setOnClickListener {
            onRedPocketClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        radarCirqueImage.setOnClickListener {
            onRedPocketClicked()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The unit labels and the full-tip text are set once here and not changed later.
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Size of the light shown behind the big red packet
    private val redPocketSize: Int = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Tries the options in a fixed order. A pending cache popped from the center wins and marks
     * the packet active. Otherwise, with at least one collected count, the host is asked for an
     * ad. With a count of zero and no cache a tap does nothing.
     */
    private fun onRedPocketClicked() {
        if (RadarRedPacketsCenter.getInstance().tryPopPendingCache()) {
            // Full opacity is restored because setPacketInfo dims the view to 0.6 after 15
            // seconds.
            alpha = 1.0f
            RadarRedPacketsCenter.getInstance().redPacketActive = true
            return
        }
        if (currentCount > 0) {
            alpha = 1.0f
            fanliClickCallback?.invoke { info ->
                if (info != null && info.adInfo != null) {
                    DataCenter.getInstance().dealShowFanli(
                        DecimalUtils.divideDoubles(info.adInfo.ecpm, 1000.0).toString(),
                        ClickFanliViewListener(this)
                    )
                } else {
                    resumeCirqueAndPost()
                }
            }
        }
    }

    /**
     * Tears down in order: the property animators, the balance pop-up sets, the overlay views, the
     * cirque, the shared scan, the handlers, then the callbacks, and finally the big-packet and
     * light animator sets.
     */
    fun release() {
        destroyed = true
        for (view in animatingViews) {
            view.animate()?.cancel()
        }
        animatingViews.clear()
        fadeAnimatorSet?.cancel()
        tipAnimatorSet?.cancel()
        aniContainer.removeAllViews()
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        cirqueView.destory()
        // The scan lives on the shared center singleton, so stopping it here affects every user of
        // that center.
        RadarRedPacketsCenter.getInstance().stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        showCallback = null
        clickCallback = null
        fanliClickCallback = null
        balanceNumCallback = null
        errorCallback = null
        textCallback = null
        balanceCallback = null
        awardCallback = null
        goCallback = null
        cancelCallback = null
        mainAnimatorSet?.cancel()
        rotateAnimatorSet?.cancel()
    }

    /**
     * resumeCirque and pauseCirque only drive the cirque; the *AndPost variants below also
     * broadcast a PlayStateEvent.
     */
    fun resumeCirque() {
        cirqueView.resume()
    }

    fun pauseCirque() {
        cirqueView.pause()
    }

    /**
     * Runs the first-time fly-in without real packet data. The onShow action positions and shows
     * the big-view dialog, wiring its buttons to the animation's go and close actions, and onEnd
     * restores the big icon.
     */
    fun playDemo() {
        visibility = View.VISIBLE
        startRadarRedPacketAni(true, { position, onClose, onGo ->
            radarBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarBigViewDialog.goRunnable = { onGo() }
            radarBigViewDialog.closeRunnable = { onClose() }
            radarBigViewDialog.xy(position)
            radarBigViewDialog.show()
        }, {
            redPocketIcon.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * After an award, closing the success dialog plays the balance animation and steps the count
     * down, while its go button opens the double-it dialog. The cirque is paused and the paused
     * event posted before the dialog appears.
     */
    internal fun startWatchVideo() {
        showCallback?.invoke(currentCount) { award ->
            if (award == null) {
                resumeCirqueAndPost()
            } else {
                fanliSuccessDialog.awardNumber = award
                fanliSuccessDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocator.getLocation(redPocketIcon), award)
                }
                fanliSuccessDialog.goRunnable = {
                    doubleItDialog.show()
                }
                awardCallback?.invoke()
                pauseCirqueAndPost()
                fanliSuccessDialog.show()
            }
        }
    }

    /**
     * Does nothing without packetInfo. Otherwise it passes the packet id and the current count to
     * the center. When the video ends, onDone always runs first, then either the balance animation
     * or a plain resume.
     */
    private fun startWatchBigVideo(cache: ValidCache, isFirst: Boolean, onDone: () -> Unit) {
        val info = packetInfo
        if (info != null) {
            val center = RadarRedPacketsCenter.getInstance()
            val topActivity = ActivityUtils.getTopActivity()
            center.startWatchBigVideo(topActivity, cache, info.id, currentCount) { addBalance ->
                onDone()
                if (addBalance != null) {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocator.getLocation(redPocketIcon), addBalance)
                } else {
                    resumeCirqueAndPost()
                }
            }
        }
    }

    /**
     * Flies the big red packet from its icon to the center of the screen, then shows the light
     * and the Lottie animation and hands the center position to [onShow].
     */
    internal fun startRadarRedPacketAni(
        isFirst: Boolean,
        onShow: (IntArray, () -> Unit, () -> Unit) -> Unit,
        onEnd: () -> Unit
    ) {
        // Cancels the previous run first so its listeners stop moving overlay views that are about
        // to be replaced.
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mainAnimatorSet?.cancel()
        rotateAnimatorSet?.cancel()
        redPocketIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        // Indices 0 and 1 of these location arrays are used as x and y, and 2 and 3 as width and
        // height; if either array is null nothing is animated.
        val redPocketLocation = ViewLocator.getLocation(redPocketIcon)
        val centerLocation = ViewLocator.getLocation(centerAniView)
        if (redPocketLocation != null && centerLocation != null) {
            val startX = redPocketLocation[0].toFloat()
            // Centers the packet over the anchor. An icon at x=40 with width 100 and an anchor at
            // x=300 with width 60 give targetX = 300 - (100 - 60) / 2 = 280, so the packet spans
            // 280 to 380, centered on 330 like the anchor.
            val targetX = centerLocation[0] - (redPocketLocation[2] - centerLocation[2]) / 2.0f
            val startY = redPocketLocation[1].toFloat()
            val targetY = centerLocation[1] - (redPocketLocation[3] - centerLocation[3]) / 2.0f
            // Overlay views from an earlier run are removed one by one, and any exception while
            // removing is ignored.
            bigRedPocketView?.let {
                try {
                    aniContainer.removeView(it)
                } catch (e: Exception) {
                }
            }
            lottieView?.let {
                try {
                    aniContainer.removeView(it)
                } catch (e: Exception) {
                }
            }
            lightView?.let {
                try {
                    aniContainer.removeView(it)
                } catch (e: Exception) {
                }
            }
            rotateAnimatorSet?.cancel()
            val redPocket = ImageView(context)
            redPocket.scaleType = ImageView.ScaleType.FIT_XY
            redPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            // The packet starts at the icon's size and is placed by translation from the
            // container's top-left corner.
            aniContainer.addView(redPocket, FrameLayout.LayoutParams(redPocketLocation[2], redPocketLocation[3]))
            redPocket.translationX = startX
            redPocket.translationY = startY
            val animators = ArrayList<Animator>()
            val startDelay: Long
            // On the first run the packet pops from scale 0 to 1.2 and back to 1 while shaking
            // ±15°, twice: from 0 to 700 ms and again from 850 to 1550 ms. The move then starts at
            // 1700 ms. Later runs move at once.
            if (isFirst) {
                redPocket.scaleX = 0.0f
                redPocket.scaleY = 0.0f
                val scaleIn = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f)
                scaleIn.interpolator = LinearInterpolator()
                scaleIn.duration = 700L
                scaleIn.addUpdateListener { animator ->
                    bigRedPocketView?.scaleX = animator.animatedValue as Float
                    bigRedPocketView?.scaleY = animator.animatedValue as Float
                }
                animators.add(scaleIn)
                val scaleAgain = ValueAnimator.ofFloat(0.0f, 1.0f, 1.2f, 1.0f)
                scaleAgain.interpolator = LinearInterpolator()
                scaleAgain.duration = 700L
                scaleAgain.startDelay = 850L
                scaleAgain.addUpdateListener { animator ->
                    bigRedPocketView?.scaleX = animator.animatedValue as Float
                    bigRedPocketView?.scaleY = animator.animatedValue as Float
                }
                animators.add(scaleAgain)
                val shake = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f)
                shake.interpolator = LinearInterpolator()
                shake.duration = 700L
                shake.addUpdateListener { animator ->
                    bigRedPocketView?.rotation = animator.animatedValue as Float
                }
                animators.add(shake)
                val shakeAgain = ValueAnimator.ofFloat(0.0f, -15.0f, 15.0f, -15.0f, 15.0f, 0.0f)
                shakeAgain.interpolator = LinearInterpolator()
                shakeAgain.duration = 700L
                shakeAgain.startDelay = 850L
                shakeAgain.addUpdateListener { animator ->
                    bigRedPocketView?.rotation = animator.animatedValue as Float
                }
                animators.add(shakeAgain)
                startDelay = 1700L
            } else {
                startDelay = 0L
            }
            // moveX and moveY share the same 500 ms duration and delay, so the listener on moveY
            // alone marks the arrival.
            val moveX = ValueAnimator.ofFloat(startX, targetX)
            moveX.interpolator = AccelerateInterpolator()
            moveX.duration = 500L
            moveX.startDelay = startDelay
            moveX.addUpdateListener { animator ->
                bigRedPocketView?.translationX = animator.animatedValue as Float
            }
            animators.add(moveX)
            val moveY = ValueAnimator.ofFloat(startY, targetY)
            moveY.interpolator = AccelerateInterpolator()
            moveY.duration = 500L
            moveY.startDelay = startDelay
            moveY.addUpdateListener { animator ->
                bigRedPocketView?.translationY = animator.animatedValue as Float
            }
            moveY.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // On arrival the flying packet is hidden and replaced by the full-size Lottie
                    // view. The light then waits 800 ms, grows in 300 ms and keeps turning once
                    // every 10 seconds.
                    aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    bigRedPocketView?.visibility = View.INVISIBLE
                    lottieView?.visibility = View.VISIBLE
                    lottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    lottieView?.playAnimation()
                    rotateAnimatorSet?.cancel()
                    val lightSet = AnimatorSet()
                    val lightScale = ValueAnimator.ofFloat(0.0f, 1.0f)
                    lightScale.interpolator = LinearInterpolator()
                    lightScale.duration = 300L
                    lightScale.addUpdateListener { animator ->
                        lightView?.scaleX = animator.animatedValue as Float
                        lightView?.scaleY = animator.animatedValue as Float
                    }
                    lightScale.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            // onShow runs once the light has reached full scale. It gets the
                            // anchor's location, a close action and a go action.
                            onShow(centerLocation, {
                                // Close: the red packet flies back to its icon
                                rotateAnimatorSet?.cancel()
                                lightView?.visibility = View.INVISIBLE
                                lottieView?.visibility = View.INVISIBLE
                                bigRedPocketView?.visibility = View.VISIBLE
                                mainAnimatorSet?.cancel()
                                val backX = ValueAnimator.ofFloat(targetX, startX)
                                backX.duration = 500L
                                backX.addUpdateListener { animator ->
                                    bigRedPocketView?.translationX = animator.animatedValue as Float
                                }
                                val backY = ValueAnimator.ofFloat(targetY, startY)
                                backY.duration = 500L
                                backY.addUpdateListener { animator ->
                                    bigRedPocketView?.translationY = animator.animatedValue as Float
                                }
                                val backSet = AnimatorSet()
                                backSet.playTogether(backX, backY)
                                backSet.addListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator?) {
                                        super.onAnimationEnd(animation)
                                        aniContainer.removeAllViews()
                                        aniContainer.setBackgroundColor(Color.TRANSPARENT)
                                        onEnd()
                                    }
                                })
                                backSet.start()
                                // Storing the return flight lets a later run or release cancel it.
                                mainAnimatorSet = backSet
                            }, {
                                // Go: clear the animation layer
                                rotateAnimatorSet?.cancel()
                                aniContainer.removeAllViews()
                                aniContainer.setBackgroundColor(Color.TRANSPARENT)
                            })
                        }
                    })
                    val lightRotate = ValueAnimator.ofFloat(0.0f, 360.0f)
                    lightRotate.interpolator = LinearInterpolator()
                    lightRotate.repeatCount = ValueAnimator.INFINITE
                    lightRotate.duration = 10000L
                    lightRotate.addUpdateListener { animator ->
                        lightView?.rotation = animator.animatedValue as Float
                    }
                    lightSet.playTogether(lightScale, lightRotate)
                    lightSet.startDelay = 800L
                    lightSet.start()
                    // Kept so that close, go, a restart or release can stop the endless rotation.
                    rotateAnimatorSet = lightSet
                }
            })
            animators.add(moveY)
            val set = AnimatorSet()
            // All staged animators play together; their own start delays give the sequence.
            set.playTogether(animators)
            set.start()
            mainAnimatorSet = set
            bigRedPocketView = redPocket
            // The light is centered in the container at redPocketSize on each side and starts at
            // scale 0. It is added before the Lottie view, so the Lottie view draws above it.
            val light = ImageView(context)
            light.scaleX = 0.0f
            light.scaleY = 0.0f
            light.scaleType = ImageView.ScaleType.FIT_XY
            light.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            val container = aniContainer
            val params = FrameLayout.LayoutParams(redPocketSize, redPocketSize)
            params.gravity = Gravity.CENTER
            container.addView(light, params)
            lightView = light
            val lottie = LottieAnimationView(context)
            aniContainer.addView(
                lottie,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            // The Lottie view fills the container but stays invisible until the packet arrives.
            lottie.visibility = View.INVISIBLE
            lottieView = lottie
        }
    }

    @SuppressLint("")
    fun setPacketInfo(info: RadarRedpackBean?) {
        packetInfo = info
        // Only status 0 with a progress object changes the display; any other packet is stored but
        // leaves the view as it was.
        if (info != null && info.status == 0) {
            val progress = info.progress
            if (progress != null) {
                visibility = View.VISIBLE
                val total = progress.total
                totalCount = total
                currentCount = progress.current
                // Clamps the count to the total: current -2 becomes 0, and current 12 with total
                // 10 becomes 10.
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > total) {
                    currentCount = total
                }
                circleText.text = "$currentCount/$totalCount"
                circleText.visibility = View.VISIBLE
                // A full count shows the tip in place of the counter. Otherwise the tip is hidden
                // and the view is dimmed to 0.6 after 15 seconds, with each call scheduling its
                // own dim.
                if (currentCount >= totalCount) {
                    fullTipIcon.alpha = 1.0f
                    fullTipText.alpha = 1.0f
                    fullTipIcon.visibility = View.VISIBLE
                    fullTipText.visibility = View.VISIBLE
                    circleText.visibility = View.INVISIBLE
                } else {
                    fullTipIcon.alpha = 0.0f
                    fullTipText.alpha = 0.0f
                    fullTipIcon.visibility = View.INVISIBLE
                    fullTipText.visibility = View.INVISIBLE
                    alpha = 1.0f
                    UiThreadUtils.runDelayed({ alpha = 0.6f }, 15000L)
                }
                // The second argument is totalCount - currentCount - 1, so total 10 and current 3
                // give 6. Each tick adds one while below the total; on reaching it, the view
                // returns to full opacity and the tip fades in over 300 ms.
                cirqueView.start(progress.duration, totalCount - currentCount - 1) {
                    if (currentCount < totalCount) {
                        currentCount += 1
                        showBalanceNum(progress)
                        circleText.visibility = View.VISIBLE
                        if (currentCount == totalCount) {
                            alpha = 1.0f
                            UiThreadUtils.runDelayed({ alpha = 0.6f }, 15000L)
                            circleText.visibility = View.INVISIBLE
                            fullTipIcon.alpha = 0.0f
                            fullTipText.alpha = 0.0f
                            fullTipIcon.visibility = View.VISIBLE
                            fullTipText.visibility = View.VISIBLE
                            animatingViews.add(fullTipIcon)
                            fullTipIcon.animate().setDuration(300L).alpha(1.0f).start()
                            fullTipText.animate().setDuration(300L).alpha(1.0f).start()
                        }
                    }
                }
                if (!hasStarted) {
                    // The icon shows the big packet while the center holds cached packets and the
                    // small one when it holds none.
                    RadarRedPacketsCenter.getInstance().cacheListListener = { caches: Set<ValidCache> ->
                        if (caches.isEmpty()) {
                            redPocketIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            redPocketIcon.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    RadarRedPacketsCenter.getInstance().onCacheSelected = validCacheCallback
                    // A packet found by the center pauses playback, divides the cache amount for
                    // display, and starts the fly-in through StartRadarAnimationListener with the
                    // negated isFirst flag.
                    RadarRedPacketsCenter.getInstance().redPacketCallback = { isFirst: Boolean, cache: ValidCache, onDone: () -> Unit ->
                        if (!destroyed) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            cirqueView.pause()
                            EventBus.getDefault().post(PlayStateEvent(0))
                            DataCenter.getInstance().dealShowFanli(
                                DecimalUtils.divide(
                                    cache.amount.toString(),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                ).toString(),
                                StartRadarAnimationListener(this, !isFirst, cache, onDone)
                            )
                        }
                    }
                    // Scanning starts one second after registration; hasStarted is set right away,
                    // so a second call inside that second does not schedule another scan.
                    UiThreadUtils.runDelayed({ RadarRedPacketsCenter.getInstance().startScanRedPackets() }, 1000L)
                    hasStarted = true
                }
            }
        }
    }

    /**
     * A full count hands control to clickCallback and leaves the count as it is. Otherwise it
     * steps down, never below zero, and resumes the cirque: 4/10 becomes 3/10.
     */
    private fun decrementOrFinish() {
        if (currentCount == totalCount) {
            clickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                circleText.text = "$currentCount/$totalCount"
            }
            cirqueView.resume()
        }
    }

    internal fun resumeCirqueAndPost() {
        cirqueView.resume()
        // PlayStateEvent(1) goes out on resume and PlayStateEvent(0) on pause, both on the default
        // EventBus.
        EventBus.getDefault().post(PlayStateEvent(1))
    }

    internal fun pauseCirqueAndPost() {
        cirqueView.pause()
        EventBus.getDefault().post(PlayStateEvent(0))
    }

    @SuppressLint("")
    private fun showBalanceNum(progress: RadarRedpackBean.Progress) {
        // Needs packetInfo. The counter text is refreshed at once, while the balance text waits
        // for the host's reply.
        val info = packetInfo
        if (info != null) {
            balanceNumCallback?.invoke { balance ->
                if (balance != null) {
                    balanceNumText.text = balance
                }
            }
            circleText.text = "$currentCount/$totalCount"
        }
    }

    /**
     * Resumes playback first. The balance animation waits on getBalanceInfo, whose callback adds
     * addBalance to the returned balance and formats it; the decrement and the rescan that follow
     * do not use that result.
     */
    internal fun doubleItSuccessRedEnvelopeViewDone(redPocketLocation: IntArray?, addBalance: String) {
        resumeCirqueAndPost()
        DataCenter.getInstance().getBalanceInfo { data ->
            val balance = DecimalUtils.formatAmount(DecimalUtils.add(data.balance, addBalance).toString())
            showBalanceAddAni(balance, addBalance, redPocketLocation, 1.0f)
        }
        decrementOrFinish()
        RadarRedPacketsCenter.getInstance().scanRedPackets()
    }

    /**
     * The balance row fades in for 150 ms and fades out from 1150 ms to 1300 ms. Setting its text
     * to the final balance first means a count-up that never starts still leaves the right value.
     */
    internal fun showBalanceAddAni(balance: String, addBalance: String, redPocketLocation: IntArray?, tension: Float) {
        balanceNumText.text = balance
        balanceAddText.text = "+$addBalance"
        animatingViews.add(balanceNumLayout)
        fadeAnimatorSet?.cancel()
        balanceNumLayout.alpha = 0.0f
        balanceNumLayout.visibility = View.VISIBLE
        val fadeSet = AnimatorSet()
        val fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
        fadeIn.interpolator = LinearInterpolator()
        fadeIn.duration = 150L
        fadeIn.addUpdateListener { animator ->
            balanceNumLayout.alpha = animator.animatedValue as Float
        }
        val fadeOut = ValueAnimator.ofFloat(1.0f, 0.0f)
        fadeOut.interpolator = LinearInterpolator()
        fadeOut.startDelay = 1150L
        fadeOut.duration = 150L
        fadeOut.addUpdateListener { animator ->
            balanceNumLayout.alpha = animator.animatedValue as Float
        }
        fadeSet.playTogether(fadeIn, fadeOut)
        fadeAnimatorSet = fadeSet
        fadeAnimatorSet?.start()

        // After 400 ms the tip fades in for 100 ms, rises by slideDistance over 1000 ms and fades
        // out for 100 ms, one step after another.
        tipAnimatorSet?.cancel()
        balanceAddTipLayout.alpha = 0.0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = slideDistance
        val tipSet = AnimatorSet()
        val tipIn = ValueAnimator.ofFloat(0.0f, 1.0f)
        tipIn.interpolator = LinearInterpolator()
        tipIn.duration = 100L
        tipIn.addUpdateListener { animator ->
            balanceAddTipLayout.alpha = animator.animatedValue as Float
        }
        val tipUp = ValueAnimator.ofFloat(slideDistance, 0.0f)
        tipUp.interpolator = LinearInterpolator()
        tipUp.duration = 1000L
        tipUp.addUpdateListener { animator ->
            balanceAddTipLayout.translationY = animator.animatedValue as Float
        }
        val tipOut = ValueAnimator.ofFloat(1.0f, 0.0f)
        tipOut.interpolator = LinearInterpolator()
        tipOut.duration = 100L
        tipOut.addUpdateListener { animator ->
            balanceAddTipLayout.alpha = animator.animatedValue as Float
        }
        tipSet.playSequentially(tipIn, tipUp, tipOut)
        tipSet.startDelay = 400L
        tipAnimatorSet = tipSet
        tipAnimatorSet?.start()

        val iconLocation = ViewLocator.getLocation(balanceNumIcon)
        aniContainer.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clearing the container removes any big-packet overlay before the small flying packets
        // are added.
        aniContainer.removeAllViews()
        // Without both locations only the text pop-ups play. With them, three small packets leave
        // 100 ms apart, and from 500 ms the icon pulses to 1.2 twice while the number counts for
        // 200 ms.
        if (redPocketLocation != null && iconLocation != null) {
            flyRedPocket(redPocketLocation, iconLocation, tension, 0L)
            flyRedPocket(redPocketLocation, iconLocation, tension, 100L)
            flyRedPocket(redPocketLocation, iconLocation, tension, 200L)
            val countSet = AnimatorSet()
            val iconScale = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
            iconScale.interpolator = LinearInterpolator()
            iconScale.repeatCount = 1
            iconScale.duration = 100L
            iconScale.addUpdateListener { animator ->
                balanceNumIcon.scaleX = animator.animatedValue as Float
                balanceNumIcon.scaleY = animator.animatedValue as Float
            }
            val countUp = ValueAnimator.ofFloat(0.0f, 1.0f)
            countUp.interpolator = LinearInterpolator()
            countUp.duration = 200L
            countUp.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // The end listener writes the final balance, whatever the last counting frame
                    // showed.
                    balanceNumText.text = balance
                }
            })
            countUp.addUpdateListener { animator ->
                updateBalanceNumText(balance, addBalance, animator)
            }
            countSet.playTogether(iconScale, countUp)
            countSet.startDelay = 500L
            countSet.start()
        }
    }

    // Shows the balance counting up to the new value, padded or cut to its length
    private fun updateBalanceNumText(balance: String, addBalance: String, animator: ValueAnimator) {
        // Shows balance minus addBalance times the animated fraction, so fraction 0 shows balance
        // and fraction 1 shows balance minus addBalance.
        var text = DecimalUtils.subtract(
            balance,
            DecimalUtils.multiply(addBalance, animator.animatedValue.toString()).toString()
        )
        // Keeps the text as long as the final balance. With balance "12.50", a result of "11.2"
        // becomes "11.20", and a result of "11.250" is cut to "11.25".
        val missing = balance.length - text.length
        if (missing > 0) {
            for (i in 0 until missing) {
                text = text + "0"
            }
        } else {
            text = text.substring(0, balance.length)
        }
        balanceNumText.text = text
    }

    // A small red packet flying from the red packet icon to the balance icon
    private fun flyRedPocket(startLocation: IntArray, endLocation: IntArray, tension: Float, delay: Long) {
        // Each small packet starts at the source icon's size and stays in aniContainer at scale 0
        // after its flight, until the container is next cleared.
        val redPocket = ImageView(context)
        redPocket.scaleType = ImageView.ScaleType.FIT_XY
        redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        aniContainer.addView(redPocket, FrameLayout.LayoutParams(startLocation[2], startLocation[3]))
        val startY = startLocation[1].toFloat()
        // Uses the same centering as the fly-in, with the balance icon as the anchor.
        val endY = endLocation[1] - (startLocation[3] - endLocation[3]) / 2.0f
        val startX = startLocation[0].toFloat()
        val endX = endLocation[0] - (startLocation[2] - endLocation[2]) / 2.0f
        val set = AnimatorSet()
        redPocket.translationY = startY
        redPocket.translationX = startX
        val moveY = ValueAnimator.ofFloat(startY, endY)
        moveY.interpolator = LinearInterpolator()
        moveY.duration = 500L
        moveY.addUpdateListener { animator ->
            redPocket.translationY = animator.animatedValue as Float
        }
        val moveX = ValueAnimator.ofFloat(startX, endX)
        // Only the horizontal move overshoots, by the caller's tension. The vertical move stays
        // linear and the packet shrinks to nothing over the same 500 ms.
        moveX.interpolator = OvershootInterpolator(tension)
        moveX.duration = 500L
        moveX.addUpdateListener { animator ->
            redPocket.translationX = animator.animatedValue as Float
        }
        val scale = ValueAnimator.ofFloat(1.0f, 0.0f)
        scale.interpolator = LinearInterpolator()
        scale.duration = 500L
        scale.addUpdateListener { animator ->
            redPocket.scaleX = animator.animatedValue as Float
            redPocket.scaleY = animator.animatedValue as Float
        }
        set.playTogether(moveY, moveX, scale)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        // The delay staggers the three packets that showBalanceAddAni launches.
        set.startDelay = delay
        set.start()
    }
}
