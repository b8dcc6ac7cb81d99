// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Told about the ads inside content pages; the app overrides what it needs.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPAdListener {

    public void onDPAdRequest(Map<String, Object> params) {
    }

    public void onDPAdRequestSuccess(Map<String, Object> params) {
    }

    public void onDPAdRequestFail(int code, String msg, Map<String, Object> params) {
    }

    public void onDPAdFillFail(Map<String, Object> params) {
    }

    public void onDPAdShow(Map<String, Object> params) {
    }

    public void onDPAdPlayStart(Map<String, Object> params) {
    }

    public void onDPAdPlayPause(Map<String, Object> params) {
    }

    public void onDPAdPlayContinue(Map<String, Object> params) {
    }

    public void onDPAdPlayComplete(Map<String, Object> params) {
    }

    public void onDPAdClicked(Map<String, Object> params) {
    }
}
