/*
 * Shows a short toast from any thread, running directly on the main looper and posting there
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short toasts from any thread. */
public final class Toaster {
    private Toaster() {
    }

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        // The application context outlives a finishing activity, which matters for a posted toast;
        // the given context is the fallback when it has none.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Activity activity, String message) {
        show(activity, message);
    }

    /**
     * Only builds the toast, with the caller's context and duration; showing it is left to the
     * caller.
     */
    public static Toast makeText(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
