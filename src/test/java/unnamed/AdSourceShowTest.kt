package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.adcore.ad.data.PositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each source's loaders, made by the loader factory its initializer registers, load their ad types through the SDK
 * stand-ins and show them, reporting to the position's listener. (The sources' keys and type names are hidden: the
 * core keeps no registration (AdSourceRegistrationTest), and its CSJ factory, which it asks first, takes every source.)
 */
@RunWith(RobolectricTestRunner::class)
class AdSourceShowTest {

    private class Recorder : AdListener {
        val events = mutableListOf<String>()
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailed(msg: String?) { events += "failed" }
        override fun onStart() { events += "show" }
        override fun onShow() { events += "show" }
        override fun onAdShow() { events += "show" }
        override fun onAdShowed() { events += "show" }
        override fun onAdShown() { events += "show" }
        override fun onAdExposed() { events += "show" }
        override fun onAdExposure() { events += "show" }
        override fun onExposure() { events += "show" }
        override fun onAdPresent() { events += "show" }
        override fun onReward() { events += "reward" }
        override fun onVerify() { events += "reward" }
        override fun onRewardVerified() { events += "reward" }
        override fun onAdClosed() { events += "closed" }
        override fun onAdClicked() { events += "clicked" }
    }

    private lateinit var activity: Activity

    @Before
    fun startSdks() {
        ComponentManager.getInstance().getSdkService().init() // the app's SDK start: the ad config and image loader
        // blankj's ActivityUtils finds the top activity (where the Baidu express ad shows) in the app it knows (in an
        // APK its provider hands it each start's app)
        Utils.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The sources start their SDKs with the app ids of the ad config, which are hidden: start the stand-ins here.
        TTAdSdk.init(activity.application, TTAdConfig.Builder().build())
        GDTAdSdk.init(activity.application, "1")
        KsAdSDK.init(activity.application, SdkConfig.Builder().build())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A loader's load has the manager start its source's SDK first (AdSourceManager.initSource, by the item's platform):
     * the source is registered as the server's source list registers it, under its class's name. The CSJ source starts
     * its SDK itself and meets the hidden app id (AdSourceStartTest): the sources are marked started, as the stand-ins
     * are started above.
     */
    private fun registered(source: AdLoaderBase): String {
        val platform = source.javaClass.simpleName.uppercase()
        AdSourceManager.registerConfig(AdSourceConfig().apply { sourceKey = platform; adapterClass = source.javaClass })
        PositionConfigProvider.saveAdSourceJson("""[{"platform":"$platform","appId":"1"}]""")
        AdSourceConfigCache.reload(activity.application)
        AdSourceManager.getInstance(SdkManager.getConfig()).loadConfiguredSources()
        AdSourceManager.getInstance(SdkManager.getConfig()).getSource(platform)!!.markLoaded()
        // every hidden store key is "": the list would be read back as other records
        MmkvProvider2.getMmkv(StringDecoder.decode(byteArrayOf(), byteArrayOf())).clearAll()
        return platform
    }

    /** Loads one ad of [type] as the core's waterfall starts a loader, and shows it. */
    private fun loadAndShow(source: AdLoaderBase, factory: AdLoaderProvider, type: Int): Triple<AdLoader, Recorder, ViewGroup> {
        val recorder = Recorder()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val item = PositionConfigBean.PositionConfigItem().apply { adType = type; adId = "1001"; adPlatform = registered(source) }
        val loader = factory.createAdLoader(activity, source, item, recorder, ViewState().apply { setContainer(container) }, "test")!!
        loader.load()
        idle()
        try {
            loader.showAd(activity)
            idle()
        } catch (e: RuntimeException) {
            recorder.events += "!" + e.javaClass.simpleName
        }
        if (container.childCount > 0) recorder.events += "view"
        return Triple(loader, recorder, container)
    }

    /** What the listener heard for each type. */
    private fun summary(source: () -> AdLoaderBase, factory: AdLoaderProvider, types: IntArray) =
        types.associateWith { type ->
            loadAndShow(source(), factory, type).second.events.joinToString(" ")
        }

    @Test
    fun csjLoadsAndShowsItsAdTypes() {
        assertEquals(mapOf(
            1 to "loaded loaded loaded view", 2 to "loaded show reward closed", 4 to "loaded show view",
            5 to "loaded show closed", 6 to "loaded show show closed", 7 to "loaded show closed view",
            8 to "loaded show view", 12 to "loaded show closed", 15 to "loaded loaded loaded view",
            // the draw ad's view parses its hidden background colour ("")
            17 to "loaded !StringIndexOutOfBoundsException",
            20 to "loaded show view", 21 to "loaded show view", 23 to "loaded show view"),
            summary({ PangleAdapter() }, AdLoaderFactory(), intArrayOf(1, 2, 4, 5, 6, 7, 8, 12, 15, 17, 20, 21, 23)))
    }

    @Test
    fun gdtLoadsAndShowsItsAdTypes() {
        assertEquals(mapOf(
            3 to "loaded show view", 6 to "loaded show reward closed", 7 to "loaded loaded view", 8 to "loaded show closed view",
            9 to "loaded show closed", 10 to "loaded show view", 11 to "loaded loaded view", 12 to "loaded show closed",
            13 to "loaded show reward closed", 22 to "loaded loaded closed", 23 to "loaded show closed"),
            summary({ GdtAdapter() }, TimedAdLoaderFactory(), intArrayOf(3, 6, 7, 8, 9, 10, 11, 12, 13, 22, 23)))
    }

    @Test
    fun kuaishouLoadsAndShowsItsAdTypes() {
        assertEquals(mapOf(
            1 to "loaded show reward closed", 2 to "loaded show closed", 3 to "loaded loaded loaded view", 4 to "loaded show view",
            5 to "loaded show view", 7 to "loaded show closed view", 9 to "loaded show closed",
            10 to "loaded show closed", 11 to "loaded loaded loaded view"),
            summary({ KsAdapter() }, TimedAdLoaderFactoryB(), intArrayOf(1, 2, 3, 4, 5, 7, 9, 10, 11)))
    }

    @Test
    fun baiduLoadsAndShowsItsAdTypes() {
        assertEquals(mapOf(
            2 to "loaded show closed", 3 to "loaded loaded loaded view", 4 to "loaded loaded loaded view", 5 to "loaded loaded loaded view",
            6 to "loaded show reward closed", 7 to "failed", 8 to "loaded loaded loaded view", 9 to "loaded show",
            11 to "loaded show closed", 12 to "loaded loaded loaded view", 13 to "loaded loaded loaded view"),
            summary({ BaiduAdInitializer() }, AdLoaderFactory7(), intArrayOf(2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13)))
    }

    @Test
    // In the app the Kuaishou SDK never starts (KsAdapter's start meets the config's hidden app id): its loaders fail.
    fun kuaishouLoadsFailWhileItsSdkIsNotStarted() {
        val manager = KsAdSDK::class.java.getDeclaredField("loadManager").apply { isAccessible = true }
        val started = manager.get(null)
        manager.set(null, null)
        try {
            KsAdapter().doLoad(activity, SdkManager.getConfig())
            assertEquals("failed", loadAndShow(KsAdapter(), TimedAdLoaderFactoryB(), 1).second.events.joinToString(" "))
        } finally {
            manager.set(null, started)
        }
    }

    @Test
    // A Kuaishou server bid asks the SDK for its bid token; the stand-in has none, so the loader fails with no bid (504).
    fun kuaishouServerBidEndsWithoutABidToken() {
        val recorder = Recorder()
        val item = PositionConfigBean.PositionConfigItem().apply { adType = 1; adId = "1001" }
        val loader = TimedAdLoaderFactoryB().createAdLoader(activity, KsAdapter(), item, recorder, ViewState(), "test")!!
        loader.startBidRequest()
        idle()
        assertEquals(listOf("failed"), recorder.events)
        assertEquals("504", loader.failReason)
    }

    private fun clickable(view: View): View? {
        if (view.hasOnClickListeners()) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun eachSourcesNativeAdRendersInItsTemplateAndATapReachesItsSdk() {
        val natives = listOf(
            Triple(PangleAdapter(), AdLoaderFactory(), 1), Triple(GdtAdapter(), TimedAdLoaderFactory(), 11),
            Triple(KsAdapter(), TimedAdLoaderFactoryB(), 3), Triple(BaiduAdInitializer(), AdLoaderFactory7(), 4))
        for ((source, factory, type) in natives) {
            val (loader, recorder, container) = loadAndShow(source, factory, type)
            val name = loader.javaClass.simpleName
            assertEquals(name, 1, container.childCount)
            val tapped = clickable(container)
            assertTrue(name, tapped != null)
            tapped!!.performClick()
            idle()
            assertEquals(name, "clicked", recorder.events.last())
        }
    }
}
