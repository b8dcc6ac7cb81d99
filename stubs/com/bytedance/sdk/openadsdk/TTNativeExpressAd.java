// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// An express ad: render() reports success with a plain view; showInteractionExpressAd() runs show then dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final View expressView;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float width, float height) {
        this.expressView = TTNativeAd.plainView(context);
        this.width = width;
        this.height = height;
        expressView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, TTNativeAd.INTERACTION_TYPE_BROWSER);
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering always succeeds here: the posted callback reports success and then a show with the
     * plain view, and onRenderFail is never called, unlike the SDK.
     */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(expressView, width, height);
                listener.onAdShow(expressView, TTNativeAd.INTERACTION_TYPE_BROWSER);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    /**
     * No dialog is displayed and the activity is unused; the show and the dismiss are posted
     * together at once.
     */
    public void showInteractionExpressAd(Activity activity) {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onAdShow(expressView, TTNativeAd.INTERACTION_TYPE_BROWSER);
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            }
        });
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
    }
}
