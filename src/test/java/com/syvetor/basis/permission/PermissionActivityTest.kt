package com.syvetor.basis.permission

import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PermissionCallback

/** The main service's permission check (§B5) opens the statement page. */
@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    private val heard = mutableListOf<String>()
    private val blankjApp = Utils.getApp()

    // blankj's ActivityUtils starts the page from the app it knows (in an APK its provider hands it each start's app)
    @Before
    fun knowThisApp() = Utils.init(RuntimeEnvironment.getApplication())

    @After
    fun restoreBlankjApp() = Utils.init(blankjApp)

    private fun checkPermission() = ComponentManager.getInstance().getMainService()!!.checkPermission(object : PermissionCallback {
        override fun onRequest() { heard.add("request") }
        override fun onGranted() { heard.add("granted") }
    })

    @Test
    fun missingPermissionOpensTheStatementPage() {
        checkPermission()
        assertEquals(listOf("request"), heard)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DramaCheckPermissionActivity::class.java.name, started.component!!.className)
        // the page's statement texts are hidden strings (""): it stops where it marks their first words bold
        assertThrows(IndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(DramaCheckPermissionActivity::class.java, started).setup()
        }
    }
}
