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
    fun sdkStartsAndFeaturesWaitForTheAgreement() {
        val prefs = AppPrefs.getInstance()
        val init = ComponentManager.getInstance().getInitProvider()
        var started = 0
        assertFalse(prefs.isFeatureEnabled)
        init.runWhenInitAllowed(AppUtils2.getApplication()) { started++ }
        assertEquals(0, started)

        prefs.markAgreed()
        assertTrue(prefs.isFeatureEnabled)
        init.runWhenInitAllowed(AppUtils2.getApplication()) { started++ }
        assertEquals(1, started)
    }

    @Test
    fun theAppsOverridesDecideTheFeatureSwitchAndTheEnvironmentCheck() {
        AppPrefs.getInstance().markAgreed()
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
