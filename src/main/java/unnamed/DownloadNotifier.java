/*
 * Shows a download's progress as a system notification and, on success, starts a task made by the
 * inherited task builder. createNotifier hands each request a new NotificationProgress, whose
 * constructor posts the notification at once. Progress callbacks then repost it, and success or
 * error cancels it. Each NotificationProgress keeps its own manager, builder and random
 * notification id, so several downloads get separate notifications.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class DownloadNotifier extends DownloadHandlerBase {
    public static final String channelId;
    public static final String channelName;

    static {
        channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
        channelName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Pairs the two static strings into a ChannelConfig; each call makes a new object.
     */
    public static ChannelConfig createChannelInfo() {
        return new ChannelConfig(channelId, channelName);
    }

    /**
     * Static accessor that lets the inner NotificationProgress reach the inherited taskBuilder
     * field through DownloadNotifier.this.
     */
    public static DownloadTaskBuilder getCallback(DownloadNotifier downloadNotifier) {
        return downloadNotifier.taskBuilder;
    }

    @Override
    public DownloadCallback createNotifier(DownloadRequest downloadRequest, Activity baseActivity) {
        // The request is not used; the constructor posts the notification, so calling this already
        // shows it.
        return new NotificationProgress(baseActivity);
    }

    public class NotificationProgress implements DownloadCallback {
        /**
         * Last whole percentage shown, starting at 0; it only moves upward, so equal or smaller
         * values cause no repost.
         */
        public int progress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        public NotificationProgress(Activity activity) {
            notificationManager = (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int iconId = DeviceInfoUtils2.isRiskyEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
            // The builder is kept and reused for every later repost: it uses the app name as
            // title, no sound, and lights off.
            this.builder = new Notification.Builder(activity).setDefaults(8).setContentTitle(AppUtils3.getAppName(activity, activity.getPackageName())).setContentText(StringDecoder.decode(new byte[]{}, new byte[]{})).setSmallIcon(iconId).setWhen(System.currentTimeMillis()).setShowWhen(true).setVibrate(new long[]{0}).setLights(0, 0, 0).setSound(null).setAutoCancel(false);
            // From Android O, notifications are shown only on a channel, so a high-importance
            // channel without sound or vibration is created and the builder gets a channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                this.notificationManager.createNotificationChannel(channel);
                this.builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Notification build = this.builder.build();
            // 18 = FLAG_ONGOING_EVENT | FLAG_AUTO_CANCEL, 16 = FLAG_AUTO_CANCEL
            if (DeviceInfoUtils2.getDeviceStatus() == 5) {
                // Plain assignment replaces every flag the builder set rather than adding to them.
                build.flags = 18;
            } else {
                build.flags = 16;
            }
            // A random id keeps concurrent downloads from replacing each other's notification;
            // Math.abs returns Integer.MIN_VALUE unchanged, so that one hash stays negative.
            this.notificationId = Math.abs(UUID.randomUUID().hashCode());
            this.notificationManager.notify(this.notificationId, build);
            // Each notify is followed by this tracking call with the same id and notification,
            // here and in every later repost.
            PushAutoTrackHelper.onNotify(this.notificationManager, this.notificationId, build);
        }

        @Override
        public void onSuccess(File file) {
            notificationManager.cancel(notificationId);
            // Cancels first, then builds a fresh task from the outer handler's builder and starts
            // it on the activity on top now, not the one given to the constructor.
            getCallback(DownloadNotifier.this).build().start(ActivityUtils.getTopActivity());
        }

        @Override
        public void onError(Throwable error) {
            // Only removes the notification; the error itself is not passed on here.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void refreshNotification() {
            // Reposts the builder's current state under the same id, so the shown notification is
            // replaced in place.
            Notification build = builder.build();
            notificationManager.notify(notificationId, build);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
        }

        @Override
        public void onDownloadProgress(long current, long total) {
            // Float division, then truncation: current 512 of total 2048 gives 0.25 × 100 = 25.
            // With total 0, a positive current gives infinity, which the cast clamps to
            // Integer.MAX_VALUE, and 0 of 0 gives NaN, which casts to 0.
            int large = (int) (((float) current) * 1.0f / ((float) total) * 100.0f);
            // Updates that don't raise the whole percentage are skipped, so repeated callbacks
            // within one percent post nothing.
            if (progress < large) {
                progress = large;
                // Max 100 in determinate mode, matching the percentage scale above.
                builder.setProgress(100, progress, false);
                Notification build = builder.build();
                notificationManager.notify(notificationId, build);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, build);
            }
        }
    }
}
