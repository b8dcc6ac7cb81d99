package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A JSON request of the cached request client: cache mode 0 keeps its answer out of Volley's cache. */
public class TaggedJsonRequest extends JsonObjectRequest {
    public TaggedJsonRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, int cacheMode) {
        super(method, url, body, listener, errorListener);
        setShouldCache(cacheMode != 0);
    }
}
