/*
 * Lazily creates Volley request queues that send over OkHttp through OkHttpStack: one app-wide
 * queue on the Application and one on the first context passed in. The getters are synchronized,
 * so each queue is built once, and createRequestQueue starts each queue before returning it.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

// Volley queues on OkHttpStack; formerly a second definition of unnamed.VolleyQueues (the one callers use is VolleyQueues).
public class OkHttpVolleyQueues {
    private static RequestQueue appRequestQueue = null;
    private static RequestQueue contextRequestQueue = null;
    private static RequestQueue requestQueue = null;

    private OkHttpVolleyQueues() {
    }

    public synchronized static RequestQueue getAppRequestQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if (OkHttpVolleyQueues.appRequestQueue == null) {
            Application application = AppUtils2.getApplication();
            // The thread count is processors minus one, clamped to 1..4; for example, 8 processors
            // give 4 and 2 give 1.
            OkHttpVolleyQueues.appRequestQueue = createRequestQueue(application, Math.max(1, Math.min(4, processors - 1)));
        }
        return OkHttpVolleyQueues.appRequestQueue;
    }

    public synchronized static RequestQueue getContextRequestQueue(Context context) {
        int processors = Runtime.getRuntime().availableProcessors();
        if (OkHttpVolleyQueues.contextRequestQueue == null) {
            // Only the first caller's context is used, and later contexts get the same queue. It
            // gets at least 6 threads; 8 processors give 7.
            OkHttpVolleyQueues.contextRequestQueue = createRequestQueue(context, Math.max(6, processors - 1));
        }
        return OkHttpVolleyQueues.contextRequestQueue;
    }

    public static RequestQueue createRequestQueue(Context context, int threadPoolSize) {
        // The disk cache lives in a subfolder of the context's cache directory.
        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okClient = new okhttp3.OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(okClient);
        BasicNetwork network = new BasicNetwork(stack);
        // Responses are delivered on AsyncTask's serial executor, not the main thread.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
