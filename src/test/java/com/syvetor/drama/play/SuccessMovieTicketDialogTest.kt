/*
 * Shows SuccessMovieTicketDramaDialog2 with a UserInfo4 award and checks the two numbers it
 * renders. It also checks which of its two callbacks the go button fires. The preference cache is
 * seeded with a balance first, then the dialog is shown and the main looper is drained before any
 * view is read.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.UserInfo4

/** §F5: the unlock-success dialog shows the award; "go" hands on to the withdraw step, not to the close step. */
@RunWith(RobolectricTestRunner::class)
class SuccessMovieTicketDialogTest {
    @Test
    fun showsTheAwardAndGoHandsOnToWithdraw() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // DataCenter is created before the cache entry is written, so its start-up runs first and
        // the seeded balance is what remains.
        DataCenter.getInstance()
        Utils.getApp().getSharedPreferences("json_cache_store", Context.MODE_PRIVATE)
            .edit().putString("", "{\"balanceInfo\":{\"balance\":1.0}}").commit()
        val dialog = SuccessMovieTicketDramaDialog2(activity)
        // The exp award (30) is rendered in tv_balance_num and the balance award (0.2) in
        // tv_exp_num, each with a "+" prefix.
        dialog.listener = UserInfo4().apply { awardExp = 30; awardBalance = 0.2 }
        val steps = mutableListOf<String>()
        dialog.resultCallback = { _, _ -> steps.add("withdraw") }
        dialog.grantResultsCallback = { _, _ -> steps.add("close") }
        dialog.show()
        ShadowLooper.idleMainLooper()
        assertEquals("+30", dialog.findViewById<TextView>(R.id.tv_balance_num).text.toString())
        assertEquals("+0.2", dialog.findViewById<TextView>(R.id.tv_exp_num).text.toString())
        dialog.findViewById<View>(R.id.iv_go).performClick()
        // The list holds only "withdraw", so the go click must fire resultCallback and leave
        // grantResultsCallback untouched.
        assertEquals(listOf("withdraw"), steps)
    }
}
