package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The cashback tryout is a real operate mode: a user whose index gives a real user mode with the tryout mark (a hidden
 * string, "" here, so any real mode has it) is in the tryout, whatever the plain operate mode says.
 */
@RunWith(RobolectricTestRunner::class)
class OperateModeUtilTest {
    @Test
    fun tryoutIsReadFromTheRealMode() {
        val realUserMode = DataCenter::class.java.getDeclaredField("channelId").apply { isAccessible = true }
        val realMode = OperateModeUtil::class.java.getDeclaredField("realOperateMode").apply { isAccessible = true }
        realUserMode.set(DataCenter.getInstance(), "mode-b") // as the index reply's realUserMode sets it
        realMode.setInt(null, 0) // not yet read in this process
        var tryout: Boolean? = null
        try {
            OperateModeUtil.getInstance().isBigCashbackTryOutMode { tryout = it }
            ShadowLooper.idleMainLooper()
        } finally {
            realUserMode.set(DataCenter.getInstance(), null)
            realMode.setInt(null, 0)
        }
        assertEquals(true, tryout)
    }
}
