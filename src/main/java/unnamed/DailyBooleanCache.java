package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/** A yes/no answer remembered for the current day only. */
public class DailyBooleanCache {
    private static final String STORE = "daily_boolean_cache";
    private static final String KEY_DAY = "day";
    private static final String KEY_VALUE = "value";

    private SharedPreferences prefs;

    private SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /** Forgets the stored answer. */
    public void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    /** Hands today's answer to the callback: false if none was stored today. */
    public void load(ResultCallback2<Boolean> callback) {
        SharedPreferences p = prefs(AppHolder.getInstance().getApplication());
        boolean today = DateHelper.formatDate(new Date()).equals(p.getString(KEY_DAY, null));
        callback.onSuccess(today && p.getBoolean(KEY_VALUE, false));
    }
}
