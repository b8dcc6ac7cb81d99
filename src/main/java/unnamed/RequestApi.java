/*
 * Extends ApiRequestHelper to send a JSON request to one service function. getFunName supplies
 * that function's name. postJson builds a request through requestBuilder with a URL from getUrl,
 * the body as parameters, both callbacks and method code 1, and then sends it with sendSigned. The
 * callbacks are handed to the builder, so the result is delivered to them and is not returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class RequestApi extends ApiRequestHelper {
    private  final String endpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    public RequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The name is decoded again on every call, not stored.
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postJson(@NonNull JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is built from two decoded parts by the superclass getUrl. The endpoint field is
        // not used here.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // postJson returns right after sendSigned, and any outcome reaches successCallback or
        // errorListener.
        requestBuilder()
                .setUrl(url)
                .setParams(body)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendSigned();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParams(int landingType, String materialKey, String adTitle, String adContent, String versionCode, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394013L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
