/*
 * Records close events for the radar red-packet popup, sending a drama-close event and a
 * popup-name event that both carry the activity's current drama, module, module order and search
 * keywords.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * 雷达红包关闭弹窗埋点
 */
class RadarRedpackCloseTrack6(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(popupID: String?) {
        // A null popup ID records nothing, and the ID itself is not sent with either event.
        if (popupID != null){
            SensorsTracker2.trackDramaClose(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            SensorsTracker2.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
