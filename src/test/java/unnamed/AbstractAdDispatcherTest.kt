package unnamed

import com.talratra.guang.adcore.ad.data.PositionConfigBean
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bid dispatcher of a position whose load was asked (and no bid limit came with its config) takes a ready bidder. */
@RunWith(RobolectricTestRunner::class)
class AbstractAdDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aReadyLoaderIsDispatchedWithoutABidLimit() {
        AdSourceConfigCache.reload(app) // the SDK start does it (the bid strategy is read from it)
        val pool = AdRequestManager2(app, StringHolder("32"))
        // the flag loadAd sets when the position's load is asked
        AdRequestManager2::class.java.getDeclaredField("flags").apply { isAccessible = true }.setInt(pool, AdRequestManager2.FLAG_LOAD_REQUESTED)
        val dispatcher = BiddingLoadListener(AdRequestBuilder2().apply {
            setData(pool)
            setTitle("32")
            setContext(app)
            setEntry(AdRequestBuilder2.Entry())
        })
        val listener = object : AdListener2 {
            override fun onAdLoaded() {}
            override fun onAdFailed(msg: String?) {}
        }
        fun loader(id: String) = AdLoaderHelper.createAdLoader(app, PangleAdapter(),
            PositionConfigBean.PositionConfigItem().apply { adId = id; adType = 99 }, listener, ViewState(), "32")
        val loader = loader("bid-1").also { it.loaded = true }
        dispatcher.addLoader(loader)
        dispatcher.addLoader(loader("bid-2")) // still loading
        dispatcher.dispatchLoader2(loader)
        assertFalse(loader.failed) // no limit to fall short of
    }
}
