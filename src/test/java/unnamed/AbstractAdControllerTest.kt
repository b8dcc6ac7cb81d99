/*
 * Builds a CascadeAdLoader for position "31" and three Pangle loaders priced 1.0, 9.0 and 2.0,
 * added in that order. It then reports the 9.0 and 2.0 loaders as loaded, the 9.0 one first, while
 * the 1.0 loader at the head has not loaded. The check is that the group's currentLoader stays the
 * 9.0 loader after the cheaper 2.0 one arrives.
 */
package unnamed

import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A waterfall group (CascadeAdLoader) whose first loader is still loading keeps the best-priced loaded ad meanwhile. */
@RunWith(RobolectricTestRunner::class)
class AbstractAdControllerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCheaperLoadedAdDoesNotReplaceTheBestOne() {
        val group = CascadeAdLoader(AdRequestBuilder2().apply {
            setData(AdRequestManager2(app, StringHolder("31")))
            setTitle("31")
            setContext(app)
            setEntry(AdRequestBuilder2.Entry())
        })
        val listener = object : AdListener2 {
            override fun onAdLoaded() {}
            override fun onAdFailed(msg: String?) {}
        }
        // Each loader is added to the group as soon as it is made, so call order sets the chain
        // order.
        fun loader(ecpm: Double): AdLoader {
            val item = PositionConfigBean.PositionConfigItem().apply { adId = "ad-$ecpm"; adType = 99 }
            return AdLoaderHelper.createAdLoader(app, PangleAdapter(), item, listener, ViewState(), "31").also {
                it.setEcpm(ecpm)
                group.addLoader(it)
            }
        }
        loader(1.0) // the first of the chain, still loading
        val high = loader(9.0)
        val low = loader(2.0)
        high.loaded = true
        low.loaded = true
        // The high-priced loader is handled first, so the later low one is the ad that would
        // wrongly replace it.
        group.handleLoadedAd(high)
        group.handleLoadedAd(low)
        assertSame(high, group.currentLoader)
    }
}
