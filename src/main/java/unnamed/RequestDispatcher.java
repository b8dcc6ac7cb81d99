package unnamed;

import org.json.JSONObject;

/** Posts a JSON body uncompressed (the endpoints that take plain JSON); the others go through JsonHttpClient.postCompressedJson. */
public final class RequestDispatcher {
    private RequestDispatcher() {
    }

    public static void dispatch(String url, JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> onSuccess,
                                RequestCallbacks.ErrorListener onError) {
        JsonHttpClient.postJson(false, url, body, onSuccess, onError);
    }
}
