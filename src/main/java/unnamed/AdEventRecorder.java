/*
 * Keeps one instance per process, made on the first getInstance call. Later calls return that
 * instance and ignore the Application they pass. The counts live in memory only, and synchronized
 * methods guard them.
 */
package unnamed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/** Counts the shows of each ad id and the completed videos during this run of the app. */
public final class AdEventRecorder {

    private static AdEventRecorder instance;

    private final Application application;
    private final Map<String, Integer> showCounts = new HashMap<>();
    private int videoCompleteCount;

    private AdEventRecorder(Application application) {
        this.application = application;
    }

    public static synchronized AdEventRecorder getInstance(Application application) {
        if (instance == null) {
            instance = new AdEventRecorder(application);
        }
        return instance;
    }

    public synchronized void recordShow(String adId) {
        Integer count = showCounts.get(adId);
        // The first show of an id stores 1 and each later show adds 1, so recording "a" twice
        // leaves 2.
        showCounts.put(adId, count == null ? 1 : count + 1);
    }

    public synchronized void recordVideoComplete() {
        videoCompleteCount++;
    }
}
