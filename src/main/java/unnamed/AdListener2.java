package unnamed;

/**
 * Base listener of an ad load/show: the callbacks every ad source reports to the core.
 * The fuller {@link AdListener} extends it with the result/request/event callbacks.
 */
public interface AdListener2 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdClosed() {
    }

    default void onAdClicked() {
    }

    default void onSkippedVideo() {
    }

    /** The ad is on screen: the same event as {@link #onAdShowed()}, under the name the source loaders use. */
    default void onAdShow() {
        onAdShowed();
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onClose() {
    }

    default void onAdClose() {
    }

    default void onFinish() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    /** The ad is on screen (the source's name for it): heard as {@link #onAdShow()}. */
    default void onShow() {
        onAdShow();
    }

    default void onStart() {
    }

    default void requestAd() {
    }

    default void onVideoComplete() {
    }

    default void onVideoFinish() {
    }

    default void onCompletion() {
    }

    default void onPlayEnd() {
    }

    default void onAdClosing() {
    }

    default void onAdEvent() {
    }

    /** The ad is on screen (the source's name for it): heard as {@link #onAdShow()}. */
    default void onAdExposed() {
        onAdShow();
    }

    /** The ad is on screen (the source's name for it): heard as {@link #onAdShow()}. */
    default void onAdExposure() {
        onAdShow();
    }

    /** The ad is on screen (the source's name for it): heard as {@link #onAdShow()}. */
    default void onExposure() {
        onAdShow();
    }

    /** The ad is on screen (the source's name for it): heard as {@link #onAdShow()}. */
    default void onAdPresent() {
        onAdShow();
    }

    default void onAdSkipped() {
    }

    default void onAdTick() {
    }

    default void onReward() {
    }

    /** The source verified the reward: heard as {@link #onReward()}. */
    default void onRewardVerified() {
        onReward();
    }

    default void onVerify() {
    }

    default void cleanup() {
    }

    default void release() {
    }
}
