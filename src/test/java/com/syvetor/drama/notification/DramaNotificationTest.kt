package com.syvetor.drama.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import java.util.concurrent.TimeUnit

/** The "continue watching" notification that the main business sets up when the user leaves the main screen. */
@RunWith(RobolectricTestRunner::class)
class DramaNotificationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun leavingTheMainScreenSetsUpTheNotificationWhichWaitsForTheDramaData() {
        AppPrefs.getInstance().markAgreed()
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(DramaNotificationManagement.getInstance().remoteViews)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is DramaNotificationManagement.RouterBroadcastReceiver })
        // its drama comes with the account config, whose request fails at once (its error is not handed on): nothing is posted
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    @Test
    fun tappingTheNotificationAsksForTheLastDramaAndCloses() {
        // the notification's content intent: its action (hidden) on the notification's activity
        val tap = Intent(DramaNotificationManagement.NOTIFICATION_ACTION).setClass(app, NotificationPolytechnicActivity::class.java)
        val page = Robolectric.buildActivity(NotificationPolytechnicActivity::class.java, tap).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertTrue(page.isFinishing)
        // the last drama waits on the same config, so no player is opened
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
