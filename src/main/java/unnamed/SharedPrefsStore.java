/*
 * Typed wrapper over one SharedPreferences file, opened in private mode by the constructor. Every
 * write uses commit, which writes synchronously on the calling thread. Every call is timed with
 * currentTimeMillis, and the elapsed milliseconds are printed with a decoded suffix only when they
 * exceed a fixed threshold. Getters supply fixed defaults, so a missing key reads as 0, false,
 * 0.0f or an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    private SharedPreferences preferences;

    public SharedPrefsStore(Context context, String prefName) {
        // Mode 0 is Context.MODE_PRIVATE; instances created with the same name share the same
        // underlying preferences.
        preferences = context.getSharedPreferences(prefName, 0);
    }

    public void saveInt(String key, int value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        // commit blocks until the write finishes; its boolean result is not returned by the save
        // methods, unlike remove.
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        // The elapsed time is compared against the fixed threshold and, when above it, printed to
        // standard output rather than the Android log.
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void saveLong(String key, long value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getInt(String key) {
        long start = System.currentTimeMillis();
        // A missing key and a stored 0 both give 0, so use contains to tell them apart; a key
        // stored under another type makes SharedPreferences throw ClassCastException.
        int value = preferences.getInt(key, 0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean getBoolean(String key) {
        long start = System.currentTimeMillis();
        boolean value = preferences.getBoolean(key, false);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        long value = preferences.getLong(key, 0L);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // Returns commit's result, true when the change was written; removing an absent key still
        // commits.
        boolean result = editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        float value = preferences.getFloat(key, 0.0f);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void saveString(String key, String value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void saveFloat(String key, float value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same as getBoolean, but the caller picks what a missing key yields, e.g.
     * getBooleanWithDefault(k, true) is true until false is saved.
     */
    public boolean getBooleanWithDefault(String key, boolean defaultValue) {
        long start = System.currentTimeMillis();
        boolean value = preferences.getBoolean(key, defaultValue);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void saveBoolean(String key, boolean value) {
        long start = System.currentTimeMillis();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean contains(String key) {
        long start = System.currentTimeMillis();
        // The only call here that tells an unset key apart from one holding its default value.
        boolean result = preferences.contains(key);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getString(String key) {
        long start = System.currentTimeMillis();
        // Missing keys read as an empty string rather than null.
        String value = preferences.getString(key, "");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394804L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
