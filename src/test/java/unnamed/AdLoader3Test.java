/*
 * Checks that an ad already shown is not failed when its show timeout passes. showWithTimeout arms
 * a 1000 ms limit; the test fires onAdShown through the loader's own listener, then advances the
 * main looper by 3 seconds so that any pending timeout task runs, and finally fires the close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdLoader3Test {

    @Test
    // The ad shows within the timeout and is watched past it: no timeout failure, and its close reaches the caller.
    public void adShownInTimeIsNotFailedByTheTimeout() {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader3 loader = new AdLoader3(activity, "5001", new AdListener5() {
            @Override
            public void onAdFailed(String message) {
                events.add("failed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        loader.showWithTimeout(1000L);
        // Events raised by the show request itself are cleared, so only the callbacks fired below
        // are counted.
        events.clear();
        loader.getAdListener().onAdShown();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        loader.getAdListener().onAdClosed();
        assertEquals(Collections.singletonList("closed"), events);
    }
}
