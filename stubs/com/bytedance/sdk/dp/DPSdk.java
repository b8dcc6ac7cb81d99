// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// init records the config; start succeeds; factory() makes the widgets and serves the drama list.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IDPWidgetFactory factory;

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        factory = new IDPWidgetFactory();
    }

    public static void start(StartListener listener) {
        post(() -> listener.onStartComplete(factory != null, factory != null ? "" : "not initialised"));
    }

    public static IDPWidgetFactory factory() {
        return factory;
    }
}
