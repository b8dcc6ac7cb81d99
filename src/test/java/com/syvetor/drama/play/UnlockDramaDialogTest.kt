/*
 * Shows UnlockDramaDialog for an episode and records which of its three runnables fire into a
 * shared calls list. Tapping open should dismiss the dialog and run only openRunnable once the
 * looper advances. Tapping member should run only gotoMemberRunnable right away and leave the
 * dialog showing.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import java.util.concurrent.TimeUnit
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaItem

/** §F1/§F2/§F4: the unlock popup of a locked episode; "open" starts the video unlock, "member" goes to the VIP page. */
@RunWith(RobolectricTestRunner::class)
class UnlockDramaDialogTest {
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    private fun showDialog(): UnlockDramaDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = UnlockDramaDialog(activity)
        dialog.openRunnable = Runnable { calls.add("open") }
        dialog.closeRunnable = Runnable { calls.add("close") }
        dialog.gotoMemberRunnable = Runnable { calls.add("member") }
        dialog.show(null, DramaItem.Episode.create(5, true), 1)
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun openStartsTheUnlockOnceTheDialogHasClosed() {
        val dialog = showDialog()
        dialog.findViewById<View>(R.id.iv_open).performClick()
        // Advancing one second lets delayed work run. The open callback is expected only after
        // dismissal, and closeRunnable must not fire on this path.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("open"), calls)
    }

    @Test
    fun memberGoesToTheVipPageAndKeepsThePopup() {
        val dialog = showDialog()
        dialog.findViewById<View>(R.id.iv_member).performClick()
        // Asserted without idling the looper, so gotoMemberRunnable must run synchronously within
        // the click.
        assertEquals(listOf("member"), calls)
        assertTrue(dialog.isShowing)
    }
}
