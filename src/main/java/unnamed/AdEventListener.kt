/*
 * Subclasses override the short-named open hooks, and each AdListener5 override here calls them.
 * Only onAdLoaded and onAdFailed also pass the event on to the AdListener5 base.
 */
package unnamed

/**
 * Ad listener with the short event names (loaded/success, failed/error, show/shown, close, ...): turns the
 * AdListener5 events an AdLoader3 forwards into these.
 */
open class AdEventListener : AdListener5() {
    override fun onAdLoaded() {
        onLoaded()
        super.onAdLoaded()
    }

    override fun onAdFailed(message: String?) {
        onFailed(message)
        super.onAdFailed(message)
    }

    override fun onAdError(info: RecordInfo?) {
        onError(info)
    }

    override fun onAdDisplayed() {
        onShow()
        // A displayed ad fires three hooks in this order: onShow, onShown, then onAdShown.
        onShown()
        onAdShown()
    }

    override fun onAdClicked() {
        onClick()
    }

    override fun onAdClosed() {
        onClose()
    }

    override fun onAdSkipped() {
        onSkip()
    }

    override fun onAdRewarded() {
        onReward()
    }

    override fun onVideoFinish() {
        onComplete()
    }

    open fun onFailed(message: String?) {}
    open fun onError(info: RecordInfo?) {}
    open fun onShow() {}
    /**
     * This empty override replaces the base's onAdShown, so the base version does not run when an
     * ad is displayed.
     */
    override fun onAdShown() {}
    open fun onClick() {}
    open fun onSkip() {}
    open fun onReward() {}
    open fun onRelease() {}
    open fun onTimeout() {}
    open fun onTimeout(info: RecordInfo?) {}
    open fun onAdReady(provider: Any?) {}
    open fun onAdPrepared() {}
    open fun onAdImpression() {}
    open fun onAdPlayStart() {}
}
