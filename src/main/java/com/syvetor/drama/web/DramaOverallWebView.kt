package com.syvetor.drama.web

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvetor.drama.windows.FloatWindow2
import unnamed.InjectJSContainer
import unnamed.ResultCallback4
import wendu.dsbridge.DWebView

/**
 * The float window's view: a web view over the whole activity showing the float page ([FloatWindow2.defaultPageUrl]).
 * The back callback hears when a page has loaded, i.e. when the page can take a back message. The page reaches the app
 * through [DramaWebInterface], hosted by this view.
 */
@SuppressLint("ViewConstructor", "SetJavaScriptEnabled")
class DramaOverallWebView(activity: Activity) : FrameLayout(activity), InjectJSContainer {

    private val webView: DWebView = DWebView(activity)
    private var backPressEnabled = false
    private var loadFailed = false
    private var backCallback: ResultCallback4<Boolean>? = null
    private val webInterface = DramaWebInterface()

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request == null || request.isForMainFrame) loadFailed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                backCallback?.onResult(!loadFailed)
            }
        }
        webInterface.onCreate(webView, this)
        webView.addJavascriptObject(webInterface, null)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView.loadUrl(FloatWindow2.defaultPageUrl)
    }

    fun getWebView(): DWebView? = webView

    fun isBackPressEnabled(): Boolean = backPressEnabled

    fun setBackPressEnabled(enabled: Boolean) {
        backPressEnabled = enabled
    }

    fun setBackCallback(callback: ResultCallback4<Boolean>?) {
        backCallback = callback
    }

    /** Loads the page again when the last load failed. */
    fun reloadIfError() {
        if (loadFailed) {
            loadFailed = false
            webView.reload()
        }
    }
}
