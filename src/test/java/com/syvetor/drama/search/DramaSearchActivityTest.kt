/*
 * Covers search from two ends: the home fragment's search box launching DramaSearchActivity, and
 * DramaSearchPresenter's handling of empty and non-empty keywords. The first test hosts
 * DramaHomeFragment in a themed AppCompatActivity and clicks search_ll. It reads the started
 * intent from the shadow activity and builds the search page from it, expecting setup to throw.
 * The second test wires a SearchView stub that records only result callbacks.
 */
package com.syvetor.drama.search

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.SearchView
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DramaSearchActivityTest {

    @Test
    fun homeSearchBoxOpensTheSearchPageWhichStopsAtItsHiddenColour() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied to the not-yet-created activity, before setup(), so the home
        // fragment inflates under a Material Components theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val home = DramaHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.requireView().findViewById<View>(R.id.search_ll).performClick()

        // Robolectric records the start rather than performing it; nextStartedActivity returns
        // that intent so the page can be built from it by hand.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DramaSearchActivity::class.java.name, started.component?.className)
        // the page's first step parses its navigation-bar colour, a hidden string ("")
        try {
            // setup() runs the page's create path, which must throw
            // StringIndexOutOfBoundsException. Reaching the next line means it opened.
            Robolectric.buildActivity(DramaSearchActivity::class.java, started).setup()
            throw AssertionError("the search page opened")
        } catch (expected: StringIndexOutOfBoundsException) {
        }
    }

    @Test
    fun emptyKeywordFindsNothingAtOnceAndAKeywordWaitsForTheCatalogue() {
        val results = mutableListOf<List<DramaItem>>()
        val presenter = DramaSearchPresenter(object : SearchView {
            override fun searchDramaTipCallback(list: List<DramaItem>) {}
            override fun searchRecordListCallback(list: List<String>) {}
            override fun searchDramaResultCallback(list: List<DramaItem>) { results.add(list) }
            override fun allSeeDramaListCallback(list: List<DramaItem>) {}
            override fun guestYouLikeDramaListCallback(list: List<DramaItem>) {}
        })
        // An empty keyword delivers one empty list synchronously, with no looper work needed.
        presenter.searchDrama("", "")
        assertEquals(listOf(emptyList<DramaItem>()), results)

        // the catalogue comes with the account config, whose request fails at once (its error is not handed on)
        presenter.searchDrama("drama", "")
        // Ten simulated seconds let any delayed work run. The size stays at 1, so the non-empty
        // keyword delivers no further result.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertEquals(1, results.size)
    }
}
