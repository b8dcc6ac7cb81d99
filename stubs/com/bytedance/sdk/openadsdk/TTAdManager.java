// Stand-in for the Pangle/CSJ ad SDK (not served by any registry): a plain ad service that lets the app's code run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** No bidding server here: the token is empty. */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }
}
