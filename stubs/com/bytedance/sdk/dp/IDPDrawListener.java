// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Told about the short-video (draw) page's events; the app overrides what it needs.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {

    /** The page (video) now shown, from 0. */
    public void onDPPageChange(int position, Map<String, Object> map) {
    }
}
