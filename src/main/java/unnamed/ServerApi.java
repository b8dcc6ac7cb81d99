/*
 * Sends four kinds of signed requests to a statistics endpoint. Each public method picks one of
 * four path constants, turns it into a full URL through getNewUrl, and fills a builder with a
 * body, the caller's callbacks and method code 1 before calling sendSigned. getNewUrl passes the
 * resolved stat URL, getFunName's value and the path to DeviceInfoHelper2.buildSignature. The
 * class keeps no state of its own; responses and errors go straight to the caller's callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi extends ApiRequestHelper {

    /**
     * Computed at class load; each of the four paths is used by exactly one public method.
     */
    private static final String pathSubmit = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathRegister = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathQuery = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathBatch = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ServerApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long aba = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return funName;
    }

    @Override
    public String getNewUrl(String suffix) {
        long aba = System.currentTimeMillis();
        // getFunName is called each time, so a subclass overriding it changes every URL built
        // here.
        String url = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(), getFunName(), suffix);
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return url;
    }

    /**
     * Sends no body, since params are null.
     */
    public void fetchData(final RequestCallbacks.SuccessCallback<JSONObject> success, final RequestCallbacks.ErrorListener error) {
        long aba = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(pathRegister))
                .setParams(null)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Each map entry becomes its own object holding the key and the value, in the map's iteration
     * order; e.g. {a=1, b=2} yields an array of two objects. An empty map still sends an empty
     * array, and params must not be null.
     */
    public void submitParams(Map<String, String> params, final RequestCallbacks.SuccessCallback<JSONObject> success, final RequestCallbacks.ErrorListener error) {
        long aba = System.currentTimeMillis();
        JSONArray bodyJson = new JSONArray();
        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            JSONObject objectJson = new JSONObject();
            try {
                objectJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                objectJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bodyJson.put(objectJson);
        }
        // The array goes through setParamArray instead of setParams because the body is a JSON
        // array, not an object.
        requestBuilder()
                .setUrl(getNewUrl(pathBatch))
                .setParamArray(bodyJson)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same shape as fetchData but aimed at the query path.
     */
    public void fetchInfo(final RequestCallbacks.SuccessCallback<JSONObject> success, final RequestCallbacks.ErrorListener error) {
        long aba = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(pathQuery))
                .setParams(null)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * All four values go into one JSON object; a null argument leaves its key out, because
     * JSONObject.put with a null value removes the mapping.
     */
    public void submitInfo(String timeStamp, String aaid, String oaid, String eventType, final RequestCallbacks.SuccessCallback<JSONObject> success, final RequestCallbacks.ErrorListener error) {
        long aba = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aaid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getNewUrl(pathSubmit))
                .setParams(jsonObject)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .build().sendSigned();
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394520l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
