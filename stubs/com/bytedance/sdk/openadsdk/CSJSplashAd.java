// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// A splash ad: showing it puts a plain view in the container and runs show then close.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    /** closeType reported when the splash ends by itself. */
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View splashView;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        splashView = TTNativeAd.plainView(context);
        splashView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() == null) {
            container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
                listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER);
            }
        });
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public int getInteractionType() {
        return TTNativeAd.INTERACTION_TYPE_BROWSER;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }
}
