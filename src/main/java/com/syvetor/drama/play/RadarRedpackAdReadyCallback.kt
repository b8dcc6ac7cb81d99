package com.syvetor.drama.play

import unnamed.ILoader
import unnamed.StringDecoder

/**
 * 雷达红包广告准备完成
 */
class RadarRedpackAdReadyCallback(private val activity: DramaPlayActivity, private val radarRedReadyShowAdFunCallBack: (ILoader?) -> Unit) : (ILoader?) -> Unit{

    override fun invoke(ad: ILoader?) {
        if (ad == null){
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            radarRedReadyShowAdFunCallBack.invoke(null)
        }else{
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(ad)
        }
    }
}
