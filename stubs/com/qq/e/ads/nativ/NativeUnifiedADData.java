// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// One self-rendered native ad; its texts are empty and it has no price. Binding it to its container reports the
// exposure and forwards clicks on the given views.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData extends LiteAbstractAD {

    /** The downloadable app's compliance details; none here. */
    public static class AppMiitInfo {
        public String getAuthorName() {
            return "";
        }

        public String getPermissionsUrl() {
            return "";
        }

        public String getPrivacyAgreement() {
            return "";
        }

        public String getVersionName() {
            return "";
        }
    }

    private NativeADEventListener eventListener;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }

    public boolean isAppAd() {
        return false;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                });
            }
        }
        post(() -> {
            if (eventListener != null) {
                eventListener.onADExposed();
            }
        });
    }

    public AppMiitInfo getAppMiitInfo() {
        return new AppMiitInfo();
    }

    public void resume() {
    }

    public void destroy() {
    }
}
