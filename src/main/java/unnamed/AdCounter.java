/*
 * Keeps process-wide counters in a concurrent map. add makes a counter at zero on first use and
 * returns the new total; get reads a counter without making one and gives 0 for an unknown key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** In-memory counters by key (e.g. the failed shows of a position's ad id). */
public final class AdCounter {
    private static final Map<String, AtomicInteger> COUNTS = new ConcurrentHashMap<>();

    private AdCounter() {
    }

    public static int add(String key, int delta) {
        // A null key is never stored: add returns 0 and get returns 0 for it.
        if (key == null) {
            return 0;
        }
        // computeIfAbsent with addAndGet loses no update when threads add at once. For example,
        // add("k",1) twice returns 1, then 2.
        return COUNTS.computeIfAbsent(key, k -> new AtomicInteger()).addAndGet(delta);
    }

    public static int get(String key) {
        AtomicInteger count = key == null ? null : COUNTS.get(key);
        return count == null ? 0 : count.get();
    }
}
