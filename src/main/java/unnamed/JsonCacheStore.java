package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import org.json.JSONObject;

/**
 * The app's persistent JSON/text cache. Every call takes a request object: {@link #KEY} names the entry,
 * {@link #VALUE} holds what is written. Entries live in SharedPreferences.
 */
public final class JsonCacheStore {

    public static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PREFS = "json_cache_store";

    private JsonCacheStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The text stored under the request's key, or null. */
    public static String get(JSONObject request) {
        if (request == null) {
            return null;
        }
        return prefs().getString(request.optString(KEY), null);
    }

    public static String read(JSONObject request) {
        return get(request);
    }

    public static String query(JSONObject request) {
        return get(request);
    }

    /** Stores the request's value (a JSON object or array is stored as its text); no value removes the entry. */
    public static void put(JSONObject request) {
        if (request == null) {
            return;
        }
        Object value = request.opt(VALUE);
        if (value == null) {
            remove(request);
        } else {
            prefs().edit().putString(request.optString(KEY), value.toString()).apply();
        }
    }

    public static void write(JSONObject request) {
        put(request);
    }

    public static void post(JSONObject request) {
        put(request);
    }

    public static void remove(JSONObject request) {
        if (request != null) {
            prefs().edit().remove(request.optString(KEY)).apply();
        }
    }
}
