package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils

/** How often an event (e.g. the show of an ad position) happened on this device. */
object EventCounter {
    private const val PREFS = "event_counter"

    private fun prefs() = Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getCount(key: String): Long = prefs().getLong(key, 0L)

    @JvmStatic
    fun increment(key: String) {
        prefs().edit().putLong(key, getCount(key) + 1).apply()
    }
}
