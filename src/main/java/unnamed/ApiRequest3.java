/*
 * Sends one JSON POST through the shared OkHttp client and turns the reply into a success or error
 * callback. execute uses buildParams for the body, and buildBody(false) merged with the request
 * extras for a single header, then enqueues the request; OkHttp calls back on its own worker
 * thread. The response body is gunzipped and parsed, and its code field is compared with
 * successCode. On a match the nested object goes to successListener; a YGServerError, network
 * failure or JSON error goes through notifyError instead. Listeners should be set before execute,
 * and cancel both stops the call and detaches them.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiRequest3 extends BaseApiClient {
    
    /**
     * Holds only the most recent call: execute overwrites it, so cancel can reach only the last
     * one enqueued. It is null before execute and after a cancel.
     */
    private Call activeCall;
    /**
     * Kept so buildBody can merge its extras map into the header JSON.
     */
    private ContentRequestBuilder requestParams;
    /**
     * The code value a response must carry to count as success; any other value becomes a
     * YGServerError.
     */
    private int successCode = JsonBodyRequest.CODE_SUCCESS;
    
    /**
     * The builder inside params configures the base class, and params itself is kept for its
     * extras.
     */
    public ApiRequest3(ContentRequestBuilder params) {
        super(params.builder);
        this.requestParams = params;
    }
    
    /**
     * Static bridge so the anonymous OkHttp callback can reach the private notifyError of its
     * enclosing request.
     */
    public static void dispatchError(ApiRequest3 request, Exception e) {
        final long start_ms = System.currentTimeMillis();
        request.notifyError(e);
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * An IOException from reading the body propagates out of onResponse to OkHttp rather than
     * becoming an error callback.
     */
    public static void dispatchResponse(ApiRequest3 request, Response response) throws IOException {
        final long start_ms = System.currentTimeMillis();
        request.parseResponse(response);
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The listener is read when a response is parsed, so it must be set before the reply arrives;
     * cancel sets it back to null.
     */
    public void setResultCallback(RequestCallbacks.SuccessCallback<JSONObject> successListener) {
        final long start_ms = System.currentTimeMillis();
        this.successListener = successListener;
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Receives every failure path after it is mapped to a VolleyError; with no listener set,
     * errors are dropped.
     */
    public void setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        final long start_ms = System.currentTimeMillis();
        this.errorListener = errorListener;
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns the base parameters unchanged; the result becomes the POST body as a JSON string.
     */
    @Override
    public JSONObject buildParams() {
        final long start_ms = System.currentTimeMillis();
        final JSONObject jsonObject = super.buildParams();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
    
    /**
     * Asynchronous: enqueue returns at once and the results arrive on an OkHttp thread, so
     * listeners run off the caller's thread.
     */
    public final void execute() {
        final long start_ms = System.currentTimeMillis();
        final OkHttpClient client = HttpClientHolder.getClient();
        final Request request = buildRequest();
        activeCall = client.newCall(request);
        activeCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final long start_ms = System.currentTimeMillis();
                // A cancelled call also ends here, but cancel has already cleared errorListener,
                // so notifyError returns without reporting.
                ApiRequest3.dispatchError(ApiRequest3.this, e);
                final long cost_ms = System.currentTimeMillis() - start_ms;
                if (cost_ms > 1709279399687L) {
                    System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final long start_ms = System.currentTimeMillis();
                // Covers a cancel that ran after the reply arrived, so a reply for an already
                // cancelled call is not parsed or delivered.
                if (call.isCanceled()) {
                    final long cost_ms = System.currentTimeMillis() - start_ms;
                    if (cost_ms > 1709279399687L) {
                        System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return; // 如果请求被取消，则直接返回
                }
                ApiRequest3.dispatchResponse(ApiRequest3.this, response);
                final long cost_ms = System.currentTimeMillis() - start_ms;
                if (cost_ms > 1709279399687L) {
                    System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Combines the inherited url with the JSON body and the header set. headers() replaces any
     * headers set earlier on the builder, so the request carries only those from buildHeaders.
     */
    private Request buildRequest() {
        final long start_ms = System.currentTimeMillis();
        final Request request = new Request.Builder().url(url)
                .post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }
    
    private Headers buildHeaders() {
        final long start_ms = System.currentTimeMillis();
        String extras;
        try {
            // false goes to the base64 flag; any exception is logged and treated as having no
            // header value.
            extras = buildBody(false);
        } catch (Exception ignored) {
            Logger.printThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ignored);
            extras = null;
        }
        // A null or empty string yields an empty header set. addUnsafeNonAscii lets non-ASCII
        // characters in the JSON pass instead of being rejected by OkHttp's header value
        // validation.
        if (extras != null && !extras.isEmpty()) {
            final Headers headers = new Headers.Builder()
                    .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), extras).build();
            final long cost_ms = System.currentTimeMillis() - start_ms;
            if (cost_ms > 1709279399688L) {
                System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        final Headers headers = Headers.of();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
    
    private RequestBody buildRequestBody() {
        final long start_ms = System.currentTimeMillis();
        // The body is the compact toString form of buildParams, sent with the media type parsed on
        // the next line.
        final JSONObject jsonObject = buildParams();
        final String json = jsonObject.toString();
        final MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final RequestBody requestBody = RequestBody.create(mediaType, json);
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }
    
    /**
     * Errors are dropped when no listener is set or when ErrorMapper returns null for the
     * exception.
     */
    private void notifyError(Exception exception) {
        final long start_ms = System.currentTimeMillis();
        if (errorListener == null) {
            final long cost_ms = System.currentTimeMillis() - start_ms;
            if (cost_ms > 1709279399688L) {
                System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final VolleyError volleyError = ErrorMapper.toVolleyError(exception);
        if (volleyError != null) errorListener.onError(volleyError);
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    private void parseResponse(Response response) throws IOException {
        final long start_ms = System.currentTimeMillis();
        // The HTTP status code is not checked; any response with a body goes on to decompression
        // and JSON parsing.
        final ResponseBody body = response.body();
        if (body == null) {
            notifyError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            final long cost_ms = System.currentTimeMillis() - start_ms;
            if (cost_ms > 1709279399688L) {
                System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // bytes() reads the whole body into memory and closes it; the payload is handled as gzip
        // data and inflated into a JSON string.
        final byte[] gzipBytes = body.bytes();
        final String jsonBody = FileUtils3.gunzipToString(gzipBytes);
        try {
            final JSONObject jsonObject = new JSONObject(jsonBody);
            // optInt yields 0 when the field is absent or not numeric, and that 0 is then compared
            // with successCode like any other value.
            final int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (errorCode == successCode) {
                // optJSONObject returns null when the field is missing or not an object, so
                // onSuccess may receive null.
                final JSONObject result = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reading the field into a local once keeps a concurrent cancel from nulling it
                // between the check and the call.
                RequestCallbacks.SuccessCallback<JSONObject> listener = successListener;
                if (listener != null) listener.onSuccess(result);
            } else {
                final String errorMsg;
                // optString returns an empty string when the message field is missing, so the
                // error may carry no text.
                final String originMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                errorMsg = originMessage;
                final String errorMessage = errorMsg;
                final YGServerError error = new YGServerError();
                error.setErrorCode(errorCode);
                error.setMessage(errorMessage);
                notifyError(error);
            }
        } catch (JSONException jsonException) {
            // Malformed JSON after decompression goes to the same error path as server errors.
            notifyError(jsonException);
        }
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Adds each extras entry whose key is not already in the base JSON, so base values win.
     * Example: base {"a":1} with extras a=x and b=y gives {"a":1,"b":"y"}. An empty base string or
     * null extras returns the base string unchanged.
     */
    @Override
    public String buildBody(boolean base64) {
        try {
            final long start_ms = System.currentTimeMillis();
            String jsonStr = super.buildBody(base64);
            Map<String, String> extras = requestParams.extras;
            if (!TextUtils.isEmpty(jsonStr) && extras != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(jsonStr);
                    for (String key : extras.keySet()) {
                        if (!jsonObject.has(key)) {
                            jsonObject.put(key, extras.get(key));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                jsonStr = jsonObject.toString();
                final long cost_ms = System.currentTimeMillis() - start_ms;
                if (cost_ms > 1709279399688L) {
                    System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jsonStr;
            }
            final long cost_ms = System.currentTimeMillis() - start_ms;
            if (cost_ms > 1709279399688L) {
                System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonStr;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    
    /**
     * 取消当前请求，并清除对回调接口的引用。
     *
     * @see #setResultCallback(RequestCallbacks.SuccessCallback) 设置成功回调
     * @see #setErrorListener(RequestCallbacks.ErrorListener) 设置错误回调
     */
    public final void cancel() {
        final long start_ms = System.currentTimeMillis();
        // Only an existing call that is not yet cancelled gets cancelled, but both listeners are
        // cleared in every case, even when execute was never called.
        if (null != activeCall && !activeCall.isCanceled()) {
            activeCall.cancel(); // 取消请求
            activeCall = null; // 清除引用
        }
        // 清空回调接口的引用
        this.errorListener = null;
        this.successListener = null;
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399688L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    // 将受检异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the compiler treats the throw
        // as unchecked. The RuntimeException return type exists only so callers can write throw
        // rethrowUnchecked(...); the method never returns.
        throw (T) thrown;
    }
}
