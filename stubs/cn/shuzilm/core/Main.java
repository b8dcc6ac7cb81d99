// Stand-in for the Shuzilm (digital union) device-id SDK (not served by any registry).
// There is no id service on this host: every query answers, on the main thread, with an empty id.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Main {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        MAIN.post(() -> listener.handler(""));
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        MAIN.post(() -> listener.handler(""));
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        MAIN.post(() -> listener.handler(""));
    }
}
