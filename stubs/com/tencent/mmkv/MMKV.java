// Stand-in for MMKV on the JVM: the served com.tencent:mmkv does every operation through libmmkv.so, a bionic
// library that cannot load on a desktop JVM or under Robolectric. This keeps each store (by id) in memory for the
// life of the process, with the members the project calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {

    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    /**
     * Only computes and returns the path: no directory is created and no native library is loaded,
     * as MMKV itself does here.
     */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Works even if initialize() has not run, where MMKV itself refuses with an
     * IllegalStateException.
     */
    public static MMKV mmkvWithID(String mmapID) {
        return STORES.computeIfAbsent(mmapID, id -> new MMKV());
    }

    private boolean put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // Always reports success; MMKV returns false when a write fails.
        return true;
    }

    @SuppressWarnings("unchecked")
    private <V> V get(String key, V defaultValue, Class<V> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? (V) value : defaultValue;
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return get(key, defaultValue, Boolean.class);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return get(key, defaultValue, Integer.class);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return get(key, defaultValue, Long.class);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return get(key, defaultValue, String.class);
    }

    public int getInt(String key, int defaultValue) {
        return decodeInt(key, defaultValue);
    }

    public MMKV putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    public String getString(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        encode(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV remove(String key) {
        values.remove(key);
        return this;
    }

    public void clearAll() {
        values.clear();
    }
}
