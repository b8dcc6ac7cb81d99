/*
 * Builds Volley requests that post a JSON body, encoded with Convert.encode, and turn the server's
 * reply into a JSONObject for a caller's listener. A Builder checks the URL and fills in missing
 * parameters. createRequest then wraps the request's fields in a ResponseRequest with a retry
 * policy and with success and error callbacks that log and forward to listener or errorListener.
 * On the network side, parseNetworkResponse turns the raw bytes into a string, and deliverResponse
 * hands it to handleResponseBody, which reads a result code from the reply's JSON and either
 * passes its data string on or reports a YGServerError or ParseError.
 */
package unnamed;

import com.android.volley.toolbox.JsonRequest;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API request which return response structured in Json.
 */
public final class JsonApiRequest extends ApiRequest<JsonApiRequest, JSONObject> {

  /**
   * Copies the builder's settings through ApiRequest and then sets timeoutMs to 0, which
   * createRequest passes on as the result code that ResponseRequest accepts as success.
   */
  public JsonApiRequest(ApiRequestBuilder<JsonApiRequest, JSONObject> builder) {
    super(builder);
    this.timeoutMs = 0;

  }

  /**
   * Returns a Builder bound to the queue that VolleyQueues.getCachedQueue gives for this context;
   * set url on it before calling build or buildRequest.
   */
  public static ApiRequestBuilder<JsonApiRequest, JSONObject> newBuilder(Context context) {
    long startTime = System.currentTimeMillis();
    Builder builder = (new Builder(context, VolleyQueues.getCachedQueue(context)));
    long endTime = System.currentTimeMillis();
    if(endTime - startTime > 1709279394784L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return builder;
  }

  /**
   * Creates the Volley request for one call. log is carried into the success and error callbacks,
   * the request header and the log lines. params must not be null, because ResponseRequest calls
   * its toString.
   */
  @Override
  public Request<?> createRequest(final String log, final JSONObject params) {
    long startTime = System.currentTimeMillis();
    RequestCallbacks.SuccessCallback<JSONObject> successCallback = (response) -> {
      deliverSuccess(log, response);
    };
    RequestCallbacks.ErrorListener errorCallback = (error) -> {
      deliverError(log, error);
    };
    // Arguments map by position onto ResponseRequest's constructor: retryCount becomes the HTTP
    // method, shouldCache selects Convert.decode on the reply body, and timeoutMs becomes the
    // expected result code.
    Request<String> request = new ResponseRequest(this.retryCount, this.url, params, log, this.shouldCache, successCallback, errorCallback, this.timeoutMs);
    // A responseHandler set by the caller replaces the default policy. Otherwise Volley's
    // DefaultRetryPolicy waits 10000 ms on the first try and retries once; with a backoff
    // multiplier of 1.0 the retry's timeout grows to 10000 + 10000 = 20000 ms.
    if(this.responseHandler != null) {
      request.setRetryPolicy(this.responseHandler);
    } else {
      request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
    }

    // Log lines are built only when Logger is enabled, so the toString calls on the parameters
    // cost nothing otherwise.
    if(Logger.isEnabled()) {
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
      // When paramArray is set it is logged in place of params; a null params logs as an empty
      // string.
      if(this.paramArray != null) {
        Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.paramArray.toString());
      } else {
        Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.params != null?this.params.toString():""));
      }

      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + log);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }

    long endTime = System.currentTimeMillis();
    if(endTime - startTime > 1709279394784L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return request;
  }

  /**
   * Runs from the success callback built in createRequest, with the JSONObject parsed from the
   * reply's data. It logs the call and its response, then forwards the response to listener; when
   * no listener is set the result is dropped without notice.
   */
  private void deliverSuccess(String log, JSONObject response) {
    long startTime = System.currentTimeMillis();
    if(Logger.isEnabled()) {
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.params != null?this.params.toString():""));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + log);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (response != null?response.toString():""));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }

    if(this.listener != null) {
      this.listener.onSuccess(response);
    }

    long endTime = System.currentTimeMillis();
    if(endTime - startTime > 1709279394784L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

  }

  /**
   * Counterpart for failures: receives a YGServerError, a ParseError or Volley's own errors, logs
   * the error message (empty for a null error) and forwards the error to errorListener if one is
   * set.
   */
  private void deliverError(String log, VolleyError error) {
    long startTime = System.currentTimeMillis();
    if(Logger.isEnabled()) {
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.retryCount);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + this.url);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (this.params != null?this.params.toString():""));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + log);
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + (error != null?error.getMessage():""));
      Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }

    if(this.errorListener != null) {
      this.errorListener.onError(error);
    }

    long endTime = System.currentTimeMillis();
    if(endTime - startTime > 1709279394784L) {
      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

  }

  /**
   * Concrete builder.
   */
  public static class Builder extends ApiRequest.ApiRequestBuilder {

    public Builder(Context context, RequestQueue queue) {
      super(context, queue);
    }

    /**
     * Fills in an empty JSONObject for missing params, so the params.toString call in
     * ResponseRequest's constructor cannot fail. A null url is rejected with
     * IllegalArgumentException before any request is created.
     */
    public JsonApiRequest build() {
      long startTime = System.currentTimeMillis();
      if(this.params == null) {
        this.params = new JSONObject();
      }

      if(this.url == null) {
        IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394783L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        throw exception;
      } else {
        JsonApiRequest request = (new JsonApiRequest(this));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394783L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return request;
      }
    }

    /**
     * Same result as build, typed as the base ApiRequest for callers that hold only the base type.
     */
    public ApiRequest buildRequest() {
      long startTime = System.currentTimeMillis();
      ApiRequest request = this.build();
      long endTime = System.currentTimeMillis();
      if(endTime - startTime > 1709279394783L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return request;
    }
  }

  /**
   * Request to parse the response using a JSONObject
   */
  public static class ResponseRequest extends JsonRequest<String> {

    public static final int DEFAULT_CODE = 0;
    /**
     * Result code in the reply that counts as success; any other code becomes a YGServerError. The
     * constructor always sets it from its expectedCode argument.
     */
    private int expectedCode = 0;
    /**
     * When true, parseNetworkResponse runs the body through Convert.decode before it is parsed.
     */
    private boolean base64Encoded;
    /**
     * Value sent as a header by getHeaders. It starts as the log string, possibly with one key
     * removed by the constructor.
     */
    private String requestBody;

    public ResponseRequest(int method,
                           String url,
                           JSONObject params,
                           String log,
                           boolean base64Encoded,
                           RequestCallbacks.SuccessCallback<JSONObject> success,
                           RequestCallbacks.ErrorListener error,
                           int expectedCode) {
      // The body sent is Convert.encode of the params' JSON text. The listener handed to
      // JsonRequest receives the data string chosen by handleResponseBody and parses it as a
      // JSONObject; text that is not a JSON object goes to the error listener as a VolleyError
      // instead of to the success callback.
      super(method, url, Convert.encode(params.toString()), (response) -> {
        long startTime = System.currentTimeMillis();
        if(success != null) {
          try {
            success.onSuccess(new JSONObject(response));
          } catch (JSONException e) {
            error.onError(new VolleyError(e));
          }
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
      }, error);
      this.base64Encoded = base64Encoded;
      if(Logger.isEnabled()) {
        Logger.verboseChunked(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + Convert.encode(params.toString()));
      }

      this.expectedCode = expectedCode;
      this.requestBody = log;

      // If log is a JSON object that contains one particular key, that key is dropped and the rest
      // is re-serialized into requestBody; a log that is not JSON is kept unchanged.
      try {
        JSONObject newLogObj = new JSONObject(log);
        if(newLogObj.has(StringDecoder.decode(new byte[0], new byte[0]))) {
          newLogObj.remove(StringDecoder.decode(new byte[0], new byte[0]));
          this.requestBody = newLogObj.toString();
        }
      } catch (JSONException e) {
        // not JSON: the value is kept as given
      }

    }

    /**
     * Called from deliverResponse with the string from parseNetworkResponse. It calls
     * JsonRequest's deliverResponse directly, because calling this class's own override would loop
     * back here.
     */
    public void handleResponseBody(String response) {
      long startTime = System.currentTimeMillis();
      Logger.info(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + response);
      // A null body delivers a fixed string instead of failing.
      if(response == null) {
        super.deliverResponse(StringDecoder.decode(new byte[0], new byte[0]));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

      } else {
        try {
          JSONObject json = new JSONObject(response);
          // optInt yields 0 when the code key is missing or not numeric. With the expected code of
          // 0 that JsonApiRequest passes in, a reply that lacks a code therefore counts as
          // success.
          int code = json.optInt(StringDecoder.decode(new byte[0], new byte[0]));
          // the expected code delivers the payload, any other code is reported as a server error
          if(code == this.expectedCode) {
            String data = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
            // optString returns an empty string for a missing key. A data value that is empty or
            // equals a fixed marker is replaced by a fixed fallback string, so a missing key also
            // takes the fallback.
            if(data != null && !StringDecoder.decode(new byte[0], new byte[0]).equals(data) && !"".equals(data)) {
              super.deliverResponse(data);
            } else {
              super.deliverResponse(StringDecoder.decode(new byte[0], new byte[0]));
            }
          } else {
            // Server-reported failure: the code and message are packed into a YGServerError and
            // sent through Request.deliverError to the error listener instead of the success path.
            String message = json.optString(StringDecoder.decode(new byte[0], new byte[0]));
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(code);
            serverError.setMessage(message);
            this.deliverError(serverError);
          }
        } catch (Exception e) {
          // Any exception while reading the reply, including invalid JSON, becomes a ParseError
          // carrying the original stack trace; the trace is printed only when Logger is enabled.
          if(Logger.isEnabled()) {
            e.printStackTrace();
          }

          ParseError parseError = new ParseError(e);
          parseError.setStackTrace(e.getStackTrace());
          this.deliverError(parseError);
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

      }
    }

    /**
     * The content type sent with the encoded body is a fixed string.
     */
    @Override
    public String getBodyContentType() {
      long startTime = System.currentTimeMillis();
      String contentType = StringDecoder.decode(new byte[0], new byte[0]);
      long endTime = System.currentTimeMillis();
      if(endTime - startTime > 1709279394784L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return contentType;
    }

    /**
     * Runs on Volley's network thread. The bytes are decoded with the platform default charset,
     * passed through Convert.decode when base64Encoded is set, and wrapped with cache metadata
     * parsed from the response headers. Any exception becomes a ParseError result.
     */
    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
      long startTime = System.currentTimeMillis();

      Response<String> result;
      try {
        String body = this.base64Encoded?Convert.decode(new String(response.data)):new String(response.data);
        result = RequestCallbacks.success(body, HttpHeaderParser.parseCacheHeaders(response));
      } catch (Exception e) {
        Response<String> errorResult = RequestCallbacks.error(new ParseError(e));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return errorResult;
      }

      long endTime = System.currentTimeMillis();
      if(endTime - startTime > 1709279394784L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return result;
    }

    /**
     * A non-empty requestBody yields a new map holding only that one header, which replaces the
     * base headers instead of merging with them. Otherwise the base Request headers are returned.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
      long startTime = System.currentTimeMillis();
      if(!TextUtils.isEmpty(this.requestBody)) {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[0], new byte[0]), this.requestBody);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return headers;
      } else {
        Map<String, String> headers = super.getHeaders();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1709279394784L) {
          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return headers;
      }
    }

    /**
     * Takes over Volley's delivery so that handleResponseBody checks the raw reply before any
     * listener sees it.
     */
    @Override
    public void deliverResponse(String response) {
      long startTime = System.currentTimeMillis();
      this.handleResponseBody((String)response);
      long endTime = System.currentTimeMillis();
      if(endTime - startTime > 1709279394784L) {
        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

    }
  }
}
