package unnamed

import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountManagerTest {

    @Test
    fun theAccountServiceKeepsTheUserId() {
        AccountManager.getInstance().updateUserId("u1")
        assertEquals("u1", ComponentManager.getInstance().getAccountService().userId)
        // a null id leaves the kept one
        AccountManager.getInstance().updateUserId(null)
        assertEquals("u1", ComponentManager.getInstance().getAccountService().userId)
    }
}
