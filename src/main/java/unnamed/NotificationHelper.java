/*
 * Builds, posts and cancels system notifications through a shared NotificationManager.
 * notifyWithTag and notifyDefault take a builder made by the caller and, on Android O and later,
 * recreate its channel first. showNotification makes its own builder. It fills nickname and tag
 * placeholders in the concat texts, then picks either a plain layout or a RemoteViews layout with
 * a left or right image. In the custom layout, text colours are switched when the platform's
 * default title colour is far from black. Direct posts are reported to
 * PushAutoTrackHelper.onNotify right after notify.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {

    /**
     * Lazily created singleton. volatile lets the double-checked locking in getInstance publish a
     * fully built instance.
     */
    private static volatile NotificationHelper instance;
    private final NotificationManager notificationManager;

    private NotificationHelper(Context context) {
        // The manager is looked up by a decoded service name. ensureChannel, cancelNotification
        // and cancelAll check it for null and do nothing if it is missing.
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static NotificationHelper getInstance(Context context) {
        // Only the first context ever passed in is used. Later calls get the same instance
        // whatever context they give.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    // === 渠道兼容 ===
    public void ensureChannel(ChannelConfig channelConfig, boolean vibrate, boolean muteMode) {
        // Notification channels exist only from Android O, so on older versions this returns at
        // once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (notificationManager == null) return;

        String channelId = channelConfig.id;
        String channelName = channelConfig.name;
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        // Android lets an app set a channel's sound, lights and vibration only when creating it.
        // An existing channel is therefore deleted and built again, so that this call's muteMode
        // takes effect.
        if (channel == null) {
            channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(muteMode, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            // 渠道已存在时删除后再创建
            notificationManager.deleteNotificationChannel(channelId);
            channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            configureChannel(muteMode, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private void configureChannel(boolean muteMode, NotificationChannel channel) {
        // muteMode true clears the sound and turns lights and vibration off. false uses the system
        // default notification sound with default audio attributes and turns both on. The
        // vibration pattern is empty either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (muteMode) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!muteMode);
            channel.enableVibration(!muteMode);
        }
    }

    // === 通知构建与发送 ===
    public void notifyDefault(int notificationId, ChannelConfig channelConfig, Notification.Builder builder, boolean vibrate, boolean muteMode) {
        // A null tag makes this the same as posting by id alone.
        notifyWithTag(null, notificationId, channelConfig, builder, vibrate, muteMode);
    }

    public void notifyWithTag(String tag, int notificationId, ChannelConfig channelConfig, Notification.Builder builder, boolean vibrate, boolean muteMode) {
        // On O and later the channel is recreated before every post and the builder is bound to
        // its id. As a result the channel's sound and vibration follow this call's muteMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(channelConfig, vibrate, muteMode);
            builder.setChannelId(channelConfig.id);
        }
        NotificationManager nm = notificationManager;
        Notification notification = builder.build();
        nm.notify(tag, notificationId, notification);
        // Reported only after notify, with the same tag, id and notification.
        PushAutoTrackHelper.onNotify(nm, tag, notificationId, notification);
    }

    // === 业务入口 ===
    private final int styleRightImage = 1;
    /**
     * Type codes for showNotification. When both concat texts are non-empty, 1 and 2 pick the
     * custom layout with the image on the right or the left. Code 3 drops the large icon, and any
     * other value gets the default layout with the large icon.
     */
    private final int styleLeftImage = 2;
    private final int styleNoLargeIcon = 3;
    /**
     * The sound keys are compared with the alarm argument in soundUri. The placeholders are
     * replaced in the concat texts. All four are decoded once per instance.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String nickPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String tagPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Uri soundUri(Context context, String alarm) {
        // For either of two alarm keys, builds a resource URI from decoded parts, the package name
        // and a raw resource id. Any other key gives null, which leaves the channel sound as
        // created and passes null to the builder's setSound. alarm must not be null, since equals
        // is called on it.
        if (alarm.equals(iphoneSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (alarm.equals(goldSoundKey)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }
        return null;
    }

    private void applyChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) {
            // use channel default sound
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Marks the sound as a notification sonification, so it plays with notification usage.
            channel.setSound(soundUri, new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
        }
    }

    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        // The small icon depends on DeviceInfoUtils2.isRiskyEnvironment(). On Android O and later
        // the channel's settings take over from the builder's sound and priority, so these matter
        // mainly on older versions. Auto-cancel removes the notification when it is tapped.
        int smallIconRes =
        DeviceInfoUtils2.isRiskyEnvironment() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(smallIconRes)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen. The setter exists only
            // from Lollipop.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    /**
     * title and content are used as given unless both concatTitle and concatContent are non-empty.
     * In that case the concat texts, with placeholders filled, replace them. All texts are parsed
     * as HTML before display.
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int notifyId, PendingIntent pendingIntent,
                                 String title, String content, String concatTitle, String concatContent,
                                 int type, String url, String alarm) {

        // 获取要播放的声音 URI
        Uri soundUri = soundUri(context, alarm);

        // 根据通知类型构建不同布局的通知栏
        if (!TextUtils.isEmpty(concatTitle) && !TextUtils.isEmpty(concatContent)) {
            // 获取昵称
            String personal_nick_name = AppPrefs.getInstance().getNullableSettingString();
            // A missing saved nickname falls back to a decoded default before substitution.
            if (TextUtils.isEmpty(personal_nick_name)) {
                personal_nick_name = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // The tag name here is a decoded constant. Each replace swaps every occurrence, and
            // the contains checks only skip needless work.
            String userTagName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (concatTitle.contains(nickPlaceholder)) {
                concatTitle = concatTitle.replace(nickPlaceholder, personal_nick_name);
            }
            if (concatTitle.contains(tagPlaceholder)) {
                concatTitle = concatTitle.replace(tagPlaceholder, userTagName);
            }

            if (concatContent.contains(nickPlaceholder)) {
                concatContent = concatContent.replace(nickPlaceholder, personal_nick_name);
            }
            if (concatContent.contains(tagPlaceholder)) {
                concatContent = concatContent.replace(tagPlaceholder, userTagName);
            }

            title = concatTitle;
            content = concatContent;
            // 左图右文或右图左文
            if (type == styleRightImage || type == styleLeftImage) {
                // Only types 1 and 2 with both concat texts take the custom layout. Other types
                // fall through to the default style, still using the substituted texts.
                showCustomNotification(context, channelConfig, notifyId, pendingIntent, title, content, type, url, soundUri);
                return;
            }
        }

        // 默认样式
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Type 3 drops the large app icon, and every other type shows it.
        if(type != styleNoLargeIcon){
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.business_app_icon));
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On O and later the channel is created before build, so the built notification carries
        // its id.
        attachChannel(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Device status 5 adds FLAG_ONGOING_EVENT, so the user cannot swipe the notification away.
        // Otherwise it is only auto-cancelled. Assigning flags replaces any flags the builder set.
        if (DeviceInfoUtils2.getDeviceStatus() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL |
                    Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        // Posted without a tag, using the manager fetched from this context rather than the shared
        // field.
        notificationManager.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
    }

    private void attachChannel(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        // Unlike ensureChannel, this creates the channel without deleting an existing one first.
        // With soundUri null, a new channel keeps its default sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelConfig.id, channelConfig.name,
                    NotificationManager.IMPORTANCE_HIGH);
            applyChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.id);
        }
    }

    private void showCustomNotification(Context context, ChannelConfig channelConfig, int notifyId, PendingIntent pendingIntent,
                                        String title, String content, int type, String url, Uri soundUri) {
        // Title and content are parsed as HTML into the custom RemoteViews layout.
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        notificationView.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        notificationView.setTextViewText(R.id.tv_content, Html.fromHtml(content));

        int imageViewId;
        // Type 2 shows only the left image view and type 1 only the right. Other types hide both
        // and leave imageViewId at 0, which later skips image loading.
        switch (type) {
            case styleLeftImage:
                imageViewId = R.id.iv_left;
                notificationView.setViewVisibility(R.id.iv_left, View.VISIBLE);
                notificationView.setViewVisibility(R.id.iv_right, View.GONE);
                break;

            case styleRightImage:
                imageViewId = R.id.iv_right;
                notificationView.setViewVisibility(R.id.iv_left, View.GONE);
                notificationView.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;

            default:
                imageViewId = 0;
                notificationView.setViewVisibility(R.id.iv_left, View.GONE);
                notificationView.setViewVisibility(R.id.iv_right, View.GONE);
        }

        // The colour check inflates a platform layout and may throw. On failure the layout keeps
        // its own colours and the notification is still built.
        try {
            if (isDarkMode(context)) {
                notificationView.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                notificationView.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(notificationView);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        attachChannel(channelConfig, soundUri, builder, notificationManager);

        Notification notification = builder.build();
        // Custom notifications are both ongoing and auto-cancel, whatever the device status.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

        // If there is an image slot and a URL, the notification, its views, the slot id and the
        // manager go to CustomImageTask on MainThreadExecutor, and nothing is posted here.
        // Otherwise the notification is posted at once, provided a manager was found.
        if (imageViewId != 0 && !TextUtils.isEmpty(url)) {
            MainThreadExecutor.execute(new CustomImageTask(this, context, url, notificationManager, notifyId, notification, notificationView, imageViewId));
        } else if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }

    /**
     * @param dark 前一个参数.
     * @param bright 后一个参数.
     * @return 两者是否相近.
     */
    private boolean isColorSimilar(int dark, int bright) {
        // Forces alpha to opaque, then compares the Euclidean RGB distance with 180. Example:
        // black and white give sqrt(3·255²) ≈ 441.7, so they are not similar. Black and 0x666666
        // give sqrt(3·102²) ≈ 176.7, so they are similar.
        double v = 180.0;
        dark |= 0xFF000000;
        bright |= 0xFF000000;
        int diffRed = Color.red(dark) - Color.red(bright);
        int diffGreen = Color.green(dark) - Color.green(bright);
        int diffBlue = Color.blue(dark) - Color.blue(bright);
        double distance = Math.sqrt(diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue);
        return distance < v;
    }

    private int findTextColor(ViewGroup viewTree) {
        // Walks the nested ViewGroups breadth-first. It returns the colour of the last TextView
        // reached whose colour isn't -1, or transparent if there is none.
        int color = Color.TRANSPARENT;
        LinkedList<ViewGroup> viewTreeItems = new LinkedList<>();
        viewTreeItems.add(viewTree);
        while (viewTreeItems.size() > 0) {
            ViewGroup item = viewTreeItems.getFirst();
            for (int i = 0; i < item.getChildCount(); i++) {
                if (item.getChildAt(i) instanceof ViewGroup) {
                    viewTreeItems.add((ViewGroup) item.getChildAt(i));
                } else if (item.getChildAt(i) instanceof TextView) {
                    if (((TextView) item.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) item.getChildAt(i)).getCurrentTextColor();
                    }

                }

            }
            // Each group is removed only after its child groups are queued, so the loop runs until
            // every group has been visited.
            viewTreeItems.remove(item);
        }
        return color;
    }

    private int getDefaultTextColor(Context context) {
        // Builds an empty notification only to obtain the platform's standard content layout. From
        // Android N the builder creates that view; earlier it is read from
        // notification.contentView.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        int layoutId;
        RemoteViews contentView;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView = builder.createContentView();
            layoutId = contentView.getLayoutId();
        } else {
            contentView = notification.contentView;
            layoutId = contentView.getLayoutId();
        }
        ViewGroup contentView1 = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The platform title view's colour is preferred, and the tree is searched only when that
        // view is absent.
        if (contentView1.findViewById(android.R.id.title) != null) {
            return ((TextView) contentView1.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(contentView1);
    }

    private boolean isDarkMode(Context context) {
        // A default title colour within distance 180 of black counts as light mode. Anything
        // further away, such as white, counts as dark mode.
        int defaultTextColor = getDefaultTextColor(context);
        //如果默认标题颜色不是黑色，则是深色模式
        return !isColorSimilar(Color.BLACK, defaultTextColor);
    }

    public void cancelNotification(String tag, int id) {
        // tag may be null, which matches posts made by id alone, such as those from notifyDefault
        // and showNotification.
        if (notificationManager != null) {
            notificationManager.cancel(tag,id);
        }
    }

    public void cancelAll(){
        if(notificationManager != null){
            notificationManager.cancelAll();
        }
    }

    public void prepareChannel(ChannelConfig channelConfig) {
        // Recreates the channel ahead of posting, with the default sound, lights and vibration
        // turned on.
        ensureChannel(channelConfig, true, false);
    }
}
