// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// What every loaded ad has: its extras (none here) and a plain grey view that shows where the ad goes.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

abstract class KsAd {

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    static View plainView(Context context, Runnable onShown) {
        View view = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (onShown != null) {
                    KsAdSDK.post(onShown);
                }
            }
        };
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinimumHeight((int) (90 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
