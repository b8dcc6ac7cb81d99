/*
 * Forwards an ad-load result to the wrapped callback: a loaded ad is passed on after hiding the
 * loading view, and null is passed on after showing an auto-hiding message.
 */
package com.syvetor.drama.play

import unnamed.AdLoader3
import unnamed.StringDecoder

/**
 * 雷达红包广告准备完成
 */
class RadarRedpackAdReadyCallback(private val activity: DramaPlayActivity, private val radarRedReadyShowAdFunCallBack: (AdLoader3?) -> Unit) : (AdLoader3?) -> Unit{

    override fun invoke(ad: AdLoader3?) {
        if (ad == null){
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        }else{
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(ad)
        }
    }
}
