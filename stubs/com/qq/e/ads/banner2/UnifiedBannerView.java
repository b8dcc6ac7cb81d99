// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// A banner: a plain view; loadAD() reports it received, and it reports its exposure once it is on screen.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding, AdData {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> loadParams, String token) {
        super(activity);
        this.listener = listener;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> listener.onADClicked());
    }

    public void loadAD() {
        LiteAbstractAD.post(listener::onADReceive);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LiteAbstractAD.post(listener::onADExposure);
    }

    public void setRefresh(int seconds) {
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

    public void destroy() {
    }
}
