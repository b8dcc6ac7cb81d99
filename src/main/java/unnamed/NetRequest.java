/*
 * Builds a Volley JSON request through a fluent Builder that collects the url, method, listeners
 * and retry policy. execute() then enqueues the built request on the queue
 * VolleyQueues.getCachedQueue returns for the builder's context.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A JSON request sent on the app's cached Volley queue; built by {@link #builder(Context)}. */
public class NetRequest extends JsonObjectRequest {
    private final Context context;

    private NetRequest(Builder builder) {
        // The request body is null, so no JSON is sent; a method never set stays 0, which is
        // Volley's GET.
        super(builder.method, builder.url, null, builder.success, builder.fail);
        this.context = builder.context;
        // Without a given policy the request keeps Volley's default retry policy.
        if (builder.retryPolicy != null) {
            setRetryPolicy(builder.retryPolicy);
        }
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void execute() {
        // The context comes from the builder and is kept only to look up the queue here.
        VolleyQueues.getCachedQueue(context).add(this);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private int method;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private RetryPolicy retryPolicy;

        /**
         * Package-private: callers start from NetRequest.builder.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder retryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
