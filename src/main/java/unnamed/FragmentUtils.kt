package unnamed

import androidx.fragment.app.Fragment

/** Checks on a fragment before an asynchronous answer changes its children. */
object FragmentUtils {

    /** True when [fragment] (or its [parent], if any) is no longer attached, or is being removed, so no child may be added. */
    @JvmStatic
    fun isStale(fragment: Fragment, parent: Fragment?): Boolean {
        if (!fragment.isAdded || fragment.isRemoving || fragment.isDetached || fragment.activity == null) {
            return true
        }
        return parent != null && (!parent.isAdded || parent.isRemoving)
    }
}
