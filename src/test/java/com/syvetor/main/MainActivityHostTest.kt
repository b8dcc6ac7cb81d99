/*
 * Checks how MainActivity drives the IMainBusinessService it gets from ComponentManager, using a
 * dynamic proxy that logs every method name called on it. The proxy answers createTabFragment by
 * handing back one TabFragment. That fragment's consumeBack flag decides whether a back press
 * stops at the tab or reaches the service's handleBack. The tests assert the exact call order
 * through create, start, resume, back and pause/stop, and that a recreated activity still routes
 * back to its restored tab.
 */
package com.syvetor.main

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.TabInfo
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainActivityHostTest {

    /**
     * Inflates activity_main and returns consumeBack from onBackPressed as whether it took the
     * press.
     */
    class TabFragment : LayoutBaseFragment() {
        var consumeBack = false
        override fun layoutResID() = R.layout.activity_main
        override fun onBackPressed() = consumeBack
    }

    private val calls = mutableListOf<String>()
    private val tab = TabFragment()

    // records what the host asks of the business; gives one tab fragment for each tab route
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMainBusinessService::class.java)) { _, method, args ->
        calls.add(method.name)
        // Each call logs its name first. createTabFragment also logs the tab's url, so the route
        // appears right after that method name in the expected list.
        when (method.name) {
            "createTabFragment" -> {
                // Arguments 1 and 2 are the TabInfo and the callback. The fragment is delivered
                // through the callback, and the proxy itself returns null.
                calls.add((args[1] as TabInfo).url)
                (args[2] as IMainBusinessService.Callback).onFragmentCreated(tab)
                null
            }
            "handleBack" -> true
            "isSplashEnabled", "isAvailable", "isGuideEnabled", "isWidgetEnabled", "isTeenModeEnabled",
            "isTargetBrandChannel", "isWhitelistedChannel", "shouldInterceptUrl" -> false
            else -> null
        }
    } as IMainBusinessService

    @Test
    fun hostShowsTheTabAndHandsTheServiceTheMainScreen() {
        // Registered before the activity is built, so the host picks up this proxy rather than a
        // service registered earlier.
        ComponentManager.getInstance().register(service)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSame(tab, activity.supportFragmentManager.findFragmentById(R.id.fra_container))
        assertEquals(
            listOf("handleIntent", "onMainCreate", "isSplashEnabled", "showTransparentStatusBar", "createTabFragment",
                "/Drama/DramaMainFragment", "onMainStart", "onMainResume", "onMainShown"),
            calls
        )

        calls.clear()
        tab.consumeBack = true
        // With consumeBack true the tab swallows the press and the service sees no call. With
        // false, the press falls through to handleBack.
        activity.onBackPressed()
        assertEquals(emptyList<String>(), calls)
        tab.consumeBack = false
        activity.onBackPressed()
        assertEquals(listOf("handleBack"), calls)

        calls.clear()
        // Only pause and stop are driven, so exactly onMainPause and onMainStop must be logged, in
        // that order.
        controller.pause().stop()
        assertEquals(listOf("onMainPause", "onMainStop"), calls)
    }

    @Test
    fun aRecreatedMainScreenStillGivesTheBackPressToItsRestoredTab() {
        ComponentManager.getInstance().register(service)
        // recreate() destroys and rebuilds the activity. The fragment manager restores the tab
        // from its class, which needs TabFragment's public no-argument constructor, so the
        // restored tab is a separate instance from tab.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        val activity = controller.get()
        val restored = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as TabFragment
        restored.consumeBack = true
        calls.clear()
        activity.onBackPressed()
        // No call reaches the service, so the back press still goes to the restored fragment after
        // recreation.
        assertEquals(emptyList<String>(), calls)
    }
}
