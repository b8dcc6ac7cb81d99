/*
 * Records a popup-with-eCPM analytics event for the radar red packet, combining the activity's
 * drama, module and search context with two label strings and the supplied eCPM value.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

class RadarRedpackPopupWithEcpmTrack16(private val activity: DramaPlayActivity) : (String, Boolean) -> Unit {

    override fun invoke(ecpm: String, isShow: Boolean) {
        // The show and non-show cases each build the call with their own pair of decoded labels,
        // and the eCPM string is passed through unchanged.
        if (isShow){
            SensorsTracker2.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm,
            )
        }else{
            SensorsTracker2.trackPopupWithEcpm(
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
