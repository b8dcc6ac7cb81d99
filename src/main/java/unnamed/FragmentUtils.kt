package unnamed

import androidx.fragment.app.Fragment

/**
 * Returns true when [other] is missing or no longer usable: it has no activity,
 * its activity is destroyed, or it is detached or not added.
 */
fun isStale(thiz: Fragment, other: Fragment?): Boolean {
    other ?: return true
    val activity = other.activity ?: return true
    if (activity.isDestroyed) return true
    if (other.isDetached) return true
    if (!other.isAdded) return true
    return false
}
