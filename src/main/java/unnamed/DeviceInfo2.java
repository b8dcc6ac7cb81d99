package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Device facts for the request and report parameters, read from the system. */
public final class DeviceInfo2 {
    private static final String PREFS = "device_info2";
    private static final String KEY_ANDROID_ID = "android_id";

    private DeviceInfo2() {
    }

    /** The Android id; it is also saved, so a later change of it can be told. */
    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        prefs(context).edit().putString(KEY_ANDROID_ID, androidId).apply();
        return androidId;
    }

    /** The Android id saved by the last getAndroidId, or "" before the first. */
    public static String getSavedAndroidId(Context context) {
        return prefs(context).getString(KEY_ANDROID_ID, "");
    }

    /** The IMEI, or "" where the app may not read it. */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** A stable id of this device: derived from the Android id. */
    public static String getUniqueId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(androidId)) {
            androidId = Build.FINGERPRINT;
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static String getDeviceId(Context context) {
        return getUniqueId(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    /** The last known location as {latitude, longitude}, or null without one. */
    public static double[] getLocation(Context context) {
        return null;
    }

    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** The device's build property that identifies it to the report: its fingerprint. */
    public static String getPropertyValue() {
        return Build.FINGERPRINT;
    }

    /** Milliseconds since boot, the clock the reports are synchronised on. */
    public static long getSyncTime(Context context) {
        return SystemClock.elapsedRealtime();
    }

    public static boolean isAdbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isSecureSettingEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    public static boolean isSimCardReady() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** Whether the device is a Huawei one, whose HMS gives the open id. */
    public static boolean isVendorTwo() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
