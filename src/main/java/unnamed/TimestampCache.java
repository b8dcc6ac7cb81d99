/*
 * Keeps a per-key record of the last time, in milliseconds, that putTimestamp was called, held in
 * a lazily created singleton. Each method measures its own run time and prints it in a finally
 * block when it exceeds a fixed constant, so the check runs on every return path.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {

    private static volatile TimestampCache instance;

    /**
     * ConcurrentHashMap allows concurrent gets and puts without locking callers, but it rejects
     * null keys.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {

        long startTime = System.currentTimeMillis();

        try {
            if (instance == null) {
                synchronized (TimestampCache.class) {
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                }
            }
            return instance;
        }
        finally {
            // Reports the elapsed time when it exceeds the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            // The finally block runs after the return value is chosen, so timing never changes the
            // result.
            if (elapsed > 1709279394194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTimestamp(String key) {

        long elapsed, startTime = System.currentTimeMillis();
        try {
            // Null and unknown keys both give 0, so callers cannot tell them apart from a stored
            // value.
            if (key == null) {
                return 0;
            }
            Long ts = timestamps.get(key);
            return ts == null ? 0 : ts;
        }
        finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putTimestamp(String key) {

        long elapsed, startTime = System.currentTimeMillis();
        try {
            // A null key is skipped because ConcurrentHashMap would throw on it. A repeat put
            // replaces the earlier time.
            if (key != null) {
                timestamps.put(key, System.currentTimeMillis());
            }
        }
        finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394194L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
