/*
 * Adapts an SDK tube load listener for id lookups: each returned channel entry becomes a TubeInfo
 * through DramaKSLoader.convertChannelData, and entries that convert to null are dropped.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult

import unnamed.StringDecoder
import unnamed.TubeInfo

class TubeListCallback(private val callBack: ((tubesData: List<TubeInfo>) -> Unit)?) :
    KSTubeLoadListener {

    //加载失败回调
    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
        // callBack runs only when tubeList is present, so errors and a missing list produce no
        // call.
        tubeResult.tubeList?.let {
            callBack?.invoke(it.map {
                DramaKSLoader.convertChannelData(it)
            }.filterNotNull())
        }
    }
}
