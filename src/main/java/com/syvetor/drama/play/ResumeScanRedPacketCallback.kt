/*
 * Resumes the radar red-packet scan only when a non-null marker is a mode tag known to DataCenter;
 * null or unknown markers do nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

/**
 * 满足条件时恢复雷达红包扫描
 */
object ResumeScanRedPacketCallback : (String?) -> Unit {

    override fun invoke(marker: String?) {
        val key = marker
        if (key != null && DataCenter.getInstance().containsModeTag(key)) {
            RadarRedPacketsCenter.getInstance().resumeScan()
        }
    }
}
