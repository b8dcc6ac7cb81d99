package unnamed;

import wendu.dsbridge.DWebView;

/** A JS interface object bound to a web view's life: created with the view and its host, destroyed with it. */
public interface WebInterfaceLifecycle {
    void onCreate(DWebView webView, InjectJSContainer container);

    void onDestroy(DWebView webView);
}
