/*
 * Static Android helpers for the running application: opening the system settings page for this
 * package, checking permissions, showing alert and permission-rationale dialogs, sharing text,
 * opening files, reading device identifiers, listing installed non-system apps and keeping a
 * persistent generated id. Helpers that take no Context reach the application through
 * getApplication, which reads it from AppHolder. The has...Permission helpers all go through
 * checkPermission. In debug builds, checkPermission can take a forced answer from ConfigStore
 * before it asks AppUtils3. Every action, key, title and permission string is produced at runtime
 * by StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils2 {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private AppUtils2(){
    }

    /**
     * The intent's data URI is a decoded prefix followed by this app's package name. The NEW_TASK
     * flag is needed because the activity is started from the Application context, not from an
     * Activity.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean hasFloatWindowPermission() {
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检测是否有权限，不是授予权限的操作
     *
     * @return true 开启, false 未开启
     */
    public static boolean hasPopupPermission(Context context) {
        // The context argument is not used; the check always runs against the application from
        // getApplication.
        return checkPermission(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设备ID
     *
     * @param context {@link Context}.
     * @return String[] { deviceId, mac };
     */
    public static String[] getDeviceIds(Context context) {
        // Slot 0 holds the device id and slot 1 the MAC. A slot stays null when context is null or
        // when its DeviceConfig call throws. The exception is swallowed, so slot 0 can be filled
        // while slot 1 is still null.
        String[] deviceIds = new String[2];
        try {
            if (context == null) {
                return deviceIds;
            }

            deviceIds[0] = DeviceConfig.getDeviceId(context);
            deviceIds[1] = DeviceConfig.getMac(context);
        } catch (Exception ex) {
        }
        return deviceIds;
    }

    /**
     * 显示消息的通用对话框
     *
     * @param activity context
     * @param message message
     */
    public static void showMessageDialog(Context activity, String message) {
        showAlertDialog(activity, message, false);
    }

    public static Application getApplication(){
        // Any caller that takes no Context depends on AppHolder already holding an application;
        // the cast relies on the application context being the Application itself.
        return (Application) AppHolder.getInstance().getApplication().getApplicationContext();
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * 调用系统API打开文件
     * @param absPath 文件绝对路径
     * @param context context
     */
    public static void openFile(String absPath, Context context) {
        // NEW_TASK lets a non-Activity context start the viewer. FileUriUtils attaches the file,
        // together with a decoded string, to the intent, and the launch is handed to
        // AppUtils3.startIntent.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(absPath);
        FileUriUtils.setDataFromFile(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils3.startIntent(context, intent);
    }

    /**
     * The positive button calls again(true) and the negative button calls again(false), so
     * PermissionUtils either repeats or drops the permission request; each click is also reported
     * to the analytics tracker.
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    public static String getOrCreateUniqueId(){
        // The id is read back from the session store, so every call after the first returns the
        // same value.
        PreferenceStore sessionStore = PreferenceStore.openSessionStore(getApplication());
        String sessionId = sessionStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // A missing key yields the default, so both a first run and an empty stored value generate
        // a new id. applyAsync then persists it without blocking.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = generateRandomId();
            sessionStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sessionStore.applyAsync();
        }
        return sessionId;
    }

    public static void shareText(String shareText, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), shareText);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));        //设置分享内容的类型
        // The chooser is created with a null title, and the flag goes on the chooser itself
        // because that is the intent started from the Application context.
        shareIntent = Intent.createChooser(shareIntent, null);
        // 通过 Application 启动，需要新任务栈
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }


    /**
     * The id is the current time in milliseconds followed by five random digits from 0 to 9, for
     * example "1234567890123" plus "40219" gives "123456789012340219". It is not checked for
     * uniqueness.
     */
    private static String generateRandomId() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));
        Random random = new Random();
        int maxRandomNumNum = 5;
        for (int i = 0; i < maxRandomNumNum; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static boolean hasBackgroundPermission() {
        return checkPermission(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasNotificationPermission () {
        return checkPermission(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }


    /**
     * 显示模式对话框
     *
     */
    public static void showAlertDialog(Context context, String message, final boolean needCloseActivity) {
        // Both buttons dismiss the dialog and, when needCloseActivity is set, finish the Activity
        // that ActivityUtils resolves from context. If no Activity is found, nothing is finished.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));

        alertDialog.setMessage(message);
        alertDialog.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (needCloseActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        alertDialog.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (needCloseActivity) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // Only the positive button sends the user on to the app's system settings page.
                AppUtils2.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // With setCancelable(false), back and outside taps do nothing, so a button press is the
        // only way out.
        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    /**
     * 获取非系统应用的包名与名称
     * @param context Context
     * @return 包名与名称
     */
    public static Map<String, String> getNonSystemAppNames(Context context) {
        // Keys are package names and values are app labels. A null context gives an empty map.
        Map<String, String> nonSystemAppPkgNameList = new HashMap<>();
        if (context != null) {
            // 获取包管理器
            PackageManager packageManager = context.getPackageManager();
            // 获取手机内所有应用
            List<PackageInfo> packageList = packageManager.getInstalledPackages(0);
            for (int i = 0; i < packageList.size(); i++) {
                PackageInfo packageInfo = packageList.get(i);
                // 判断是否为非系统预装的应用程序
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String appPkgName = packageInfo.packageName;
                    // 获取包信息中Application的内容
                    ApplicationInfo appInfoBean = packageList.get(i).applicationInfo;
                    // 获取应用名称
                    CharSequence appName = packageManager.getApplicationLabel(appInfoBean);
                    // Apps whose label equals their package name are left out, so only apps with a
                    // distinct display label are listed.
                    if (!appName.equals(appPkgName)) {
                        nonSystemAppPkgNameList.put(appPkgName, String.valueOf(appName));
                    }
                }
            }
        }
        return nonSystemAppPkgNameList;
    }


    /**
     * In release builds this returns AppUtils3.isPermissionGranted directly. In debug builds, a
     * ConfigStore value tied to one of four known permissions can force the answer first.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (DebugConfig.isDebug()) {
            // 调试模式下按配置值决定结果
            int caseIndex = -1;
            // Each case label is a hash constant, and the equals check confirms the match, since
            // different strings can share a hash. A matched permission sets caseIndex from 0 to 3,
            // and any other permission keeps -1.
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        caseIndex = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        caseIndex = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        caseIndex = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        caseIndex = 1;
                    }
                    break;
                default:
                    break;
            }

            String permissionToOp;
            // caseIndex chooses which ConfigStore key is read, each with its own decoded default.
            // Permissions that match no case skip the config lookup.
            switch (caseIndex) {
                case 0:
                    permissionToOp = ConfigStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 1:
                    permissionToOp = ConfigStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 2:
                    permissionToOp = ConfigStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                case 3:
                    permissionToOp = ConfigStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                default:
                    permissionToOp = "";
                    break;
            }

            // A config value equal to the first decoded string forces "granted" and one equal to
            // the second forces "denied". Any other value falls through to the real check below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionToOp)) {
                return true;
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionToOp)) {
                return false;
            }
        }
        return AppUtils3.isPermissionGranted(context, permission);
    }
}
