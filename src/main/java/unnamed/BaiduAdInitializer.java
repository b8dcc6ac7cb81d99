/*
 * Wires the Baidu ad SDK into the AdLoaderBase loading flow. attachActivity first defers to the
 * base class, then, on API 23 and above, copies the granted runtime permissions into
 * MobadsPermissionSettings switches, and only while the enabled flag is still set. doLoad reads
 * the appsid from AdConfig4, gives non-main processes on API 28 and above their own WebView data
 * directory, initializes the SDK and calls markLoaded in processes named after the package, and
 * then starts the MSA SDK, whose OAID result reaches onOaidResult. checkCode accepts codes 5 and
 * 6, and canHandle accepts every network.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 百度广告初始化器，处理广告SDK的初始化和权限开关设置。
 * <p>
 * 该类继承自AdLoaderBase，负责百度广告的加载流程，
 * 包括根据设备权限设置SDK权限开关、Android 9及以上版本多进程处理和SDK初始化。
 * </p>
 */
public class BaiduAdInitializer extends AdLoaderBase {

    /**
     * SharedPrefsStore key whose stored true value shows that the app-list switch has already been
     * turned on.
     */
    private static final String appListKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Name returned as this loader's ad type by getAdType.
     */
    private static final String sdkName = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 根据当前已授予的权限设置百度SDK的权限开关。
     * <p>
     * 应用列表开关仅在首次调用时开启，并记录到本地存储。
     * </p>
     * 
     * @param activity 当前Activity
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestDevicePermissions(Activity activity) {
        long time = System.currentTimeMillis();
        // Each switch below is only ever turned on when its permission is granted; nothing here
        // turns a switch off.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        // The location switch needs only one of the two permissions, so either a coarse-style or a
        // fine-style grant enables it.
        if (activity.checkSelfPermission(
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED ||
                activity.checkSelfPermission(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                        == PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        SharedPrefsStore sp = new SharedPrefsStore(activity,
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // With an empty store the default false is read, true is saved and the app-list switch is
        // enabled. Once the flag is stored, later calls, including those in later processes, skip
        // setting the switch.
        boolean isGrantSelfPermission = sp.getBooleanWithDefault(appListKey, false);
        if (!isGrantSelfPermission) {
            sp.saveBoolean(appListKey, true);
            MobadsPermissionSettings
                    .setPermissionAppList(true);
        }
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前进程名
     * 
     * @param context 应用上下文
     * @return 当前进程名，如果未找到则返回null
     */
    private String getCurrentProcessName(Context context) {
        long time = System.currentTimeMillis();
        if (context == null) {
            long dcT = System.currentTimeMillis() - time;
            if (dcT > 1709279394594L) {
                System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));

        // The running-process entry whose pid matches this process supplies the name; when no
        // entry matches, the method falls through and returns null.
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                long dcT = System.currentTimeMillis() - time;
                if (dcT > 1709279394594L) {
                    System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return appProcess.processName;
            }
        }
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * 初始化百度广告SDK。
     * <p>
     * 从AdStatusHolder获取应用名和appsid，
     * 调用百度SDK的init方法完成初始化。
     * </p>
     * 
     * @param context 应用上下文
     * @param adStatusHolder 广告状态持有者
     */
    private void initBaiduAds(Context context, AdConfig4 adStatusHolder) {
        long time = System.currentTimeMillis();
        // The appsid is the same resolveBannerId value that doLoad has already checked for
        // emptiness. The application context is used so the config does not hold the caller's
        // context.
        BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName(adStatusHolder.getVersion())
                .setAppsid(adStatusHolder.resolveBannerId())
                .build(context.getApplicationContext());
        bdAdConfig.init();
        // After init the device-ID switch is forced on, even if requestDevicePermissions found
        // that permission missing.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        long time = System.currentTimeMillis();
        // The base class runs first. Clearing enabled afterwards means the permission mapping runs
        // at most once, on the first attached activity while enabled is true.
        super.attachActivity(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestDevicePermissions(activity);
        }
        enabled = false;
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行百度广告加载。
     * <p>
     * 流程：
     * <ol>
     *   <li>验证appsid</li>
     *   <li>处理Android 9+多进程WebView目录</li>
     *   <li>在本应用进程中初始化百度SDK并标记加载完成</li>
     *   <li>初始化MSA SDK以获取OAID</li>
     * </ol>
     * </p>
     * 
     * @param context 应用上下文
     * @param adStatusHolder 广告状态持有者
     */
    @Override
    public void doLoad(Context context, AdConfig4 adStatusHolder) {
        long time = System.currentTimeMillis();
        String bannerId = adStatusHolder.resolveBannerId();
        // A null or empty appsid logs an error and returns before any SDK setup, so markLoaded is
        // never reached.
        if( TextUtils.isEmpty( bannerId ) ) {
            Logger.error( (String) null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long dcT = System.currentTimeMillis() - time;
            if( dcT > 1709279394594L ) {
                System.out.println( dcT + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) );
            }
            return;
        }

        // Android 9（API 28）及以上，非主进程需设置WebView数据目录后缀
        String currentProcessName = AppUtils4.getProcessName(context);
        // The main process is named exactly like the package. Android 9 requires each other
        // process that uses WebView to set a distinct data-directory suffix before any WebView is
        // created in it, so the process name is used as that suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && !context.getPackageName().equals(currentProcessName)) {
            WebView.setDataDirectorySuffix(currentProcessName);
        }

        // startsWith accepts both the main process "com.x" and sub-processes such as "com.x:push",
        // so each of them initializes the SDK and marks the load done. Processes with other names
        // skip both steps.
        if( currentProcessName != null
                && currentProcessName.startsWith(context.getPackageName()) ){
            initBaiduAds(context, adStatusHolder);
            markLoaded();
        }
        // MSA initialization runs whether or not the process check passed. Catching Throwable
        // keeps a missing library or SDK error from escaping doLoad, and the returned code is only
        // logged.
        try {
            int code = MdidSdkHelper.InitSdk(SdkManager.getApplication(), true, BaiduAdInitializer::onOaidResult );
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + code);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        long dcT = System.currentTimeMillis() - time;
        if( dcT > 1709279394594L ) {
            System.out.println( dcT + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) );
        }
    }

    /**
     * MSA callback. idSupplier may be null, in which case nothing is logged; otherwise the OAID is
     * logged as a warning.
     */
    private static void onOaidResult(boolean b, IdSupplier idSupplier) {
        long time = System.currentTimeMillis();
        if (null != idSupplier)
        {
            String oaid = idSupplier.getOAID();
            Logger.warn( (String) null, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + oaid);
        }
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCode(int int1) {
        long time = System.currentTimeMillis();
        // Only 5 and 6 pass: for example, 6 gives true and 4 gives false.
        boolean dcP = int1 == 0x06 || int1 == 0x05;
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dcP;
    }

    @Override
    public String getAdType() {
        long time = System.currentTimeMillis();
        String dcP = sdkName;
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dcP;
    }

    @Override
    public boolean canHandle(int adNetwork) {
        long time = System.currentTimeMillis();
        // No network value is rejected; every adNetwork is reported as handled.
        boolean dcP = true;
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394594L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dcP;
    }
}
