package com.syvetor.drama.web

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The float page's web view hosts the JS bridge; the page dims the main screen's bottom tabs through it. */
@RunWith(RobolectricTestRunner::class)
class DramaWebInterfaceTest {

    @Test
    fun floatPageDimsTheMainTabsThroughTheBridge() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val main = ARouter.getInstance().build("/Drama/DramaMainFragment").navigation() as DramaMainFragment
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, main).commitNow()
        val mask = main.requireView().findViewById<View>(R.id.tab_container_mask)
        assertEquals(View.GONE, mask.visibility)

        // the page calls dsBridge.call("controlMainTabMask", {...}); its keys are hidden, so every call asks to show
        val webView = DramaOverallWebView(activity).getWebView()!!
        val bridge = shadowOf(webView).getJavascriptInterface("dsbridge")
        bridge.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }
            .invoke(bridge, "controlMainTabMask", "{}", null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, mask.visibility)
    }
}
