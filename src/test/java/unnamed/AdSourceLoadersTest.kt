package unnamed

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The source loaders the ad core's factories make: each asks its SDK's stand-in and reports to its listener. */
@RunWith(RobolectricTestRunner::class)
class AdSourceLoadersTest {

    private class Outcome : AdListener2 {
        val events = mutableListOf<String>()
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
    }

    private fun item(type: Int) = PositionConfigBean.PositionConfigItem().apply { adType = type; adId = "1001" }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun baiduNativeAdLoadsAndShowsInItsPositionsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImageLoaderHelper.initImageLoader(activity) // the ad views load their images through it; nothing in the app starts it yet
        val container = FrameLayout(activity)
        val outcome = Outcome()
        val viewState = ViewState().apply { setContainer(container) }
        val loader = AdLoaderFactory6.createLoader(activity, BaiduAdInitializer(), item(4), outcome, viewState, "baidu")
        assertTrue(loader is BaiduNativeLoader2)
        loader.loadAd()
        idle()
        assertEquals(listOf("loaded"), outcome.events)
        loader.showAd(activity)
        idle()
        assertEquals(1, container.childCount)
    }

    @Test
    fun baiduRewardVideoLoadsThroughItsSdk() {
        val app = RuntimeEnvironment.getApplication()
        val outcome = Outcome()
        val loader = AdLoaderFactory6.createLoader(app, BaiduAdInitializer(), item(6), outcome, ViewState(), "baidu")
        assertTrue(loader is BaiduRewardVideo)
        loader.loadAd()
        idle()
        assertEquals(listOf("loaded"), outcome.events)
    }

    @Test
    fun kuaishouFeedLoaderLoadsThroughItsSdk() {
        val app = RuntimeEnvironment.getApplication()
        KsAdSDK.init(app, SdkConfig.Builder().build()) // KsAdapter starts it with the config's app id, which the config hides
        val outcome = Outcome()
        val loader = AdLoaderFactory5.createLoader(app, KsAdapter(), item(4), outcome, ViewState(), "ks")
        assertTrue(loader is KsFeedAdLoader)
        loader.loadAd()
        idle()
        assertEquals(listOf("loaded"), outcome.events)
    }
}
