/*
 * Sends an eCPM analytics event that pairs the cached ad value with the play activity's current
 * drama, module, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.SensorsTracker2

/**
 * 雷达红包广告埋点
 */
class RadarRedpackEcpmTrack18(private val activity: DramaPlayActivity) : (ValidCache) -> Unit {

    override fun invoke(ecpmCache: ValidCache) {
        SensorsTracker2.trackEcpm(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            ecpmCache.ecpm
        )
    }
}
