package com.syvetor.main

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.syvetor.drama.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
        assertSame(CrashReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<FrameLayout>(R.id.fra_container))
    }
}
