package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A page named by a reward ad's patterns gets its content moved into the proxy layout when it is shown. */
@RunWith(RobolectricTestRunner::class)
class ActivityTrackerTest {
    class RewardPage : Activity()

    @Test
    fun aMatchingPageIsWrappedWhenShown() {
        val tracker = ActivityTracker.getInstance()
        tracker.registerPattern("34", arrayListOf("RewardPage"))
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker)
        try {
            val activity = Robolectric.buildActivity(RewardPage::class.java).setup().get()
            val decor = activity.window.decorView as ViewGroup
            assertTrue(decor.getChildAt(decor.childCount - 1) is ProxyAdFrameLayout)
            assertTrue(activity.localClassName in tracker.wrappedActivities)
        } finally {
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker)
            tracker.consumePending("34") // the page was marked as it opened: this drops the pattern again
        }
    }
}
