package com.syvetor.main

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.syvetor.drama.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import unnamed.CrashReporter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsMainContainer() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        // the crash switch and the channel that the launch saves share one hidden key of the default preferences:
        // the switch then reads no boolean, and the start turns crash reporting off again
        assertNotSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<FrameLayout>(R.id.fra_container))
    }
}
