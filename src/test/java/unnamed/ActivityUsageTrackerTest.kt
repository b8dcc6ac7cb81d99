package unnamed

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app goes to the background (its session is reset), then the periodic flush runs: no session time is reported. */
@RunWith(RobolectricTestRunner::class)
class ActivityUsageTrackerTest {
    @Test
    fun aFlushAfterTheResetReportsNoSessionTime() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the counters' store and keys are hidden strings (""), shared with other records of the start
        activity.getSharedPreferences("", 0).edit().clear().commit()
        val tracker = ActivityUsageTracker(Activity::class.java.canonicalName)
        tracker.onActivityResumed(activity, 1)
        tracker.onActivityPaused(activity, 0)
        shadowOf(Looper.getMainLooper()).idle()
        ActivityUsageTracker.flush(tracker)
        assertEquals(0L, ActivityUsageTracker::class.java.getDeclaredField("elapsed").apply { isAccessible = true }.getLong(tracker))
    }
}
