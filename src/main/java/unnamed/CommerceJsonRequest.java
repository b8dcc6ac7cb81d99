/*
 * Sends a JSON request to a commerce endpoint through the inherited request builder and passes the
 * outcome to the caller's success and error callbacks. Each public method checks its own run time
 * with the wall clock and prints the elapsed milliseconds only past a fixed threshold. The URL for
 * both request methods comes from getHostCommerceNew in the superclass.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceJsonRequest extends ApiRequestHelper {


    private final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceJsonRequest(Context context) {
        super(context);
    }

    /**
     * Supplies the function name the superclass asks for; the timing around the decode does not
     * affect the returned value.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    /**
     * Builds the URL, attaches both callbacks unchanged to the builder and sends the request with
     * sendSigned.
     */
    public void requestOnline(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(url).setSuccessListener(callback).setErrorListener(errorListener).build().sendSigned();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Uses the same builder chain as requestOnline; the only difference is that it sends with
     * sendUnsigned instead of sendSigned.
     */
    public void requestOffline(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().setUrl(url).setSuccessListener(callback).setErrorListener(errorListener).build().sendUnsigned();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394194L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
