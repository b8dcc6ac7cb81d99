/*
 * Shows the animated loading view, then has the presenter load the current ad, wrapping the
 * caller's callback so the result also updates the loading view.
 */
package com.syvetor.drama.play

import unnamed.AdLoader3

/**
 * 雷达红包广告加载请求
 */
class RadarRedpackLoadAdRequest3(private val activity: DramaPlayActivity) : ((AdLoader3?) -> Unit) -> Unit {

    override fun invoke(radarRedReadyShowAdFunCallBack: (AdLoader3?) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadCurrentAd(RadarRedpackAdReadyCallback(activity, radarRedReadyShowAdFunCallBack))
    }
}
