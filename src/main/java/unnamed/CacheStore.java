/*
 * Static helpers over one MMKV store, looked up by name on each call: a string is saved together
 * with the time it was saved, and a separate long is stored under its own key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/** Keeps the last risk token with the time it was saved, and one long value, across starts. */
public final class CacheStore {
    private static final String STORE = "black_box_store";
    private static final String KEY_VALUE = "value";
    private static final String KEY_TIME = "time";
    private static final String KEY_LONG = "long_value";

    private CacheStore() {
    }

    private static MMKV store() {
        return MmkvProvider2.getMmkv(STORE);
    }

    public static void saveStringAndTimestamp(String value) {
        store().encode(KEY_VALUE, value);
        // Written after the value, in epoch milliseconds; readTimestamp returns 0 until the first
        // save.
        store().encode(KEY_TIME, System.currentTimeMillis());
    }

    public static String readStringValue() {
        // Empty string until the first save.
        return store().decodeString(KEY_VALUE, "");
    }

    public static long readTimestamp() {
        return store().decodeLong(KEY_TIME, 0L);
    }

    public static long readLongValue() {
        return store().decodeLong(KEY_LONG, 0L);
    }

    public static void writeLongValue(long value) {
        store().encode(KEY_LONG, value);
    }
}
