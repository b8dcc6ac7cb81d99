/*
 * Callback taking a possibly null ProgressRedpackBean that reports a drama popup button event to
 * SensorsTracker2, tagged with the hosting DramaPlayActivity's drama item, module name, module
 * order and search keywords.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ProgressRedpackBean
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda5(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1),
    Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(it: ProgressRedpackBean?) {
        // The event is sent even when the bean is null, because nothing checks it first.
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
