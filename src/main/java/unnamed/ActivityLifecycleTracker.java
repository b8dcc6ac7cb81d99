/*
 * Tracks the app's activities through the Application lifecycle callbacks. It keeps a weak
 * reference to the activity most recently created, started or resumed, and it counts started
 * activities to tell when the app comes to the foreground or goes to the background. When the
 * count goes from 0 to 1, it schedules a daily refresh, posts AppStateEvent(1) on the default
 * EventBus and refreshes the UserService module; when the count falls back to 0, it posts
 * AppStateEvent(2). An optional ActivityUsageTracker receives the create, start and stop events,
 * along with the current started count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static so that getCurrentActivity can read it without an instance; weak so that a finished
     * activity can still be garbage collected instead of being kept alive by this field.
     */
    private static WeakReference<Activity> currentActivityRef;
    private boolean isFirstActivity = true;
    private final ActivityUsageTracker listener;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. For example, A starts
     * (1), B starts (2), A stops (1): no state event is posted, because only the 0 to 1 and 1 to 0
     * changes trigger one.
     */
    private int startedCount;

    /**
     * A null config, or a null or empty reward type, leaves listener null, and every callback then
     * skips the tracker calls.
     */
    public ActivityLifecycleTracker(AdConfig4 adConfig4) {
        String str;
        if (adConfig4 == null) {
            str = null;
        } else {
            str = adConfig4.getRewardType();
        }
        if (TextUtils.isEmpty(str)) {
            this.listener = null;
        } else {
            this.listener = new ActivityUsageTracker(str);
        }
    }

    /**
     * If the stored reference points to a different activity, it is cleared first, so the second
     * check sees null and wraps the new activity; if it already holds this activity, the existing
     * reference is kept.
     */
    private void recordActivity(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        if (weakReference != null && weakReference.get() != activity) {
            currentActivityRef.clear();
        }
        WeakReference<Activity> weakReference2 = currentActivityRef;
        if (weakReference2 == null || weakReference2.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before any activity has been recorded, and after the current one has been
     * destroyed or collected.
     */
    public static Activity getCurrentActivity() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        Activity activity = weakReference == null ? null : weakReference.get();
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        ActivityUsageTracker activityUsageTracker = this.listener;
        if (activityUsageTracker != null) {
            activityUsageTracker.onActivityLaunched(activity);
        }
        if (this.isFirstActivity) {
            this.isFirstActivity = false;
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WeakReference<Activity> weakReference = currentActivityRef;
        // Clears the reference only when the destroyed activity is the current one, so destroying
        // a background activity does not drop the reference to the one in front.
        if (weakReference != null && weakReference.get() == activity) {
            currentActivityRef.clear();
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        // Runs the agreement check on every resume, not only the first one.
        AgreementManager.checkAgreement(activity);
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        recordActivity(activity);
        int i = this.startedCount + 1;
        this.startedCount = i;
        // Runs only on the change from no started activities to one, so switching between this
        // app's own activities does not trigger it again.
        if (i == 1) {
            AppSessionManager.getInstance().scheduleDailyRefresh();
            EventBus.getDefault().post(new AppStateEvent(1));
            ModuleRegistry.getModule(UserService.class).refresh();
        }
        ActivityUsageTracker activityUsageTracker = this.listener;
        if (activityUsageTracker != null) {
            // The tracker gets the count after the increment, so the first started activity is
            // reported with 1.
            activityUsageTracker.onActivityResumed(activity, this.startedCount);
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.startedCount - 1;
        this.startedCount = i;
        // Posts the background event only when the last started activity stops.
        if (i == 0) {
            EventBus.getDefault().post(new AppStateEvent(2));
        }
        ActivityUsageTracker activityUsageTracker = this.listener;
        if (activityUsageTracker != null) {
            // The tracker's onActivityPaused receives the stop event with the count after the
            // decrement, so the last stop reports 0.
            activityUsageTracker.onActivityPaused(activity, this.startedCount);
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394391L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
