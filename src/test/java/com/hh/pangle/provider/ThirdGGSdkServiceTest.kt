package com.hh.pangle.provider

import android.os.Looper
import com.blankj.utilcode.util.UtilsFileProvider
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdShower
import unnamed.AppPrefs
import unnamed.DramaScript
import unnamed.SdkInitializer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    @Test
    fun theAppsContentServiceLoadsTheDramaCatalogueOnceTheUserHasAgreed() {
        val app = RuntimeEnvironment.getApplication()
        // registered at the start through its route
        val dramas = ComponentManager.getInstance().getDramaService()
        assertTrue(dramas is ThirdGGSdkService)

        val loaded = mutableListOf<List<DramaScript>?>()
        dramas.loadDramaCategories(app) { loaded.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // the content SDK starts only after the privacy agreement; the request waits and retries
        assertTrue(loaded.isEmpty())

        AppPrefs.getInstance().markAgreed()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(listOf("Sample drama A", "Sample drama B"), loaded.single()?.map { it.title })
    }

    @Test
    fun theMainScreenStartsTheContentSdkOnceTheUserHasAgreed() {
        // Android creates the manifest's providers before the app runs; Robolectric leaves that to the test
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
        AppPrefs.getInstance().markAgreed()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(SdkInitializer.getConfig() is AdShower)
    }
}
