// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdSdk {

    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {

        /** No bidding server here: there is no buyer id. */
        public String getBuyerId(Map<Object, Object> extras) {
            return "";
        }

        /** There is never a downloaded app waiting to be opened or installed: no dialog, 0. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
