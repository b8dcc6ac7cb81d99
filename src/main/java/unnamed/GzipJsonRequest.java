/*
 * A JSON-body request that gzip-compresses the body bytes the parent builds and adds one fixed
 * header to the parent's headers. Its constructors pass every argument straight to the parent.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class GzipJsonRequest extends JsonBodyRequest {

    public GzipJsonRequest(int method, String url, JSONObject requestJson, String tag, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener, int sleepMs) {
        super(method, url, requestJson, tag, listener, errorListener, sleepMs);
    }

    public GzipJsonRequest(int method, String url, JSONObject requestJson, String tag, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, requestJson, tag, listener, errorListener);
    }

    @Override
    public byte[] getBody() {
        // Compresses exactly the bytes the parent produces, so any change to the parent's
        // serialization is carried into the compressed body.
        return FileUtils3.gzipCompress(super.getBody());
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The parent's map is changed in place and returned, so it must be mutable.
        Map<String, String> requestData = super.getHeaders();
        requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return requestData;
    }
}
