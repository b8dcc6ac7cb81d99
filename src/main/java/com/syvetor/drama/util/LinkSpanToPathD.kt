/*
 * Click span for the first link of buildSplitLinkText: a tap calls
 * DramaRouterPath.openPathWithdrawInfo, then reports the tapped view to
 * SensorsDataAutoTrackHelper.trackViewOnClick.
 */
package com.syvetor.drama.util

import android.text.style.ClickableSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LinkSpanToPathD : ClickableSpan(){
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        DramaRouterPath.openPathWithdrawInfo()
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
