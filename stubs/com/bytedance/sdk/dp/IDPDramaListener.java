// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Told about the drama player's events. Before an episode plays the player asks whether it is blocked (locked); a
// blocked one is handed to onUnlockRequest, and plays once its callback reports it unlocked.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDramaListener {

    public interface Callback {
        void onUnlocked();
    }

    public boolean isBlocked(DPDrama drama, int index, Map<String, Object> params) {
        return false;
    }

    public void onUnlockRequest(DPDrama drama, Callback callback, Map<String, Object> params) {
    }

    public void onPlay(Map<String, Object> params) {
    }
}
