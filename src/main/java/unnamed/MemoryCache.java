/*
 * Holds one process-wide in-memory map from string keys to AdPositionSnapshot values, created
 * lazily by getInstance, filled through putEntry and read through getEntry. Entries are never
 * removed here and nothing is persisted, so the map lasts only as long as the process.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class MemoryCache {

    /**
     * Volatile so that the double-checked lock in getInstance hands a fully constructed instance
     * to threads that skip the synchronized block.
     */
    private static volatile MemoryCache instance;
    private LinkedTreeMap<String, AdPositionSnapshot> entries = new LinkedTreeMap<>();

    public static MemoryCache getInstance() {
        long _start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (MemoryCache.class) {
                    // Checked again inside the lock because another thread may have created the
                    // instance between the first check and taking the monitor.
                    if (instance == null) {
                        instance = new MemoryCache();
                    }
                }
            }
            return instance;
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394365L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public AdPositionSnapshot getEntry(String key) {
        long _start = System.currentTimeMillis();
        try {
            // A null or empty key returns null without touching the map, the same result a missing
            // key gives.
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            return entries.get(key);
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394365L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void putEntry(String key, AdPositionSnapshot snapshot) {
        long _start = System.currentTimeMillis();
        try {
            entries.put(key, snapshot);
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394365L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
