/*
 * Serves settings to a StorageCallbacks consumer from one shared instance. The enabled flag lives
 * only in memory, while string sets and strings are read from and written to two of the
 * application's preference stores, a config store and a session store. Each call opens its store
 * afresh through PreferenceStore and queues writes with applyAsync, so only the flag map is held
 * between calls. getInstance is the only way to reach the instance, since the constructor is
 * private.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore implements StorageCallbacks {
    /**
     * Kept only in memory, so values given to setEnabled are lost when the process ends.
     */
    private Map<String, Boolean> flagCache = new HashMap<>();

    /**
     * Returns the default both when the key is absent and when it maps to null, which avoids
     * unboxing a null Boolean.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        if (!flagCache.containsKey(key)) {
            return defaultValue;
        }
        if (flagCache.get(key) == null) {
            return defaultValue;
        }
        return flagCache.get(key);
    }

    @Override
    public boolean isEnabled() {
        // True until setEnabled stores a value.
        return getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int countItems(Set<String> items) {
        Set<String> keys = PreferenceStore.openConfigStore(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (items != null) {
            // Changes the caller's set: stored entries are removed from it and the remaining count
            // is returned. Passing {a, b, c} against a stored {b} leaves {a, c} and returns 2; a
            // null set returns 0.
            items.removeAll(keys);
            return items.size();
        }
        return 0;
    }

    @Override
    public String getKey() {
        // Returns an empty string when nothing is stored.
        return PreferenceStore.openSessionStore(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void setKey(String key) {
        PreferenceStore settingsStore = PreferenceStore.openSessionStore(AppUtils2.getApplication());
        // Reads the current set, adds the key (a duplicate leaves the set unchanged), then writes
        // the whole set back.
        Set<String> items = settingsStore.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        items.add(key);
        settingsStore.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        settingsStore.applyAsync();
    }

    @Override
    public void removeItems(Set<String> items) {
        if (items == null) {
            return;
        }
        PreferenceStore settingsStore = PreferenceStore.openConfigStore(AppUtils2.getApplication());
        // Replaces the stored set with the given one rather than removing entries from it; a null
        // set leaves storage untouched.
        settingsStore.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), items);
        settingsStore.applyAsync();
    }

    @Override
    public void clearAll() {
        PreferenceStore settingsStore = PreferenceStore.openSessionStore(AppUtils2.getApplication());
        // Stores the current clock time formatted as text rather than deleting any entries.
        settingsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatter.format(new Date(Clock.getInstance().currentTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        settingsStore.applyAsync();
    }

    @Override
    public boolean containsKey(String key) {
        final Set<String> keys = PreferenceStore.openSessionStore(AppUtils2.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        return keys.contains(key);
    }

    @Override
    public void setEnabled(boolean enabled) {
        flagCache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    private SettingsStore() {}

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first used; class initialisation yields one instance even
         * across threads.
         */
        private static final SettingsStore instance = new SettingsStore();

        private InstanceHolder() {}

        public static SettingsStore getInstance() {
            return instance;
        }
    }

    public static SettingsStore getInstance() {
        return SettingsStore.InstanceHolder.getInstance();
    }
}
