/*
 * Asks for a single runtime permission, remembers when permission events happened, and shows a tip
 * while the system dialog is open. requestPermission calls the success runnable at once if the
 * permission is already granted. If a denial was recorded less than a day ago, it calls the
 * failure runnable and opens the app's settings page instead of asking again. Otherwise it records
 * the time, shows the tip through PermissionTipScheduler and starts a PermissionUtils request, and
 * each result callback cancels the tip. The two timestamps are loaded from SharedPrefsStore once,
 * in the singleton's constructor, and recordTime keeps them in step with what it saves.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

/**
 * 权限申请器
 */
public class PermissionRequester2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 24 hours in milliseconds, which is 86,400,000 and fits in an int; requestPermission uses it
     * as the window in which it skips asking again after a denial.
     */
    private static final int DAY_MILLIS = 1000 * 60 * 60 * 24;

    /**
     * Created lazily by getInstance, so the stored timestamps are read the first time getInstance
     * is called.
     */
    private static PermissionRequester2 instance;

    /**
     * In-memory copies of two stored timestamps; requestPermission treats zero as "never
     * recorded".
     */
    private long lastSettingsTime;
    private long lastDeniedTime;

    /**
     * Shows the permission tip before the request and cancels it when either result arrives.
     */
    private PermissionTipScheduler recordStore;

    private PermissionRequester2() {
        // Each store here opens a preferences file named by a StringDecoder key, and that key is
        // also passed in getRecordedTime and recordTime.
        SharedPrefsStore sharedPrefs = new SharedPrefsStore(
            SdkManager.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        lastSettingsTime = sharedPrefs.getLong(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        lastDeniedTime = sharedPrefs.getLong(
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        recordStore = new PermissionTipScheduler();
    }

    public static PermissionRequester2 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both passed the outer check from each
            // building an instance.
            if (instance == null) {
                synchronized (PermissionRequester2.class) {
                    if (instance == null) {
                        instance = new PermissionRequester2();
                    }
                }
            }
            return instance;
        } finally {
            // This sits in finally, so it runs both on return and when an exception is thrown; it
            // prints only if the measured wall-clock time is greater than the fixed threshold, and
            // every method below repeats the pattern.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestPermission(Activity activity, String hint, Runnable onGranted, Runnable onDenied) {
        long startTime = System.currentTimeMillis();
        try {
            String permissionName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // An already-granted permission ends the call here without showing the tip or
            // recording a time.
            if (ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED) {
                onGranted.run();
                return;
            }
            // Example: a denial recorded at 10:00 and a new call at 09:00 the next day gives 23
            // hours, which is under DAY_MILLIS, so the caller's failure runnable runs and no
            // dialog is shown. At 10:01 the gap is over 24 hours and the request goes ahead.
            if ((lastDeniedTime != 0) && (System.currentTimeMillis() - lastDeniedTime < DAY_MILLIS)) {
                Logger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onDenied.run();
                // onDenied runs before the toast and the settings screen, so the caller's failure
                // handling does not wait for the user.
                ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 直接弹出引导设置页面
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The URI is built from the activity's own package name, so the page that opens
                // belongs to this app. NEW_TASK lets the page start in a task of its own.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                return;
            }
            // A null or empty hint falls back to a fixed text, so the tip always has something to
            // show.
            String permissionHint = TextUtils.isEmpty(hint) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : hint;
            // The time is saved before the dialog appears; recordTime only changes the in-memory
            // fields when the key matches one of its two names.
            recordTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addRecord(permissionHint);
            // Taken just before request() so the denial callback can tell how quickly the result
            // came back.
            final long grantTime = System.currentTimeMillis();
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // Accepts every rationale prompt at once, so the request goes on
                                // without a custom explanation screen.
                                shouldRequest.again(true);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1709279394519L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }).callback(new PermissionUtils.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            // 申请权限成功
                                            clearRecords();
                                            onGranted.run();
                                        } finally {
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1709279394518L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        long startTime = System.currentTimeMillis();
                                        try {
                                            // 申请权限失败
                                            clearRecords();
                                            boolean foreverDeny = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                                            boolean totalDeny = permissionsDenied != null && permissionsDenied.size() > 0;
                                            // The settings branch needs both lists to be
                                            // non-empty; a null or empty list in either one skips
                                            // straight to onDenied.
                                            if (foreverDeny && totalDeny) {
                                                //如果是永远拒绝，就跳转到应用权限系统设置页面
                                                if ((System.currentTimeMillis() - grantTime) < 500) {
                                                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    //引导设置页面
                                                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    activity.startActivity(intent);
                                                }
                                            }
                                            // Runs on every denial, whether or not the settings
                                            // page was opened.
                                            onDenied.run();
                                        } finally {
                                            long elapsed = System.currentTimeMillis() - startTime;
                                            if (elapsed > 1709279394518L) {
                                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                    }
                                }
                    )
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            // Applied to the helper activity that PermissionUtils creates to host
                            // the request.
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getRecordedTime(String name) {
        long startTime = System.currentTimeMillis();
        try {
            // A new SharedPrefsStore is built on each call; the value returned is whatever that
            // store returns for the name.
            SharedPrefsStore sharedPrefs = new SharedPrefsStore(SdkManager.getApplication(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return sharedPrefs.getLong(name);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void recordTime(String eventName) {
        long startTime = System.currentTimeMillis();
        try {
            long currentTime = System.currentTimeMillis();
            SharedPrefsStore sharedPrefs = new SharedPrefsStore(SdkManager.getApplication(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Any event name is saved, and a later call with the same name overwrites the earlier
            // value.
            sharedPrefs.saveLong(eventName, currentTime); //每次记录都更新
            // Only these two names also refresh the cached fields; other names are only written to
            // storage. That keeps the check in requestPermission in step without reading storage
            // again.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                lastSettingsTime = currentTime;
            }
            else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
                lastDeniedTime = currentTime;
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    //应用权限设置
    public void applyPermissionSettings(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // The context argument is not used here. Below API 23 (Android M), which predates
            // runtime permissions, the code logs an error and posts config 1; on newer versions it
            // posts config 2.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Logger.error(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppSessionManager.getInstance().postLoadConfig(1);
            } else {
                AppSessionManager.getInstance().postLoadConfig(2);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void clearRecords() {
        long startTime = System.currentTimeMillis();
        try {
            // Cancels the tip that addRecord showed; both result callbacks in requestPermission
            // call it.
            recordStore.cancelTip();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void addRecord(final String permissionHint) {
        long startTime = System.currentTimeMillis();
        try {
            // Called just before the PermissionUtils request starts, so the tip is visible while
            // the system dialog is open.
            recordStore.showTip(permissionHint);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394519L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
