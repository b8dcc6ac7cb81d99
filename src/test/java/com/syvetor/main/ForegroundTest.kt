package com.syvetor.main

import android.app.Activity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivityStack
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class ForegroundTest {
    // a sandbox of its own, as a fresh process: AppInitializer registers the tracker on the first Application it saw
    @Test
    @Config(instrumentedPackages = ["com.syvetor.main.foreground"])
    fun theAppsTrackerKeepsTheScreensThroughBackgroundAndBack() {
        AppPrefs.getInstance().markAgreed()
        // a screen over which the SDKs have not started (the main screen would start them: their stat queue's
        // thread dies on its hidden SQL, and a later flush then fails)
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), ActivityStack.getInstance().topActivity)
        // to the background: the tracker reads its idle settings under the hidden key that holds the agreement
        controller.pause().stop().start().resume()
        assertSame(controller.get(), ActivityStack.getInstance().topActivity)
        controller.pause().stop().destroy()
        assertNull(ActivityStack.getInstance().topActivity)
    }
}
