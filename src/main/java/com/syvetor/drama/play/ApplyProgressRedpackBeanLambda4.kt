/*
 * Callback taking a possibly null ProgressRedpackBean that reports a drama close event and then a
 * popup name event, both tagged with the hosting activity's drama item, module data and search
 * keywords.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ProgressRedpackBean
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda4(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1),
    Function1<ProgressRedpackBean?, Unit> {

    override fun invoke(bean: ProgressRedpackBean?) {
        // A null bean returns early, so neither event is tracked.
        bean ?: return
        SensorsTracker2.trackDramaClose(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords
        )
        // This runs after the close event, so the two reports always go out in that order.
        SensorsTracker2.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
