/*
 * Shows one ad inside a resized container on a transparent, immersive page and forwards the ad's
 * events to a listener handed in by the static launchers. start and startWithoutCancel store that
 * listener in a companion field and open the page with the position and a cancel flag as extras.
 * initView then waits for layout, shrinks the container, builds the loader and shows the ad. The
 * close icon stays hidden until the ad is ready and is wired only once the ad shows; a failure or
 * error finishes the page. showAsDialog instead loads an ad into a detached container without
 * opening the page.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdConfig3
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.WindowUtils

class CPOnSPage : BaseTransparentActivity() {

    /**
     * Null until the posted layout block runs; the load listener shows the ad through this field.
     */
    private var dramaA: AdLoader3? = null
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    /**
     * Set by onAdReady so that the next onClose only clears it instead of finishing. Trace: ready
     * sets true, the first close resets it to false and returns, and a second close finishes the
     * page.
     */
    private var callOnVideoFinish = false

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowUtils.applyImmersive(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    /**
     * The page leaves only through the finish calls in the ad listener below.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this page
    }

    override fun finish() {
        super.finish()
        // Zero transition on exit matches the zero transition the launchers request on open.
        overridePendingTransition(0, 0)
    }

    override fun initView() {
        val frameLayout = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        // Posting waits for the first layout pass; reading width and height earlier would give 0.
        frameLayout.post {
            val frameWidth =
                if (UserGroupTestManager.getInstance().isEnabled()) frameLayout.width else (frameLayout.width * 0.77)
            val frameHeight = frameLayout.height * 0.77
            frameLayout.layoutParams.width = frameWidth.toInt()
            frameLayout.layoutParams.height = frameHeight.toInt()
            frameLayout.requestLayout()
            val positionId = intent.getStringExtra(POSITION_ID)
            // A missing extra reads as false, which lets background taps close the page.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val adConfig = AdConfig3()
            adConfig.setContext(this)
            adConfig.setPositionId(positionId)
            adConfig.setContainer(frameLayout)
            val dramaA = AdLoader3(adConfig)
            this.dramaA = dramaA
            dramaA.setAdListener(object : AdListener5() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows as soon as the load succeeds, with no further trigger.
                    this@CPOnSPage.dramaA?.showAdWithoutTip(this@CPOnSPage)
                }

                override fun onAdShow() {
                    super.onAdShow()
                    // Close handlers are attached only here, so taps before the ad shows do
                    // nothing; each handler finishes the page before notifying the listener.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onClose()
                    }
                    // With cannotCancel set, taps on the area around the ad do nothing and only
                    // the close icon closes the page.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onClose()
                        }
                    }
                    aListenerAdapter?.onAdShow()
                }

                override fun onClose() {
                    super.onClose()
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onClose()
                }

                override fun onAdReady() {
                    super.onAdReady()
                    callOnVideoFinish = true
                    // The icon becomes visible here, but its click handler comes from onAdShow.
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onAdReady()
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    // Both the failure path and the error path finish the page and then forward
                    // the event unchanged.
                    finish()
                    aListenerAdapter?.onAdFailed(error)
                }

                override fun onAdError(info: RecordInfo?) {
                    super.onAdError(info)
                    finish()
                    aListenerAdapter?.onAdError(info)
                }
            })
            // The explicit cast is needed because a mutable companion var can't be smart-cast. The
            // loader is handed over before showWithDefaultTimeout, so the holder has it before any
            // callback runs.
            if (aListenerAdapter is DramaAdHolder) {
                (aListenerAdapter as DramaAdHolder).dramaAd = this.dramaA
            }
            dramaA.showWithDefaultTimeout()
        }
    }

    /**
     * A listener type a caller can pass to get a reference to the page's loader.
     */
    open class DramaAdHolder : AdListener5() {
        var dramaAd: AdLoader3? = null
    }

    companion object {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * A single static slot: each launch overwrites it, so every open page forwards events to
         * the most recently passed listener.
         */
        private var aListenerAdapter: AdListener5? = null

        fun start(
            activity: Context,
            positionID: String,
            listenerAdapter: AdListener5?
        ) {
            // Stored before startActivity, so the listener is in place when initView reads it.
            aListenerAdapter = listenerAdapter
            val intent = Intent(activity, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionID)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            activity.startActivity(intent)
            // Removes the opening animation on the launching activity when the context resolves to
            // one; otherwise this step is skipped.
            ActivityUtils.getActivityByContext(activity)?.overridePendingTransition(0, 0)
        }

        fun startWithoutCancel(
            activity: Context,
            positionID: String,
            listenerAdapter: AdListener5?
        ) {
            aListenerAdapter = listenerAdapter
            val intent = Intent(activity, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionID)
            // True here disables closing by background tap.
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            activity.startActivity(intent)
            ActivityUtils.getActivityByContext(activity)?.overridePendingTransition(0, 0)
        }

        fun showAsDialog(context: Context, positionID: String) {
            val adConfig3 = AdConfig3()
            adConfig3.setContext(context)
            adConfig3.setPositionId(positionID)
            // Uses the same 0.77 rule as initView, but based on screen size. Example: on a 1080 x
            // 2400 screen the width is 1080 or 831 and the height is 1848.
            val rightRadius =
                if (UserGroupTestManager.getInstance().isEnabled()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt()
            val adContainer = FrameLayout(context)
            adContainer.left = 0
            adContainer.right = rightRadius
            adContainer.top = 0
            adContainer.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adConfig3.setContainer(adContainer)
            // No reference to the loader is kept and no listener is set, so nothing here reacts to
            // the result.
            AdLoader3(adConfig3).loadAdIfAllowed()
        }
    }
}
