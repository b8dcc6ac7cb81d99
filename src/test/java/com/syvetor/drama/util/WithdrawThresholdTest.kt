package com.syvetor.drama.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * §F10: an award reaches the withdraw threshold when the withdrawable amount (balance x withdraw ratio) crosses the
 * minimum withdraw amount with it: not when it stays under, and not when it was over already.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawThresholdTest {
    private fun reached(balance: Double, before: Double): Boolean {
        DataCenter.getInstance()
        Utils.getApp().getSharedPreferences("json_cache_store", Context.MODE_PRIVATE).edit().putString(
            "", "{\"balanceInfo\":{\"balance\":$balance,\"withdrawMinMoney\":5.0,\"userWithdrawInfo\":{\"withdrawRatio\":50}}}"
        ).commit()
        var result: Boolean? = null
        WithdrawUtil.isReachWithdrawThreshold(before) { hasReached, _, _ -> result = hasReached }
        ShadowLooper.idleMainLooper()
        return result!!
    }

    @Test
    fun thresholdIsCrossedOnTheWithdrawableAmount() {
        assertEquals(true, reached(balance = 10.0, before = 3.0))
        assertEquals(false, reached(balance = 8.0, before = 3.0))
        assertEquals(false, reached(balance = 12.0, before = 12.0))
    }
}
