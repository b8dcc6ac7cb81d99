/*
 * Sends JSON requests asynchronously through one shared OkHttp client and delivers every outcome
 * on the main thread. post builds one header value from device info plus a timestamp and a
 * signature over them, wraps the payload under a decoded key and encodes it as the body, then
 * enqueues the call. The callback decodes the response, treats a code of 0 as success and any
 * other code as a YGServerError, and turns transport failures, missing bodies and parse exceptions
 * into VolleyError values. logResponse and logFailure write the request, header and outcome
 * through Logger when it is enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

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

/**
 * 单例模式OKHttp客户端
 */
public class HttpClientHelper {

    /**
     * Tag shared by every verbose log line written in logRequest and logError.
     */
    public final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created by getHttpClient on first use and then reused for every request.
     */
    private static OkHttpClient httpClient;

    /**
     * Returns before the response arrives; successCallback or errorListener later runs on the main
     * thread through ThreadUtils2.postToMain, and a null listener means that outcome is dropped
     * without logging. With a null payload the builder never gets post, so OkHttp sends the
     * request as GET with no body.
     */
    public static void post(final Context context, final String url,
                            final JSONObject payload,
                            final RequestCallbacks.SuccessCallback<JSONObject> successCallback, final RequestCallbacks.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        /* ====== 设置通用Header信息 ====== */
        JSONObject jo = DeviceInfoHelper2.buildDeviceInfo(context);
        try {
            // The timestamp is added before signing, so the signature covers it; reordering these
            // steps would sign a different object. A failed put is ignored and the header is sent
            // with whatever fields were set.
            long timestamp = System.currentTimeMillis();
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            String sign = Convert.sign(jo);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
        } catch (JSONException ignored) {
        }

        // Captured by the callbacks so each log shows the exact header value that was sent.
        final String safeJsonStr = jo.toString();
        /* ====== 请求Header封装 ====== */
        Headers.Builder builder = new Headers.Builder().addUnsafeNonAscii(
                StringDecoder.decode(new byte[]{}, new byte[]{}), safeJsonStr);
        Request.Builder requestBuilder = new Request.Builder().url(url).headers(builder.build());
        if (payload != null) {
            // If the put fails, the wrapper stays empty and an empty object is still encoded and
            // sent.
            JSONObject jsonWrapper = new JSONObject();
            try {
                /* ====== 请求RequestBody包装 ====== */
                jsonWrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

            } catch (Exception e) {
                e.printStackTrace();
            }
            /* ====== 请求Body封装 ====== */
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Convert.encode(jsonWrapper.toString()));
            requestBuilder.post(requestBody);
        }
        Request request = requestBuilder.build();
        /*构造Call对象*/
        Call call = getHttpClient().newCall(request);
        /*开始请求*/

        call.enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                // Transport errors such as connect timeouts land here and become a plain
                // VolleyError carrying the IOException message; logging happens inside the posted
                // task, so nothing is logged when errorListener is null.
                long callStart = System.currentTimeMillis();
                if (errorListener != null) {
                    ThreadUtils2.postToMain(() -> {
                        long taskStart = System.currentTimeMillis();
                        logFailure(call, safeJsonStr, payload, e);
                        errorListener.onError(new VolleyError(e.getMessage()));
                        long taskElapsed = System.currentTimeMillis() - taskStart;
                        if (taskElapsed > 1709279394787L) {
                            System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394787L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull final Response response) {
                long callStart = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        // body.string reads the whole body and may be called only once; the text
                        // is passed through Convert.decode before parsing, and any read, decode or
                        // parse error falls through to the catch below.
                        final JSONObject jsonObject = new JSONObject(Convert.decode(body.string()));
                        // optInt returns 0 when the field is missing or not numeric, so a response
                        // with no code at all takes the success branch.
                        int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            if (successCallback != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, safeJsonStr, payload, jsonObject);
                                    // Only the nested object under a decoded key reaches the
                                    // callback; optJSONObject gives null when that field is absent
                                    // or not an object, so successCallback can receive null.
                                    successCallback.onSuccess(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709279394787L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });

                            }
                        } else {
                            // A non-zero code is reported as a YGServerError carrying that code
                            // and the response message, which falls back to an empty string when
                            // the field is missing.
                            String message = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            final YGServerError serverError = new YGServerError();
                            serverError.setErrorCode(code);
                            serverError.setMessage(message);
                            if (errorListener != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long taskStart = System.currentTimeMillis();
                                    logResponse(call, safeJsonStr, payload, jsonObject);
                                    errorListener.onError(serverError);
                                    long taskElapsed = System.currentTimeMillis() - taskStart;
                                    if (taskElapsed > 1709279394787L) {
                                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                });
                            }
                        }
                    } else {
                        // A response without a body is reported as a ParseError wrapping a
                        // NullPointerException, with its stack trace copied so it points at this
                        // callback.
                        final NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        VolleyError volleyError = new ParseError(nullPointerException);
                        volleyError.setStackTrace(nullPointerException.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils2.postToMain(() -> {
                                long taskStart = System.currentTimeMillis();
                                logFailure(call, safeJsonStr, payload, nullPointerException);
                                errorListener.onError(volleyError);
                                long taskElapsed = System.currentTimeMillis() - taskStart;
                                if (taskElapsed > 1709279394787L) {
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // The stack trace is printed only when Logger is enabled, but the listener is
                    // still told about the failure either way.
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                    VolleyError volleyError = new ParseError(e);
                    volleyError.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils2.postToMain(() -> {
                            long taskStart = System.currentTimeMillis();
                            logFailure(call, safeJsonStr, payload, e);
                            errorListener.onError(volleyError);
                            long taskElapsed = System.currentTimeMillis() - taskStart;
                            if (taskElapsed > 1709279394787L) {
                                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });
                    }
                }
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1709279394787L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the shared client on first use with a 30-second connect timeout, a timing event
     * listener from CallTimingListener and retry on connection failure; every later call returns
     * that same instance.
     */
    public static OkHttpClient getHttpClient() {
        long startMillis = System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(CallTimingListener.get())
                    .retryOnConnectionFailure(true).build();
        }
        OkHttpClient client = httpClient;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Public entry point for failure logging; delegates to logError.
     */
    public static void logFailure(Call call, String header, JSONObject payload, Exception e) {
        long startMillis = System.currentTimeMillis();
        logError(call, header, payload, e);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a block of chunked verbose lines: marker lines, method, URL, request payload (empty
     * when null), header JSON and response; writes nothing unless Logger is enabled.
     */
    private static void logRequest(@NonNull Call call, String headerJson, JSONObject requestBody, JSONObject responseBody) {
        long startMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestBody == null ? "" : requestBody.toString()));
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + headerJson);
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody);
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394787L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point for response logging; delegates to logRequest.
     */
    public static void logResponse(Call call, String header, JSONObject body, JSONObject response) {
        long startMillis = System.currentTimeMillis();
        logRequest(call, header, body, response);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same layout as logRequest, but the last data line is the exception message instead of a
     * response body.
     */
    private static void logError(@NonNull Call call, String header, JSONObject body, Exception e) {
        long startMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Request request = call.request();
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method());
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (body == null ? "" : body.toString()));
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + header);
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            Logger.verboseChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394788L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
