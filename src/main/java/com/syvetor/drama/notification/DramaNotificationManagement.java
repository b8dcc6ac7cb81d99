/*
 * Singleton that builds one custom-layout notification and re-posts it through either a sound
 * channel or a vibrate channel. Each entry point takes an Integer: the value 2 does nothing, and
 * members of the test cohort are skipped. Otherwise the show methods check the stored agreement
 * flag, initialise lazily (broadcast receiver, content intent, builder, remote views and both
 * channels), replace the remote views after enough successful posts, and post only when the remote
 * views report a successful refresh. A tap on the notification reaches RouterBroadcastReceiver,
 * which tracks the click, runs observeNotificationAction and collapses the status bar.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppPrefs;
import unnamed.AppUtils2;
import unnamed.ChannelConfig;
import unnamed.ConfigConstants;
import unnamed.DataSyncTask;
import unnamed.NotificationDataListener;
import unnamed.NotificationEventListener;
import unnamed.NotificationHelper;
import unnamed.NotificationRefreshListener;
import unnamed.NotificationUtils;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.StringDecoder;
import kotlin.Unit;

public class DramaNotificationManagement {
    private static volatile DramaNotificationManagement instance;
    /**
     * Once rebuildCount exceeds this, new remote views are built. The count rises by one per
     * successful post and is checked before each refresh, so after 11 posts the 12th call starts
     * from fresh views.
     */
    private static final int MAX_REBUILD_COUNT = 10;

    public static final String NOTIFICATION_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String CHANNEL_ID_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String CHANNEL_ID_FALLBACK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String CHANNEL_ID_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CHANNEL_ID_DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String NOTIFICATION_TAG = ConfigConstants.NOTIFICATION_TAG;
    /**
     * Computed when the class loads, and the tag must parse as an integer or class initialisation
     * fails. A tag of "7" gives id 100007.
     */
    private final static int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;

    private Notification.Builder notificationBuilder;

    private IDramaNotificationRemoteViews remoteViews;

    /**
     * Two channel configs are needed because, from API 26, sound and vibration belong to the
     * channel rather than to a single notification. Both are created in initNotification with
     * different ensureChannel flags.
     */
    private final ChannelConfig vibrateConfig =  new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelConfig soundConfig = new ChannelConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Makes initNotification run once, so the receiver is registered a single time.
     */
    private boolean initialized = false;
    /**
     * Counts successful posts made with the current remote views; it is reset when they are
     * replaced.
     */
    private int rebuildCount;

    private DramaNotificationManagement() {

    }

    /**
     * Posts the sound variant whether or not the notification is already visible. Unboxing o for
     * the comparison with 2 means a null argument throws.
     */
    public Unit onSoundSetting(Integer o) {
        if (o == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getLazyInstance().isCohortIn()) {
            showSoundNotification();
        }
        return null;
    }

    /**
     * Needs notificationBuilder to exist, so it is only reached from initNotification or after it
     * has run. Visibility is set only on API 21 and later.
     */
    private void setupRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils2.getApplication());
        if (Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        notificationBuilder.setContent(remoteViews);
    }

    /**
     * Matches active notifications on tag, id and, on API 26+, either the primary or the secondary
     * channel id; all checks must hold for a match.
     */
    private static boolean isNotificationShowing() {
        NotificationManager nm = (NotificationManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] notifications = nm.getActiveNotifications();
        for (StatusBarNotification notification : notifications) {
            boolean isTagOri = TextUtils.equals(notification.getTag(), NOTIFICATION_TAG);
            boolean isId = notification.getId() == NOTIFICATION_ID;
            boolean isSameChannel = true;
            if (Build.VERSION.SDK_INT >= 26) {
                isSameChannel = TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID_PRIMARY) || TextUtils.equals(notification.getNotification().getChannelId(), CHANNEL_ID_SECONDARY);
            }
            if (isTagOri && isId && isSameChannel) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike onVibrateSetting, re-posts the vibrate variant only when the notification is already
     * showing.
     */
    public Unit onVibrateSettingChecked(Integer o) {
        if (o == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getLazyInstance().isCohortIn()) {
            if (isNotificationShowing()) {
                showVibrateNotification();
            }
        }
        return null;
    }


    /**
     * Does nothing when remoteViews is null, so no callback fires and nothing is posted.
     */
    private void dispatchCallback(ResultCallback4<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.refresh(callback);
        }
    }

    /**
     * The agreement check comes first, so nothing is initialised or registered without it. The
     * refresh result decides the post: false leaves the notification and the count unchanged.
     */
    private void showVibrateNotification() {
        if (!AppPrefs.getInstance().isAgreedStored()) {
            return;
        }
        initNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            setupRemoteViews();
        }
        dispatchCallback(new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    rebuildCount++;
                    // Clears vibration and sound on the builder and timestamps it, then posts
                    // under the shared tag and id with the vibrate channel.
                    notificationBuilder.setVibrate(new long[]{});
                    notificationBuilder.setSound(null);
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setShowWhen(true);
                    NotificationHelper.getInstance(AppUtils2.getApplication()).notifyWithTag(DramaNotificationManagement.getTag(), getNotificationId(), vibrateConfig,
                            notificationBuilder, false, true);
                }
            }
        });
    }


    public Unit onVibrateSetting(Integer o) {
        if (o == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getLazyInstance().isCohortIn()) {
            showVibrateNotification();
        }
        return null;
    }

    private void showSoundNotification() {
        if (!AppPrefs.getInstance().isAgreedStored()) {
            return;
        }
        initNotification();
        if (rebuildCount > MAX_REBUILD_COUNT) {
            remoteViews = null;
            rebuildCount = 0;
            setupRemoteViews();
        }
        dispatchCallback(new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    rebuildCount++;
                    // Sets the system default notification sound and an empty vibration pattern,
                    // then posts through the sound channel with the notifyWithTag flags reversed
                    // compared with the vibrate path.
                    notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    notificationBuilder.setVibrate(new long[]{});
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setShowWhen(true);
                    NotificationHelper.getInstance(AppUtils2.getApplication()).notifyWithTag(DramaNotificationManagement.getTag(), getNotificationId(), soundConfig,
                            notificationBuilder, true, false);
                }
            }
        });
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static String getTag() {
        return NOTIFICATION_TAG;
    }


    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Cancels by the same tag and id used for posting; it is static, so it works even if the
     * instance was never initialised.
     */
    public static Unit cancelNotification(Integer o) {
        if (o == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getLazyInstance().isCohortIn()) {
            NotificationHelper.getInstance(AppUtils2.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * This method and the next three each pass a different listener to
     * DataCenter.getDramaSourceType. Three of them are bound to this instance;
     * observeNotificationAction uses a shared task and is the one the receiver triggers.
     */
    public void observeNotificationData() {
        DataCenter.Companion.getInstance().getDramaSourceType(new NotificationDataListener(this));
    }

    public void observeNotificationAction() {
        DataCenter.Companion.getInstance().getDramaSourceType(DataSyncTask.INSTANCE);
    }

    public void observeRemoteConfig() {
        DataCenter.Companion.getInstance().getDramaSourceType(new NotificationEventListener(this));
    }

    public void observeDataRefresh() {
        DataCenter.Companion.getInstance().getDramaSourceType(new NotificationRefreshListener(this));
    }

    /**
     * The tap intent targets NotificationPolytechnicActivity with NOTIFICATION_ACTION. Request
     * code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and updates its extras.
     */
    public void initNotification() {
        if (initialized) {
            return;
        }
        initialized = true;
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFICATION_ACTION);
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppUtils2.getApplication().registerReceiver(receiver, filter);
        Intent intentRouter = new Intent(NOTIFICATION_ACTION);
        intentRouter.setClass(AppUtils2.getApplication(), NotificationPolytechnicActivity.class);
        Application application = AppUtils2.getApplication();
        // The analytics helper calls wrap PendingIntent.getActivity with the same arguments so the
        // SDK can associate the pending intent with later clicks.
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, intentRouter, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent intent = PendingIntent.getActivity(application, 0, intentRouter, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(intent, application, 0, intentRouter, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder = new Notification.Builder(AppUtils2.getApplication())
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(intent);
        // Remote views are attached only after the builder exists, and the channels are ensured
        // before any post can happen.
        setupRemoteViews();
        NotificationHelper.getInstance(AppUtils2.getApplication()).ensureChannel(vibrateConfig, true, true);
        NotificationHelper.getInstance(AppUtils2.getApplication()).ensureChannel(soundConfig, true, false);
    }

    /**
     * Returns null until initNotification has run; the receiver relies on that check.
     */
    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Kotlin-facing wrappers that delegate and return null in place of Unit.
     */
    public Unit handleSoundSetting(Integer o) {
        onSoundSetting(o);
        return null;
    }

    public Unit handleVibrateSettingChecked(Integer o) {
        onVibrateSettingChecked(o);
        return null;
    }

    public Unit handleVibrateSetting(Integer o) {
        onVibrateSetting(o);
        return null;
    }

    /**
     * Registered with two actions but acts on only one. It reports the broadcast to analytics
     * first, tracks the click using the current remote views' drama name, subtitle and cache tag
     * when present, then starts the action task and collapses the status bar.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    IDramaNotificationRemoteViews dramaNotificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    if (dramaNotificationRemoteViews != null) {
                        PushEventTracker.trackPushClicked(dramaNotificationRemoteViews.dramaName, dramaNotificationRemoteViews.subTitle,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), dramaNotificationRemoteViews.cacheTag);
                    }
                    DramaNotificationManagement.getInstance().observeNotificationAction();
                    NotificationUtils.collapseStatusBar(AppUtils2.getApplication());
                }
            }
        }
    }
}
