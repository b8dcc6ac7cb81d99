package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** §G1: the VIP page asks ARouter for its purchase fragment (A or B) under a hidden route ("" here) and ends there. */
@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyActivityTest {
    @Test
    fun vipPageEndsAtItsFragmentsHiddenRoute() {
        assertThrows(HandlerException::class.java) { Robolectric.buildActivity(DramaInnerBuyActivity::class.java).setup() }
    }
}
