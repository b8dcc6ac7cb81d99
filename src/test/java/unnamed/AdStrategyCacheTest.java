package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStrategyCacheTest {

    @Test
    // A strategy that is not in the local cache (it comes with its own batches, so nothing is fetched) is in the
    // result handed to the caller once.
    public void uncachedStrategyIsInTheResultOnce() {
        Catalog.Volume volume = new Catalog.Volume();
        volume.setTitle("s1");
        volume.setBatches(new ArrayList<>(Collections.singletonList(new Catalog.Batch())));
        List<List<Catalog.Volume>> results = new ArrayList<>();
        AdStrategyCache.getInstance().resolveStrategies(new ArrayList<>(Collections.singletonList(volume)), results::add);
        assertEquals(Collections.singletonList(volume), results.get(0));
    }
}
