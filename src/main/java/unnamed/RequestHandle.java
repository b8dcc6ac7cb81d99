package unnamed;

import com.android.volley.Request;

/** The handle of a request that was sent, returned to the caller of an API method. */
public final class RequestHandle {
    private final Request<?> request;

    private RequestHandle(Request<?> request) {
        this.request = request;
    }

    public static RequestHandle from(Request<?> request) {
        return new RequestHandle(request);
    }

    public static RequestHandle of(Request<?> request) {
        return from(request);
    }

    public static RequestHandle create(Request<?> request) {
        return from(request);
    }

    public static RequestHandle fromRequest(Request<?> request) {
        return from(request);
    }
}
