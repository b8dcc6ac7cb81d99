package com.syvetor.drama.play

import unnamed.SensorsTracker
import unnamed.StringDecoder

class RadarRedpackPopupWithEcpmTrack17(private val activity: DramaPlayActivity) : (String, Boolean) -> Unit {

    override fun invoke(ecpm: String, isShow: Boolean) {
        if (isShow){
            SensorsTracker.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm,
            )
        }else{
            SensorsTracker.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm,
            )
        }
    }
}
