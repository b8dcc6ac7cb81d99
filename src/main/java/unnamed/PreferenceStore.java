package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * SharedPreferences with an open editor: put* calls collect changes, commit()/commit2() write them at once,
 * apply()/applyAsync() in the background.
 */
public final class PreferenceStore {
    private static final String SESSION_STORE = "session_store";
    private static final String CONFIG_STORE = "config_store";
    private static final String DEFAULT_STORE = "default";
    /** Open stores by name and Application, each with its pending changes. */
    private static final Map<String, PreferenceStore> OPEN = new ConcurrentHashMap<>();

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** The app's own settings store (its own file: the channel and the crash switch keep the default preferences). */
    public static PreferenceStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        return OPEN.computeIfAbsent(key(DEFAULT_STORE, app),
                k -> new PreferenceStore(app.getSharedPreferences(DEFAULT_STORE, Context.MODE_PRIVATE)));
    }

    /** Values kept for the current install session (ids, timestamps). */
    public static PreferenceStore openSessionStore(Application application) {
        return OPEN.computeIfAbsent(key(SESSION_STORE, application),
                k -> new PreferenceStore(application.getSharedPreferences(SESSION_STORE, Context.MODE_PRIVATE)));
    }

    /** Settings kept across sessions (agreements, switches). */
    public static PreferenceStore openConfigStore(Application application) {
        return OPEN.computeIfAbsent(key(CONFIG_STORE, application),
                k -> new PreferenceStore(application.getSharedPreferences(CONFIG_STORE, Context.MODE_PRIVATE)));
    }

    private static String key(String name, Context app) {
        return name + '@' + System.identityHashCode(app);
    }

    /** Lets go of the open stores; changes not yet committed or applied are dropped. Saved values stay. */
    public static void clearAppStores() {
        OPEN.clear();
    }

    private synchronized SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    // One key holds one type: a key that holds a value of another type reads as absent (the default).
    private <T> T read(Supplier<T> getter, T def) {
        try {
            return getter.get();
        } catch (ClassCastException e) {
            return def;
        }
    }

    public boolean getBoolean(String key, boolean def) {
        return read(() -> prefs.getBoolean(key, def), def);
    }

    public String getString(String key, String def) {
        return read(() -> prefs.getString(key, def), def);
    }

    public long getLong(String key, long def) {
        return read(() -> prefs.getLong(key, def), def);
    }

    public int getInt(String key, int def) {
        return read(() -> prefs.getInt(key, def), def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return read(() -> prefs.getStringSet(key, def), def);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public PreferenceStore putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public PreferenceStore putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public PreferenceStore putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public PreferenceStore putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public PreferenceStore putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value);
        return this;
    }

    /** Writes the collected changes now. */
    public boolean commit() {
        return edit().commit();
    }

    /** Writes the collected changes now and tells whether they were written. */
    public boolean commit2() {
        return commit();
    }

    public void apply() {
        edit().apply();
    }

    /** Writes the collected changes in the background. */
    public void applyAsync() {
        apply();
    }
}
