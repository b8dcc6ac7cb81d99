package com.hh.pangle.loader

import android.os.Looper
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TubeInfo

@RunWith(RobolectricTestRunner::class)
class DramaKSLoaderTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startKuaishouSdk() {
        KsAdSDK.init(context, SdkConfig.Builder().build())
    }

    @Test
    fun allSeriesArePagedInUntilAPageComesBackEmpty() {
        var tubes: List<TubeInfo>? = null
        ComponentManager.getInstance().getDramaKSService().loadRecommendedItems(context, 1L) { tubes = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(2001L, 2002L), tubes?.map { it.tubeId })
    }

    @Test
    fun aSeriesIsFoundByItsIdAndAnUnknownIdGivesNull() {
        val found = mutableListOf<TubeInfo?>()
        val service = ComponentManager.getInstance().getDramaKSService()
        service.loadItemDetail(context, 1L, 2002L) { found.add(it) }
        service.loadItemDetail(context, 1L, 9999L) { found.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, found.size)
        assertEquals(2002L, found[0]?.tubeId)
        assertNull(found[1])
    }
}
