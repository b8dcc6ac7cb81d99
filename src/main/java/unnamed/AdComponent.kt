package unnamed

import android.app.Activity

/**
 * One ad of an ad position as the app's screens use it (made by the ad provider from an AdConfig3): load, show,
 * pause/resume and release. A subclass joins it to the ad core through the hooks (loadAd, showAd, renderAd, ...).
 */
abstract class AdComponent(@JvmField protected val config: AdConfig3) {
    private var activity: Activity? = null

    // ---- hooks ----

    abstract fun loadAd()

    abstract fun reloadAd()

    abstract fun showAd()

    abstract fun isReady(): Boolean

    /** What the core knows of the ad it holds. */
    abstract val adInfo: AdInfo2

    abstract fun renderAd(activity: Activity?, adConfig: AdConfig3)

    abstract fun pauseAd(activity: Activity?)

    abstract fun resumeAd(activity: Activity?)

    abstract fun stopAd()

    abstract fun closeAd()

    abstract fun destroyAd()

    // ---- what the screens call ----

    fun getAdParams(): AdConfig3 = config

    /** The config of the loaded ad, when the component keeps one. */
    open fun getConfig(): AdConfig? = null

    fun getPriceInfo(): AdInfo2 = adInfo

    fun getSlot(): AdSlot2? = config.slot

    fun setAdListener(listener: AdListener5?) {
        config.listener = listener
    }

    /** Hands the component's events to a listener of the core's AdListener form. */
    fun setListener(listener: AdListener) {
        setAdListener(object : AdListener5() {
            override fun onAdLoaded() = listener.onAdLoaded()
            override fun onAdFailed(message: String?) = listener.onAdFailed(message)
            override fun onAdReady() = listener.onAdReady()
            override fun onAdShow() = listener.onAdShow()
            override fun onAdError(message: String?) = listener.onAdError(message)
            override fun onAdClicked() = listener.onAdClick()
            override fun onAdClosed() = listener.onAdClose()
        })
    }

    fun load() = loadAd()

    fun preload() = loadAd()

    fun prepare() = loadAd()

    fun prepare(activity: Activity?) {
        attachActivity(activity)
        loadAd()
    }

    fun refresh() = reloadAd()

    /** Asks for the ad to be shown as soon as it is loaded. */
    fun requestAd() = showAd()

    fun show(activity: Activity?) {
        attachActivity(activity)
        renderAd(activity, config)
    }

    fun display() = renderAd(activity, config)

    fun attachActivity(activity: Activity?) {
        this.activity = activity
    }

    fun bindActivity(activity: Activity?) {
        attachActivity(activity)
        resumeAd(activity)
    }

    fun pause() = pauseAd(activity)

    fun resume() = resumeAd(activity)

    fun onResume() = resumeAd(activity)

    fun stop() = stopAd()

    fun dismiss() = closeAd()

    fun expire() = closeAd()

    fun release() = destroyAd()

    fun destroy() = destroyAd()
}
