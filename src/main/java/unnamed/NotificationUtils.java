package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Build;

/** Status-bar helpers of the drama notification. */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    /** Closes the notification shade (after a tap on the notification's buttons). */
    @SuppressLint("MissingPermission")
    public static void collapseStatusBar(Application application) {
        if (Build.VERSION.SDK_INT < 31) {
            application.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }
}
