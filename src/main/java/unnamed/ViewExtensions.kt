package unnamed

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.Utils

/** The dimension resource as whole pixels. */
fun Int.getDimen(): Int = DimenResolver.getDimen(this)

/** The dimension resource in pixels. */
fun Int.getDimenFloat(): Float = Utils.getApp().resources.getDimension(this)

/** true when the fragment is leaving or has no live activity: its views must not be touched. */
fun isRemoving(fragment: Fragment): Boolean {
    val activity = fragment.activity
    return fragment.isRemoving || !fragment.isAdded || activity == null || activity.isFinishing
}
