package com.syvetor.drama.innerbuy

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem
import unnamed.DramaScript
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

    @Test
    fun carouselCentresTheMarkedDramaAmongTheLastOnes() {
        val presenter = DramaInnerBuyPresenter(null)
        val dramas = (1L..6L).map { id -> DramaItem().apply { gzdpDrama = DramaScript().apply { recordId = id; title = "drama $id" } } }
        val recommended = (1..6).map { id -> UserInfo2.ConfigInfo.RecommendDrama().apply { dramaId = "$id"; center = if (id == 5) 1 else 0 } }
        fun call(name: String, vararg args: Any?) = presenter.javaClass.declaredMethods.single { it.name == name }
            .apply { isAccessible = true }.invoke(presenter, *args)
        // the carousel is padded with two dramas at each end, so the fifth drama stands at 6
        val carousel = call("buildCarouselList", dramas)
        assertEquals(6, call("findCurrentIndex", recommended, carousel))
    }
}
