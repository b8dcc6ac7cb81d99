package unnamed

/**
 * The listener of a compare-load request (ACompareLoadCenter) for the new-user tip's ads: the center tells it by the
 * short event names, which this listener hears under the long ones; it also hears when the ad is still pending.
 */
open class SimpleAdListener : AdEventListener() {
    override fun onAdLoaded() {}
    override fun onLoaded() = onAdLoaded()
    override fun onClose() = onAdFinished()
    override fun onFailed(message: String?) = onAdError(message)
    override fun onError(info: RecordInfo?) = onAdFailed(info)
    open fun onAdPending() {}
}
