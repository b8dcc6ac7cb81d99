/*
 * Hands a Volley request to the default queue for the app context; execute does the work, while
 * submit and enqueue only forward to it.
 */
package unnamed;

import com.android.volley.Request;
import com.blankj.utilcode.util.Utils;

/** Sends a request through the app's default Volley queue. */
public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static void execute(Request<?> request) {
        VolleyQueues.getDefaultQueue(Utils.getApp()).add(request);
    }

    public static void submit(Request<?> request) {
        execute(request);
    }

    public static void enqueue(Request<?> request) {
        execute(request);
    }
}
