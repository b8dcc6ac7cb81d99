package unnamed

import android.app.Activity
import android.os.Looper
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A position's loader has the manager start its source's SDK before it loads (AdSourceManager.initSource): the CSJ
 * source (PangleAdapter) starts the SDK with the ad config's app id, which the app never sets (hidden), so the start
 * fails and so does the position's load; the source stays unstarted for the next request.
 */
@RunWith(RobolectricTestRunner::class)
class AdSourceStartTest {

    private fun clearStores() = MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()

    @After
    fun clear() = clearStores()

    @Test
    fun csjPositionStartsItsSourcesSdkAndFailsWithoutTheAppId() {
        val app = RuntimeEnvironment.getApplication()
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = "CSJ_START"; adapterClass = PangleAdapter::class.java })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"CSJ_START","appId":"5001"}]""")
        AdSourceConfigCache.reload(app)
        val manager = AdSourceManager.getInstance(SdkManager.getConfig())
        manager.loadConfiguredSources()
        clearStores()
        PositionConfigProvider.savePositionConfig("3005", PositionConfigBean().apply {
            bidConfigs = arrayListOf()
            adConfig = arrayListOf(PositionConfigBean.PositionConfigItem().apply { adId = "slot-2"; adPlatform = "CSJ_START"; adType = 2 })
        })
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdLoader3(activity, "3005", object : AdListener5() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(message: String?) { events += "failed" }
        }).load()
        val end = System.currentTimeMillis() + 5_000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("failed"), events)
        val source = manager.getSource("CSJ_START") as PangleAdapter
        assertFalse(source.isLoaded)
        assertFalse(source.initializing.get())
    }
}
