/*
 * Wraps a single Volley GET whose body arrives as a String. A Builder collects the context, the
 * URL and two optional listeners. build() copies them into an immutable request object, and send()
 * queues it on the shared queue from VolleyQueues.getDefaultQueue. The paired names
 * (createBuilder/newBuilder, setUrl/requestUrl, onSuccess/setSuccessListener,
 * onFail/setErrorListener, execute/send) are plain aliases of each other.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A plain GET of a URL (bid win/loss notices, reports); the answer comes back as text. */
public class ApiRequest2 {

    private final Context context;
    private final String url;
    private final Response.Listener<String> successListener;
    private final Response.ErrorListener errorListener;

    /**
     * Copies the builder's values at build time, so changing the Builder afterwards does not
     * affect requests already built.
     */
    private ApiRequest2(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.successListener = builder.successListener;
        this.errorListener = builder.errorListener;
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Each call makes and queues a new StringRequest, so calling send twice issues two GETs. A
     * listener left null simply drops that outcome.
     */
    public void send() {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    if (successListener != null) {
                        successListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
        // The Context only selects the queue. The response reaches the listeners through Volley's
        // delivery, not on the calling thread.
        VolleyQueues.getDefaultQueue(context).add(request);
    }

    public void execute() {
        send();
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> successListener;
        private Response.ErrorListener errorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder requestUrl(String url) {
            return setUrl(url);
        }

        public Builder setSuccessListener(Response.Listener<String> listener) {
            this.successListener = listener;
            return this;
        }

        public Builder onSuccess(Response.Listener<String> listener) {
            return setSuccessListener(listener);
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder onFail(Response.ErrorListener listener) {
            return setErrorListener(listener);
        }

        /**
         * Performs no validation: a URL that was never set stays null in the built request.
         */
        public ApiRequest2 build() {
            return new ApiRequest2(this);
        }
    }
}
