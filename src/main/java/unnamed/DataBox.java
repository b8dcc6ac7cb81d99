/*
 * Saves the privacy flow's last-update value in the app's private data_box SharedPreferences,
 * reached through the application that Utils holds.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Small persisted values of the privacy flow. */
public final class DataBox {
    private static final String PREFS = "data_box";
    private static final String KEY_LAST_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DataBox() {
    }

    public static void saveLastUpdate(long value) {
        // apply() writes to disk in the background, so this returns before the value is persisted.
        Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_UPDATE, value).apply();
    }
}
