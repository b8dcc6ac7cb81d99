package com.talratra.guang.content.core

import android.content.Intent
import com.blankj.utilcode.util.UtilsFileProvider
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.StringDecoder

/**
 * §M1: the content page asks the content config server for the page of its content id. The server's address is a
 * hidden string, so the request cannot even be built: the page ends there (the code has no catch for it).
 */
@RunWith(RobolectricTestRunner::class)
class ContentActivityTest {

    @Test
    fun aContentPageAsksTheHiddenConfigAddressForItsContent() {
        Robolectric.buildContentProvider(UtilsFileProvider::class.java).create()
        // the extras as ContentSchemeHandler puts them (their keys are hidden strings)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "1090")
        val error = assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(ContentActivity::class.java, intent).setup()
        }
        assertTrue(error.message!!.contains("URL"))
    }
}
