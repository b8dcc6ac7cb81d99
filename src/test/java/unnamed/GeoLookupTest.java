package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When no stored batch matches, lookupOrBuild hands back a result without a region, which can still be described. */
@RunWith(RobolectricTestRunner.class)
public class GeoLookupTest {

    @Test
    public void fallbackResultWithoutARegionDescribesItself() {
        GeoLookup.LocationResult result = GeoLookup.lookupOrBuild(1, "no-such-position", 1, 2.5, "csj");
        assertNull(result.region);
        assertNotNull(result.describe());
    }
}
