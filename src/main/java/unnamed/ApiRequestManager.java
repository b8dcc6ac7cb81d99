/*
 * Lazily creates one shared instance that sends signed POST requests carrying device data.
 * postRequest builds its URL with DeviceInfoHelper.buildSignedParams from a decoded path, the
 * server URL and the debug flag. The payload starts from the wrapped device info and gets the
 * caller's action, data and timestamp added. The payload is wrapped again before an
 * EncodedJsonRequest is queued on RequestExecutor over HTTPS, and a handle to it is returned.
 */
package unnamed;

import org.json.JSONObject;

public class ApiRequestManager extends BaseApi {
    /**
     * volatile makes a thread that skips the lock see a fully constructed instance, not a
     * half-built one.
     */
    private static volatile ApiRequestManager instance;

    private ApiRequestManager() {
        super(AppContextHolder.getApplication());
    }

    public static ApiRequestManager getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager.class) {
                // A second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ApiRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getApiPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postRequest(String actionValue, String requestData, int timestamp,
                                     RequestCallbacks.SuccessCallback<JSONObject> successListener,
                                     RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParams(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getServerUrl(),
                DebugConfig.isDebugMode());
        JSONObject payload = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // JSONObject.put replaces an existing key, so these caller values win over any device-info
        // field with the same decoded name.
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionValue);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestData);
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
        EncodedJsonRequest request = new EncodedJsonRequest(
                url,
                DeviceInfoHelper.wrapJsonObject(payload, DebugConfig.isDebugMode()),
                successListener,
                errorListener);
        request.setUseHttps(true);
        // The request is queued before the handle wraps that same request object.
        RequestExecutor.execute(request);
        return RequestHandle.create(request);
    }
}
