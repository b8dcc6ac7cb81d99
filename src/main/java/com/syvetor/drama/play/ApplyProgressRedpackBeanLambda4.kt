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
        bean ?: return
        SensorsTracker2.trackDramaClose(
            activity.dramaItem,
            mName = activity.moduleName,
            mOrder = activity.moduleOrder,
            mSource = activity.searchKeywords
        )
        SensorsTracker2.trackPopupName(
            dramaItem = activity.dramaItem,
            mName = activity.moduleName,
            mOrder = activity.moduleOrder,
            mSource = activity.searchKeywords,
            popupName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
