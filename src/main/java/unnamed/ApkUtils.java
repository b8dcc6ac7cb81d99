/*
 * Finds the installed APK through ApplicationInfo.sourceDir and reads it with ApkFileReader. It
 * can return the file as an ApkFile with a single value, or as a map of entries looked up by path.
 * Public methods return null, or the caller's default, when no path is available. Each method
 * times itself with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkUtils {
    private ApkUtils() {
        //工具类，不能初始化
    }

    /**
     * Reads the APK again on every call; nothing is cached. Returns null when the path is null or
     * empty.
     */
    @Nullable
    public static ApkFile loadApkFile(@NonNull Context context) {
        long l = System.currentTimeMillis();
        String apkPath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709279396565L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ApkFile result = ApkFileReader.read(new File(apkPath));
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709279396565L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Catches any Throwable from the lookup and returns null, so callers never see an exception
     * from this step.
     */
    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        long l = System.currentTimeMillis();
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1709279396565L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            String str = appInfo.sourceDir;
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709279396565L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } catch (Throwable th) {
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1709279396565L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Returns null when no APK path is found. Otherwise it returns whatever
     * ApkFileReader.readEntries gives.
     */
    @Nullable
    public static Map<String, String> loadApkEntries(@NonNull Context context) {
        long l = System.currentTimeMillis();
        String apkPath = getApkSourcePath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709279396565L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Map<String, String> result = ApkFileReader.readEntries(new File(apkPath));
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709279396565L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The default is used only when no ApkFile can be read. If the file is read but has no value,
     * this returns null, not the default.
     */
    @Nullable
    public static String getApkValue(@NonNull Context context, @NonNull String defaultValue) {
        long l = System.currentTimeMillis();
        ApkFile apkFile = loadApkFile(context);
        if (apkFile == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709279396565L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultValue;
        }
        String value = apkFile.getValue();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709279396565L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Passes null as the default despite the annotation, so the caller gets null whether the APK
     * is missing or simply has no value.
     */
    @Nullable
    public static String getApkChannel(@NonNull Context context) {
        long l = System.currentTimeMillis();
        String apkValue = getApkValue(context, null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709279396565L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apkValue;
    }

    /**
     * Parses the whole entry map for each lookup. Callers needing several paths can call
     * loadApkEntries once instead. A missing key and a missing APK both give null.
     */
    @Nullable
    public static String getApkEntry(@NonNull Context context, @NonNull String path) {
        long l = System.currentTimeMillis();
        Map<String, String> entries = loadApkEntries(context);
        if (entries == null) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709279396565L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String str = entries.get(path);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709279396565L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
