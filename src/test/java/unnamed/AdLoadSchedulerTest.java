package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLoadSchedulerTest {

    @Test
    // A load request that arrives while a load pass runs (logging off, as in a release build) waits for a retry.
    public void requestDuringARunningPassIsKeptForARetry() throws Exception {
        AdLoadScheduler scheduler = new AdLoadScheduler(null);
        Field executing = AdLoadScheduler.class.getDeclaredField("executing");
        executing.setAccessible(true);
        ((AtomicBoolean) executing.get(scheduler)).set(true);

        scheduler.requestLoad("next", -1);

        assertTrue(scheduler.retryPending.get());
    }
}
