/*
 * Checks that destroying a JsonRequestClient cancels only the requests it sent into a queue shared
 * with another client. Each client's request is identified by listing the queue before and after
 * its send.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestHelperTest {

    /**
     * Volley's cancelAll with a filter visits every request in the queue. ArrayList.add always
     * returns true, so the filter always answers false: each request is collected and none is
     * cancelled.
     */
    static List<Request<?>> pending(RequestQueue queue) {
        List<Request<?>> requests = new ArrayList<>();
        queue.cancelAll(request -> !requests.add(request));
        return requests;
    }

    @Test
    // Two helpers share one queue (as they share the cached queue) and each has a request pending: destroying one
    // cancels its own request and leaves the other's.
    public void destroyCancelsOnlyThisHelpersRequests() {
        // The queue is never started, so sent requests stay in it and no network call is made.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        JsonRequestClient kept = new JsonRequestClient(RuntimeEnvironment.getApplication());
        JsonRequestClient destroyed = new JsonRequestClient(RuntimeEnvironment.getApplication());
        kept.mRequestQueue = queue;
        destroyed.mRequestQueue = queue;
        kept.sendJson(new JSONObject(), null, null);
        // The queue is listed right after the first send, so its only entry is the kept client's
        // request.
        Request<?> keptRequest = pending(queue).get(0);
        destroyed.sendJson(new JSONObject(), null, null);
        List<Request<?>> both = pending(queue);
        assertEquals(2, both.size());
        // Removing the kept request leaves exactly the destroyed client's request in the list.
        both.remove(keptRequest);
        destroyed.destroy();
        assertFalse(keptRequest.isCanceled());
        assertTrue(both.get(0).isCanceled());
    }
}
