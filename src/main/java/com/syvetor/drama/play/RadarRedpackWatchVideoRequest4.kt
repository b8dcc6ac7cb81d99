/*
 * Shows the animated loading view, then asks the presenter to watch a red-envelope ad for the
 * bean's drama with the reward type, a hide-loading callback and a callback that hands the result
 * to the caller.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

/**
 * 看广告请求接口
 */
class RadarRedpackWatchVideoRequest4(private val activity: DramaPlayActivity, private val radarRedpackBean: RadarRedpackBean) : (Int, (String) -> Unit) -> Unit {

    override fun invoke(rewardType: Int, startWatchVideoFunctionIt: (String) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(
            radarRedpackBean.dramaId,
            rewardType,
            RadarRedpackHideLoadingCallback(activity),
            RadarRedpackWatchVideoCallback(activity, startWatchVideoFunctionIt)
        )
    }
}
