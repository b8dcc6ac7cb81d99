package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.util.TimeZone;

/** Device facts: ROM family, root state, time zone and the Android id. */
public final class DeviceInfoUtils2 {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    private DeviceInfoUtils2() {
    }

    /** ROM family 1..5 as told by {@link RomDetector}, 0 for any other. */
    public static int getDeviceStatus() {
        if (RomDetector.isRomTypeOne()) {
            return 1;
        }
        if (RomDetector.isRomTypeTwo()) {
            return 2;
        }
        if (RomDetector.isRomTypeThree()) {
            return 3;
        }
        if (RomDetector.isRomTypeFour()) {
            return 4;
        }
        if (RomDetector.isRomTypeFive()) {
            return 5;
        }
        return 0;
    }

    /** True on a rooted device (an su binary is present). */
    public static boolean isRiskyEnvironment() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getTimeZoneName() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /** The Android id of this device and user, "" if there is none. */
    @SuppressLint("HardwareIds")
    public static String getComponentInfo(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
