/*
 * Checks that the registered app provider's overrides decide both the environment check and the
 * feature switch. With the switch off, the device identifier comes back empty.
 */
package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.app.IAppProvider
import com.syvetor.main.MainAppProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {

    @Test
    fun theAppsOverridesDecideTheFeatureSwitchAndTheEnvironmentCheck() {
        AppPrefs.getInstance().markAgreed()
        // Kotlin's `by` delegation forwards every other IAppProvider member to a MainAppProvider,
        // so only the two overrides differ from the app's own provider.
        ComponentManager.getInstance().register(object : IAppProvider by MainAppProvider() {
            override fun getFeatureOverride(): Boolean = false
            override fun getCheckOverride(): Boolean = true
        })
        assertTrue(EnvironmentChecks.isSuspicious())
        assertFalse(AppPrefs.getInstance().isFeatureEnabled)
        // with the switch off, the device id is not read
        assertEquals("", DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()))
    }
}
