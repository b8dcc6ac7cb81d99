/*
 * Checks every style number from 0 to 60 through both AdViewFactory entry points,
 * createNativeAdView and createAdView, using one text-only ad. Each result must have a root view.
 * Where a style has a banner container, the ad is bound with setNativeDate and the test checks the
 * texts shown and that the ad now points back at the view as its placement.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdViewFactoryTest {

    /** A loaded ad with texts only (no images), as a source hands it to the views. */
    private class TextAd : NativeAdBinder<String>("ad", null) {
        override fun getAdvertiser() = "source"
        override fun getStoreName() = "store"
        override fun getHeadline() = "headline"
        override fun getBody() = "body"
        override fun getCallToAction() = "open"
        /**
         * With no icon or image URLs, binding can only show texts, so every style is tried without
         * any image to fetch.
         */
        override fun getIconUrl(): String? = null
        override fun getImageUrls(): List<String>? = null
        override fun getAdView(): View? = null
        override fun isDownloadAd() = true
        override fun loadAd() {}
        override fun getAdLogoRes() = 0
    }

    @Test
    fun everyNativeAndInteractionStyleInflatesItsLayoutAndShowsTheAdTexts() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val ad = TextAd()
        // The image loader is set up once, before any view is made or bound.
        ImageLoaderHelper.initImageLoader(context)
        for (style in 0..60) {
            val views = listOf<AdResult>(
                AdViewFactory.createNativeAdView(style, context, parent, ad, false),
                AdViewFactory.createAdView(style, context, parent, ad, false)
            )
            for (view in views) {
                val name = "style $style ${view.javaClass.simpleName}"
                assertNotNull(name, view.getRootView())
                if (view.bannerContainer == null) continue // an icon-only style binds no ad into a container
                view.setNativeDate(ad)
                // The title view is expected to show getBody(), not getHeadline(). A null view is
                // skipped, so styles without a title or an action button still pass.
                view.titleView?.let { assertEquals(name, "body", it.text.toString()) }
                view.actionButton?.let { assertEquals(name, "open", it.text.toString()) }
                // This is an identity check: after setNativeDate, the ad's placement must be this
                // same view object.
                assertTrue(name, ad.placement === view)
            }
        }
    }
}
