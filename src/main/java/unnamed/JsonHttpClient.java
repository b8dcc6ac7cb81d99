/*
 * Posts JSON to a URL asynchronously through one lazily created OkHttp client and turns each reply
 * into a success or error callback. postJson can encode the body with GZEncodeUtils. When the
 * reply arrives it parses it, decoding it first in compressed mode unless it carries the
 * plain-text markers. It then reads a nested object, where code 1 with status 0 counts as success.
 * Every outcome passes through reportSuccess or reportFailure, and server rejections become a
 * CommonServerError via buildError. Callbacks run on OkHttp's worker threads, not the caller's.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON HTTP客户端
 */
public class JsonHttpClient {
    /**
     * The nested code must equal this, with a status of 0, for the success callback to run.
     */
    public static final int SUCCESS_CODE = 1;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Reused by every request, so all calls share one OkHttp connection pool and dispatcher.
     */
    private static OkHttpClient sharedClient;

    /**
     * Builds the client on first use with a 10-second connect timeout and retry on connection
     * failure, then returns that same instance.
     */
    private static OkHttpClient getClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sharedClient;
    }

    /**
     * A null json attaches no body, so the builder keeps OkHttp's default GET method. The returned
     * Call is already enqueued and can be cancelled by the caller.
     */
    public static Call postJson(boolean compress, final String url, final JSONObject json,
                                final RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                final RequestCallbacks.ErrorListener errorListener) {
        Request.Builder builder = new Request.Builder()
                .url(url);
        if (json != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody body = compress
                    ? RequestBody.create(GZEncodeUtils.aEn3(json.toString()), mediaType)
                    : RequestBody.create(json.toString(), mediaType);
            builder.post(body);
        }
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures, including timeouts and cancellation, reach here with no
                // response, and the listener gets an error whose response text is e.toString().
                reportFailure(call, json, e);
                if (errorListener != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (body != null) {
                    JSONObject jsonResult = null;
                    JSONObject jsonError = null;
                    CommonServerError error = null;
                    // code and status stay 0 if parsing throws. They are read only when no
                    // exception was caught.
                    int status = 0;
                    int code = 0;
                    try {
                        // body.string() consumes and closes the body, so it can be read only this
                        // once.
                        String jsonString = body.string();
                        if (compress) {
                            // A reply that begins and ends with the two marker strings is parsed
                            // as is. Otherwise aDe3 decodes it first. If the decoded text is not
                            // valid JSON, the raw text is parsed instead. Any other exception from
                            // aDe3 goes to the outer catch.
                            if (jsonString.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && jsonString.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                jsonResult = new JSONObject(jsonString);
                            } else {
                                try {
                                    String decodeString = GZEncodeUtils.aDe3(jsonString);
                                    jsonResult = new JSONObject(decodeString);
                                } catch (JSONException e) {
                                    jsonResult = new JSONObject(jsonString);
                                }
                            }
                        } else {
                            jsonResult = new JSONObject(jsonString);
                        }
                        // getJSONObject throws if the nested object is missing, sending a
                        // well-formed but unexpected reply to the catch. optInt defaults both
                        // fields to 0. Example: code 1 with status 0 succeeds, while code 1 with
                        // status 5, or code 2, becomes an error.
                        jsonError = jsonResult.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        code = jsonError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        status = jsonError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        error = new CommonServerError();
                        // If the JSON parsed but the nested lookup failed, the message is the
                        // whole reply. If parsing itself failed, the exception message is used.
                        if (jsonResult != null) {
                            error.setMessage(jsonResult.toString());
                        } else {
                            error.setMessage(e.getMessage());
                        }
                    }
                    if (error != null) {
                        reportFailure(call, json, error);
                        if (errorListener != null) {
                            errorListener.onError(error);
                        }
                    } else {
                        if (code == SUCCESS_CODE && status == 0) {
                            reportSuccess(call, json, jsonResult);
                            if (successCallback != null) {
                                successCallback.onSuccess(jsonResult);
                            }
                        } else {
                            // Server rejections are reported through reportSuccess, not
                            // reportFailure. Only the listener sees them as errors.
                            reportSuccess(call, json, jsonResult);
                            if (errorListener != null) {
                                // The nested object, full reply text and code are passed on. The
                                // code becomes the error's status, while its error code comes from
                                // another key.
                                error = buildError(jsonError, jsonResult.toString(), code);
                                errorListener.onError(error);
                            }
                        }
                    }
                } else {
                    CommonServerError error = new CommonServerError();
                    // A response with no body skips parsing and is reported with a fixed message.
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportFailure(call, json, error);
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                }
            }
        });
        return call;
    }

    /**
     * Sets compress to true, so both the request body and the reply use the encoded path.
     */
    public static Call postCompressedJson(String url, final JSONObject json,
                                          final RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                          final RequestCallbacks.ErrorListener errorListener) {
        return postJson(true, url, json, successCallback, errorListener);
    }
    
    private static void logSuccess(@NonNull Call call, JSONObject request, JSONObject response) {
        // Nothing is built unless DebugConfig.isEnabled(). call.request() supplies the method and
        // URL of the request this Call was made from.
        if (DebugConfig.isEnabled()) {
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            String endTip = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request realRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + realRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + realRequest.url();
            // A null request shows as an empty string rather than the text null.
            String req = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString());
            String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
    
    /**
     * Runs for every parsed reply, whether accepted or rejected by the server.
     */
    public static void reportSuccess(Call call, JSONObject request, JSONObject response) {
        logSuccess(call, request, response);
    }
    
    private static void logFailure(@NonNull Call call, JSONObject request, Exception e) {
        if (DebugConfig.isEnabled()) {
            String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
            String endTip = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request realRequest = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + realRequest.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + realRequest.url();
            String req = StringDecoder.decode(new byte[]{}, new byte[]{}) + (request == null ? "" : request.toString());
            // getMessage() may be null, which concatenation renders as the text null.
            String err = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Runs for transport failures, unparseable replies and empty bodies.
     */
    public static void reportFailure(Call call, JSONObject request, Exception e) {
        logFailure(call, request, e);
    }
    
    private static CommonServerError buildServerError(JSONObject json, String jsonStr, int errorCode) {
        // json must be non-null here. In onResponse it is the nested object that was already read
        // without error.
        int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        error.setStatus(errorCode);
        error.setErrorCode(code);
        error.setMessage(message);
        error.setResponse(jsonStr);
        return error;
    }

    /**
     * Forwards unchanged to buildServerError.
     */
    public static CommonServerError buildError(JSONObject json, String jsonStr, int errorCode) {
        return buildServerError(json, jsonStr, errorCode);
    }
}
