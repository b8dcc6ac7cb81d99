/*
 * Three-argument callback that reports a popup event with ecpm to SensorsTracker2, using the
 * activity's drama item, module name, module order and search keywords, two StringDecoder results
 * and the ecpm string it receives.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda14(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(3),
    Function3<String?, String, Boolean, Unit> {
    /**
     * ecpm is passed unchanged as the seventh and last tracking argument, and floatPop picks which
     * branch makes the call.
     */
    override fun invoke(
        drawCode: String?,
        ecpm: String,
        floatPop: Boolean
    ) {
        if (floatPop) {
            SensorsTracker2.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            // In the branch where floatPop is false, the same seven-argument trackPopupWithEcpm
            // call is made.
            SensorsTracker2.trackPopupWithEcpm(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
