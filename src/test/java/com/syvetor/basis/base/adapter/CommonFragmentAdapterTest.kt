/*
 * Checks that CommonFragmentAdapter, fed FragmentTab pages, lets each LayoutBaseFragment fetch its
 * data lazily. Only the page shown first fetches when the pager is laid out, and its neighbour
 * fetches when it is first made current. Showing a page again fetches nothing more. PageFragment
 * counts its lazyFetchData calls, and Page pairs a fragment with its title.
 */
package com.syvetor.basis.base.adapter

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentTab

@RunWith(RobolectricTestRunner::class)
class CommonFragmentAdapterTest {

    class PageFragment : LayoutBaseFragment() {
        var fetches = 0
        /**
         * The main activity's layout is borrowed only so the fragment has a view to inflate; only
         * the fetch count is read.
         */
        override fun layoutResID() = R.layout.activity_main
        override fun lazyFetchData() {
            fetches++
        }
    }

    class Page(private val fragment: Fragment, private val title: String) : FragmentTab {
        override fun getFragment() = fragment
        override fun title() = title
    }

    @Test
    fun pagesLoadTheirDataOnceWhenFirstShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = PageFragment()
        val second = PageFragment()
        // A ViewPager that hosts fragments needs a view id, so the fragment manager can place the
        // pages in it.
        val pager = ViewPager(activity).apply { id = android.R.id.list }
        activity.findViewById<ViewGroup>(R.id.fra_container).addView(pager)
        pager.adapter = CommonFragmentAdapter(activity.supportFragmentManager, listOf(Page(first, "a"), Page(second, "b")))
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's default offscreen limit of one creates the second page too, but it stays at
        // 0 fetches because it has not been shown.
        assertEquals(listOf(1, 0), listOf(first.fetches, second.fetches))

        pager.currentItem = 1
        pager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        // The second page fetched once on becoming current; the first, shown again, stays at 1.
        assertEquals(listOf(1, 1), listOf(first.fetches, second.fetches))
        assertEquals("b", pager.adapter!!.getPageTitle(1))
    }
}
