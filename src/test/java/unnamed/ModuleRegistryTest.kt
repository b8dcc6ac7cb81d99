package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModuleRegistryTest {

    @Test
    fun theAppStartRegistersTheSdkModules() {
        // the app-info provider answers with the channel the SDK keeps (a push message sets it)
        SdkManager.setChannelName("c1")
        assertEquals("c1", ModuleRegistry.getModule(AppInfoProvider::class.java).channelName)
        assertTrue(SdkManager.getInnerBuy() is InnerBuyServiceWrapper)
    }

}
