package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.ProgressRedpackBean
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyProgressRedpackBeanLambda3(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(1),
    Function1<ProgressRedpackBean?, Unit> {
    override fun invoke(it: ProgressRedpackBean?) {
        SensorsTracker2.trackDramaPopupButton(
            dramaItem = activity.dramaItem,
            mName = activity.moduleName,
            mOrder = activity.moduleOrder,
            mSource = activity.searchKeywords,
            result = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            buttonName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
