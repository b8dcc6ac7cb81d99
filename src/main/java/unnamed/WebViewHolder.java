/*
 * Holds a WebView and its WebViewCallback through weak references, alongside a strong Context, so
 * the view and callback can still be collected while this holder lives. The getters return null
 * once a referent is collected or after release. release clears both references, drops the context
 * and sets released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 通过弱引用持有 WebView 和回调，避免内存泄漏
 */


public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public WeakReference<WebView> webViewRef;
    public WeakReference<WebViewCallback> callbackRef;
    /**
     * Unlike the view and callback, this is a strong reference, kept until release sets it to
     * null.
     */
    public Context context;
    /**
     * Set only by release; the getters stay callable afterwards and then return null.
     */
    public boolean released = false;

    public WebViewHolder(Context ctx, WebView view, WebViewCallback mCallback) {
        this.context = ctx;
        webViewRef = new WeakReference<>(view);
        callbackRef = new WeakReference<>(mCallback);

    }

    /**
     * 获得对应的回调
     */
    public WebViewCallback getCallback() {
        long appStartTime = System.currentTimeMillis();
        WeakReference<WebViewCallback> ref = this.callbackRef;
        // Yields null both when release has nulled callbackRef and when the callback has been
        // collected, so callers must check the result.
        WebViewCallback callback = ref != null ? ref.get() : null;
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394768L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * 获得对应的WebView
     */
    public WebView getWebView() {
        long appStartTime = System.currentTimeMillis();
        WeakReference<WebView> ref = this.webViewRef;
        // Null in the same cases as getCallback: after release, or once the WebView has been
        // collected.
        WebView view = ref != null ? ref.get() : null;
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394768L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 释放引用
     */
    public void release() {
        long appStartTime = System.currentTimeMillis();
        // Repeated calls are harmless because the null checks skip references already cleared by
        // an earlier call.
        released = true;
        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }
        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }
        context = null;
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394768L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
