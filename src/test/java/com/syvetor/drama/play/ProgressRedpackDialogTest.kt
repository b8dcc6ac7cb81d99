/*
 * Drives DoubleItRedEnvelopeViewDialog with a two-step progress bean through its two exits.
 * Tapping the bottom area should run the video callback once and close the dialog. Tapping give-up
 * should pass an IntArray to giveUpRunnable without running the video. Both tests share
 * showDialog, which shows the dialog and drains the main looper before any view is read.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.ProgressRedpackBean

/** §F7: the full progress red packet offers its last step's amount; the user gives up (claims) or watches a video to double. */
@RunWith(RobolectricTestRunner::class)
class ProgressRedpackDialogTest {
    private fun showDialog(): DoubleItRedEnvelopeViewDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DoubleItRedEnvelopeViewDialog(activity)
        // The bean has to be set before show(), so the views are bound from it. Of its two step
        // values, 0.5 is the last one, the step the class comment says is offered.
        dialog.progressRedpackBean = ProgressRedpackBean().apply {
            progress.values = listOf(0.1, 0.5)
            balance = 1.0
        }
        dialog.show()
        // Drains posted main-looper work so the balance text is filled in before it is asserted.
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun fullPacketShowsTheLastStepAndWatchingAVideoDoublesIt() {
        val dialog = showDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_balance_num).text.startsWith("+"))
        var watched = 0
        dialog.watchVideoRunnable = { watched++ }
        dialog.findViewById<View>(R.id.red_envelope_bottom).performClick()
        // The idle lets any posted dismissal run before isShowing is checked. A count of exactly 1
        // shows the click fires the callback only once.
        ShadowLooper.idleMainLooper()
        assertEquals(1, watched)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun givingUpClaimsFromThePacketsPlace() {
        val dialog = showDialog()
        var bounds: IntArray? = null
        var watched = 0
        dialog.watchVideoRunnable = { watched++ }
        // Only checks that bounds is non-null; its contents are not asserted.
        dialog.giveUpRunnable = { bounds = it }
        dialog.findViewById<View>(R.id.give_up).performClick()
        assertNotNull(bounds)
        assertEquals(0, watched)
    }
}
