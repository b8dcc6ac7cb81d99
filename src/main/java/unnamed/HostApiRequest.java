/*
 * Describes one signed request of the API client that ApiRequestHelper provides. The subclass
 * supplies the function name and a host that depends on SdkManager.getUserType(). sendRequest
 * builds the URL through getUrl, wraps the caller's content in a JSON body and hands the request
 * to the builder from requestBuilder. Results reach the caller only through the success and error
 * callbacks passed in.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class HostApiRequest extends ApiRequestHelper {

    public HostApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394446L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long startMillis = System.currentTimeMillis();
        // A user type of 0 selects the first host string; any other value selects the second.
        if (SdkManager.getUserType() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endMillis = System.currentTimeMillis();
            long useTime = endMillis - startMillis;
            if (useTime > 1709279394446L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endMillis2 = System.currentTimeMillis();
            long useTime2 = endMillis2 - startMillis;
            if (useTime2 > 1709279394446L) {
                System.out.println(useTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
    }

    public void sendRequest(String content, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long startMillis = System.currentTimeMillis();
        // getUrl is given a path string and presumably combines it with getHost, so the user type
        // at call time decides the target.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            // The caller's content goes under a single key in the body, and no other fields are
            // added here.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            // setMethod receives the base helper's method code 1, and sendSigned sends the request
            // with the signing that ApiRequestHelper applies.
            requestBuilder().setUrl(url).setParams(body).setSuccessListener(successCallback).setErrorListener(errorListener).setMethod(1).build().sendSigned();
        } catch (Exception e) {
            // A failure while building or sending is only printed. Neither callback is called by
            // this method in that case, so callers cannot count on hearing back.
            e.printStackTrace();
        }
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394446L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
