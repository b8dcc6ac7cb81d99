/*
 * Robolectric tests of the Pangle content services reached through ComponentManager: the drama
 * catalogue and the main screen's start both wait for the privacy agreement, a locked episode
 * plays only after the listener's unlock callback, the draw feed moves to its next video on
 * request, and the news channel page throws ClassCastException. Tests call AppPrefs.markAgreed and
 * then idle the main looper; idleFor advances the clock one second so delayed posts also run,
 * while idle() runs only what is already due.
 */
package com.hh.pangle.provider

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import com.hh.pangle.center.PangleContentADHelper
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.review.WidgetListener
import com.syvetor.main.MainActivity
import com.talratra.guang.content.base.model.ContentConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdShower
import unnamed.AppPrefs
import unnamed.DpDramaListener
import unnamed.DpWidgetDetail
import unnamed.DramaScript
import unnamed.DrawWidgetListener
import unnamed.SdkInitializer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    /**
     * Writes false into the private sdkReady field through reflection on the shared instance.
     */
    @Before
    fun contentSdkNotStartedYet() {
        // as at a fresh start: the helper is a process-wide singleton that an earlier test may have started
        PangleContentADHelper::class.java.getDeclaredField("sdkReady").apply { isAccessible = true }
            .setBoolean(PangleContentADHelper.instance, false)
    }

    @Test
    fun theAppsContentServiceLoadsTheDramaCatalogueOnceTheUserHasAgreed() {
        val app = RuntimeEnvironment.getApplication()
        // registered at the start through its route
        val dramas = ComponentManager.getInstance().getDramaService()
        // The route must yield this package's ThirdGGSdkService, not another implementation.
        assertTrue(dramas is ThirdGGSdkService)

        val loaded = mutableListOf<List<DramaScript>?>()
        // Each delivery is recorded, so repeats would show up in the list.
        dramas.loadDramaCategories(app) { loaded.add(it) }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // the content SDK starts only after the privacy agreement; the request waits and retries
        assertTrue(loaded.isEmpty())

        AppPrefs.getInstance().markAgreed()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // single() fails on zero or several deliveries: the retried request answers exactly once,
        // with the two titles in order.
        assertEquals(listOf("Sample drama A", "Sample drama B"), loaded.single()?.map { it.title })
    }

    @Test
    fun theMainScreenStartsTheContentSdkOnceTheUserHasAgreed() {
        // the main screen's guide waits for the content SDK (DramaMainFragment asks the drama provider)
        val waiting = mutableListOf<String>()
        ComponentManager.getInstance().getDramaProvider().runWhenReady { waiting.add("guide") }
        // markAgreed comes after the block is queued, so the block was waiting before agreement.
        AppPrefs.getInstance().markAgreed()
        shadowOf(Looper.getMainLooper()).idle()
        // Agreement and idling alone leave the block waiting; the main activity's start is what
        // runs it.
        assertTrue(waiting.isEmpty())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // After MainActivity's setup the initializer holds an AdShower config and the queued block
        // has run once.
        assertTrue(SdkInitializer.getConfig() is AdShower)
        assertEquals(listOf("guide"), waiting)
    }

    @Test
    fun theDramaPlayerAsksThePageToUnlockALockedEpisodeAndPlaysItOnceUnlocked() {
        AppPrefs.getInstance().markAgreed()
        val app = RuntimeEnvironment.getApplication()
        val dramas = ComponentManager.getInstance().getDramaService()
        var drama: DramaScript? = null
        dramas.loadDramaCategories(app) { drama = it?.first() }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        val asked = mutableListOf<String?>()
        val played = mutableListOf<Any?>()
        var unlock: DpDramaListener.Callback? = null
        val listener = object : DpDramaListener() {
            // Only episode index 2 is locked; index 1 plays freely.
            override fun shouldBlockEpisode(dramaScript: DramaScript?, index: Int, videoContent: Map<String, Any>?) = index == 2
            override fun onEpisodeRequest(dramaScript: DramaScript?, videoRewardCallback: Callback?, videoContent: Map<String, Any>?) {
                asked.add(dramaScript?.title)
                // The reward callback is kept so the test can unlock the episode later.
                unlock = videoRewardCallback
            }
            override fun onVideoPlay(videoContent: Map<String, Any>?) {
                played.add(videoContent?.get("index"))
            }
        }
        var player: DpWidgetDetail? = null
        dramas.loadDramaView(app, drama!!, 0, 0, null, listener) { player = it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, player!!.fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Attaching the player plays index 1 and nothing else.
        assertEquals(listOf<Any?>(1), played)

        // Moving to the locked index asks the listener once, for drama A, and plays nothing more.
        player!!.setCurrentDramaIndex(2)
        assertEquals(listOf("Sample drama A"), asked)
        assertEquals(listOf<Any?>(1), played)
        // The reward arriving plays the held-back episode 2 after episode 1.
        unlock!!.onDramaRewardArrived()
        assertEquals(listOf<Any?>(1, 2), played)
    }

    @Test
    fun theDrawFeedReportsItsPageSoTheHostsNextPageMovesOn() {
        AppPrefs.getInstance().markAgreed()
        var feed: Fragment? = null
        var turns: DrawWidgetListener.PageChangeListener? = null
        // as the review screens' draw feed (CSJVideoFragment) asks for it
        ComponentManager.getInstance().getDrawService().loadContentFragment(RuntimeEnvironment.getApplication(), true, 2, WidgetListener()) { f, t ->
            feed = f
            // The second callback value is the host's page-turn handle, used below to move the
            // feed on.
            turns = t
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The feed fragment is attached to a plain FragmentActivity; idling then lets its loading
        // run.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, feed!!).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // After one turn the feed's second row names short video 2.
        turns!!.goToNextPage()
        val videos = (feed!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("\u25B6 Sample short video 2", (videos.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aNewsChannelPageEndsAtItsReportWhoseHiddenPreferenceKeyHoldsAnotherType() {
        AppPrefs.getInstance().markAgreed()
        var page: Fragment? = null
        // as TabNewsItemFragment asks for the page of its channel: the page's analytics report reads its cached JSON
        // under the one hidden preference key, which the app's start has already used for a flag
        assertThrows(ClassCastException::class.java) {
            ComponentManager.getInstance().getDramaProvider()
                .openContentFragment(RuntimeEnvironment.getApplication(), "hot", ContentConfig()) { page = it }
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The exception stopped the page callback, so page stays null even after a second of
        // queued work.
        assertNull(page)
    }
}
