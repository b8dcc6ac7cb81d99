/*
 * Checks that AppUtils2.getOrCreateUniqueId gives a non-empty id, returns the same id on a second
 * call, and still returns it after PreferenceStore.clearAppStores.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {

    @Test
    fun uniqueIdIsMadeOnceAndOutlivesTheOpenStores() {
        val id = AppUtils2.getOrCreateUniqueId()
        assertNotEquals("", id)
        assertEquals(id, AppUtils2.getOrCreateUniqueId())
        // Clears the app's stores; the next call must still answer the id made above.
        PreferenceStore.clearAppStores()
        assertEquals(id, AppUtils2.getOrCreateUniqueId())
    }
}
