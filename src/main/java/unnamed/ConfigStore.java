package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Read-mostly key-value store of names the app looks up (e.g. permission to app-op names). */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private ConfigStore() {
    }

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String def) {
        SharedPreferences prefs = AppHolder.getInstance().getApplication().getSharedPreferences("config_store", Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }
}
