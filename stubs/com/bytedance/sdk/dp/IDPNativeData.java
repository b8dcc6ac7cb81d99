// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
