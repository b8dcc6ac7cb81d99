/*
 * Reads the app's version name from the PackageManager once and caches it, then splits it with a
 * decoded separator to get major, minor and patch numbers, each cached in its own static field.
 * Every getter goes through getVersionName, so the package lookup runs only until it first
 * succeeds. getFullVersion joins major and minor only.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionInfo {

    private static String cachedVersionName;
    private static String cachedFullVersion;
    /**
     * -1 means the part is not parsed yet. If the version name has too few pieces, the part stays
     * -1, so the split is tried again on each call and -1 is returned.
     */
    private static int cachedMajor = -1;
    private static int cachedMinor = -1;
    private static int cachedPatch = -1;

    private static int getMinorVersion(Context context) {
        if (cachedMinor == -1) {
            String versionName = getVersionName(context);
            // For a name that splits into pieces 2, 5, 1 this gives 5.
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 2)
                cachedMinor = Integer.parseInt(split[1]);
        }
        return cachedMinor;
    }

    public static int getPatchVersion(Context context) {
        if (cachedPatch == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length >= 3)
                cachedPatch = Integer.parseInt(split[2]);
        }
        return cachedPatch;
    }

    private static int getMajorVersion(Context context) {
        if (cachedMajor == -1) {
            String versionName = getVersionName(context);
            String[] split = versionName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (split.length != 0)
                cachedMajor = Integer.parseInt(split[0]);
        }
        return cachedMajor;
    }

    public static String getFullVersion(Context context) {
        // The result is cached even when major or minor is still -1, so a later successful parse
        // does not change it.
        if (cachedFullVersion == null || cachedFullVersion.equals("")) {
            cachedFullVersion = getMajorVersion(context) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return cachedFullVersion;
    }

    public static String getVersionName(Context context) {
        // Only a successful lookup fills the cache. After a failure, the lookup runs again on the
        // next call.
        if (cachedVersionName == null) {
            PackageManager manager = context.getPackageManager();
            try {
                PackageInfo packInfo = manager.getPackageInfo(context.getPackageName(), 0);
                cachedVersionName = packInfo.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns an empty string instead of null, so the split in the part getters never gets
        // null.
        return cachedVersionName == null ? "" : cachedVersionName;
    }
}
