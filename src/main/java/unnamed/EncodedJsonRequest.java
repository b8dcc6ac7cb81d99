/*
 * Volley request that sends an encoded JSON body and turns the server's reply into either success
 * or a CommonServerError. The constructor encodes the body with GZEncodeUtils.aEn3 and keeps the
 * plain JSON and the URL for logging. On Volley's network thread, parseNetworkResponse reads the
 * bytes, possibly gzipped, and decodes them with aDe3. deliverResponse then parses that text,
 * checks a nested status object, and either passes the text to the success lambda or reports a
 * server error. Failures routed through this class's deliverError are rewrapped as a
 * CommonServerError holding a small JSON summary.
 */
package unnamed;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class EncodedJsonRequest extends JsonRequest<String> {
    private static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String url;
    private String requestBody;
    private boolean useHttps = true;
    public static final int METHOD_POST = 1;

    public EncodedJsonRequest(int method, String url, JSONObject jsonRequest,
                              final RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener listener) {
        // The lambda gets the decoded text from super.deliverResponse. If successListener is null
        // the reply is dropped. Text that is not a JSON object goes to the error listener instead,
        // so that listener must be non-null.
        super(method, url, GZEncodeUtils.aEn3(jsonRequest.toString()), response -> {
            if (successListener != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    successListener.onResponse(jsonObject);
                } catch (JSONException e) {
                    listener.onErrorResponse(new VolleyError(e));
                }
            }
        }, listener);
        this.url = url;
        // Keeps the unencoded JSON only for logs and error reports; the body actually sent is the
        // aEn3 output.
        this.requestBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    public EncodedJsonRequest(String url, JSONObject jsonRequest,
                              RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        this(-1, url, jsonRequest, listener, errorListener);
    }

    private void applyRetryPolicy() {
        // 10000 ms timeout, 0 retries and backoff multiplier 0, so each request is tried once.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0f));
    }

    /**
     * Reads the code and message from the given object, which deliverResponse passes as the nested
     * status object, and stores the full reply text as the response. Each call also logs the
     * exchange.
     */
    public static CommonServerError createServerError(String url, String requestBody, JSONObject response, String responseBody, int status) {
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(msg);
        error.setResponse(responseBody);
        ReportLogger.obtainInstance().logJson(url, requestBody, response);
        return error;
    }

    public void setUseHttps(boolean value) {
        useHttps = value;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                // A null reply goes through this class's deliverError, so the listener gets the
                // wrapped CommonServerError.
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            if (DebugConfig.isDebugMode()) {
                String debug = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, jsonObject.toString());
            }
            // getJSONObject throws if the key is missing or not an object, which lands in the
            // ParseError branch below.
            JSONObject coreError = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int status = coreError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int coreCode = coreError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs status 1 together with code 0, or with no code, since it defaults to
            // 0. A missing status reads as 0, so status 0 with code 0 is an error, and so is
            // status 1 with code 7.
            if (status == 1 && coreCode == 0) {
                super.deliverResponse(response);
            } else {
                // Calls super.deliverError and skips this class's override, so the listener sees
                // the detailed error from createServerError rather than the JSON summary.
                super.deliverError(createServerError(url, requestBody, coreError, response, status));
            }
            // Runs after delivery, for successes and failures alike.
            ReportLogger.obtainInstance().logServerError(url, requestBody, coreError);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // The prefix chosen by useHttps goes before the URL passed to the constructor.
        // ApiRequestManager2 sets useHttps to true on both of its paths.
        if (useHttps) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        JSONObject jsonError = new JSONObject();
        try {
            // The marker value 1 is always present. The original error's type and message are not
            // carried over to the listener.
            jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception ignored) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // A body that is not valid JSON is skipped silently, leaving only the marker.
                jsonError.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception ignored) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(jsonError.toString());
        super.deliverError(serverError);

        // Debug logging runs only after the error has already been delivered.
        if (DebugConfig.isDebugMode()) {
            String debug = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String debugLine = "\n" + debug;
            ReportLogger.obtainInstance().writeInfoLog(url, debug);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception while reading or decoding becomes a ParseError result, which Volley
            // then sends through deliverError above.
            return RequestCallbacks.success(GZEncodeUtils.aDe3(FileUtils2.readTextMaybeGzip(response.data)), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return RequestCallbacks.error(new ParseError(e));
        }
    }

}
