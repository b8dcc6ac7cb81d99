/*
 * Records a floating red packet tracking event for the activity's drama and module details, using
 * the delivered id.
 */
package com.syvetor.drama.play

import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * Tracks the floating red packet when a non-null value is delivered.
 */
internal class ProgressRedpackTrackCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(adId: String?) {
        // A null id skips tracking entirely, and nothing else happens.
        if (adId != null) {
            SensorsTracker2.trackFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                adId,
            )
        }
    }
}
