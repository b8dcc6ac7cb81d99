/*
 * Records a floating red-packet analytics event that carries the given name plus the activity's
 * drama, module and search context.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * 雷达红包悬浮埋点
 */
class RadarRedpackFloatingTrack5(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(name: String?) {
        // A null name sends no event at all.
        if (name != null){
            SensorsTracker2.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                name
            )
        }
    }
}
