/*
 * No-argument callback that reports a popup name event to SensorsTracker2, using the activity's
 * drama item, module name, module order and search keywords plus one StringDecoder result.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda7(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        SensorsTracker2.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
