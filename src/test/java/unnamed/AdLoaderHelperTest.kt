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
class AdLoaderHelperTest {
    private fun item(id: String) = PositionConfigBean.PositionConfigItem().apply {
        adId = id
        adPlatform = "CSJ"
        adType = 1
    }

    // Starts the chain of the config; no ad source is registered here, so the caller hears the chain's failure.
    private fun start(config: PositionConfigBean): List<String> {
        val events = mutableListOf<String>()
        val manager = AdRequestManager2(RuntimeEnvironment.getApplication(), StringHolder("3003"), ViewState(),
            object : AdListener {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailed(msg: String?) { events.add("failed") }
            })
        manager.startChain(config)
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    // The server's config has a waterfall list only, so the converter leaves the bidding list null.
    fun configWithoutABiddingListBuildsItsChain() {
        assertEquals(listOf("failed"), start(PositionConfigBean().apply { adConfig = arrayListOf(item("slot-1")) }))
    }

    @Test
    // A bidding-only config read back from the cache has no waterfall list and does not take the fill path.
    fun cachedBiddingOnlyConfigBuildsItsChain() {
        assertEquals(listOf("failed"), start(PositionConfigBean().apply {
            bidConfigs = arrayListOf(item("slot-2"))
            isConfigFromCache = true
        }))
    }
}
