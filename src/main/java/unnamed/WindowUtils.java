/*
 * Static helpers for an activity's window: a cached status bar height, notch detection, display
 * cutout handling and a light status bar. applyImmersive calls allowDisplayCutout and then
 * setLightStatusBar, and each Activity overload just passes its Window to the matching Window
 * overload. The light status bar path acts only on Android 8.0 and 8.1, for one brand whose system
 * property matches, and calls a Window method by reflection. System properties are also read by
 * reflection, falling back to the given default.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowUtils {

    /**
     * A value of -1 means not yet measured. The first non-null activity fills it, and every later
     * call returns that cached value, even for a different activity.
     */
    private static int statusBarHeight = -1;

    public static final int LAYOUT_STABLE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    public static final int LAYOUT_FULLSCREEN = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    public static final int LAYOUT_HIDE_NAVIGATION = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public static int getStatusBarHeight(Activity context) {
        // A null activity yields 0 without reading or filling the cache.
        if (context == null)
            return 0;
        if (statusBarHeight == -1)
            statusBarHeight = OrientationUtils.getStatusBarHeight(context);
        return statusBarHeight;
    }

    public static boolean hasNotch(Activity activity) {
        return OrientationUtils.hasNotch(activity);
    }

    public static void applyImmersive(Activity activity) {
        allowDisplayCutout(activity);
        setLightStatusBar(activity);
    }

    public static void allowDisplayCutout(Activity activity) {
        allowDisplayCutout(activity.getWindow());
    }

    public static void setLightStatusBar(Activity activity) {
        setLightStatusBar(activity.getWindow());
    }

    public static void allowDisplayCutout(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = window.getAttributes();
            // Short-edges mode lets content extend into the cutout area along the short edges on
            // Android 9 and later; older versions keep their default.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    public static void applyLightStatusBar(Window window) {
        setLightStatusBar(window);
    }

    // Brand-specific window flags, set via reflection on Android 8.0/8.1 only
    public static void setLightStatusBar(Window window) {
        // Build.BRAND is checked before the property, so the reflective lookup runs only on the
        // matching brand; if the lookup fails, the default value decides the match.
        if ((Build.VERSION.SDK_INT ==
                    Build.VERSION_CODES.O ||
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)
                    && Build.BRAND.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))
                    && getSystemProperty(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}))
                               .equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            try {
                Method method = Window.class.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        int.class);
                // Combines the layout-stable and hide-navigation layout flags into one int for the
                // reflected method, which is found by name with a single int parameter.
                int mask = LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION;
                method.invoke(window, mask);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method method = clz.getMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), String.class, String.class);
            return (String) method.invoke(clz, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any reflection failure, such as a missing class or method, so callers
        // always get a string back.
        return defaultValue;
    }
}
