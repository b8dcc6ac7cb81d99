/*
 * Sends JSON requests to one endpoint through a lazily created singleton. Each call builds a
 * signed URL, starts from device info taken from remoteService, and stores the caller's body under
 * one key once buildPayload has added config, device info and a timestamp, compressed it and
 * Base64-encoded it. The result is wrapped, placed in an EncodedJsonRequest with
 * setUseHttps(true), and queued on RequestExecutor. The returned RequestHandle refers to that
 * queued request.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class ApiRequestManager2 extends BaseApi {

    /**
     * Volatile, so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile ApiRequestManager2 instance;
    private ApiRequestManager2() {
        super(AppHolder.getInstance().getApplication());
    }

    /**
     * Adds keys to params in place. On any failure it prints the trace and returns the
     * uncompressed JSON text, which may already hold some of the added keys. Base64 flag 2 is
     * NO_WRAP, so the encoded text has no line breaks.
     */
    private String buildPayload(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.configValue44);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceInfo(remoteService));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            byte[] encoded = LzCodec.compress(params.toString().getBytes(), 3);
            return new String(Base64.encode(encoded, 2), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    public static ApiRequestManager2 getInstance() {
        if (instance == null) {
            synchronized (ApiRequestManager2.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new ApiRequestManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    public RequestHandle sendRequest(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebugMode());
        JSONObject requestJson = DeviceInfoHelper.getWrappedDeviceInfo(remoteService);
        int setting = AppPrefs.getInstance().getIntSetting();
        // Writes the stored int setting into the caller's own body object, so the caller sees this
        // extra key afterwards.
        body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), setting);
        requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(body));
        // The four-argument constructor passes method -1, which Volley sends as POST when a body
        // is present, as it always is here.
        EncodedJsonRequest request = new EncodedJsonRequest(url, DeviceInfoHelper.wrapJsonObject(requestJson, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseHttps(true);
        RequestExecutor.enqueue(request);
        return RequestHandle.fromRequest(request);
    }

    public RequestHandle sendRequestWithTimeout(JSONObject body, RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebugMode());
        JSONObject requestJson = DeviceInfoHelper.getWrappedDeviceInfo(remoteService);
        requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildPayload(body));
        EncodedJsonRequest request = new EncodedJsonRequest(url, DeviceInfoHelper.wrapJsonObject(requestJson, DebugConfig.isDebugMode()), successListener, errorListener);
        request.setUseHttps(true);
        // Replaces the constructor's 10 s policy with a 5 s timeout and no retries. Unlike
        // sendRequest, this path does not add the int setting to the body.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));
        RequestExecutor.enqueue(request);
        return RequestHandle.fromRequest(request);
    }
}
