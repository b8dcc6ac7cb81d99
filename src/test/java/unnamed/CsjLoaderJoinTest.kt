package unnamed

import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CsjLoaderJoinTest {

    @Test
    // The core's chain build makes the CSJ reward video loader for a CSJ position of type 2 (AdSourceTypeMapper: reward);
    // its server bid asks the SDK stand-in for a bidding token, gets none, and the loader ends in its no-bid failure (504).
    fun csjRewardPositionReachesTheCsjLoaderAndEndsWithoutABid() {
        val app = RuntimeEnvironment.getApplication()
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        val listener = object : AdListener2 {
            override fun onAdLoaded() {}
            override fun onAdFailed(msg: String?) {}
        }
        val item = PositionConfigBean.PositionConfigItem().apply { adType = 2; adId = "1001" }
        val loader = AdLoaderHelper.createAdLoader(app, PangleAdapter(), item, listener, ViewState(), "csj")
        assertTrue(loader is RewardVideoAdLoader)
        loader.startBidRequest()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("504", loader.failReason)
    }
}
