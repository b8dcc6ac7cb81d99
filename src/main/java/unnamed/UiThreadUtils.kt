package unnamed

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread after a delay. */
object UiThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}
