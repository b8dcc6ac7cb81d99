package unnamed;

/**
 * The fuller ad listener: the base callbacks of AdListener2 plus the request, result, event and reward callbacks the
 * core hands on. Every callback has an empty default, so a caller overrides only the ones it needs.
 */
public interface AdListener extends AdListener2 {
    default void onRequest(TaggedValue request) {
    }

    default void onAdReady() {
    }

    default void onAdDataReady(AdEvent event) {
    }

    default void onAdError(AdEvent event) {
    }

    default void onError(AdEvent event) {
    }

    default void onError(TaggedValue error) {
    }

    default void onResult(AdError2 result) {
    }

    default void showAd(TaggedValue info) {
    }

    default void onAdShown() {
    }

    /** The ad is on screen: listeners of the fuller form hear it as {@link #onAdShown()}. */
    @Override
    default void onAdShowed() {
        onAdShown();
    }

    /** The source granted the reward: the core hands it on as {@link #onRewardFinish()}. */
    @Override
    default void onReward() {
        onRewardFinish();
    }

    default void onAdShowInfo(TaggedValue info) {
    }

    default void onAdImpression(TaggedValue info) {
    }

    default void onAdInfoUpdated(TaggedValue info) {
    }

    default void onShowFailed(TaggedValue info) {
    }

    /** A failure with its code and message; hands the message on to onAdFailed(String). */
    default void onAdFailed(TaggedValue error) {
        onAdFailed(error != null ? error.getTag() : null);
    }

    default void onAdError(TaggedValue error) {
    }

    default void onAdShowFailed(AdError2 error) {
    }

    default void onAdRequestSent(AdError2 error) {
    }

    default void onAdClick() {
    }

    default void onAdStarted() {
    }

    default void onAdPaused() {
    }

    default void onAdResumed() {
    }

    default void onAdExpired() {
    }

    default void onAdCompleteVideo() {
    }

    default void onStimulateSuccess() {
    }

    default void onReward(AdError2 result) {
    }

    default void onRewardVerified(AdError2 result) {
    }

    /** The reward of the shown ad is granted: heard by the listeners of the fuller form as onRewardVerified. */
    default void onRewardFinish() {
        onRewardVerified((AdError2) null);
    }

    default void onRewardClosed() {
    }

    default void onAdEvent(AdEvent event) {
    }

    default void onEvent(TaggedValue event) {
    }

    default void onAdError(String message) {
    }

    default void onAdClose() {
    }

}
