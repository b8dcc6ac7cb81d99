package com.syvetor.drama.play

import unnamed.SensorsTracker
import unnamed.StringDecoder

/**
 * 雷达红包关闭弹窗埋点
 */
class RadarRedpackCloseTrack6(private val activity: DramaPlayActivity) : (String?) -> Unit {

    override fun invoke(popupID: String?) {
        if (popupID != null){
            SensorsTracker.trackDramaClose(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            SensorsTracker.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
