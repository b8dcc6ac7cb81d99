package com.syvetor.drama.play

import unnamed.ILoader

/**
 * 雷达红包广告加载请求
 */
class RadarRedpackLoadAdRequest3(private val activity: DramaPlayActivity) : ((ILoader?) -> Unit) -> Unit {

    override fun invoke(radarRedReadyShowAdFunCallBack: (ILoader?) -> Unit) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadCurrentAd(RadarRedpackAdReadyCallback(activity, radarRedReadyShowAdFunCallBack))
    }
}
