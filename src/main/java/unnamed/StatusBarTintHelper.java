package unnamed;

import android.app.Activity;

/** Status bar tint with the enable/colour calls of the older helpers. */
public class StatusBarTintHelper {
    private final SystemBarTintManager manager;

    public StatusBarTintHelper(Activity activity) {
        manager = new SystemBarTintManager(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        manager.setStatusBarEnabled(enabled);
    }

    public void setStatusBarTintColor(int color) {
        manager.setBarColor(color);
    }
}
