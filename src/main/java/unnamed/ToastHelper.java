package unnamed;

import android.app.Activity;

/** Toasts for screens that may already be closing. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toaster.show(activity, message);
    }
}
