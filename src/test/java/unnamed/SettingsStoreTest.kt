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
    fun keysAndItemsPersistInTheAppStores() {
        val store = SettingsStore.getInstance()
        store.setKey("drama-1")
        assertTrue(store.containsKey("drama-1"))
        assertFalse(store.containsKey("drama-2"))

        store.removeItems(setOf("shown"))
        assertEquals(1, store.countItems(mutableSetOf("shown", "new")))
        assertEquals(0, store.countItems(null))
    }

    @Test
    fun uniqueIdIsMadeOnceAndOutlivesTheOpenStores() {
        val id = AppUtils2.getOrCreateUniqueId()
        assertNotEquals("", id)
        assertEquals(id, AppUtils2.getOrCreateUniqueId())
        PreferenceStore.clearAppStores()
        assertEquals(id, AppUtils2.getOrCreateUniqueId())
    }
}
