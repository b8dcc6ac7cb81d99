package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheLoaderTest {

    @Test
    // An ad cached just now is neither expired nor older than the cache's maximum age: the expiry filter keeps it.
    public void expiryFilterAcceptsAFreshEntry() {
        AdCacheEntry entry = AdCacheEntry.createNow(AdCacheEntryTest.loader());
        assertTrue(new AdCacheLoader.ExpiryFilter(null).accept(entry));
    }
}
