package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Runs before a translucent activity's onCreate: Android 8.0 refuses a fixed orientation on translucent activities
 * ("Only fullscreen opaque activities can request orientation"), so there the orientation is left unspecified.
 */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void beforeCreate(Activity activity) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return;
        }
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
