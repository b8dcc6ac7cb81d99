/*
 * Runs two fragment checks on a plain AppCompatActivity with a Material theme. DramaHomeFragment
 * must keep page_loading visible after the looper has drained. A DramaHomeDetailFragment that is
 * detached and attached again must rebuild its view with an adapter on recycler_view. Each
 * transaction uses commitNow, so the fragment's view exists before the asserts run.
 */
package com.syvetor.drama.home

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The home tab shows its loading view and asks the data center for its lists. The account config's request fails at
 * once (a hidden system-service name), and the loading view stays (the config error is not handed on).
 */
@RunWith(RobolectricTestRunner::class)
class DramaHomeFragmentTest {

    @Test
    fun homeTabShowsItsLoadingWhileTheListsAreOut() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = DramaHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Draining posted work gives any reply that would hide the loading view its chance to run
        // first.
        ShadowLooper.shadowMainLooper().idle()
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.page_loading).visibility)
    }

    @Test
    fun detailListIsSetUpAgainWhenItsViewIsMadeAgain() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // An empty list is enough, since the check is only that an adapter is set.
        val detail = DramaHomeDetailFragment.newInstance("hot").apply { dramaList = emptyList() }
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, detail).commitNow()
        // Detaching destroys the fragment's view and attaching builds a new one, so the adapter
        // must be set again while the new view is set up.
        fragments.beginTransaction().detach(detail).commitNow()
        fragments.beginTransaction().attach(detail).commitNow()
        assertNotNull(detail.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter)
    }
}
