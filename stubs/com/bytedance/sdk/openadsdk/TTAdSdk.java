// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// init and start succeed; loads call back on the main thread with an ad object, and make no network call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TTAdManager adManager;

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        adManager = new TTAdManager();
    }

    public static void start(Callback callback) {
        if (callback != null) {
            post(adManager != null ? callback::success : () -> callback.fail(-1, "not initialised"));
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
    }
}
