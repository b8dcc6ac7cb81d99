// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
// An express ad: render() reports success with a plain view, and the view reports its exposure once on screen.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse extends BaiduAd {

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    private final View adView;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) {
        adView = new FrameLayout(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (listener != null) {
                    post(listener::onAdExposed);
                }
            }
        };
        ((FrameLayout) adView).addView(plainView(context));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    public View getExpressAdView() {
        return adView;
    }

    public void render() {
        post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            }
        });
    }
}
