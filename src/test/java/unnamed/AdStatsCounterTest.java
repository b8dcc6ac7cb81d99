/*
 * Checks that AdStatsCounter counts a load by the loader's ad type, even for a loader built with
 * no context, source, listener or view state. An anonymous AdLoader subclass is enough, since its
 * loadAd does nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStatsCounterTest {

    @Test
    // A loader that has no ad source: its load is still counted by its type.
    public void loadOfALoaderWithoutSourceIsCounted() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        AdLoader loader = new AdLoader(null, null, item, null, null, "t") {
            @Override
            public void loadAd() {
            }
        };
        AdStatsCounter counter = AdStatsCounter.getInstance();
        // The counter is a shared singleton whose count may already hold loads from other tests,
        // so the assertion checks the rise from this value rather than an absolute count.
        int before = counter.getDayLoadCount(7);
        counter.recordLoad(loader);
        assertEquals(before + 1, counter.getDayLoadCount(7));
    }
}
