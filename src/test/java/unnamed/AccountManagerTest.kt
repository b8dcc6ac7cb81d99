/*
 * Reaches into AccountManager by reflection: it adds a callback straight to the private list of
 * waiting callers, then hands the private reply handler an empty JSON object and checks that the
 * callback heard one error and no success.
 */
package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app-config reply carries no config (its field is missing): the waiting callers hear the failure. */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {
    @Test
    fun aReplyWithoutConfigEndsInTheCallersError() {
        // Reset first, so the list filled below belongs to the instance that getInstance returns
        // next.
        AccountManager.reset()
        val manager = AccountManager.getInstance()
        val heard = mutableListOf<String>()
        @Suppress("UNCHECKED_CAST")
        val callbacks = AccountManager::class.java.getDeclaredField("callbacks").apply { isAccessible = true }.get(manager) as MutableList<ConfigCallback>
        callbacks += object : ConfigCallback {
            override fun onSuccess(config: AppConfig2?) { heard += "success" }
            override fun onError(msg: String?) { heard += "error" }
        }
        // An empty JSONObject has no fields at all, so it is the plainest reply that lacks the
        // config.
        AccountManager::class.java.getDeclaredMethod("handleConfigResponse", JSONObject::class.java)
            .apply { isAccessible = true }.invoke(manager, JSONObject())
        assertEquals(listOf("error"), heard)
    }
}
