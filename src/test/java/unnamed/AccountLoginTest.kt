/*
 * Drives the account service's WeChat sign-in from a Robolectric activity and records which of the
 * three listener callbacks fire, checking that the error callback is the only one reached.
 */
package unnamed

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A WeChat sign-in asked of the account service stops at its permission check (the permission's name is hidden). */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    @Test
    fun wechatSignInEndsInTheErrorCallback() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        ComponentManager.getInstance().getAccountService().authWechat(activity, object : AuthListener {
            override fun onResult(info: AccountInfo2?) { heard += "result" }
            override fun onCancel() { heard += "cancel" }
            override fun onError(errorMessage: String?) { heard += "error" }
        })
        // Comparing the whole list also fails if the error fires twice or if a result or cancel
        // arrives alongside it.
        assertEquals(listOf("error"), heard)
    }
}
