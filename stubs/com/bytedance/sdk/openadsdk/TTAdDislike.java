// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
