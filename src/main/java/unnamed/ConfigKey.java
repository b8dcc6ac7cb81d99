package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Keys of the ad core's run-time counters, and the counters. */
public class ConfigKey {
    public static final String LOADED_ADS = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Metrics METRICS = new Metrics();

    public static Metrics getMetrics() {
        return METRICS;
    }

    /** Adds up the values reported under each key. */
    public static class Metrics {
        private final Map<String, Integer> totals = new HashMap<>();

        public synchronized void report(String key, int value) {
            Integer total = totals.get(key);
            totals.put(key, (total == null ? 0 : total) + value);
        }
    }
}
