/*
 * Shows a full-screen waiting overlay with a spinning light image and a progress bar, then tries
 * to load and show a rewarded ad and reports the outcome through callback. Attaching to a window
 * starts both animations and, 2000 ms later, starts the ad flow; detaching cancels the animations.
 * The ad flow runs through nested asynchronous lookups on DataCenter: first a status check, then
 * the ad config, and finally a weighted two-option load request handed to ACompareLoadCenter.
 * Every exit path reports true only when an ad is shown and false otherwise.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AdEventListener
import unnamed.DoubleParser
import unnamed.MainThreadExecutor
import unnamed.RecordInfo
import unnamed.StringDecoder

/**
 * @description: 广告等待页控制类
 * @package: com.syvetor.drama.view
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Last rotation in degrees written by onRotationUpdate, kept in the range 0 to 360.
     */
    private var angle = 0f
    private lateinit var contentView: View

    /**
     * These lookups are lazy and run on first use, after init has inflated contentView; they are
     * nullable because the layout may lack the id.
     */
    private val lightView: ImageView? by lazy { contentView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { contentView.findViewById(R.id.progress_bar) }
    private val descView: TextView? by lazy { contentView.findViewById(R.id.desc_tv) }

    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    /**
     * Receives true once an ad has been shown, or false when none will play; it is invoked on
     * whatever thread the DataCenter and ad listener callbacks use.
     */
    var callback: ((Boolean) -> Unit)? = null
    /**
     * Length of one progress sweep from 0 to 100, in milliseconds; it is read when
     * progressAnimator is first created, so later changes would not affect it.
     */
    private var duration = 4000L

    /**
     * Guards onShow and onError so that only the first of them reports through callback.
     */
    private var callbackSent = false

    init {
        // Attaches the inflated layout to this FrameLayout; with attachToRoot true, contentView is
        // this view itself, not the layout's root.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // consume clicks so they don't reach the views below
        contentView.setOnClickListener { }
        descView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Builds the animator once and reuses it, so a later attach restarts the same instance instead
     * of stacking listeners.
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { onRotationUpdate(it) }
                // One full turn every 2000 ms, repeated until cancelAnimators runs.
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { onProgressUpdate(it) }
                // The qualified name is needed because inside apply a bare duration would refer to
                // the animator's own property.
                duration = this@DramaAdLoadingView.duration
            }
        }
        progressAnimator?.start()
    }

    /**
     * Cancelling keeps the animators for reuse; a cancelled infinite rotation stops, and the
     * progress bar stays at its last value.
     */
    private fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The 2000 ms delay lets the animations run before the ad request starts; the activity is
        // resolved when the task runs, not when it is posted.
        MainThreadExecutor.runDelayed({
            loadAndShowNewUserAd(activity)
        }, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }

    /**
     * Maps the animator fraction to degrees, e.g. fraction 0.25 gives 0.25 × 360 = 90°, and writes
     * it only when it differs from the current rotation.
     */
    private fun onRotationUpdate(it: ValueAnimator) {
        angle = it.animatedValue as Float * 360f
        if (lightView?.rotation != angle) {
            lightView?.rotation = angle
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(lightView?.rotation).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(angle).toString()
        }
    }

    /**
     * Writes the animated value to the progress bar only on change; with the 4000 ms linear sweep,
     * at 1000 ms the value is about 25.
     */
    private fun onProgressUpdate(it: ValueAnimator) {
        progressBar?.apply {
            val value = it.animatedValue as Int
            if (value != progress) {
                progress = value
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(progress).append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(value)
                    .toString()
            }
        }
    }

    /**
     * Without an Activity no ad can be shown, so it reports false at once.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(false) // 广告未播放
            return
        }
        // Continues only if the returned status matches at least one of the eight UserUtil status
        // checks; any other status reports false.
        DataCenter.getInstance().getWithdrawGuideTest { status ->
            if (!UserUtil.isStatus1001(status) &&
                        !UserUtil.isStatus1002(status) &&
                        !UserUtil.isStatus1003(status) &&
                        !UserUtil.isStatus1004(status) &&
                        !UserUtil.isStatus1005(status) &&
                        !UserUtil.isStatus5(status) &&
                        !UserUtil.isStatus6(status) &&
                        !UserUtil.isStatus8(status)
            ) {
                callback?.invoke(false) // 广告未播放
                return@getWithdrawGuideTest
            }
            DataCenter.getInstance().getFastAdConfig { config ->
                val coldStart: String
                val nonColdStart: String
                val rewardRate: Double
                // Statuses 1002 and 1003 select one pair of decoded ad ids, and every other
                // accepted status selects a second pair; both branches parse the reward rate the
                // same way.
                if (status == 1002 || status == 1003) {
                    coldStart =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    nonColdStart =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    rewardRate = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                } else {
                    coldStart =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    nonColdStart =
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    rewardRate = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringBuilder().append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                ).append(rewardRate).toString()
                // Both ids must be non-empty to build a request; otherwise the else branch reports
                // false.
                if (coldStart.isNotEmpty() && nonColdStart.isNotEmpty()) {
                    // Declared lateinit so the listener inside its own initializer can capture it;
                    // by the time any listener method runs, the assignment has finished.
                    lateinit var request: ACompareLoadCenter.LoadRequest
                    request = ACompareLoadCenter.LoadRequest().apply {
                        // The first option always has weight 1.0, and the second is weighted by
                        // the parsed reward rate.
                        options = mapOf(
                            coldStart to ACompareLoadCenter.LoadRequest.Option().apply { weight = 1.0 },
                            nonColdStart to ACompareLoadCenter.LoadRequest.Option().apply { weight = rewardRate },
                        )
                        this.activity = activity
                        listener = object : AdEventListener() {
                            override fun onLoaded() {
                                super.onLoaded()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                // Once loading finishes, the best option is shown, and the
                                // request's rule is then removed from the load center.
                                ACompareLoadCenter.getInstance().openBest(request)
                                ACompareLoadCenter.getInstance().removeRule(request)
                            }

                            override fun onClick() {
                                super.onClick()
                            }

                            // Reports false without checking or setting callbackSent.
                            override fun onFailed(errorMsg: String?) {
                                super.onFailed(errorMsg)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringBuilder().append(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                ).append(errorMsg).toString()
                                callback?.invoke(false)
                            }

                            override fun onShow() {
                                super.onShow()
                                // Stops the overlay animations as soon as the ad appears.
                                cancelAnimators()
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                // The flag is set before invoking, so a repeated onShow or a later
                                // onError does not report a second time.
                                if (!callbackSent) {
                                    callbackSent = true
                                    callback?.invoke(true)
                                }
                            }

                            override fun onError(recordInfo: RecordInfo?) {
                                super.onError(recordInfo)
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                                StringBuilder().append(
                                    StringDecoder.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                ).append(recordInfo?.message).toString()
                                if (!callbackSent) {
                                    callbackSent = true
                                    callback?.invoke(false)
                                }
                            }
                        }
                    }
                    // Starts loading; the outcome arrives only through the listener above.
                    ACompareLoadCenter.getInstance().loadWithTimeout(request)
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    callback?.invoke(false) // 广告未播放
                }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity, and otherwise asks ActivityUtils to
     * resolve one from the context, which can yield null.
     */
    private val activity: Activity?
        get() =(context as? Activity) ?: ActivityUtils.getActivityByContext(context)
}
