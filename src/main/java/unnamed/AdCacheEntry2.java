/*
 * Wraps an AdPositionSnapshot together with the wall-clock time it was wrapped and a key read from
 * the snapshot's getSubtitle2 value. Callers obtain instances only through create, which returns
 * null for unusable snapshots. The two getters return the stored time and key, and the snapshot
 * itself is exposed through the public final field.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry2 {

    public final AdPositionSnapshot source;
    private final long createdAt;
    private final String key;

    /**
     * Private, so every instance goes through the null and empty-key checks in create.
     */
    private AdCacheEntry2(AdPositionSnapshot source, long createdAt) {
        this.createdAt = createdAt;
        // The key is read once and held in a final field, so getKey keeps returning this value
        // whatever getSubtitle2 returns later.
        this.key = source.getSubtitle2();
        this.source = source;
    }

    /**
     * Returns null when the snapshot is null or when getSubtitle2 is null or empty
     * (TextUtils.isEmpty covers both). Otherwise it returns an entry stamped with the current
     * epoch milliseconds.
     */
    public static AdCacheEntry2 create(AdPositionSnapshot snapshot) {
        long start = System.currentTimeMillis();
        if (snapshot == null) {
            // Each exit measures its own run time and prints it only when the run time exceeds the
            // fixed threshold.
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394307L) {
                System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        if (TextUtils.isEmpty(snapshot.getSubtitle2())) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394307L) {
                System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
        // The timestamp is taken after the checks pass, so createdAt is never earlier than start.
        AdCacheEntry2 entry = new AdCacheEntry2(snapshot, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return entry;
    }

    /**
     * Gives the epoch-millisecond time recorded in create, so the entry's age is
     * System.currentTimeMillis() minus this value.
     */
    public long getCreatedAt() {
        long start = System.currentTimeMillis();
        long v = createdAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public String getKey() {
        long start = System.currentTimeMillis();
        String v = key;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

}
