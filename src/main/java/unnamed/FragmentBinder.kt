package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/** Shows or hides the title view [idRes] of a content fragment each time the fragment's view is created. */
class FragmentBinder private constructor(
    private val fragment: Fragment,
    private val showTitle: Boolean,
    private val idRes: Int
) {
    fun attach() {
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) {
                fragment.view?.findViewById<View>(idRes)?.visibility = if (showTitle) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment, showTitle: Boolean, idRes: Int) = FragmentBinder(fragment, showTitle, idRes)
    }
}
