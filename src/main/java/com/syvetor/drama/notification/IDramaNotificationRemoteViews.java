package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback4;

/** The drama notification's views: what they show now (for the click and show reports), refreshed with new data. */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String dramaName;
    public String subTitle;
    public String cacheTag;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Rebinds the views to fresh data; the callback hears whether they are ready to show. */
    public abstract void refresh(ResultCallback4<Boolean> callback);
}
