package com.syvetor.drama.innerbuy

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem
import unnamed.InnerBuyCallback
import unnamed.UserInfo2

/**
 * §G: paying for a membership with Alipay goes through the app's purchase service and ends unpaid here (no store).
 * The purchase page itself can't be shown under Robolectric: it hosts a web page whose route is a hidden string.
 */
@RunWith(RobolectricTestRunner::class)
class InnerBuyPayTest {
    @Test
    fun alipayPurchaseEndsUnpaid() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        val page = object : InnerBuyCallback {
            override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {}
            override fun goodsListCallback(goodsList: List<UserInfo2.MemberInfo.MemberGoods>) {}
            override fun orderWithCommodityCallback(success: Boolean, value: String?) { results.add(success) }
        }
        DramaInnerBuyPresenter(page).startPay(activity, "month", UserInfo2.MemberInfo.MemberGoods.payTypeTwo)
        // the SDK's purchase service orders it from its hidden address first: the failure comes back from the queue
        val deadline = System.currentTimeMillis() + 10000
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf(false), results)
    }
}
