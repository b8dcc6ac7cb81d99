/*
 * Checks runtime permission state: grant-result arrays from a request callback, permissions the
 * context already holds, and whether the system wants a rationale shown. Each check also has a
 * second name that only delegates to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionUtils2 {
    private PermissionUtils2() {
    }

    /** True if every result is PERMISSION_GRANTED (and there is at least one). */
    public static boolean allGranted(int... grantResults) {
        // A null or empty array, as when a request was interrupted, counts as not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // A single denied result, e.g. {0, -1}, fails the whole check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean verifyPermissions(int... grantResults) {
        return allGranted(grantResults);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // Stops at the first missing permission; with no permissions passed it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /** True if the system asks to explain any of the permissions before requesting it again. */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // Returns true as soon as one permission needs a rationale; passing none gives false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return shouldShowRationale(activity, permissions);
    }
}
