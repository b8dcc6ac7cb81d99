/*
 * Checks the two ways DramaPaySuccessDialog, an animated dialog, closes. Its close button plays an
 * out animation and hides the dialog only when that animation ends, while dismissNoAnimation hides
 * it at once. Both paths run closeRunnable. showPaySuccessDialog builds and shows a fresh dialog
 * on the main activity and returns it with the list that closeRunnable writes to.
 */
package com.syvetor.basis.base.dialog

import android.os.Looper
import android.view.View
import com.syvetor.drama.R
import com.syvetor.drama.innerbuy.DramaPaySuccessDialog
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimationDialogTest {

    private fun showPaySuccessDialog(): Pair<DramaPaySuccessDialog, MutableList<String>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val closed = mutableListOf<String>()
        val dialog = DramaPaySuccessDialog(activity).apply { closeRunnable = Runnable { closed.add("closed") } }
        dialog.show()
        return dialog to closed
    }

    @Test
    fun closeButtonClosesAfterTheOutAnimation() {
        val (dialog, closed) = showPaySuccessDialog()
        dialog.findViewById<View>(R.id.close_iv).performClick()
        // Right after the click the dialog still shows, because the out animation runs first; 300
        // ms of main-looper time lets it end.
        assertTrue(dialog.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("closed"), closed)
    }

    @Test
    fun dismissNoAnimationClosesAtOnceAndOnlyOnce() {
        val (dialog, closed) = showPaySuccessDialog()
        dialog.dismissNoAnimation()
        assertFalse(dialog.isShowing)
        // A later dismiss must not run closeRunnable a second time, so the list still holds one
        // entry.
        dialog.dismiss()
        assertEquals(listOf("closed"), closed)
    }
}
