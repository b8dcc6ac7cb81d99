package unnamed;

import android.util.Log;

/** Writes caught errors to the log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String tag, Exception e, String message) {
        Log.e(tag, message, e);
    }
}
