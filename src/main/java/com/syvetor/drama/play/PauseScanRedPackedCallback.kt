/*
 * Pauses radar red packet scanning only when the marker is non-null and DataCenter reports it as a
 * mode tag.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object PauseScanRedPackedCallback : Function1<String?, Unit> {
    override fun invoke(marker: String?) {
        if (marker != null && DataCenter.getInstance().containsModeTag(marker)) {
            RadarRedPacketsCenter.getInstance().pauseScan()
        }
    }
}
