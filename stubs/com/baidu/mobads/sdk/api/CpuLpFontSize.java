// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain content service that lets the app's code run.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
