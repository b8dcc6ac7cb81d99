package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;

import java.io.File;

import okhttp3.OkHttpClient;

public class VolleyQueues {
    private static RequestQueue appRequestQueue = null;
    private static RequestQueue contextRequestQueue = null;
    private static RequestQueue requestQueue = null;

    private VolleyQueues() {
    }

    public synchronized static RequestQueue getAppRequestQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if (VolleyQueues.appRequestQueue == null) {
            Application application = AppUtils2.getApplication();
            VolleyQueues.appRequestQueue = createRequestQueue(application, Math.min(4, processors - 1));
        }
        return VolleyQueues.appRequestQueue;
    }

    public synchronized static RequestQueue getContextRequestQueue(Context context) {
        int processors = Runtime.getRuntime().availableProcessors();
        if (VolleyQueues.contextRequestQueue == null) {
            VolleyQueues.contextRequestQueue = createRequestQueue(context, Math.max(6, processors - 1));
        }
        return VolleyQueues.contextRequestQueue;
    }

    public static RequestQueue createRequestQueue(Context context, int threadPoolSize) {
        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okClient = new okhttp3.OkHttpClient.Builder().build();
        OkHttpStack stack = new OkHttpStack(okClient);
        BasicNetwork network = new BasicNetwork(stack);
        RequestQueue queue = new RequestQueue(new DiskCache(file), network, threadPoolSize, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        queue.start();
        return queue;
    }
}
