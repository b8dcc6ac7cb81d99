/*
 * Shows DramaInnerBuyStayDialog on a bare activity with an offer price of 9.9 and checks its two
 * buttons. sure_tv runs onPayCallback once and leaves the dialog up. cancel_tv runs
 * onLeaveCallback and closes the dialog without paying. showDialog drains the main looper after
 * show, so posted work is done before any view is read.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** §G stay offer: the purchase page's stay dialog shows the offer price, pays on "sure" and lets the user leave. */
@RunWith(RobolectricTestRunner::class)
class InnerBuyStayDialogTest {
    private fun showDialog(): DramaInnerBuyStayDialog {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = DramaInnerBuyStayDialog(activity)
        // The price is set before show and must be read back unchanged from open_now_price_tv.
        dialog.setOpenNowPrice("9.9")
        dialog.show()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun sureStartsThePaymentAndKeepsTheOffer() {
        val dialog = showDialog()
        var paid = 0
        dialog.onPayCallback = Runnable { paid++ }
        assertEquals("9.9", dialog.findViewById<TextView>(R.id.open_now_price_tv).text.toString())
        dialog.findViewById<View>(R.id.sure_tv).performClick()
        assertEquals(1, paid)
        // After paying, the dialog is expected to stay up.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun leavingClosesTheOfferWithoutPaying() {
        val dialog = showDialog()
        var paid = 0
        var left = 0
        dialog.onPayCallback = Runnable { paid++ }
        dialog.onLeaveCallback = Runnable { left++ }
        dialog.findViewById<View>(R.id.cancel_tv).performClick()
        // The looper is drained before the checks, in case the leave path closes the dialog
        // through posted work.
        ShadowLooper.idleMainLooper()
        assertEquals(0, paid)
        assertEquals(1, left)
        assertFalse(dialog.isShowing)
    }
}
