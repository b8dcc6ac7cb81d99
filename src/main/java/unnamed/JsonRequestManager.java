/*
 * Lazily created singleton API client that builds a signed URL and posts device information plus
 * three MatchInfo fields as an encoded JSON body over HTTPS. postJsonRequest hands the request to
 * RequestExecutor and returns a handle to it; results come back through the given callbacks.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequestManager  extends BaseApi {
     /**
      * Volatile, so an instance written inside the lock is fully visible to threads that read it
      * without taking the lock.
      */
     private static volatile JsonRequestManager instance;

    public JsonRequestManager() {
        super(AppUtils2.getApplication());
    }

    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    public  RequestHandle  postJsonRequest(MatchInfo matchInfo, RequestCallbacks.SuccessCallback<JSONObject> requestCallback, RequestCallbacks.ErrorListener listener) throws Exception {
        // The URL is signed with the app key and the current debug flag; any failure here or while
        // filling the JSON escapes through the declared Exception before anything is queued.
        String url = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppKey(), DebugConfig.isDebug());
        JSONObject deviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.matched);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.owner);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchInfo.testName);
        EncodedJsonRequest request = new EncodedJsonRequest(url, DeviceInfoHelper.wrapJsonObject(deviceInfo, DebugConfig.isDebug()), requestCallback, listener);
        request.setUseHttps(true);
        RequestExecutor.execute(request);
        return RequestHandle.create(request);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
