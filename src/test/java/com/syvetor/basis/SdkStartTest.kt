package com.syvetor.basis

import com.nostra13.universalimageloader.core.ImageLoader
import com.syvetor.main.MainActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityTracker

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    // a sandbox of its own, as a fresh process: AppInitializer starts the SDK once, at the first start's agreement
    @Test
    @Config(instrumentedPackages = ["com.syvetor.basis.sdkstart"])
    fun theFirstStartStartsTheAdSdkWhoseTrackersFollowTheScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(ImageLoader.getInstance().isInited)
        assertSame(main, ActivityLifecycleTracker.getCurrentActivity())
        // a reward ad names the pages it opens: the next such page is marked once
        ActivityTracker.getInstance().registerPattern("reward-position", arrayListOf("MainActivity"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(ActivityTracker.getInstance().consumePending("reward-position"))
    }
}
