/*
 * Checks that starting the ad page from the main activity opens it as a see-through page over its
 * caller, with a dimmed layer that holds the ad container. It also checks that when no ad answers,
 * the holder's failure callback fires at the 5 s mark and the page finishes. The started intent is
 * taken from the caller's shadow and fed to a second Robolectric controller, so the page is built
 * exactly as it was launched.
 */
package com.syvetor.basis.base.activity

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BaseTransparentActivityTest {

    @Test
    fun adPageOpensOverTheCallerAndClosesWhenItsAdFails() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        CPOnSPage.start(main, "pos", object : CPOnSPage.DramaAdHolder() {
            override fun onAdFailed(error: String?) { heard.add("failed") }
        })
        // The page is built from the intent the main activity actually started, so its extras and
        // holder are the ones that start passed on.
        val page = Robolectric.buildActivity(CPOnSPage::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // A colour of 0 is fully transparent, so the caller shows through the window.
        assertEquals(0, (page.window.decorView.background as ColorDrawable).color)
        val layer = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as FrameLayout
        assertEquals(ContextCompat.getColor(page, R.color.color_80000000), (layer.background as ColorDrawable).color)
        assertNotNull(layer.findViewById(R.id.fl_container))

        // no ad source answers the page's position here: the show times out after 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900))
        assertEquals(emptyList<String>(), heard)
        // The last 100 ms bring the looper to exactly 5000 ms: the failure must arrive by then,
        // and only once, since the list must hold a single entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("failed"), heard)
        assertTrue(page.isFinishing)
    }
}
