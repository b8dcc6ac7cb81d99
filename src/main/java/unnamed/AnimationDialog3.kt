/*
 * Abstract dialog base that fixes the animation style and gives subclasses a listener and two
 * nullable callbacks over IntArray pairs.
 */
package unnamed

import android.app.Activity
import com.syvetor.drama.R

abstract class AnimationDialog3(activity: Activity) : BaseNavBarDialog(activity, R.style.drama_common_animation_dialog2) {
    var listener: UserInfo4? = null
    var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    var grantResultsCallback: ((IntArray?, IntArray?) -> Unit)? = null
}
