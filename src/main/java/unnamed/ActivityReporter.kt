package unnamed

import android.app.Activity

/** Reports an event of the main screen's start-up (the ad preloads) through the drama tracker. */
object ActivityReporter {
    @JvmStatic
    fun report(activity: Activity, event: String) {
        DramaTracker.trackEvent(event, null)
    }
}
