/*
 * Records a popup-button analytics event for the radar red packet, tagged with the activity's
 * current drama, module, module order, search keywords and two fixed label strings.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * 雷达红包弹窗按钮埋点
 */
class RadarRedpackPopupButtonTrack7(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(popupID: String?) {
        SensorsTracker2.trackDramaPopupButton(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
