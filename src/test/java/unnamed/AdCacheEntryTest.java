package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentSkipListSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCacheEntryTest {

    static AdLoader loader() {
        return new AdLoader(null, null, null, null, null, "t") {
            @Override
            public void loadAd() {
            }
        };
    }

    @Test
    // Two cached loaders of one price and load time, still idle or both loaded: the pool's sorted set of cache entries
    // finds and removes each of them.
    public void equalPricedEntriesAreRemovedFromTheSortedCache() {
        for (boolean loaded : new boolean[]{false, true}) {
            AdLoader a = loader(), b = loader();
            a.loadSucceeded = loaded;
            b.loadSucceeded = loaded;
            AdCacheEntry first = AdCacheEntry.create(a, 1000L), second = AdCacheEntry.create(b, 1000L);
            ConcurrentSkipListSet<AdCacheEntry> set = new ConcurrentSkipListSet<>();
            set.add(first);
            set.add(second);
            assertTrue(set.remove(first));
            assertTrue(set.remove(second));
        }
    }
}
