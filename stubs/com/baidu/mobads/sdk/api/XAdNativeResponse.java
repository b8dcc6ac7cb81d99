// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {

    XAdNativeResponse() {
    }

    public void preloadVideoMaterial() {
    }
}
