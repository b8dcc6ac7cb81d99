/*
 * Callable with no arguments that reports a popup event for the play activity, passing its current
 * drama item, module name, module order and search keywords plus a decoded popup name.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyRadarRedpackBeanTrackCallback(
    private val activity: DramaPlayActivity
) : () -> Unit {
    override fun invoke() {
        activity.let { dramaPlayActivity ->
            SensorsTracker2.trackPopupName(
                dramaPlayActivity.dramaItem,
                dramaPlayActivity.moduleName,
                dramaPlayActivity.moduleOrder,
                dramaPlayActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
