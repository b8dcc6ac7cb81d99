package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class ApplyRadarRedpackBeanLambda10(
    private val activity: DramaPlayActivity
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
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
