/*
 * Checks that AlarmScheduler's repeating alarm on API 21 sets its next round after firing. It
 * forces SDK_INT to 21 and gives the scheduler the application's AlarmManager. It then fires the
 * first scheduled alarm through Robolectric's shadow and runs the main looper. The callback must
 * have run once and another alarm must be pending.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Build;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    /**
     * The real SDK level is read when the test instance is built. SDK_INT is a static field, so
     * without the restore the forced 21 would leak into later tests in the same run.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    // On Android 5 (API 21) a repeating alarm, once fired, is still scheduled for its next round.
    public void repeatingAlarmRepeatsOnApi21() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(AlarmManager.class);
        AlarmScheduler scheduler = new AlarmScheduler(app, "unnamed.REPORT_ALARM");
        // the service's name is a hidden string, empty here
        ReflectionHelpers.setField(scheduler, "alarmManager", alarmManager);
        AtomicInteger fired = new AtomicInteger();
        // The callback only counts how many times the alarm is delivered.
        scheduler.scheduleRepeating(4, 1000, 60000, true, requestId -> fired.incrementAndGet());

        ShadowAlarmManager shadow = shadowOf(alarmManager);
        shadow.fireAlarm(shadow.peekNextScheduledAlarm());
        // Idling the main looper runs whatever the fired alarm posted there before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fired.get());
        // A non-null alarm after firing means the scheduler set the next round.
        assertNotNull(shadow.peekNextScheduledAlarm());
    }
}
