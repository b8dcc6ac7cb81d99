/*
 * Checks that RadarRedPacketsBigViewDialog shows addBalance exactly as given, with no added
 * prefix, and that tapping iv_go runs goRunnable once.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** §F8: the radar's big red packet shows the offered amount; "go" starts the big video. */
@RunWith(RobolectricTestRunner::class)
class RadarBigRedPacketDialogTest {
    @Test
    fun showsTheAmountAndGoStartsTheVideo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = RadarRedPacketsBigViewDialog(activity)
        var went = 0
        // Both fields are set before show(), so the text and click handler are in place when the
        // views are bound and the looper is drained.
        dialog.addBalance = "0.35"
        dialog.goRunnable = { went++ }
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertEquals("0.35", dialog.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        dialog.findViewById<View>(R.id.iv_go).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, went)
    }
}
