package unnamed;

import static org.junit.Assert.assertNull;

import com.android.volley.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request with an explicit method and no JSON body, such as a GET, is built like one made without a method. */
@RunWith(RobolectricTestRunner.class)
public class LoggingJsonRequestTest {

    @Test
    public void getRequestWithoutABodyIsBuilt() throws Exception {
        LoggingJsonRequest request = new LoggingJsonRequest(Request.Method.GET, "http://localhost/", null,
                response -> { }, error -> { });
        assertNull(request.getBody());
    }
}
