/*
 * Sends JSON requests through the ApiRequestHelper base, using a host from
 * DeviceInfoHelper2.resolveStatUrl() and a function name from getFunName. Each post method builds
 * its endpoint with getUrl and puts one or two string values into a JSONObject under fixed keys.
 * It then builds a JsonApiRequest on SdkManager's application and sends it with a Volley
 * DefaultRetryPolicy. A JSONException while filling the parameters reaches the error listener as a
 * VolleyError instead of being thrown.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class PostRequester extends ApiRequestHelper {
    public PostRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long overMillis = 1709279394515L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startMillis = System.currentTimeMillis();
        // The host is resolved again on every call rather than cached in this class.
        String host = DeviceInfoHelper2.resolveStatUrl();
        long overMillis = 1709279394515L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * The two values go under two separate fixed keys. With org.json, putting a null value removes
     * that key, so a null argument is simply left out of the body.
     */
    public void postTwoParams(String firstValue, String secondValue, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            int requestMethod = 1;
            // DefaultRetryPolicy(15000, 1, 1.0F) gives a 15000 ms first timeout and one retry. The
            // backoff of 1.0 adds 15000 * 1.0, so the retry waits up to 30000 ms. The builder uses
            // the application from SdkManager, not the context passed to the constructor.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication()).setUrl(url).setParams(params).setListener(listener).setErrorListener(errorListener).setRetryCount(requestMethod).setResponseHandler(new DefaultRetryPolicy(15000, 1, 1.0F)).build();
            request.send();
        } catch (JSONException e) {
            // With a null errorListener, the JSONException is dropped and no callback fires.
            if (errorListener != null) {
                VolleyError error = new VolleyError(e);
                errorListener.onError(error);
            }
        }

        long overMillis = 1709279394515L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postOneParam(String value, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        String url = this.getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();

        try {
            // Follows the same path as postTwoParams, but with a single key and value.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            int requestMethod = 1;
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication()).setUrl(url).setParams(params).setListener(listener).setErrorListener(errorListener).setRetryCount(requestMethod).setResponseHandler(new DefaultRetryPolicy(15000, 1, 1.0F)).build();
            request.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                VolleyError error = new VolleyError(e);
                errorListener.onError(error);
            }
        }

        long overMillis = 1709279394515L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
