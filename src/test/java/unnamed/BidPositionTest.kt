package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A bid-strategy position (its config has bidConfigs): the chain puts the bidding loaders into the position's
 * dispatcher (BiddingLoadListener), whose start loads them through the CSJ stand-in; the load reaches the caller.
 * Setup as AdPositionShowTest.
 */
@RunWith(RobolectricTestRunner::class)
class BidPositionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun clearStores() = MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()

    @Before
    fun registerCsjSource() {
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        ImageLoaderHelper.initImageLoader(app)
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = "CSJ_BID"; adapterClass = PangleAdapter::class.java })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"CSJ_BID","appId":"5001"}]""")
        AdSourceConfigCache.reload(app)
        AdSourceManager.getInstance(SdkManager.getConfig()).loadConfiguredSources()
        AdSourceManager.getInstance(SdkManager.getConfig()).getSource("CSJ_BID")!!.markLoaded()
        clearStores()
    }

    @After
    fun clear() = clearStores()

    private fun item(type: Int) = PositionConfigBean.PositionConfigItem().apply { adId = "bid-$type"; adPlatform = "CSJ_BID"; adType = type }

    @Test
    // The CSJ bidder's load carries no bid price (the SDK's price is read under hidden keys, the server bid goes to a
    // hidden address): the dispatcher picks no winner, so the show finds no ready ad and the caller hears nothing more.
    fun bidPositionLoadsThroughItsDispatcher() {
        PositionConfigProvider.savePositionConfig("9009", PositionConfigBean().apply {
            bidConfigs = arrayListOf(item(5))
            adConfig = arrayListOf()
        })
        val ad = AdLoader3(activity, "9009", container, object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
            override fun onAdDisplayed() { events += "shown" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.load()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        ad.showAdWithoutTip(activity)
        waitFor { false }
        assertEquals(listOf("loaded"), events)
    }

    @Test
    // A loader is a bidder when it is a bidding loader (its isRealTimeBidding): the CSJ loaders are, the stand-in
    // wrapper of an ad type no factory makes is not; the task of each load follows (AdTaskFactory).
    fun bidTaskFollowsWhetherTheLoaderBids() {
        val listener = object : AdListener2 {
            override fun onAdLoaded() {}
            override fun onAdFailed(msg: String?) {}
        }
        val csj = AdLoaderHelper.createAdLoader(app, PangleAdapter(), item(5), listener, ViewState(), "bid")
        val other = AdLoaderHelper.createAdLoader(app, PangleAdapter(), item(99), listener, ViewState(), "bid")
        assertTrue(AdTaskFactory.createTask(csj, null, "bid") is AdTaskFactory.BiddingAdTask)
        assertTrue(other is PositionAdWrapper)
        assertTrue(AdTaskFactory.createTask(other, null, "bid") is AdTaskFactory.FallbackAdTask)
    }
}
