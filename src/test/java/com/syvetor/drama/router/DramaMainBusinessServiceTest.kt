package com.syvetor.drama.router

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.main.MainActivity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import unnamed.PermissionCallback

@RunWith(RobolectricTestRunner::class)
class DramaMainBusinessServiceTest {

    @Test
    fun permissionCheckOpensTheStatementPageWhichStopsAtItsHiddenText() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // the main business service, as the start registered it from its route
        ComponentManager.getInstance().getMainService().checkPermission(object : PermissionCallback {
            override fun onRequest() { calls.add("request") }
            override fun onGranted() { calls.add("granted") }
            override fun cancel() { calls.add("cancel") }
        })
        assertEquals(listOf("request"), calls)

        // the page is started through blankj's top activity (shared by all tests), so it is built here from its class
        assertTrue(DramaCheckPermissionActivity.mDramaPermissionCallback is PermissionResultCallback)
        val started = Intent(main, DramaCheckPermissionActivity::class.java)
        // the statement's texts are hidden (""), and the page bolds their first characters
        try {
            Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, started).setup()
            throw AssertionError("the statement page opened")
        } catch (expected: IndexOutOfBoundsException) {
        }
        assertEquals(listOf("request"), calls)
    }

    @Test
    fun workAskedBeforeTheMainScreenIsReadyRunsOnceItResumes() {
        // a fresh start's service: the registered one is process-wide, and an earlier test's main screen resumed it
        ComponentManager.getInstance().register(DramaMainBusinessService())
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        val ran = mutableListOf<String>()
        // as NewUserTipView reports its tip's exposure
        ComponentManager.getInstance().getMainService().executeWhenReady { ran.add("exposure") }
        assertEquals(emptyList<String>(), ran)
        main.start().resume()
        assertEquals(listOf("exposure"), ran)
    }

    @Test
    fun backOnTheMainScreenIsTakenAndGoesOnToTheMainRouteWhichIsHidden() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        assertTrue(!main.isFinishing)
        // 100 ms later the service opens the main route, a hidden path that ARouter refuses
        try {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
            throw AssertionError("the main route was opened")
        } catch (expected: HandlerException) {
        }
    }
}
