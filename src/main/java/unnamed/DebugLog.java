/*
 * Writes debug-level Logcat messages under one decoded tag, and logIf writes only when the
 * caller's flag is true.
 */
package unnamed;

import android.util.Log;

public class DebugLog {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void logIf(String msg, boolean condition) {
        if (condition) {
            log(msg);
        }
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

}
