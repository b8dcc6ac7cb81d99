/*
 * Checks two gates of DramaFuliFragment. With no operate mode from the account config, it adds no
 * child page. Its static whenFragmentLoaded queue holds tasks until markFragmentLoadFinished; the
 * held ones then run, and later ones run at once.
 */
package com.syvetor.drama.fuli

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DramaFuliFragmentTest {

    @Test
    fun fuliTabWaitsForTheOperateModeAndHoldsTasksUntilItsPageHasLoaded() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The Material theme is set before setup so that the fragment's Material views can
        // inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fuli = DramaFuliFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fuli).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // the page's address depends on the operate mode, which comes with the account config (hidden address)
        assertTrue(fuli.childFragmentManager.fragments.isEmpty())

        val ran = mutableListOf<String>()
        DramaFuliFragment.whenFragmentLoaded { ran.add("queued") }
        assertEquals(emptyList<String>(), ran)
        // what the web page's load callback calls
        DramaFuliFragment.markFragmentLoadFinished()
        DramaFuliFragment.whenFragmentLoaded { ran.add("at once") }
        // The queued task runs first, when the load is marked finished, and the later task runs at
        // once after it.
        assertEquals(listOf("queued", "at once"), ran)
        // The loaded flag is static and outlives this test, so it is reset here for the tests that
        // follow.
        DramaFuliFragment.getFragmentLoadFinish().set(false)
    }
}
