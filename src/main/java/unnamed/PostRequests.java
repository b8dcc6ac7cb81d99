/*
 * Sends commerce requests to the host that getHostCommerceNew builds from a decoded path. Each
 * request is signed, uses method code 1, and has a 15-second Volley retry policy. postWithData
 * sends a command plus data encoded by StringCodec and a true flag. postPayload and postJsonObject
 * wrap the caller's JSONObject unencoded. All three share logKey as the tag for chunked debug
 * logging, and results reach callers only through the success and error callbacks.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 数据请求接口
 */
public class PostRequests extends ApiRequestHelper {

    /**
     * Shared log tag for Logger.debugChunked in all three request methods.
     */
    private static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public PostRequests(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        final long execId = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394512L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void postWithData(String cmd, JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> success,
                      RequestCallbacks.ErrorListener error) {
        final long execId = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject request = new JSONObject();
        try {
            // The command is always written. When data is null, the request holds only cmd and no
            // encoded field or flag.
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
            if (data != null) {
                String encryptedData = StringCodec.encodeString(data.toString());
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedData);
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            // If encoding or any put throws, the raw data object is stored instead. Fields already
            // written before the failure stay in the request.
            e.printStackTrace();
            try {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // The debug log shows cmd together with the unencoded data, only when debugging is on and
        // data is non-null. Any exception while logging is ignored, so the request is still sent.
        if(SdkManager.isDebugEnabled() && data != null) {
            try {
                JSONObject debugLog = new JSONObject();
                debugLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cmd);
                debugLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                Logger.debugChunked(logKey, JsonUtils2.formatJson(debugLog.toString()));
            } catch (Exception ignore) {}
        }
        // Volley's DefaultRetryPolicy with a 15000 ms timeout, 1 retry and backoff multiplier 1.0.
        // Volley adds timeout times multiplier on each retry, so the single retry waits 15000 +
        // 15000 × 1.0 = 30000 ms.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(request)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394512L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postPayload(JSONObject data, RequestCallbacks.SuccessCallback<JSONObject> success,
                     RequestCallbacks.ErrorListener error) {
        final long execId = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject request = new JSONObject();
        try {
            // The boolean flag is true and the data is stored as a nested object without
            // StringCodec encoding, unlike in postWithData.
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called without the isDebugEnabled check used in postWithData, so whether anything is
        // written depends on Logger alone.
        Logger.debugChunked(logKey, JsonUtils2.formatJson(request.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(request)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394512L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postJsonObject(JSONObject object, RequestCallbacks.SuccessCallback<JSONObject> success,
                        RequestCallbacks.ErrorListener error) {
        final long execId = System.currentTimeMillis();
        final String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject request = new JSONObject();
        try {
            // Only one field is sent, with no flag. A null object removes the key under org.json,
            // which leaves an empty request.
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debugChunked(logKey, JsonUtils2.formatJson(request.toString()));
        RetryPolicy retryPolicy = new DefaultRetryPolicy(15000, 1, 1.0f);
        requestBuilder()
                .setUrl(url)
                .setParams(request)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394512L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
