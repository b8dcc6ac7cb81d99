// Stand-in for the Baidu Mobads SDK (not served by any registry): a plain ad service that lets the app's code run.
// The video view for a self-rendered ad: a plain block once an ad is set and rendered.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {

    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse nativeItem) {
        this.nativeItem = nativeItem;
    }

    public void render() {
        setBackgroundColor(nativeItem != null ? Color.DKGRAY : Color.TRANSPARENT);
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }
}
