/*
 * Drives AdRequestManager2 through two paths of a position request: a chain started from a config
 * with no registered source, and a second manager joining a request already queued for its
 * position. Results reach the test through AdListener callbacks collected in a list. waitFor polls
 * for up to ten seconds, draining the main looper and sleeping 20 ms each round, so results posted
 * to that looper or produced on other threads have time to arrive.
 */
package unnamed

import android.os.Looper
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPositionRequestTest {
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    // No ad source is registered (their config comes from the hidden server): the chain finds no loader for the
    // position and the caller hears the failure.
    fun positionWithoutAnAdSourceEndsInTheCallersFailure() {
        val events = mutableListOf<String>()
        val manager = AdRequestManager2(RuntimeEnvironment.getApplication(), StringHolder("1001"), ViewState(),
            object : AdListener {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailed(msg: String?) { events.add("failed") }
            })
        val config = PositionConfigBean().apply {
            // An empty bidding list leaves the single waterfall entry as the only one for the
            // chain to try.
            bidConfigs = arrayListOf()
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply {
                adId = "slot-1"
                adPlatform = "CSJ"
                adType = 1
            })
        }
        manager.startChain(config)
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("failed"), events)
    }

    @Test
    // A second request of a position that is loading waits for it and takes the ad it loaded.
    fun secondRequestOfALoadingPositionSharesItsAd() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        fun request(name: String) = AdRequestManager2(app, StringHolder("2002"), ViewState(), object : AdListener {
            override fun onAdLoaded() { events.add("$name loaded") }
            override fun onAdFailed(msg: String?) { events.add("$name failed") }
        })
        val first = request("first")
        val second = request("second")
        // Queuing the first manager under its ad unit id makes it the position's loading request,
        // so the second manager's loadAd below waits on it instead of loading on its own.
        AdRequestQueue.getInstance().enqueue(first.adUnitId, first)

        second.loadAd(app, -1)
        val item = PositionConfigBean.PositionConfigItem().apply { adId = "slot-2" }
        val loader = PositionAdWrapper(app, EmptyAdSource("CSJ"), item, null, ViewState(), "2002")
        loader.setLoaded(true)
        // The loaded wrapper is stored under the first manager's cache key before its listener
        // reports the load, so the second manager finds a ready loader to take.
        first.putLoader(first.cacheKey, loader)
        first.adListener.onAdLoaded()

        assertEquals(listOf("first loaded", "second loaded"), events)
        assertEquals(loader, second.currentLoader)
    }
}
