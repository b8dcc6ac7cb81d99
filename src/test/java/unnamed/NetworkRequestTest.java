package unnamed;

import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** An account request goes through the app's Volley queue; with its address hidden it comes back to the error callback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestTest {

    @Test
    public void hiddenAddressRequestEndsInErrorCallback() throws Exception {
        AtomicReference<VolleyError> error = new AtomicReference<>();
        AtomicReference<JSONObject> success = new AtomicReference<>();
        EncodedJsonRequest request = new EncodedJsonRequest(
                StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(), success::set, error::set);
        RequestExecutor.execute(request);
        long deadline = System.currentTimeMillis() + 10000;
        while (error.get() == null && success.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.shadowMainLooper().idle();
            Thread.sleep(20);
        }
        assertTrue(error.get() != null);
        assertTrue(success.get() == null);
    }
}
