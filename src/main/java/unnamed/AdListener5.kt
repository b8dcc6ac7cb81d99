package unnamed

/**
 * Base listener of one ad load/show; subclasses override the events they need. A loaded or ready ad also reports
 * onSuccess, a failed one onError(message), so listeners written against the short names hear the loader's events.
 */
open class AdListener5 {
    open fun onAdLoaded() {
        onSuccess()
    }

    open fun onAdReady() {
        onSuccess()
    }

    open fun onAdPreload() {}
    open fun onLoadStart() {}
    open fun onAdFailed(message: String?) {
        onError(message)
    }

    open fun onAdFailed(info: RecordInfo?) {}
    open fun onAdError(message: String?) {}
    open fun onAdError(info: RecordInfo?) {}
    open fun onAdShowFailed(info: RecordInfo?) {}
    open fun onAdShow() {}
    open fun onAdShowed() {}
    open fun onAdExposed() {}
    open fun onAdDisplayed() {}
    open fun onAdStarted() {}
    open fun onAdShown() {
        onAdDisplayed()
    }
    open fun onRewardVerified() {
        onAdRewarded()
    }
    open fun onAdCompleteVideo() {}
    open fun onAdStart() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdDismissed() {}
    open fun onAdSkipped() {}
    open fun onAdRewarded() {}
    open fun onAdFinished() {}
    open fun onAdSuccess() {}
    open fun onAdDownloadStart() {}
    open fun onRewardVerify() {}
    open fun onRewardFinish() {}
    open fun onSkippedVideo() {}
    open fun onStimulateSuccess() {}
    open fun onVideoFinish() {}
    open fun onShowChanged() {}
    open fun onSwitch() {}
    open fun onLoaded() {}
    open fun onSuccess() {}
    open fun onShown() {}
    open fun onError(message: String?) {}
    open fun onFailed(info: RecordInfo?) {}
    open fun onFailure(message: String?) {}
    open fun onClose() {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onPaused() {}
    open fun onComplete() {}
}
