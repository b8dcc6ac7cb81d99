/*
 * Reads the platform's navigation_bar_height dimen in pixels via OrientationUtils.dimen; 0 when
 * the resource is missing.
 */
package unnamed;

import android.content.Context;

/** Height of the system navigation bar. */
public final class NavigationBarUtils {
    private NavigationBarUtils() {
    }

    public static int getNavigationBarHeight(Context context) {
        return OrientationUtils.dimen(context.getResources(), "navigation_bar_height");
    }
}
