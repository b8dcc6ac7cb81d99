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
}
