// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
