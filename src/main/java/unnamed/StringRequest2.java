/*
 * A Volley StringRequest whose callbacks are the project's own RequestCallbacks types. It
 * overrides only how the response body is decoded. The body bytes are decoded with a fixed charset
 * name, with a fallback to the platform default charset. Cache headers come from Volley's
 * HttpHeaderParser.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import java.io.UnsupportedEncodingException;

public class StringRequest2 extends StringRequest {
    public StringRequest2(int method, String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public StringRequest2(String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        long start = System.currentTimeMillis();
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If the fixed charset name is not supported, the bytes are decoded with the
            // platform's default charset instead of failing the request.
            parsed = new String(response.data);
        }
        // The cache entry is built from the response headers, so Volley's caching follows the
        // server's cache-control headers for this request.
        Response<String> result = RequestCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394784L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
