/*
 * Logging gates that forward messages to LogWriter, or to Log.e for errors, only in debug builds.
 */
package unnamed;

import android.util.Log;

public class DebugLog2 {
    public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at class initialization, so a later change in DebugConfig does not affect logging.
     */
    public final static boolean debugEnabled = DebugConfig.isDebug();
    public static void logDebug(String msg) {
        if (debugEnabled) {
            LogWriter.debug(msg);
        }
    }

    public static void logInfo(String msg) {
        if (debugEnabled) {
            LogWriter.info(msg);
        }
    }

    public static void logWarn(String msg) {
        if (debugEnabled) {
            LogWriter.warn(msg);
        }
    }

    public static void logError(String msg) {
        if (debugEnabled) {
            Log.e(TAG, msg);
        }
    }
}
