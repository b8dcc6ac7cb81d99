// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// init succeeds; loads call back on the main thread with ad objects and make no network call.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static KsLoadManager loadManager;

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager(context.getApplicationContext());
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    /** The content pages' players are plain lists here: nothing plays. */
    public static void resumeCurrentPlayer() {
    }

    public static void pauseCurrentPlayer() {
    }
}
