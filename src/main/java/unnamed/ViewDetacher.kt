package unnamed

import android.view.View
import android.view.ViewGroup

/** Takes a view out of its parent. */
object ViewDetacher {
    @JvmStatic
    fun detach(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
