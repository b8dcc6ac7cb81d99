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

    default void onShow() {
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

    default void onAdExposed() {
    }

    default void onAdExposure() {
    }

    default void onExposure() {
    }

    default void onAdPresent() {
    }

    default void onAdSkipped() {
    }

    default void onAdTick() {
    }

    default void onReward() {
    }

    default void onRewardVerified() {
    }

    default void onVerify() {
    }

    default void cleanup() {
    }

    default void release() {
    }
}
