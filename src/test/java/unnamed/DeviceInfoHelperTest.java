package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the cache on, a call without a context answers an empty object, as the uncached path does. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoHelperTest {

    @Test
    public void cachedInfoWithoutContextIsEmpty() {
        DeviceInfoHelper.setCacheEnabled(true);
        try {
            assertEquals(0, DeviceInfoHelper.collectDeviceInfo(null, false, true).length());
        } finally {
            DeviceInfoHelper.setCacheEnabled(false);
        }
    }
}
