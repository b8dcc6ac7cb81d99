package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRequestManagerTest {

    @After
    public void tearDown() {
        SdkManager.getConfig().setSilentMode(false);
    }

    @Test
    // A load failure that comes with no error object, while a request id is set and the mode flag is on, is still
    // taken through to the result handling.
    public void loadFailureWithoutErrorIsProcessed() {
        SdkManager.getConfig().setSilentMode(true);
        AdRequestManager manager = new AdRequestManager("6001");
        manager.completeRequest("r1");
        assertNotNull(manager.getRequestId());
        manager.getRequestInfo().setMaxRetries(5);

        manager.onLoadFailed(new AdRequestManager2(RuntimeEnvironment.getApplication(), new StringHolder("6001")), null, null);

        assertEquals(-1, manager.getRequestInfo().getMaxRetries());
    }
}
