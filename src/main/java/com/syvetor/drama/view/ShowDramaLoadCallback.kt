/*
 * Listener for a single AdLoader3 load. A successful load and a failed load both reset the loading
 * state and try to show the ad without a tip. Finish and error continue to the watch flow. Pending
 * does nothing beyond the base call.
 */
package com.syvetor.drama.view

import unnamed.SimpleAdListener
import unnamed.AdLoader3
import unnamed.RecordInfo
import unnamed.StringDecoder

/**
 * 类说明：广告加载的回调：加载成功或失败后展示，关闭或出错后继续观看流程。
 */
internal class ShowDramaLoadCallback(private val view: NewUserTipView, private val loader: AdLoader3) : SimpleAdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.callResetAdLoading(view)
        // The ad is shown on the view's activity, using the same loader that this listener was
        // built with.
        loader.showAdWithoutTip(NewUserTipView.getActivityOf(view))
    }

    override fun onAdFinished() {
        super.onAdFinished()
        NewUserTipView.callResetAdLoading(view)
        view.goToWatch()
    }

    override fun onAdError(error: String?) {
        super.onAdError(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
        NewUserTipView.callResetAdLoading(view)
        view.goToWatch()
    }

    override fun onAdPending() {
        super.onAdPending()
    }

    override fun onAdFailed(info: RecordInfo?) {
        super.onAdFailed(info)
        NewUserTipView.callResetAdLoading(view)
        // Unlike ShowDramaCallback, a failure here does not call goToWatch. It tries to show the
        // ad instead.
        loader.showAdWithoutTip(NewUserTipView.getActivityOf(view))
    }
}
