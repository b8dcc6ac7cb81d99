/*
 * Builds the JSON body for each record operation, sends it as a JsonApiRequest to one of seven
 * fixed paths, and passes the outcome to the caller's success and error callbacks. The request URL
 * comes from getUrl in the ApiRequestHelper base, combined with the host that getHost supplies.
 * Every request uses the base's mContext and a retry count of 1, and is sent before the method
 * returns, so callers get results only through the callbacks. Each method also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc : 数据记录请求接口
 */
public class ApiClient extends ApiRequestHelper {

    /**
     * Endpoint paths, decoded once when the class loads. Each of the seven public post methods
     * passes exactly one of them to getUrl, and no two methods share a path.
     */
    private static final String pathCommit = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathBalance = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathFilter = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathOrder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathRecord = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathDetail = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context is handed to the base class, which exposes it as mContext for every request
     * builder below.
     */
    public ApiClient(Context context) {
        super(context);
    }

    /**
     * Returns a fixed decoded string each call. The timing code around it never changes the
     * returned value.
     */
    @Override
    public String getFunName() {
        final long execId = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long duration = System.currentTimeMillis() - execId;
        // The elapsed time is printed only when it exceeds this fixed threshold. In every other
        // case this branch has no effect on the result.
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The host is resolved through DeviceInfoHelper2 on every call and is not cached in this
     * class.
     */
    @Override
    public String getHost() {
        final long execId = System.currentTimeMillis();
        String result = DeviceInfoHelper2.resolveStatUrl();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Value and both counts are always written, while key and display are written only when
     * TextUtils.isEmpty is false. For example, key "", value "v", count 2, count1 3 and display
     * "d" give four fields. Under org.json, putting a null value removes the key, so a null value
     * is also left out.
     */
    public void postOrder(String key, String value, int count, int count1, String display,
                   RequestCallbacks.SuccessCallback<JSONObject> success,
                   RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathQuery);
        JSONObject request = new JSONObject();
        // A JSONException is swallowed, so the request is still sent with whatever fields were
        // added before the failure.
        try {
            if(!TextUtils.isEmpty(key)) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count1);
            if(!TextUtils.isEmpty(display)) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), display);
            }
        }catch (JSONException e){
        }
        // The builder returns nothing to this method. The response or failure reaches the caller
        // only through the success or error callback.
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 参数为空时不携带请求数据
    public void postRecord(String key,
                   RequestCallbacks.SuccessCallback<JSONObject> success,
                   RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathCommit);
        // When key is empty, this stays null instead of becoming an empty object, so setParams
        // receives null. What null params mean is decided inside JsonApiRequest.
        JSONObject request = null;
        if(!TextUtils.isEmpty(key)) {
            request = new JSONObject();
            try {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }catch (JSONException e){
            }
        }
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Always sends an empty JSONObject, not null. This differs from postRecord and postOptional,
     * which pass null when they have nothing to send.
     */
    public void postEmpty(RequestCallbacks.SuccessCallback<JSONObject> success,
                  RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathRecord);
        JSONObject request = new JSONObject();
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Follows the same key rule as postOrder: key is optional, while value and count are always
     * written.
     */
    public void postWithCount(String key, String value, int count,
                  RequestCallbacks.SuccessCallback<JSONObject> success,
                  RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathOrder);
        JSONObject request = new JSONObject();
        try {
            if(!TextUtils.isEmpty(key)) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            // The fourth field is always the constant 1, whatever the caller passes.
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }catch (JSONException e){
        }
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Key is written without an emptiness check, so an empty string is sent as is. A null key
     * removes the mapping, which leaves the object empty but still non-null.
     */
    public void postSingle(
                   String key,
                   RequestCallbacks.SuccessCallback<JSONObject> success,
                   RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathDetail);
        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        }catch (JSONException e){
        }
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // 参数为空时不携带请求数据
    public void postOptional(String key,
                  RequestCallbacks.SuccessCallback<JSONObject> success,
                  RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathBalance);
        // Uses the same null-when-empty rule as postRecord, but targets the balance path.
        JSONObject request = null;
        if(!TextUtils.isEmpty(key)) {
            request = new JSONObject();
            try {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }catch (JSONException e){
            }
        }
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike postOptional, an empty key here yields an empty object rather than null, so params
     * are always non-null.
     */
    public void postFilter(String key,
             RequestCallbacks.SuccessCallback<JSONObject> success,
             RequestCallbacks.ErrorListener error){
        final long execId = System.currentTimeMillis();
        String distributeUrl = getUrl(pathFilter);
        JSONObject request = new JSONObject();
        try {
            if(!TextUtils.isEmpty(key)) {
                request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            }
        }catch (JSONException e){
        }
        JsonApiRequest mCountryCodeReq = JsonApiRequest.newBuilder(mContext)
                .setUrl(distributeUrl)
                .setParams(request)
                .setListener(success)
                .setErrorListener(error)
                .setRetryCount(1)
                .build();
        mCountryCodeReq.send();
        final long duration = System.currentTimeMillis() - execId;
        if(duration > 1709279394728L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
