package com.syvetor.basis.componentprovider

import android.app.Activity
import android.os.Looper
import com.hh.pangle.provider.ThirdGGSdkService
import com.syvetor.basis.componentprovider.syh.SyhServiceStandIn
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.componentprovider.withdraw.IWithdrawService
import com.syvetor.basis.componentprovider.withdraw.WithdrawService
import com.syvetor.drama.router.DramaMainBusinessService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ComponentManagerTest {

    private abstract class BaseService : SyhServiceStandIn()
    private class Service : BaseService(), IWithdrawService {
        override fun getValidCaches(adUnitId: String, count: Int) = emptyList<ValidCache>()
        override fun startWithdraw(activity: Activity) {}
    }

    @Test
    fun eachCallerGetsTheAppsOwnService() {
        val manager = ComponentManager.getInstance()
        assertTrue(manager.getMainService() is DramaMainBusinessService)
        val content = manager.getThirdPartyService()
        assertTrue(content is ThirdGGSdkService)
        assertEquals(setOf(content), setOf(manager.getDramaService(), manager.getDramaKSService(), manager.getDrawService(), manager.getDramaProvider(), manager.getKsContentPage()))
        assertSame(AccountManager.getInstance(), manager.getAccountService())
        assertTrue(manager.getWithdrawService() is WithdrawService)
    }

    @Test
    fun serviceIsFoundUnderEveryInterfaceOfItsHierarchy() {
        val manager = ComponentManager.getInstance()
        val service = Service()
        manager.register(service)
        assertSame(service, manager.getSyhService())
        assertSame(service, manager.getWithdrawService())
    }

    @Test
    fun navigationWaitsForTheRoutes() {
        // the Application has registered the routes: a navigation runs at once
        val done = CountDownLatch(1)
        ComponentManager.getInstance().navigator.navigateAsync { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))

        // before the routes are registered a navigation waits for them
        val navigator = ComponentManager.getInstance().Navigator()
        val waiting = CountDownLatch(1)
        navigator.navigateAsync { waiting.countDown() }
        assertFalse(waiting.await(200, TimeUnit.MILLISECONDS))
        navigator.onRoutesReady()
        assertTrue(waiting.await(5, TimeUnit.SECONDS))
    }

}
