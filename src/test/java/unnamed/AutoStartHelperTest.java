package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoStartHelperTest {

    @Test
    // No vendor page answers and the helper is given the application: the fallback settings page is started in a new
    // task, which Android requires of a start from outside an activity (without it the start throws).
    public void fallbackPageFromTheApplicationStartsInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        Intent fallback = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, settings);
        shadowOf(app).checkActivities(true);

        AutoStartHelper.openAutoStartSettings(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(fallback.getAction(), started.getAction());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
