package com.syvetor.main

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.syvetor.basis.LaunchActivity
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
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class PrivacyStartTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    private fun startLauncher(): LaunchActivity {
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return launcher
    }

    // a sandbox of its own, as a fresh process: AppInitializer keeps its first Application and its once-only flag
    @Test
    @Config(instrumentedPackages = ["com.syvetor.main.firststart"])
    fun theFirstStartRunsTheSdksPrivacyCheckBeforeAnythingIsAgreed() {
        startLauncher()
        assertFalse(AppPrefs.getInstance().isAgreedStored())
        // the SDK's check reads its "app unusable" flag under the hidden key that the launch's device-id report
        // stored true, so it shows the unusable notice in place of its agreement dialog
        val notice = app.nextStartedActivity
        assertEquals(AppUnusableNoticeActivity::class.java.name, notice.component?.className)
        assertNull(app.nextStartedActivity)
        // it shows the title and content that AdDisplayController stored: none was, and their hidden keys hold the flag
        val screen = Robolectric.buildActivity(AppUnusableNoticeActivity::class.java, notice).setup().get()
        val texts = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(listOf("", ""), (0 until texts.childCount).map { (texts.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aStartAfterTheAgreementOpensTheMainScreen() {
        AppPrefs.getInstance().markAgreed()
        val launcher = startLauncher()
        assertEquals(MainActivity::class.java.name, app.nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
    }
}
