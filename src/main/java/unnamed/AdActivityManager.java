package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Keeps the activity (and its listener) that the unusable/logout notice was handed to. */
public final class AdActivityManager {

    private static final AdActivityManager INSTANCE = new AdActivityManager();

    private WeakReference<Activity> activityRef;
    private AdShowListener listener;

    private AdActivityManager() {
    }

    public static AdActivityManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, AdShowListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /** True while an attached activity is still alive. */
    public boolean isBusy() {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null && !activity.isFinishing();
    }
}
