package com.syvetor.basis

import com.nostra13.universalimageloader.core.ImageLoader
import com.syvetor.basis.componentprovider.ComponentManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdSourceConfigCache

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    @Test
    fun theSdkServiceStartsTheAdSdk() {
        ComponentManager.getInstance().getSdkService().init()
        assertTrue(ImageLoader.getInstance().isInited)
        assertNotNull(AdSourceConfigCache.getInstance())
    }
}
