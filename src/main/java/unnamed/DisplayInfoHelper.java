/*
 * Keeps one shared instance that describes the screen size, from the given Resources'
 * DisplayMetrics, for device reports.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Describes the screen for device reports. */
public final class DisplayInfoHelper {
    private static final DisplayInfoHelper INSTANCE = new DisplayInfoHelper();

    private DisplayInfoHelper() {
    }

    public static DisplayInfoHelper getInstance() {
        return INSTANCE;
    }

    /** "width*height" in pixels. */
    public String getDisplayInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // A screen of 1080 by 2340 pixels gives "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}
