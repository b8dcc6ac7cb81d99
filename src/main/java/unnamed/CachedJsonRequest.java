/*
 * Builds a Volley JSON request whose success result goes to two optional listeners: one receives
 * the JSON object last produced by buildParams, the other the network response. The nested Builder
 * keeps those two listeners and forwards every other setting to a BaseApiClient.Builder, which the
 * constructor hands to the superclass. createRequest wraps the call in a TaggedJsonRequest whose
 * callbacks route through private onSuccess and onError. Each of those logs the request details
 * before calling the success or error listener. The cache listener gets null unless buildParams
 * ran before the response arrived, since only that method sets lastResponse.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest extends BaseApiClient {

   /**
    * Optional; when null the dispatcher installed in the constructor skips it.
    */
   private final RequestCallbacks.SuccessCallback<JSONObject> cacheListener;
   private final RequestCallbacks.SuccessCallback<JSONObject> networkListener;
   /**
    * Written only by buildParams and read by the dispatcher; it holds the params object last
    * built, which is what the cache listener receives.
    */
   private JSONObject lastResponse;
   private int cacheMode;

   public static class Builder {
      /**
       * Receives every setting except the two listeners, which stay on this Builder until build
       * copies them.
       */
      private final BaseApiClient.Builder options;
      private RequestCallbacks.SuccessCallback<JSONObject> cacheListener;

      private RequestCallbacks.SuccessCallback<JSONObject> networkListener;

      public Builder(Context context) {
         this.options = BaseApiClient.newBuilder(context);
      }

      /**
       * Static accessors let the outer constructor read the listeners; they return raw
       * SuccessCallback types, so generic checking is lost at the call site.
       */
      public static RequestCallbacks.SuccessCallback getCacheListener(Builder builder) {
         return builder.cacheListener;
      }

      public static RequestCallbacks.SuccessCallback getNetworkListener(Builder builder) {
         return builder.networkListener;
      }

      public static BaseApiClient.Builder getOptions(Builder builder) {
         return builder.options;
      }

      /**
       * Every call constructs a new CachedJsonRequest from this same options builder and the
       * current listeners.
       */
      public CachedJsonRequest build() {
         return new CachedJsonRequest(this);
      }

      /**
       * A JSONObject body goes to params, while setParams stores a JSONArray; createRequest logs
       * the array in preference to the object when both are set.
       */
      public Builder setBody(JSONObject params) {
         this.options.setParams(params);
         return this;
      }

      public Builder setCacheListener(RequestCallbacks.SuccessCallback<JSONObject> successCallback) {
         this.cacheListener = successCallback;
         return this;
      }

      public Builder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
         this.options.setErrorListener(errorListener);
         return this;
      }

      public Builder setFlags(int cacheMode) {
         this.options.setMethod(cacheMode);
         return this;
      }

      public Builder setMethod(int method) {
         this.options.setTimeoutMs(method);
         return this;
      }

      public Builder setNetworkListener(RequestCallbacks.SuccessCallback<JSONObject> successCallback) {
         this.networkListener = successCallback;
         return this;
      }

      public Builder setParams(JSONArray params) {
         this.options.setParamArray(params);
         return this;
      }

      public Builder setRetryPolicy(DefaultRetryPolicy policy) {
         this.options.setRetryPolicy(policy);
         return this;
      }

      public Builder setTag(String tag) {
         this.options.setUrl(tag);
         return this;
      }
   }

   public CachedJsonRequest(Builder builder) {
      // Options go to the superclass; the two listeners are kept here and read later through the
      // static accessors by the dispatcher below.
      super(Builder.getOptions(builder));
      this.cacheListener = Builder.getCacheListener(builder);
      this.networkListener = Builder.getNetworkListener(builder);
      // Replaces the inherited successListener with a dispatcher; onSuccess below forwards to it,
      // so both listeners are reached only through this object.
      this.successListener =
          new RequestCallbacks.SuccessCallback() {

             // Hands the last built JSON to the cache listener, then the response to the network listener.
             public void handleResponse(JSONObject response) {
                // The cache listener runs first, so when both are set it fires before the network
                // listener for the same response.
                if ((CachedJsonRequest.getCacheListener(CachedJsonRequest.this)) != null) {
                   CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onResponse(
                       CachedJsonRequest.getLastResponse(CachedJsonRequest.this));
                }
                if ((CachedJsonRequest.getNetworkListener(CachedJsonRequest.this)) != null) {
                   CachedJsonRequest.getNetworkListener(CachedJsonRequest.this).onResponse(response);
                }
             }

             // Raw entry point; the cast throws ClassCastException if anything other than a
             // JSONObject or null is passed.
             @Override
             public void onSuccess(Object response) {
                handleResponse((JSONObject) response);
             }

          };
   }

   public static RequestCallbacks.SuccessCallback getCacheListener(CachedJsonRequest CachedJsonRequest) {

      return CachedJsonRequest.cacheListener;
   }

   /**
    * Volley success path wired in createRequest. It logs a header, the method, url, params, tag
    * and response, then forwards to successListener.
    */
   private void onSuccess(String tag, JSONObject response) {
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + method);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + url);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + ((params != null) ? (params)
                                                                                     .toString()
                                                                                 : ""));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + tag);
      // A null response is logged as an empty string instead of being dereferenced.
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + ((response != null)
                                                                    ? response.toString() : ""));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));

      // Forwarding happens after all logging, so a listener that throws still leaves the request
      // logged.
      if ((successListener) != null) {
         successListener.onResponse(response);
      }
   }

   public static JSONObject getLastResponse(CachedJsonRequest CachedJsonRequest) {
      return CachedJsonRequest.lastResponse;
   }

   public static RequestCallbacks.SuccessCallback getNetworkListener(CachedJsonRequest CachedJsonRequest) {
      return CachedJsonRequest.networkListener;
   }

   /**
    * Failure counterpart of onSuccess. It logs the same request fields plus the error message,
    * then calls errorListener if one is present.
    */
   private void onError(String tag, VolleyError error) {
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + method);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + url);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + ((params != null) ? (params)
                                                                                     .toString()
                                                                                 : ""));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + tag);
      // Only getMessage is logged; a VolleyError with a null message appends the text null,
      // because string concatenation renders null that way.
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + ((error != null) ? error
                                                                                   .getMessage()
                                                                               : ""));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));

      if (errorListener != null) {
         errorListener.onError(error);
      }
   }

   /**
    * Records the built params before returning them. This is the only write to lastResponse, so
    * the cache listener depends on this running first.
    */
   @Override
   public JSONObject buildParams() {
      return lastResponse = (super.buildParams());
   }

   @Override
   public Request<?> createRequest(String tag, JSONObject params) {
      // The lambdas capture tag, so the log lines in onSuccess and onError can show which call
      // produced the result.
      Request<JSONObject> request =
          new TaggedJsonRequest(
              this.method, this.url, params, (response
          ) -> onSuccess(tag, response), (error
          ) -> onError(tag, error), this.cacheMode);
      // An explicit policy wins. Otherwise Volley's DefaultRetryPolicy gets a 30000 ms initial
      // timeout, 0 retries and backoff multiplier 1.0, so a request still unanswered after 30 s
      // fails at once with no second attempt.
      if ((this.retryPolicy) != null) {
         request.setRetryPolicy(this.retryPolicy);
      } else {
         request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
      }
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + method);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + url);

      // Only one payload is logged: paramArray when non-null, otherwise params, with a null params
      // logged as empty.
      if ((paramArray) != null) {
         Logger.verboseChunked(
             StringDecoder.decode(new byte[]{ }, new byte[]{ }),
             StringDecoder.decode(new byte[]{ }, new byte[]{ }) + (paramArray).toString());
      } else {
         Logger.verboseChunked(
             StringDecoder.decode(new byte[]{ }, new byte[]{ }),
             StringDecoder.decode(new byte[]{ }, new byte[]{ }) + ((this.params != null) ? (this
                 .params).toString() : ""));
      }
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }),
          StringDecoder.decode(new byte[]{ }, new byte[]{ }) + tag);
      Logger.verboseChunked(
          StringDecoder.decode(new byte[]{ }, new byte[]{ }), StringDecoder.decode(new byte[]{
          }, new byte[]{ }));
      // Returned without being added to any request queue here.
      return request;
   }
}
