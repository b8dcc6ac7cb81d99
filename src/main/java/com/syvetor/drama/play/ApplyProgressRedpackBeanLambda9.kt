/*
 * No-argument callback that reports a drama popup button event to SensorsTracker2, tagged with the
 * activity's drama item, module name, module order, search keywords and two StringDecoder results.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda9(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        // The activity fields are read when the callback runs, not when it is built.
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
