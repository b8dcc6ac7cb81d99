/*
 * Hosts CommonWebViewFragment in MainActivity's fra_container and checks its web view through
 * Robolectric's web view shadow. The checks cover the URL loaded from the arguments and the load
 * result reported from the WebViewClient callbacks. They also cover back handling through page
 * history, the URL kept across a back-stack round trip, and that DramaMineFragment cannot be
 * added. No page really loads, so the client callbacks are called by hand.
 */
package com.syvetor.web

import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewFragmentTest {

    /**
     * Each call builds a fresh activity, so no fragment state is shared. commitNow returns only
     * after the fragment's view and web view exist.
     */
    private fun openPage(url: String): CommonWebViewFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = CommonWebViewFragment().apply { arguments = Bundle().apply { putString(CommonWebViewFragment.KEY_URL, url) } }
        activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, fragment).commitNow()
        return fragment
    }

    @Test
    fun pageOpensItsUrlAndReportsTheLoad() {
        val fragment = openPage("https://example.com/withdraw")
        val webView = fragment.mQuanWebView
        assertEquals("https://example.com/withdraw", shadowOf(webView).lastLoadedUrl)

        val results = mutableListOf<Boolean>()
        webView.setLoadResultCallback { results.add(it) }
        // The client's callbacks are called in the order a real load fires them: started, then
        // finished.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://example.com/withdraw", null)
        client.onPageFinished(webView, "https://example.com/withdraw")
        // One started-then-finished page with no error gives a single true.
        assertEquals(listOf(true), results)
    }

    @Test
    fun failedMainFrameReportsAFailedLoadUntilTheNextPage() {
        val webView = openPage("https://example.com/withdraw").mQuanWebView
        val results = mutableListOf<Boolean>()
        webView.setLoadResultCallback { results.add(it) }
        val client = shadowOf(webView).webViewClient
        // The request reports that it is for the main frame; an error on such a request is
        // expected to turn the page's result false.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://example.com/withdraw")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onPageStarted(webView, "https://example.com/withdraw", null)
        client.onReceivedError(webView, request, null)
        client.onPageFinished(webView, "https://example.com/withdraw")
        // Trace: the first start, error and finish report false. The second start and finish carry
        // no error and report true, so a failure does not outlast its page: [false, true].
        client.onPageStarted(webView, "https://example.com/withdraw", null)
        client.onPageFinished(webView, "https://example.com/withdraw")
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun backGoesThroughThePageHistoryFirst() {
        val fragment = openPage("https://example.com/a")
        // With no history, onBackPressed returns false and leaves back to the activity. Once the
        // shadow says the web view can go back, it returns true.
        assertFalse(fragment.onBackPressed())
        shadowOf(fragment.mQuanWebView).setCanGoBack(true)
        assertTrue(fragment.onBackPressed())
    }

    @Test
    fun returningFromAnotherPageKeepsThePageTheUserWentTo() {
        val fragment = openPage("https://example.com/withdraw")
        // Loading a second URL in the web view stands for the user moving on inside the page.
        fragment.mQuanWebView.loadUrl("https://example.com/withdraw/record")
        val manager = fragment.parentFragmentManager
        // Replacing with a blank Fragment on the back stack and then popping it recreates the
        // fragment's view. The last loaded URL must still be the record page, not the argument
        // URL.
        manager.beginTransaction().replace(R.id.fra_container, Fragment()).addToBackStack(null).commit()
        manager.executePendingTransactions()
        manager.popBackStackImmediate()
        assertTrue(fragment.isVisible)
        assertEquals("https://example.com/withdraw/record", shadowOf(fragment.mQuanWebView).lastLoadedUrl)
    }

    @Test
    fun mineTabsWebPageRouteIsHidden() {
        // the Mine tab (as the main screen's tab list makes it) builds its web page by a route that is a hidden string
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // commitNow runs the transaction synchronously, so the exception from building the tab's
        // page surfaces inside the lambda.
        assertThrows(HandlerException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(R.id.fra_container, DramaMineFragment()).commitNow()
        }
    }
}
