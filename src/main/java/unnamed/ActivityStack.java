/*
 * Keeps weak references to activities in the order they were added or resumed. Adding moves an
 * activity to the end, and the top activity is the last one still alive. Every method is
 * synchronised on the single instance, and cleared references are pruned whenever an activity is
 * removed or re-added.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The app's started activities, in order, with the one in front. */
public final class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Weak references let finished activities be collected even if removeActivity is never called
     * for them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Removing first keeps each activity in the list at most once and moves it to the top.
        removeActivity(activity);
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        // Walking backwards keeps the remaining indices valid while entries are removed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            // Also drops references whose activity has been collected.
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
    }

    /** A resumed activity comes to the front. */
    public synchronized void onActivityResumed(Activity activity) {
        addActivity(activity);
    }

    public synchronized Activity getTopActivity() {
        // Skips cleared entries from the end and returns null when none is alive.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null) {
                return a;
            }
        }
        return null;
    }
}
