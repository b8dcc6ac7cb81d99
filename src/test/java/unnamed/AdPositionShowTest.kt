package unnamed

import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdPositionShowTest {
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    // Every hidden store id and key is "" at run time: the source list written here would be read as other records.
    fun clearStores() = MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()

    @Test
    // The app's ad API (AdLoader3 -> AdRewardController -> AdController -> AdRequestManager2): the config fetch meets
    // its hidden address and takes the position's cached config; the waterfall group starts the CSJ reward loader,
    // whose SDK stand-in loads; the show runs show, reward and close back to the caller.
    // The source list stands for the server's (the app keeps it as sent); the CSJ source registers under its name.
    fun rewardPositionLoadsThroughTheChainAndShows() {
        val app = RuntimeEnvironment.getApplication()
        TTAdSdk.init(app, TTAdConfig.Builder().build()) // PangleAdapter starts it with the config's app id, which the config hides
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = "CSJ"; adapterClass = PangleAdapter::class.java })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"CSJ","appId":"5001"}]""")
        AdSourceConfigCache.reload(app)
        AdSourceManager.getInstance(SdkManager.getConfig()).loadConfiguredSources()
        PositionConfigProvider.savePositionConfig("3003", PositionConfigBean().apply {
            bidConfigs = arrayListOf()
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "slot-3"; adPlatform = "CSJ"; adType = 2 })
        })
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = AdLoader3(activity, "3003", object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
            override fun onAdDisplayed() { events += "shown" }
            override fun onAdRewarded() { events += "rewarded" }
            override fun onAdClosed() { events += "closed" }
        })
        ad.load()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("loaded"), events)
        ad.showAdWithoutTip(activity)
        waitFor { "closed" in events }
        assertEquals(listOf("loaded", "shown", "rewarded", "closed"), events)
    }
}
