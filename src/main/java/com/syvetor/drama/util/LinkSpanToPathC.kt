/*
 * Click span for the second link of buildSplitLinkText. It acts exactly like LinkSpanToPathB: it
 * opens openPathPrefixPage, then records the click with SensorsDataAutoTrackHelper.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LinkSpanToPathC : ClickableSpan(){
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        DramaRouterPath.openPathPrefixPage()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
