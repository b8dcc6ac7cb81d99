/*
 * Records, once per process in a static field, the uptime at which start was first called; -1
 * means start has not run yet.
 */
package unnamed;

import android.os.SystemClock;

/** Notes when the app's start began. */
public class StartupTracker {
    private static long startUptime = -1;

    public void start() {
        if (startUptime < 0) {
            startUptime = SystemClock.uptimeMillis();
        }
    }

    public static long getStartUptime() {
        return startUptime;
    }
}
