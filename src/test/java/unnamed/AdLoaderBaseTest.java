package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderBaseTest {

    @Test
    // The GDT source meets a config without its app key: the SDK does not start, and the caller hears a failure.
    public void sourceThatDoesNotStartReportsAFailure() {
        List<Boolean> results = new ArrayList<>();
        new GdtAdapter().loadAd(RuntimeEnvironment.getApplication(), new AdConfig4(), (success, message) -> results.add(success));
        assertEquals(Collections.singletonList(false), results);
    }
}
