/*
 * Sends an empty JSON body through NetworkClient.requestJson and waits for either callback,
 * expecting the error callback to fire and the success callback not to.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's JSON post goes through BaseApiClient into the app's Volley queue; its address hidden, it ends in the error callback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {

    @Test
    public void postWithHiddenAddressEndsInErrorCallback() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<JSONObject> success = new AtomicReference<>();
        NetworkClient.getInstance().requestJson(new JSONObject(), success::set, error::set);
        // Volley posts its callbacks to the main looper, which only runs here when idled, so the
        // loop idles it every 20 ms for up to 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (error.get() == null && success.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(20);
        }
        assertNotNull(error.get());
        assertNull(success.get());
    }
}
