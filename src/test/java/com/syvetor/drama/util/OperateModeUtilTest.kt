package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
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
        val center = DataCenter.getInstance()
        val index = "{\"userMode\":\"mode-a\",\"realUserMode\":\"mode-b\"}"
        DataCenter.Companion::class.java.getDeclaredMethod("applyResponse", Long::class.java, DataCenter::class.java,
            Function1::class.java, Boolean::class.java, JSONObject::class.java).apply { isAccessible = true }
            .invoke(DataCenter.Companion, -1L, center, { _: Boolean -> }, true, JSONObject().put("", index))
        val realMode = OperateModeUtil::class.java.getDeclaredField("realOperateMode").apply { isAccessible = true }
        realMode.setInt(null, 0) // not yet read in this process
        var tryout: Boolean? = null
        OperateModeUtil.getInstance().isBigCashbackTryOutMode { tryout = it }
        ShadowLooper.idleMainLooper()
        realMode.setInt(null, 0)
        assertEquals(true, tryout)
    }
}
