package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Once the SDK has started, its trackers follow the app's activities. */
@RunWith(RobolectricTestRunner::class)
class SdkTrackersTest {
    class StateListener {
        val states = mutableListOf<Int>()

        @Subscribe
        fun onState(event: AppStateEvent) {
            states.add(event.state)
        }
    }

    @Test
    fun theFirstActivityStartBringsTheAppToTheFront() {
        val listener = StateListener()
        EventBus.getDefault().register(listener)
        ComponentManager.getInstance().getSdkService().init()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertSame(controller.get(), ActivityLifecycleTracker.getCurrentActivity())
        // (the app's own start may have started the SDK as well: each tracker tells it once)
        assertEquals(listOf(1), listener.states.distinct())
        EventBus.getDefault().unregister(listener)
    }

    @Test
    fun aPageTheRewardAdNamedIsMarkedOnceWhenItOpens() {
        ComponentManager.getInstance().getSdkService().init()
        ActivityTracker.getInstance().registerPattern("reward-position", arrayListOf("MainActivity"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ActivityTracker.getInstance().consumePending("reward-position"))
        assertFalse(ActivityTracker.getInstance().consumePending("reward-position"))
    }
}
