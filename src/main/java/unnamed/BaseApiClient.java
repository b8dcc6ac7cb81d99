/*
 * Builds Volley HTTP requests whose body is a JSON object made from device information and sends
 * them through a shared RequestQueue. A Builder collects the settings. build() replaces a null
 * params object with an empty one and rejects a missing url, then the constructor copies every
 * setting into public fields. sendSigned and sendUnsigned run the same steps: buildBody makes the
 * body, buildParams picks the parameter object, createRequest wraps both in a JsonBodyRequest, and
 * the request is queued. Volley's replies come back through onSuccess or onError, which log the
 * exchange and then pass the result to the caller's listener.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings in public, mutable fields. Each send call reads them when it runs,
 * so changing a field between two sends changes the later request.
 */
public class BaseApiClient {

    /**
     * Debug tag used by every Logger.debugChunked call in this class.
     */
    public static final String LOG_TAG = 
StringDecoder.decode(new byte[]{}, new byte[]{});

    public JSONObject params;
    public JSONArray paramArray;
    /**
     * build() throws when url is unset, so instances made through build() start with a non-null
     * url. The annotation does not stop later code from assigning null to this public field.
     */
    @NonNull
    public String url;
    /**
     * May be null; onSuccess checks it before forwarding the response.
     */
    public RequestCallbacks.SuccessCallback<JSONObject> successListener;
    /**
     * May be null; onError checks it before forwarding the error.
     */
    public RequestCallbacks.ErrorListener errorListener;
    public Context context;
    /**
     * When null, createRequest uses its own DefaultRetryPolicy instead.
     */
    public RetryPolicy retryPolicy;
    /**
     * Set only by Builder.create. The send methods call add on it without a null check.
     */
    public RequestQueue requestQueue;
    /**
     * Volley method code; the Builder defaults it to 1, which is Request.Method.POST.
     */
    public int method;
    /**
     * Passed unchanged to JsonBodyRequest; the Builder's default is 0.
     */
    public int timeoutMs;
    /**
     * Attached to every request, even when null, so callers can cancel a group of requests with
     * RequestQueue.cancelAll(tag).
     */
    public Object tag;

    /**
     * Copies the builder's values through its static getters and validates nothing. Calling this
     * directly instead of build() skips the empty-params default and the url check.
     */
    public BaseApiClient(Builder builder) {
        this.params = Builder.getParams(builder);
        this.paramArray = Builder.getParamArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.timeoutMs = Builder.getTimeoutMs(builder);
        this.tag = Builder.getTag(builder);
    }

    /**
     * Starts a Builder bound to the queue from VolleyQueues.getCachedQueue(context). A request
     * from such a builder uses method 1 (POST) and timeout 0 unless a setter changes them.
     */
    public static Builder newBuilder(Context context) {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        return Builder.create(context, VolleyQueues.getCachedQueue(context));
    } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Volley success callback, bound in createRequest. The body is captured by the lambda there,
     * so the log shows exactly the body that was sent. It logs the method, url, the params field,
     * the body and the response, using empty text for a null params or response, and then hands
     * only the parsed response to the listener.
     */
    private void onSuccess(String body, JSONObject response) {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener the response is logged and then dropped.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure counterpart of onSuccess, with the same logging order. In place of the response it
     * logs error.getMessage(), or empty text when error is null, and it passes the VolleyError
     * object itself to the listener.
     */
    private void onError(String body, VolleyError error) {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onError(error);
        }
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a body with isSign true, queues the request and returns before any reply arrives. A
     * JSONException from buildBody is caught and printed, so nothing is queued and neither
     * listener is ever called. Other runtime exceptions, such as a null requestQueue, are not
     * caught and reach the caller.
     */
    public final void sendSigned() {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        try {
            // The body is built before the params. buildParams does not depend on it, but
            // createRequest needs both values.
            String body = buildBody(true);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(body, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A non-empty paramArray takes precedence over params. For example, paramArray [] has length 0
     * and takes the params branch, while ["a"] takes the array branch and params is ignored. A
     * null paramArray also selects params.
     */
    public JSONObject buildParams(){
        long presentTimeMillis = System.currentTimeMillis();
        try {
        return paramArray == null || paramArray.length() <= 0 ?
                DeviceInfoHelper2.wrapInObject(params) :
                DeviceInfoHelper2.wrapArrayInObject(paramArray);
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    /**
     * The params argument is the wrapped object from buildParams, and it shadows the field of the
     * same name. The request carries the argument, while the log below uses this.params or
     * paramArray. Both callback lambdas capture body so the reply logs can show it.
     */
    public Request<?> createRequest(String body, JSONObject params) {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        Request<JSONObject> request = new JsonBodyRequest(
                method,
                url,
                params,
                body,
                (response) -> onSuccess(body, response),
                (error) -> onError(body, error),
                timeoutMs
        );

        // The fallback allows a 10000 ms first attempt and one retry. Volley's DefaultRetryPolicy
        // grows the timeout by timeout × multiplier on each retry, so the retry gets 10000 + 10000
        // × 1.0 = 20000 ms.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        request.setTag(tag);

        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

        // Here only null is tested, unlike buildParams, which also treats an empty array as
        // absent. With paramArray [] the log shows the array even though the request carries
        // params.
        if (paramArray != null) {
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }

        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts from DeviceInfoHelper2.buildDeviceInfo(context) and stores the current time in it.
     * The whole object, timestamp included, goes to Convert.encodeSigned or Convert.encodePlain
     * depending on isSign. The encoded string is written back into the same object under a second
     * key. RequestSigner.attachSignature then gets the object holding both new entries, and its
     * text form is returned. A JSONException from put is passed on to the send methods.
     */
    public String buildBody(boolean isSign) throws JSONException {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        JSONObject deviceInfoJson = DeviceInfoHelper2.buildDeviceInfo(context);

        long now = System.currentTimeMillis();
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now);

        // Encoding runs after the timestamp is stored, so the encoded string contains it. Moving
        // the put below this line would leave it out.
        String dataJson = isSign
                ? Convert.encodeSigned(deviceInfoJson)
                : Convert.encodePlain(deviceInfoJson);
        deviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataJson);

        // Runs for both isSign values. The flag only picks which Convert method encodes the data.
        RequestSigner.attachSignature(deviceInfoJson);
        return deviceInfoJson.toString();
    } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same steps as sendSigned except buildBody gets false, so the data is encoded with
     * Convert.encodePlain. The error handling and queueing are unchanged.
     */
    public final void sendUnsigned() {
        long presentTimeMillis = System.currentTimeMillis();
        try {
        try {
            String body = buildBody(false);
            JSONObject requestParams = buildParams();
            Request<?> request = createRequest(body, requestParams);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

    /**
     * Builder 类用于构建 BaseApiClient 实例
     */
    public static class Builder {
        /**
         * Stores values until build(). Each one is copied into the client by a matching static
         * getter.
         */
        private RequestCallbacks.ErrorListener errorListener;
        private JSONArray paramArray;
        private RequestCallbacks.SuccessCallback<JSONObject> successListener;
        private String url;
        private RequestQueue requestQueue;
        private JSONObject params;
        private RetryPolicy retryPolicy;
        /**
         * 1 is Volley's Request.Method.POST, used when setMethod is never called.
         */
        private int method = 1;
        /**
         * Stays 0 unless setTimeoutMs is called. It is passed to JsonBodyRequest as-is.
         */
        private int timeoutMs = 0;
        private Context context;
        private Object tag;

        /**
         * Private, so instances come only from create or from newBuilder, which both set the
         * queue.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The static getters take the builder as an argument and exist so the BaseApiClient
         * constructor can read private fields. They return references without copying.
         */
        public static Object getTag(Builder builder) {
            return builder.tag;
        }

        /**
         * Returns this so setter calls can be chained.
         */
        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.retryPolicy;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static String getUrl(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.url;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static int getTimeoutMs(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.timeoutMs;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static RequestCallbacks.SuccessCallback<JSONObject> getSuccessListener(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.successListener;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static RequestQueue getRequestQueue(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.requestQueue;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static Context getContext(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.context;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static RequestCallbacks.ErrorListener getErrorListener(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.errorListener;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static JSONArray getParamArray(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.paramArray;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static int getMethod(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.method;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        public static JSONObject getParams(Builder builder) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        return builder.params;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * The only place the queue is set, since no setter exists for the queue or the context.
         */
        public static Builder create(Context context, RequestQueue queue) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        Builder builder = new Builder(context);
        builder.requestQueue = queue;
        return builder;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * A null listener is allowed; onSuccess skips the call.
         */
        public Builder setSuccessListener(RequestCallbacks.SuccessCallback<JSONObject> listener) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.successListener = listener;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * Stores the reference as given. A null here becomes an empty JSONObject at build().
         */
        public Builder setParams(JSONObject params) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.params = params;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * No range check; any int reaches JsonBodyRequest.
         */
        public Builder setTimeoutMs(int timeoutMs) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.timeoutMs = timeoutMs;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * Expects a Volley Request.Method code. The value is not checked here.
         */
        public Builder setMethod(int method) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.method = method;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * Passing null leads createRequest to use DefaultRetryPolicy(10000, 1, 1.0f).
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.retryPolicy = retryPolicy;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * A non-empty array here makes buildParams ignore params entirely.
         */
        public Builder setParamArray(JSONArray paramArray) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.paramArray = paramArray;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * A null listener is allowed; onError skips the call.
         */
        public Builder setErrorListener(RequestCallbacks.ErrorListener listener) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.errorListener = listener;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * Builds the client. Params is defaulted before url is checked, so even a build that
         * throws leaves the builder with an empty params object. Clients built from the same
         * builder therefore share one params JSONObject unless setParams is called between builds.
         */
        public BaseApiClient build() {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        if (params == null) params = new JSONObject();

            // Checked here rather than in setUrl, so setUrl(null) succeeds and only build() fails.
            if (url == null) {
                RuntimeException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw exception;
        }

        return new BaseApiClient(this);
    } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }

        /**
         * Accepts null; build() rejects it later with IllegalArgumentException.
         */
        public Builder setUrl(String url) {
            long presentTimeMillis = System.currentTimeMillis();
            try {
        this.url = url;
        return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - presentTimeMillis;
            if(elapsedTime > 1709279394780L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
    }
}
}
