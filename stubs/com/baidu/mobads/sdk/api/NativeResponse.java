// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
// A self-rendered ad: its texts are empty; registering views reports the exposure and forwards clicks.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse extends BaiduAd {

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public static final int ACTION_TYPE_LANDING_PAGE = 1;

    NativeResponse() {
    }

    /**
     * The ad's texts, links, image lists and duration below are fixed as empty or zero in this
     * stub, unlike the SDK, which fills them from the ad it served.
     */
    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImageUrl() {
        return "";
    }

    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    public String getVideoUrl() {
        return "";
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    public String getBrandName() {
        return "";
    }

    public String getPublisher() {
        return "";
    }

    public String getAppVersion() {
        return "";
    }

    public String getAppPermissionLink() {
        return "";
    }

    public String getAppPrivacyLink() {
        return "";
    }

    public int getDuration() {
        return 0;
    }

    public int getAdActionType() {
        return ACTION_TYPE_LANDING_PAGE;
    }

    public int getStyleType() {
        return 0;
    }

    public void recordImpression(View view) {
    }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        List<View> views = new ArrayList<>();
        if (clickViews != null) {
            views.addAll(clickViews);
        }
        if (creativeViews != null) {
            views.addAll(creativeViews);
        }
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        post(listener::onADExposed);
    }
}
