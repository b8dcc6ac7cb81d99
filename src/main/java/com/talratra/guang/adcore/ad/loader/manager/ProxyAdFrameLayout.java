package com.talratra.guang.adcore.ad.loader.manager;

import android.app.Activity;
import android.widget.FrameLayout;

/** The layout an activity's decor children are moved into, so that ad views can be laid over the whole window. */
public class ProxyAdFrameLayout extends FrameLayout {
    public ProxyAdFrameLayout(Activity activity) {
        super(activity);
    }
}
