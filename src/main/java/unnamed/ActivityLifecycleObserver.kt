/*
 * Shows a popup through the delegate when an activity resumes; every other lifecycle callback does
 * nothing. It first asks the controller whether to show; failing that, it also shows for title-bar
 * activities whose class name contains a decoded text.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

/**
 * Activity lifecycle observer implementation
 */
class ActivityLifecycleObserver(private val delegate: ActivityPopupController) : 
    Application.ActivityLifecycleCallbacks {
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
    
    override fun onActivityDestroyed(activity: Activity) {
    }
    
    override fun onActivityPaused(activity: Activity) {
    }
    
    override fun onActivityResumed(activity: Activity) {
        if (delegate.shouldShow(activity)) {
            delegate.show(activity)
            // Returning here keeps the name check below from calling show a second time for the
            // same resume.
            return
        }
        
        if (activity is BaseTitleBarActivity) {
            val className = activity.javaClass.name
            // The match ignores case and runs on the fully qualified class name, so a package
            // segment can match too.
            if (className.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
                delegate.show(activity)
            }
        }
    }
    
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    
    override fun onActivityStarted(activity: Activity) {
    }
    
    override fun onActivityStopped(activity: Activity) {
    }
    
}
