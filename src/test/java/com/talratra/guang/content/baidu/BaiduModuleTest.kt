package com.talratra.guang.content.baidu

import android.os.Looper
import com.talratra.guang.content.base.model.ContentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContentDataModel
import unnamed.ContentListener
import unnamed.ContentLoaderFactory
import unnamed.ContentProvider
import unnamed.ModuleRegistry2
import unnamed.ContentParams

/**
 * §M2/M3: the Baidu module's content provider, made for a content config as the content SDK hands it on, asks the
 * Baidu feed for a channel's page. A config without the Baidu app id ends in the feed's load error (and then its
 * report meets the one hidden preference key holding another type); with one, the request needs the device id that
 * the content module registry's loader factory keeps, and the registry holds no module (their class names are hidden
 * strings), so the load ends there.
 */
@RunWith(RobolectricTestRunner::class)
class BaiduModuleTest {

    private val heard = mutableListOf<String>()

    private fun provider(appId: String?): ContentProvider {
        val config = ContentConfig().apply { sourceId = appId; channelIds = mutableListOf("1022") }
        return BaiduModule().createLoader(RuntimeEnvironment.getApplication(), ContentParams.createBuilder("pos").build(), config)
    }

    private fun load(appId: String?, provider: ContentProvider = provider(appId)) {
        provider
            .loadContent("1022", object : ContentListener {
                override fun onLoadedContent(channel: String, items: List<ContentDataModel>) {
                    heard += items.map { it.title }
                }

                override fun onLoadedContentError(channel: String) {
                    heard += "error"
                }
            })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChannelsFeedRequestNeedsTheDeviceIdOfTheContentModuleRegistry() {
        assertNull(ModuleRegistry2.getModule(ContentLoaderFactory::class.java))
        assertThrows(NullPointerException::class.java) { load("app1") }
    }

    @Test
    fun aConfigWithoutTheBaiduAppIdEndsInTheLoadError() {
        assertThrows(ClassCastException::class.java) { load(null) }
        assertEquals(listOf("error"), heard)
    }

    @Test
    fun loadingMoreOfAChannelGoesOnWithItsLoader() {
        val provider = provider(null)
        repeat(2) { assertThrows(ClassCastException::class.java) { load(null, provider) } }
        assertEquals(listOf("error"), heard) // the channel's loader is made (and meets the missing app id) once
    }
}
