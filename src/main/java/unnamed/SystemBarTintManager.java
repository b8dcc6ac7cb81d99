/*
 * Keeps an enabled flag beside the activity's window, false at first: setBarColor and
 * setBarResource only paint while enabled, and disabling resets the status bar to colour 0,
 * transparent, so a caller enables before colouring.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;

/** Tints the status bar of an activity's window. */
public class SystemBarTintManager {
    private final Window window;
    private boolean enabled;

    public SystemBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public void setStatusBarEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            window.setStatusBarColor(0);
        }
    }

    public void setBarColor(int color) {
        if (enabled) {
            window.setStatusBarColor(color);
        }
    }

    public void setBarResource(int colorRes) {
        setBarColor(window.getContext().getResources().getColor(colorRes));
    }
}
