/*
 * Records a popup eCPM analytics event for the radar red packet, sending the given eCPM string
 * with the activity's drama, module and search context plus one label string.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * 雷达红包埋点
 */
class RadarRedpackPopupEcpmTrack15(private val activity: DramaPlayActivity) : (String, Boolean) -> Unit {

    override fun invoke(ecpm: String, isShow: Boolean) {
        // isShow picks the branch, and each branch passes its own decoded label alongside the same
        // eCPM and context values.
        if (isShow){
            SensorsTracker2.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }else{
            SensorsTracker2.trackPopupEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
