package unnamed;

import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An event logged on the SDK's Sensors queue goes to its stat queue, which opens the Room database on its own thread;
 * the DAO's statements are hidden strings, so SQLite rejects them there.
 */
@RunWith(RobolectricTestRunner.class)
public class StatQueueTest {

    @Test
    public void loggedEventReachesStatDatabase() throws Exception {
        AtomicReference<Throwable> queueError = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (e instanceof SQLiteException) {
                queueError.set(e);
            }
        });
        try {
            try {
                new SensorsEventQueue(RuntimeEnvironment.getApplication())
                        .logEvent("test_event", new JSONObject().put("episode", 3));
            } catch (IllegalStateException deadQueue) {
                // the queue's thread may already have died on its start-up statement
            }
            long deadline = System.currentTimeMillis() + 10000;
            while (queueError.get() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        assertTrue(queueError.get() != null);
    }
}
