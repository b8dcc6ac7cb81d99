/*
 * Sends stat events and fetches JSON config through signed URLs, using one shared instance. The
 * request methods build their paths through getUrl, which signs them with getFunName and the stat
 * base URL from DeviceInfoHelper2. postData fires a POST-style request whose callbacks only log.
 * fetchJson hands the caller's callbacks exactly one result per response, either a nested JSON
 * object or an error.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunRequest2 extends ApiRequestHelper {

    /**
     * Passes the application held by SdkManager to the helper, so SdkManager must already hold it
     * when the instance is created.
     */
    public FunRequest2() {
        super(SdkManager.getApplication());
    }

    /**
     * Returns the holder's single instance; the JVM creates it when InstanceHolder is first
     * initialized, which is thread-safe without locking.
     */
    public static FunRequest2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        FunRequest2 instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394507L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * Supplies the name that getUrl passes into the signature, so changing it changes every URL
     * this class builds.
     */
    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = StringCipher.decode(new byte[] {}, new byte[] {});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394508L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return name;
    }

    /**
     * Combines the stat base URL, getFunName and the given path into a signed URL. Both postData
     * and fetchJson build their endpoints only through this method.
     */
    @Override
    public String getUrl(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildSignature = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveStatUrl(), getFunName(), path);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394507L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return buildSignature;
    }

    /**
     * Reports one event as a JSON body. The method returns without waiting for the request, and
     * the caller never sees success or failure.
     */
    public void postData(String event, String text, String point) {
        long currentTimeMillis = System.currentTimeMillis();
        // When reporting is switched off in the SDK config, nothing is built or sent.
        if (SdkManager.getConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394508L){
                System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String url = getUrl(StringCipher.decode(new byte[] {}, new byte[] {}));
        try {
            JSONObject json = new JSONObject();
            json.put(StringCipher.decode(new byte[] {}, new byte[] {}), event);
            // A null or empty text leaves its key out of the body, while event and point are
            // always put, even when null.
            if (!TextUtils.isEmpty(text)) {
                json.put(StringCipher.decode(new byte[] {}, new byte[] {}), text);
            }
            json.put(StringCipher.decode(new byte[] {}, new byte[] {}), point);
            // Both listeners only write a debug log, so a failed report is never retried. Method
            // code 1 is Volley's POST value.
            requestBuilder().setUrl(url).setParams(json).setSuccessListener(response -> {
                long callbackStart = System.currentTimeMillis();
                Logger.debugChunked(StringCipher.decode(new byte[] {}, new byte[] {}), StringCipher.decode(new byte[] {}, new byte[] {}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394508L){
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                Logger.debugChunked(StringCipher.decode(new byte[] {}, new byte[] {}), StringCipher.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394508L){
                    System.out.println(callbackElapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
                }
            }).setMethod(1).build().sendSigned();
        } catch (Exception ex) {
            // A JSONException from put or a failure while building the request is printed and
            // swallowed, so the caller is never told.
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394508L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds a query path from the product id, a channel and an optional extra segment s, then
     * requests it. Each response reaches exactly one of listener or errorListener.
     */
    public void fetchJson(String s, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty or null app channel falls back to the device's unique id, so the channel
        // segment is never left out.
        String channel = TextUtils.isEmpty(SdkManager.getAppChannel()) ? SdkManager.getUniqueId() : SdkManager.getAppChannel();
        String string = StringCipher.decode(new byte[] {}, new byte[] {}) + SdkManager.getConfig().getProductId() + StringCipher.decode(new byte[] {}, new byte[] {}) + channel;
        // A null or empty s adds neither the separator nor the value, so the path ends at the
        // channel.
        if (!TextUtils.isEmpty(s)) {
            string = string + StringCipher.decode(new byte[] {}, new byte[] {}) + s;
        }
        ((ApiRequest2) ApiRequest2.createBuilder(SdkManager.getApplication()).requestUrl(getUrl(string)).onSuccess(s1 -> {
            long callbackStart = System.currentTimeMillis();
            try {
                // Both unparsable text and a body without the expected nested object fall through
                // to the error below, so listener never gets null.
                JSONObject json = new JSONObject(s1);
                json = json.optJSONObject(StringCipher.decode(new byte[] {}, new byte[] {}));
                if (json != null) {
                    listener.onSuccess(json);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709279394508L){
                        System.out.println(callbackElapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            } catch (JSONException ignored) {
            }
            // no usable payload: report it as a request error
            errorListener.onError(new VolleyError(StringCipher.decode(new byte[] {}, new byte[] {})));
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709279394508L){
                System.out.println(callbackElapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
            }
        }).onFail(error -> {
            long callbackStart = System.currentTimeMillis();
            // Transport failures go to the caller's errorListener unchanged.
            errorListener.onError(error);
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1709279394508L){
                System.out.println(callbackElapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
            }
        }).build()).execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394508L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Holds the singleton in a nested class, so it is only constructed when get first loads this
     * class.
     */
    public static class InstanceHolder {
        private static final FunRequest2 instance = new FunRequest2();

        private InstanceHolder() {
        }

        public static FunRequest2 get() {
            long currentTimeMillis = System.currentTimeMillis();
            FunRequest2 holderInstance = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394507L){
                System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
            }
            return holderInstance;
        }
    }

}
