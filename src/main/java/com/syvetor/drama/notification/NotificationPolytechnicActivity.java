/*
 * Handles a tap on the drama notification. When the intent action matches a decoded string, it
 * logs the click with the values the notification view stored, then routes to the play page
 * through ARouter, waiting first for DataCenter if that is still loading. For any action, onCreate
 * ends by collapsing the status bar and finishing the activity.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import unnamed.ActivityInitializer;
import unnamed.AppUtils2;
import unnamed.AppUtils3;
import unnamed.DramaItem;
import unnamed.MainThreadExecutor;
import unnamed.NotificationUtils;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class NotificationPolytechnicActivity extends AppCompatActivity {
    /**
     * Asks DataCenter for a history drama ID. With an ID, it routes to a decoded path carrying
     * that ID and fixed extras. Without one, it falls back to the cached config, then the current
     * drama, and launches the app by package name if neither exists.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestDramaListHistoryOnlyID(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String dramaId) {
                if (dramaId != null) {
                    Postcard postcard = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two extra fields are added only when DramaPlayActivity is not already in
                    // the activity stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is posted to the main thread instead of running inside the
                    // DataCenter callback.
                    MainThreadExecutor.post(postcard::navigation);
                } else {
                    DramaItem dramaItem = DataCenter.Companion.getInstance().getCachedConfig();
                    if (dramaItem == null) {
                        dramaItem = DataCenter.Companion.getInstance().getCurrentDrama();
                    }
                    if (dramaItem != null) {
                        // Uses the same route and extras as the history branch, but takes the ID
                        // from dramaId() converted to a string.
                        Postcard postcard = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.dramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            postcard.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }
                        MainThreadExecutor.post(postcard::navigation);
                    } else {
                        AppUtils3.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName());
                    }
                }

                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so its setup happens before the base class initializes.
        ActivityInitializer.beforeCreate(this);

        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
            // Tracking reads dramaName, subTitle and cacheTag from the view held by
            // DramaNotificationManagement. With no view held, the click goes unlogged but
            // navigation still runs.
            IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            if (remoteViews != null) {
                PushEventTracker.trackPushClicked(remoteViews.dramaName, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.cacheTag);
            }
            // While DataCenter is loading, navigation waits for its ready callback instead of
            // running now.
            if (!DataCenter.Companion.getInstance().isLoading()) {
                jumpToDramaPagePlay();
            } else {
                DataCenter.Companion.getInstance().addReadyCallback(new ResultCallback4<Boolean>() {
                    @Override
                    public void onResult(Boolean b) {
                        // Only a false result schedules navigation, 100 ms later; a true result
                        // navigates nowhere. In both cases the callback removes itself after the
                        // first call.
                        if (!b) {
                            MainThreadExecutor.postDelayed(() -> jumpAfterPlayReady(), 100L);
                        }

                        DataCenter.Companion.getInstance().removeReadyCallback(this);
                    }

                    private void jumpAfterPlayReady() {
                        jumpToDramaPagePlay();
                    }
                });
            }
        }

        // Runs whether or not the action matched, so the shade closes and the activity ends within
        // onCreate.
        NotificationUtils.collapseStatusBar(AppUtils2.getApplication());
        finish();
    }
}
