/*
 * Singleton that reads and writes string settings in the private SharedPreferences file
 * config_storage, opened from the application that AppHolder holds.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Key-value store of the app's numeric and text settings. */
public final class ConfigStorage {
    private static final ConfigStorage INSTANCE = new ConfigStorage();

    private ConfigStorage() {
    }

    public static ConfigStorage getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Looked up again on every call instead of being kept in a field.
        return AppHolder.getInstance().getApplication().getSharedPreferences("config_storage", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but a getString right after it already sees
        // the new value.
        prefs().edit().putString(key, value).apply();
    }
}
