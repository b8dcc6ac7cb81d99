/*
 * Listener for a comparison load that moves the view on as events arrive. Every event except
 * pending first resets the view's ad-loading state. A loaded event opens the best candidate and
 * drops the request's rule, while finish, error and failure all go on to the watch flow. Pending
 * only shows a toast.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.SimpleAdListener
import unnamed.RecordInfo
import unnamed.StringDecoder

/**
 * 类说明：比价加载的回调：加载成功后展示，关闭或出错后继续观看流程。
 */
internal class ShowDramaCallback(private val view: NewUserTipView, private val request: ACompareLoadCenter.LoadRequest) : SimpleAdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        NewUserTipView.callResetAdLoading(view)
        // The best result is opened before the rule is removed, and both calls use the request
        // given at construction.
        ACompareLoadCenter.getInstance().openBest(request)
        ACompareLoadCenter.getInstance().removeRule(request)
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
        // Pending does not reset the loading state, because the load is still in progress.
        NewUserTipView.callShowPendingToast(view)
    }

    override fun onAdFailed(info: RecordInfo?) {
        super.onAdFailed(info)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val failedToast = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.message
        NewUserTipView.callResetAdLoading(view)
        view.goToWatch()
    }
}
