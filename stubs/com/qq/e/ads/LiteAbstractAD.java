// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// Base of the loaded ads: no bidding server here, so there is no price (eCPM -1, empty level) and the win/loss
// notifications go nowhere. Callbacks run on the main thread.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD implements IBidding, AdData {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
