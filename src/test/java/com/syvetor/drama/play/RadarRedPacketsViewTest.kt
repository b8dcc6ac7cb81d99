package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.junit.Assert.assertThrows
import unnamed.AdConfig3
import unnamed.AdInfo
import unnamed.AdLoader3
import unnamed.RadarRedpackBean

/**
 * §F6/§F8: tapping the radar red packet with a loaded ad offers its rebate (ecpm / 1000) in the double-it dialog;
 * "watch" plays the video for the current count and shows the award it brought. A high-ecpm cache that the scan
 * finds is handed to the view, which divides its amount by a hidden string ("" here) and ends there.
 */
@RunWith(RobolectricTestRunner::class)
class RadarRedPacketsViewTest {
    @Test
    fun tapOffersTheRebateAndWatchingShowsTheAward() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the user info the data center caches (its key is hidden, so ""; the data center clears it when it starts)
        DataCenter.getInstance()
        Utils.getApp().getSharedPreferences("json_cache_store", Context.MODE_PRIVATE)
            .edit().putString("", "{\"balanceInfo\":{\"balance\":1.0}}").commit()
        val view = RadarRedPacketsView(activity)
        activity.setContentView(view)
        view.setPacketInfo(RadarRedpackBean().apply {
            progress = RadarRedpackBean.Progress().apply { total = 3; current = 1; duration = 10 }
        })
        val ad = object : AdLoader3(AdConfig3()) {
            override fun getAdInfo() = AdInfo().apply { ecpm = 500.0 }
        }
        view.fanliClickCallback = { it(ad) }
        val offered = mutableListOf<String>()
        view.startCallback = { offered.add(it) }
        var watchedAt = -1
        view.showCallback = { count, award -> watchedAt = count; award("0.8") }

        view.findViewById<View>(R.id.iv_radar_red_envelope_cirque_view).performClick()
        ShadowLooper.idleMainLooper()
        val rebate = offered.single()
        assertEquals(0.5, rebate.toDouble(), 0.0)
        val offer = ShadowDialog.getLatestDialog() as DoubleItRedEnvelopeView2Dialog
        assertTrue(offer.isShowing)
        assertEquals("+$rebate", offer.findViewById<TextView>(R.id.tv_balance_num).text.toString())

        offer.findViewById<View>(R.id.red_envelope_bottom).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, watchedAt)
        val award = ShadowDialog.getLatestDialog() as FanliSuccessRedEnvelopeViewDialog
        assertTrue(award.isShowing)
        assertEquals("0.8", award.findViewById<TextView>(R.id.tv_balance_num).text.toString())
    }

    @Test
    fun scannedRedPacketEndsAtItsHiddenDivisor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = RadarRedPacketsView(activity)
        view.setPacketInfo(RadarRedpackBean().apply {
            progress = RadarRedpackBean.Progress().apply { total = 3; current = 1; duration = 10 }
        })
        val found = RadarRedPacketsCenter.getInstance().redPacketCallback!!
        assertThrows(NumberFormatException::class.java) { found(false, ValidCache("u", 900.0, 0.9, 1L)) {} }
    }
}
