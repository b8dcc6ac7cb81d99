/*
 * Robolectric tests of the Kuaishou drama service reached through ComponentManager: paging
 * recommended series, finding one series by id, and the series page and player fragments. The
 * Kuaishou SDK is started before each test, and each test idles the main looper after its calls so
 * posted callbacks have run before the asserts.
 */
package com.hh.pangle.loader

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DramaDetail
import unnamed.TubeInfo

@RunWith(RobolectricTestRunner::class)
class DramaKSLoaderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startKuaishouSdk() {
        KsAdSDK.init(context, SdkConfig.Builder().build())
    }

    @Test
    fun allSeriesArePagedInUntilAPageComesBackEmpty() {
        var tubes: List<TubeInfo>? = null
        // The callback stores the list; it is only read after the looper idles.
        ComponentManager.getInstance().getDramaKSService().loadRecommendedItems(context, 1L) { tubes = it }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly ids 2001 and 2002 in order; if the callback never ran, tubes?.map gives null and
        // the comparison fails.
        assertEquals(listOf(2001L, 2002L), tubes?.map { it.tubeId })
    }

    @Test
    fun aSeriesIsFoundByItsIdAndAnUnknownIdGivesNull() {
        val found = mutableListOf<TubeInfo?>()
        val service = ComponentManager.getInstance().getDramaKSService()
        // Two lookups queued before one idle: a held id 2002 and an id 9999 that matches nothing.
        service.loadItemDetail(context, 1L, 2002L) { found.add(it) }
        service.loadItemDetail(context, 1L, 9999L) { found.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // Both callbacks must fire, so an unknown id answers null rather than staying silent.
        assertEquals(2, found.size)
        assertEquals(2002L, found[0]?.tubeId)
        assertNull(found[1])
    }

    @Test
    fun theSeriesPageListsTheSeriesATapOpensThePlayRouteAndTheSeriesPlayerReportsItsEpisodeUntilReleased() {
        val service = ComponentManager.getInstance().getDramaKSService()
        // The Material theme is set on the activity before setup() creates it, so the fragments
        // inflate under an AppCompat theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        // the home's series page: a tap opens the play page's route with the series (DramaKSHomeFragment's callback)
        val seriesPage = service.createKsContentPage(activity, 1L, 1, 1) {
            if (it != null) DramaPlayActivity.openDramaPlayWithCallBack(activity, it)
        }.fragment
        // commitNow attaches the page synchronously, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, seriesPage).commitNow()
        // The page's first child holds one view per series: child 0 is read, child 1 is tapped.
        val names = (seriesPage.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("Sample series A", (names.getChildAt(0) as TextView).text.toString())
        // the route is hidden: ARouter refuses it once the data center holds the tapped series
        assertThrows(HandlerException::class.java) { names.getChildAt(1).performClick() }
        // The tap's effect is seen in the data center, which now holds series 2002.
        assertEquals(2002L, DataCenter.getInstance().getConfigInfo()?.tubeId)
        DataCenter.getInstance().setEventListener(null) // the process-wide data center, as before the tap

        // the player's page of one series
        var series: TubeInfo? = null
        service.loadItemDetail(context, 1L, 2001L) { series = it }
        shadowOf(Looper.getMainLooper()).idle()
        val entered = mutableListOf<Pair<Long, Int>>()
        val pageListener = object : GZKsContentPage.PageListener {
            override fun onPageEnter(dramaDetail: DramaDetail) {
                // Records each entered page as a pair of series id and episode number.
                entered.add(dramaDetail.detail.tubeId to dramaDetail.detail.episodeNumber)
            }
            override fun onPageResume(dramaDetail: DramaDetail) {}
            override fun onPagePause(dramaDetail: DramaDetail) {}
            override fun onPageLeave(dramaDetail: DramaDetail) {}
        }
        val player = ComponentManager.getInstance().getKsContentPage().loadContentPage(series, pageListener, null, null).fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, player).commitNow()
        // Showing the player enters episode 1 of series 2001 exactly once.
        assertEquals(listOf(2001L to 1), entered)

        // the player released the page: its events reach the player no more
        ComponentManager.getInstance().getKsContentPage().release()
        // Removing and re-adding the same fragment would enter the page again if its events still
        // reached the listener.
        activity.supportFragmentManager.beginTransaction().remove(player).commitNow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, player).commitNow()
        assertEquals(1, entered.size)
    }
}
