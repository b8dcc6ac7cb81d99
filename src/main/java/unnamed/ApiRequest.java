/*
 * Builds signed JSON requests and adds them to a Volley queue. A concrete builder collects
 * parameters, callbacks and options, and its build() makes a subclass whose constructor copies the
 * builder's fields. send() builds a signed body string from device information, and a payload
 * object that wraps the caller's parameters. It hands both to the subclass's createRequest and
 * adds the returned Request to the queue. Subclasses decide how those two values become the actual
 * HTTP request.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass itself, so a builder's build() returns that exact type. U is the
 * result type given to the success callback.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {

    public static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * Only one of params and paramArray reaches the payload, as chosen in buildPayload.
     */
    public JSONObject params;
    public JSONArray paramArray;
    public RequestQueue requestQueue;

    public @NonNull String url;
    public RequestCallbacks.SuccessCallback<U> listener;
    public RequestCallbacks.ErrorListener errorListener;
    /**
     * Holds a Volley RetryPolicy taken from the builder. Like retryCount, timeoutMs and
     * shouldCache, nothing in this class reads it, so only createRequest implementations can apply
     * it.
     */
    public RetryPolicy responseHandler;
    public Context appContext;
    public boolean shouldCache;
    public int retryCount;
    public int timeoutMs;

    /**
     * Copies the builder's values by reference. A JSONObject or JSONArray changed on the builder
     * after build() is therefore also seen by this request.
     */
    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        params = builder.params;
        paramArray = builder.paramArray;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        appContext = builder.context;
        responseHandler = builder.responseHandler;
        requestQueue = builder.requestQueue;
        retryCount = builder.retryCount;
        timeoutMs = builder.timeoutMs;
        shouldCache = builder.shouldCache;
    }

    /**
     * Receives the string from buildSignedBody(false) and the object from buildPayload(). Whatever
     * it returns is passed straight to requestQueue.add.
     */
    public abstract Request<?> createRequest(String signedPayload, JSONObject payloadObject);

    /**
     * The method is final, so every subclass sends the same way: build the signed body, then the
     * payload, then queue the request. A JSONException from signing is caught and only printed. In
     * that case nothing is queued and neither listener is called.
     */
    public final void send() {
        long startTime = System.currentTimeMillis();
        try {
            Request<?> request = this.createRequest(this.buildSignedBody(false), this.buildPayload());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394778L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For example, a paramArray with two elements goes through wrapArrayInObject and params is
     * ignored. A null or zero-length paramArray falls back to wrapInObject(params), with params
     * passed as it is, even when null.
     */
    public JSONObject buildPayload() {
        long startTime = System.currentTimeMillis();
        // A non-empty parameter array takes precedence over the parameter object
        JSONObject payloadObject = (paramArray != null && paramArray.length() > 0)
                ? DeviceInfoHelper2.wrapArrayInObject(paramArray)
                : DeviceInfoHelper2.wrapInObject(params);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394778L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return payloadObject;
    }

    /**
     * Starts from device information for appContext and adds the server time under one key. It
     * then encodes that object with Convert and stores the resulting string back into the same
     * object under a second key. The encoded string therefore covers the device fields and the
     * time, but not itself. useJCV12 picks encodeSigned over encodePlain, and send() always passes
     * false.
     */
    public String buildSignedBody(boolean useJCV12) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = DeviceInfoHelper2.buildDeviceInfo(appContext);
        jsonObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), TimeUtils2.getServerTime());
        String paramsJson = useJCV12
                ? Convert.encodeSigned(jsonObject)
                : Convert.encodePlain(jsonObject);
        jsonObject.put(StringCipher.decode(new byte[]{}, new byte[]{}), paramsJson);
        // Runs after both puts, and the body string is taken after this call. Anything the signer
        // adds to the object is therefore part of the body.
        RequestSigner.attachSignature(jsonObject);
        String requestBody = jsonObject.toString();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394778L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }


    /**
     * Each setter returns the builder typed as ApiRequestBuilder<T, U>. A chain of these setters
     * can therefore reach only methods declared here and build().
     */
    public static abstract class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {
        public JSONObject params;
        public JSONArray paramArray;
        public String url;
        public RequestCallbacks.SuccessCallback<U> listener;
        public RequestCallbacks.ErrorListener errorListener;
        public RetryPolicy responseHandler;
        public Context context;
        public boolean shouldCache;
        public RequestQueue requestQueue;
        /**
         * Defaults before any setter: retryCount 1, timeoutMs 0, shouldCache true (set in the
         * constructor), all object fields null.
         */
        public int retryCount = 1;
        public int timeoutMs;

        /**
         * Only the context and queue are required up front. url, params and callbacks stay null
         * until their setters are called.
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        /**
         * Does not clear paramArray. If both are set, a non-empty paramArray still wins in
         * buildPayload.
         */
        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check: zero or negative counts are stored as given.
         */
        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            long startTime = System.currentTimeMillis();
            this.retryCount = retryCount;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * No range check, so 0 stays the value when this setter is never called.
         */
        public ApiRequestBuilder<T, U> setTimeoutMs(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setResponseHandler(RetryPolicy handler) {
            long startTime = System.currentTimeMillis();
            this.responseHandler = handler;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored without any check for null or empty.
         */
        public ApiRequestBuilder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setListener(RequestCallbacks.SuccessCallback<U> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * An empty array here leaves params in effect, because buildPayload uses the array only
         * when it has at least one element.
         */
        public ApiRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394777L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Implementations create the concrete request, whose constructor reads this builder's
         * fields at that moment.
         */
        public abstract T build();
    }
}
