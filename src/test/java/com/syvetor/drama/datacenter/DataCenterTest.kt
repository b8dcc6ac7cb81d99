package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserInfo2

/** The withdrawable amount that the withdraw flow shows: the balance scaled by the user's withdraw ratio (in percent). */
@RunWith(RobolectricTestRunner::class)
class DataCenterTest {

    private fun balance(json: String) = JSON.parseObject(json, UserInfo2.BalanceInfo::class.java)

    /** The shown text as a number (the display pattern is hidden, so it is the default grouped format). */
    private fun String.amount() = replace(",", "").toDouble()

    @Test
    fun withdrawableAmountFollowsTheWithdrawRatio() {
        val center = DataCenter.getInstance()
        assertEquals(5000.0, center.computeSignature(balance("{\"userWithdrawInfo\":{\"withdrawRatio\":50}}"), "10000").amount(), 0.0)
        assertEquals(10000.0, center.computeSignature(balance("{}"), "10000").amount(), 0.0)
    }
}
