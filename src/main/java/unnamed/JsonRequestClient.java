/*
 * Sends a JSON payload as a signed request through the request builder inherited from
 * ApiRequestHelper, or logs it as an analytics event instead. sendJson nests the caller's object
 * under a single key in a new envelope, gets the URL from getHostXmsensors and sends with
 * setMethod(1). Results reach the caller only through the success and error callbacks. saveJson
 * makes no request of its own.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestClient extends ApiRequestHelper {

    private final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        final long start = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[] {}, new byte[] {});
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394205L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return funName;
    }

    public void sendJson(JSONObject json, RequestCallbacks.SuccessCallback<JSONObject> success,
                RequestCallbacks.ErrorListener error) {
        final long start = System.currentTimeMillis();
        String url = getHostXmsensors(StringDecoder.decode(new byte[] {}, new byte[] {}));
        try {
            JSONObject jsonObject = new JSONObject();
            // The caller's object is nested, not merged, so its keys sit one level below the top
            // of the sent body.
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), json);
            requestBuilder().setUrl(url).setParams(jsonObject).setSuccessListener(success).setErrorListener(error).setMethod(1).build().sendSigned();
        } catch (JSONException e) {
            // If a JSONException is thrown here, nothing is sent and neither callback runs; the
            // failure is only logged under tag.
            Logger.logThrowable(tag, e);
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394205L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void saveJson(String eventName, JSONObject json) {
        final long start = System.currentTimeMillis();
        // mContext comes from the superclass; the event goes to AnalyticsManager, not through this
        // client's request path.
        AnalyticsManager.getInstance(mContext).logEvent(eventName, json);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394205L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
