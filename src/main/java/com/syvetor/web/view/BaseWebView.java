/*
 * Sets up a WebView with JavaScript and DOM storage enabled, plus a WebViewClient that keeps one
 * failure flag per page load. The flag is cleared when a page starts and set by an error on the
 * main frame. When the page finishes, the flag is read to report success or failure to the single
 * registered callback.
 */
package com.syvetor.web.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.ResultCallback4;

/** The app's WebView: JavaScript on, and it reports whether its page loaded ({@link #setLoadResultCallback}). */
public class BaseWebView extends WebView {

    private ResultCallback4<Boolean> loadResultCallback;
    private boolean loadFailed;

    public BaseWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on subresources such as images or scripts are ignored, so a page counts
                // as failed only when its main document did not load.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (loadResultCallback != null) {
                    loadResultCallback.onResult(!loadFailed);
                }
            }
        });
    }

    /** Receives true when a page finished loading, false when its main frame failed. */
    public void setLoadResultCallback(ResultCallback4<Boolean> callback) {
        loadResultCallback = callback;
    }

    /** Runs the script in the page, on the view's thread. */
    public void evaluateJavascript(String script) {
        // Posting puts the script on the view's message queue, so callers on other threads can use
        // this method. No result comes back.
        post(() -> evaluateJavascript(script, null));
    }
}
