// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Told about the short-video (draw) page's events; the app overrides what it needs.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
}
