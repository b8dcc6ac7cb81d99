package com.talratra.guang.adsource

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.talratra.guang.adsource.baidusource.BaiduAdSourceInitializer
import com.talratra.guang.adsource.csjsource.CsjAdSourceInitializer
import com.talratra.guang.adsource.gdtsource.GdtAdSourceInitializer
import com.talratra.guang.adsource.kuaishousource.KuaishouAdSourceInitializer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AdLoaderFactory2
import unnamed.BaiduAdInitializer
import unnamed.KsAdapter
import unnamed.PangleAdapter
import unnamed.SdkManager
import unnamed.AdSourceConfig
import unnamed.AdSourceManager
import unnamed.GdtAdapter
import unnamed.TimedAdLoaderFactory

@RunWith(RobolectricTestRunner::class)
class AdSourceRegistrationTest {

    @Test
    // At start androidx.startup's provider (manifest) runs each source's initializer; each registers its source under
    // its key, which is hidden (""), so the core keeps none of them and finds no source for the hidden platform name.
    fun sourceInitializersRunAtStartAndTheirHiddenKeysRegisterNothing() {
        // Android creates the manifest's providers as the app starts; Robolectric only on their first use
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.syvetor.drama.androidx-startup")
        val startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        for (initializer in listOf(CsjAdSourceInitializer::class.java, GdtAdSourceInitializer::class.java,
                KuaishouAdSourceInitializer::class.java, BaiduAdSourceInitializer::class.java)) {
            assertTrue(initializer.simpleName, startup.isEagerlyInitialized(initializer))
        }
        assertNull(AdSourceManager.getRegisteredConfig(""))
        assertNull(AdLoaderFactory2.createSourceByName(""))
    }

    @Test
    fun aSourceRegisteredUnderAKeyIsMadeByTheCoreFromItsAdapterClass() {
        AdSourceManager.registerConfig(AdSourceConfig().apply {
            sourceKey = "gdt-test"
            adapterClass = GdtAdapter::class.java
            loaderFactoryClass = TimedAdLoaderFactory::class.java
        })
        assertTrue(AdLoaderFactory2.createSourceByName("gdt-test") is GdtAdapter)
        assertNull(AdLoaderFactory2.createSourceByName("other"))
    }

    @Test
    // A source starts its SDK with the app id of the ad config, which is hidden: none starts, none counts as loaded,
    // and CSJ reports the failure to the core's listener.
    fun noSourceStartsItsSdkWithoutItsAppId() {
        val app = RuntimeEnvironment.getApplication()
        val heard = mutableListOf<Boolean>()
        for (source in listOf(PangleAdapter(), GdtAdapter(), KsAdapter(), BaiduAdInitializer())) {
            source.loadAd(app, SdkManager.getConfig()) { ok, _ -> heard += ok }
            assertFalse(source.javaClass.simpleName, source.isLoaded)
        }
        assertFalse(heard.first())
    }
}
