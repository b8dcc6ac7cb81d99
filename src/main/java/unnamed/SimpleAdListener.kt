package unnamed

/** An [AdListener5] for the new-user tip's ads, which also hears when the ad is still pending (loading) at show time. */
open class SimpleAdListener : AdListener5() {
    open fun onAdPending() {}
}
