package com.talratra.guang.pack.activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** WeChat answers a sign-in or a payment at fixed names under the app's package: both reach WXEntryActivity. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun wechatsAnswerNamesReachTheEntryActivity() {
        val app = RuntimeEnvironment.getApplication()
        for (name in listOf("WXEntryActivity", "WXPayEntryActivity")) {
            val intent = Intent().setClassName(app.packageName, app.packageName + ".wxapi." + name)
            val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            assertEquals(WXEntryActivity::class.java.name, info.targetActivity)
        }
    }
}
