/*
 * Records an analytics snapshot only when the given class name equals
 * DramaRouterPath.sensorsTrackPath().
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

object CheckSensorsTrackLambda : (String) -> Unit {
    override fun invoke(className: String) {
        if (className == DramaRouterPath.sensorsTrackPath()) {
            AnalyticsTracker.trackSnapshot()
        }
    }
}
