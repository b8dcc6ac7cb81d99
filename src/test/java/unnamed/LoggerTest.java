package unnamed;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With logging on, a null throwable (the parameter is nullable) is passed over instead of crashing the caller. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    @After
    public void tearDown() {
        Logger.setEnabled(false);
    }

    @Test
    public void logThrowableTakesANullThrowableWhileEnabled() {
        Logger.setEnabled(true);
        Logger.logThrowable((Throwable) null);
    }
}
