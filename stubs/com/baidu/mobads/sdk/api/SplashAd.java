// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
// A splash ad: load reports loaded and cached; show puts a plain view over the activity's content and runs present
// then dismissed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {

    private final SplashInteractionListener listener;
    private View splashView;

    public SplashAd(android.content.Context context, String adPlaceId, RequestParameters parameters,
                    SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
    }

    public void load() {
        post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        splashView = plainView(activity);
        splashView.setOnClickListener(v -> listener.onAdClick());
        content.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(() -> {
            listener.onAdPresent();
            destroy();
            listener.onAdDismissed();
        });
    }

    public void destroy() {
        if (splashView != null && splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
    }
}
