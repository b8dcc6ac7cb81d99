package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's ad API (AdLoader3 -> AdRewardController -> AdController -> AdRequestManager2): the config fetch meets its
 * hidden address and takes the position's cached config; the waterfall group starts the position's CSJ loader, whose
 * SDK stand-in loads; the show runs back to the caller. The source list stands for the server's (the app keeps it as
 * sent) and the CSJ source registers under its name; its SDK is started (and the source marked started, as
 * AdSourceManager.initSource would find it) as PangleAdapter would with the hidden app id.
 */
@RunWith(RobolectricTestRunner::class)
class AdPositionShowTest {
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

    // Every hidden store id and key is "" at run time: the source list would be read back as other records.
    private fun clearStores() = MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()

    @Before
    fun registerCsjSource() {
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        ImageLoaderHelper.initImageLoader(app) // the SDK service's start does it (AppInitializer.initServices)
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = "CSJ_SHOW"; adapterClass = PangleAdapter::class.java })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"CSJ_SHOW","appId":"5001"}]""")
        AdSourceConfigCache.reload(app)
        AdSourceManager.getInstance(SdkManager.getConfig()).loadConfiguredSources()
        AdSourceManager.getInstance(SdkManager.getConfig()).getSource("CSJ_SHOW")!!.markLoaded()
        clearStores()
    }

    @After
    fun clear() = clearStores()

    private fun saveConfig(position: String, type: Int) = PositionConfigProvider.savePositionConfig(position, PositionConfigBean().apply {
        bidConfigs = arrayListOf()
        adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "slot-$type"; adPlatform = "CSJ_SHOW"; adType = type })
    })

    private fun load(position: String, type: Int?): AdLoader3 {
        if (type != null) {
            saveConfig(position, type)
        }
        events.clear()
        container.removeAllViews()
        val ad = AdLoader3(activity, position, container, object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
            override fun onAdDisplayed() { events += "shown" }
            override fun onAdRewarded() { events += "rewarded" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.load()
        waitFor { events.isNotEmpty() && (type == null || "loaded" in events) }
        return ad
    }

    @Test
    fun rewardPositionLoadsThroughTheChainAndShows() {
        val ad = load("3002", 2)
        assertEquals(listOf("loaded"), events)
        ad.showAdWithoutTip(activity)
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "rewarded", "closed"), events)
    }

    @Test
    // Per ad type (AdLoaderFactory's CSJ loaders): full-screen video and interstitials show and close; splash, native,
    // feed, express feed/draw and banner ads show in the position's container (the stand-in's express view reports its
    // show when it renders, before the load).
    fun eachAdTypeLoadsThroughItsLoaderAndShows() {
        val expected = mapOf(
            5 to listOf("loaded", "shown", "closed"), 12 to listOf("loaded", "shown", "closed"),
            6 to listOf("shown", "loaded", "shown", "closed"), 7 to listOf("loaded", "shown", "closed"),
            1 to listOf("loaded"), 15 to listOf("loaded"), 16 to listOf("loaded"),
            4 to listOf("shown", "loaded"), 8 to listOf("shown", "loaded"), 20 to listOf("shown", "loaded"))
        for ((type, shown) in expected) {
            val ad = load("40$type", type)
            ad.showAdWithoutTip(activity)
            waitFor { "closed" in events || "closed" !in shown }
            assertEquals("type $type", shown, events)
            assertEquals("type $type", if (type in listOf(5, 12, 6)) 0 else 1, container.childCount)
        }
    }

    @Test
    // The player preloads a position's ad (AdLoader3.preloadAd): the loaded ad goes to the ad pool, and the position's
    // next request takes it from there (its config is gone, so a load of its own would fail) and shows it to its caller.
    fun preloadedAdIsHandedToThePositionsNextRequest() {
        saveConfig("6006", 5)
        AdLoader3.preloadAd(AdConfig3().apply { activity = this@AdPositionShowTest.activity; positionId = "6006" }, 0)
        waitFor { AdLoaderPool.getDefaultLoaderManager().hasLoader("6006") }
        clearStores()
        val ad = load("6006", null)
        assertEquals(listOf("loaded"), events)
        ad.showAdWithoutTip(activity)
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "closed"), events)
    }

    @Test
    // The strong cache (AdPreloadManager) loads a position ahead and hands the ad to the position's next request.
    fun strongCacheHandsItsAdToThePositionsNextRequest() {
        saveConfig("8008", 2)
        AdPreloadManager.getInstance().requestAd(activity, StringHolder("8008"))
        waitFor { AdPreloadManager.getInstance().getLoader("8008") != null }
        clearStores()
        val ad = load("8008", null)
        assertEquals(listOf("loaded"), events)
        assertEquals(null, AdPreloadManager.getInstance().getLoader("8008"))
        ad.showAdWithoutTip(activity)
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "rewarded", "closed"), events)
    }

    @Test
    // AdLoader3.showWithTimeout asks for the show at once: the show waits for the load and runs when the ad arrives.
    fun showAskedBeforeTheLoadRunsWhenTheAdArrives() {
        saveConfig("7007", 5)
        val ad = AdLoader3(activity, "7007", container, object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdDisplayed() { events += "shown" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.showWithDefaultTimeout()
        ad.load()
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "closed"), events)
    }

    @Test
    // The draw ad's view takes its button colour from a hidden string: the show ends in Color.parseColor's error.
    fun drawAdLoadsAndItsViewMeetsTheHiddenColour() {
        val ad = load("4017", 17)
        assertEquals(listOf("loaded"), events)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ad.showAdWithoutTip(activity) }
    }

    @Test
    // The config fetch fails on its hidden address and nothing is cached for the position: the caller hears the failure.
    fun positionWithoutACachedConfigEndsInTheCallersFailure() {
        load("5005", null)
        assertEquals(listOf("failed"), events)
    }

    // A bid-strategy position (its config has bidConfigs): the chain puts the bidding loaders into its dispatcher.
    private fun item(type: Int) = PositionConfigBean.PositionConfigItem().apply { adId = "bid-$type"; adPlatform = "CSJ_SHOW"; adType = type }

    @Test
    // Both CSJ bidders load, and the caller hears one load. A bidder's load carries no bid price (the SDK's price is
    // read under hidden keys, the server bid goes to a hidden address): the dispatcher picks no winner, so the show
    // finds no ready ad and the caller hears nothing more.
    fun bidPositionLoadsThroughItsDispatcher() {
        PositionConfigProvider.savePositionConfig("9009", PositionConfigBean().apply {
            bidConfigs = arrayListOf(item(5), item(12))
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
