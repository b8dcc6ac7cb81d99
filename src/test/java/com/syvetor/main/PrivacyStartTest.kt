package com.syvetor.main

import android.os.Looper
import com.talratra.guang.pack.activity.AppUnusableNoticeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class PrivacyStartTest {
    private fun startMain() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedActivities(): List<String?> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
    }

    // a sandbox of its own, as a fresh process: AppInitializer keeps its first Application and its once-only flag
    @Test
    @Config(instrumentedPackages = ["com.syvetor.main.firststart"])
    fun theFirstStartRunsTheSdksPrivacyCheck() {
        assertFalse(AppPrefs.getInstance().isAgreedStored())
        startMain()
        // the lifecycle tracker took the main screen's creation as the agreement (AppInitializer.init)
        assertTrue(AppPrefs.getInstance().isAgreedStored())
        // the SDK's check reads its "app unusable" flag under the hidden key that the launch's device-id report
        // stored true, so it shows the unusable notice in place of its agreement dialog
        assertEquals(listOf(AppUnusableNoticeActivity::class.java.name), startedActivities())
    }

    @Test
    fun aStartAfterTheAgreementAsksNothing() {
        AppPrefs.getInstance().markAgreed()
        startMain()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(emptyList<String?>(), startedActivities())
    }
}
