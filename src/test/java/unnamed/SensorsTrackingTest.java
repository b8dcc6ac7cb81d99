/*
 * Records the privacy agreement, starts Sensors through SensorsTracker and registers an
 * SAEventListener on the Sensors SDK. It then tracks an event and waits for the listener to
 * receive it with its properties intact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** Once the user agreed to the privacy policy, the app's Sensors start lets a tracked event reach the Sensors SDK. */
@RunWith(RobolectricTestRunner.class)
public class SensorsTrackingTest {

    @Test
    public void trackedEventReachesSensors() throws Exception {
        // The agreement is recorded before initSensorsData runs.
        PrivacyAgreementStore.getInstance().setAgreed(true);
        SensorsTracker.initSensorsData(RuntimeEnvironment.getApplication());
        AtomicReference<JSONObject> tracked = new AtomicReference<>();
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                // Other events the SDK tracks are ignored; only this test's event is kept.
                if ("test_event".equals(event.optString("event"))) {
                    tracked.set(event);
                }
            }

            @Override
            public void login() {
            }

            @Override
            public void logout() {
            }

            @Override
            public void identify() {
            }

            @Override
            public void resetAnonymousId() {
            }
        });
        JSONObject properties = new JSONObject().put("episode", 3);
        SensorsTracker.trackEvent("test_event", properties);
        // Delivery can come later, so the main looper is idled every 20 ms for up to 10 seconds
        // until the listener has fired.
        long deadline = System.currentTimeMillis() + 10000;
        while (tracked.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(20);
        }
        assertNotNull(tracked.get());
        // The tracked event holds the caller's properties under "properties".
        assertEquals(3, tracked.get().getJSONObject("properties").getInt("episode"));
    }
}
