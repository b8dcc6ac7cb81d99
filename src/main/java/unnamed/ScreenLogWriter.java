package unnamed;

import android.util.Log;

/** Writes the app's identity (channel, version, app id) to the log at start. */
public final class ScreenLogWriter {
    private static final ScreenLogWriter INSTANCE = new ScreenLogWriter();
    private static final String TAG = "AppStart";

    private ScreenLogWriter() {
    }

    public static ScreenLogWriter getInstance() {
        return INSTANCE;
    }

    public void logDeviceInfo(String channel, String version, String appId) {
        Log.i(TAG, "channel=" + channel + " version=" + version + " appId=" + appId);
    }
}
