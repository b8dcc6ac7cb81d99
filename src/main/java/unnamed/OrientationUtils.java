package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/** Status bar, navigation bar and notch facts of the current window. */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return dimen(activity.getResources(), "status_bar_height");
    }

    /** True if the window shows a navigation bar (the real screen is larger than the app area). */
    public static boolean hasNavigationBar(Activity activity) {
        int[] size = getNavigationBarSize(activity);
        return size[0] > 0 || size[1] > 0;
    }

    public static boolean hasNavigationBarForView(View view) {
        Context context = view.getContext();
        return context instanceof Activity && hasNavigationBar((Activity) context);
    }

    /** {width, height} of the navigation bar: the part of the real screen outside the app area. */
    public static int[] getNavigationBarSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point app = new Point();
        Point real = new Point();
        display.getSize(app);
        display.getRealSize(real);
        return new int[]{Math.max(0, real.x - app.x), Math.max(0, real.y - app.y)};
    }

    public static boolean hasNotch(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
