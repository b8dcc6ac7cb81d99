package com.talratra.guang.content.core

import android.content.Intent
import android.view.View
import com.talratra.guang.content.R
import org.junit.Assert.assertEquals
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
        val app = RuntimeEnvironment.getApplication()
        // without a content id the page asks nothing and keeps its loading
        val page = Robolectric.buildActivity(ContentActivity::class.java, Intent(app, ContentActivity::class.java)).setup()
        assertEquals(View.VISIBLE, page.get().findViewById<View>(R.id.content_sdk_content_layout_loading).visibility)

        // the extras as ContentSchemeHandler puts them (their keys are hidden strings)
        val intent = Intent(app, ContentActivity::class.java)
            .putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "1090")
        val error = assertThrows(IllegalArgumentException::class.java) { page.newIntent(intent) }
        assertTrue(error.message!!.contains("URL"))
        page.pause().stop().destroy()
    }
}
