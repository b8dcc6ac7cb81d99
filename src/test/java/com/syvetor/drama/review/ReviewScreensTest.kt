package com.syvetor.drama.review

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import java.util.concurrent.TimeUnit

/** The review-mode screens, opened the way the main business opens a tab: by their routes, in the main activity. */
@RunWith(RobolectricTestRunner::class)
class ReviewScreensTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun show(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
    }

    @Test
    fun reviewShellsStopAtTheirFirstTabWhoseRouteIsHidden() {
        for (path in listOf("/Drama/ReviewFragment", "/Drama/ReviewFragment2", "/Drama/ReviewFragment3", "/Drama/ReviewFragment4")) {
            val shell = ARouter.getInstance().build(path).navigation() as Fragment
            try {
                show(shell)
                throw AssertionError("$path built its tabs")
            } catch (expected: HandlerException) {
            }
        }
    }

    @Test
    fun newsTabPagesGetNoChannelBecauseTheirHiddenArgumentKeysCollide() {
        AppPrefs.getInstance().markAgreed()
        val news = TabNewsFragment.newInstance()
        show(news)
        // one page per channel tab; channel and refresh flag share one key, so the channel reads null and no feed is asked
        val pages = news.childFragmentManager.fragments
        assertTrue(pages.isNotEmpty() && pages.all { it is TabNewsItemFragment })
        assertTrue(pages.all { it.childFragmentManager.fragments.isEmpty() })
        // the tab view is made again (as when coming back to it): the same tabs, not a second set
        val tabs = (news.requireView().findViewById<ViewPager>(R.id.tab_news_view_pager)).adapter!!.count
        activity.supportFragmentManager.beginTransaction().detach(news).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(news).commitNow()
        assertEquals(tabs, news.requireView().findViewById<ViewPager>(R.id.tab_news_view_pager).adapter!!.count)
    }

    @Test
    fun baiduNewsAsksTheContentSdkForItsChannelsAtTheHiddenAddress() {
        // the main screen's creation counts as the agreement (AppLifecycleTracker), and the main screen then starts
        // the content SDK; its channel request goes to a hidden address, which OkHttp refuses
        assertThrows(IllegalArgumentException::class.java) { show(TabBaiduNewsFragment.newInstance()) }
    }
}
