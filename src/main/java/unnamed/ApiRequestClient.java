/*
 * Builds and sends signed HTTPS JSON requests whose bodies carry device data, for a host supplied
 * by BaseApi. Each public request method follows the same path. It signs a URL with
 * DeviceInfoHelper.buildSignedParams using getHost() and the debug flag, builds a JSONObject body,
 * and wraps the body with wrapJsonObject. It then passes the URL, body and callbacks to an
 * EncodedJsonRequest, turns on HTTPS, hands the request to RequestExecutor and returns a
 * RequestHandle for it. Callers reach the one shared instance through getInstance, and results
 * come back through the success and error callbacks they pass in.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 接口请求的client类
 *
 */
public class ApiRequestClient extends BaseApi {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that a thread reading a
     * non-null value also sees a fully constructed object.
     */
    private static volatile ApiRequestClient instance = null;

    /**
     * The constructor is private, so getInstance is the only way to create the client; it gives
     * BaseApi the application context.
     */
    private ApiRequestClient() {
        super(AppUtils2.getApplication());
    }

    /**
     * Starts from the wrapped device info and adds the caller's string under a single key;
     * failures while signing or building the body are thrown to the caller rather than caught.
     */
    public RequestHandle requestWithParam(String param, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener network) throws Exception {
        String requestURL = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getHost(), DebugConfig.isDebug());
        JSONObject request = DeviceInfoHelper.getWrappedDeviceInfo(context);
        request.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), param);
        EncodedJsonRequest jsonObjectRequest = new EncodedJsonRequest(requestURL, DeviceInfoHelper.wrapJsonObject(request, DebugConfig.isDebug()), listener, network);
        jsonObjectRequest.setUseHttps(true);
        RequestExecutor.submit(jsonObjectRequest);
        return RequestHandle.of(jsonObjectRequest);
    }

    public RequestHandle requestWithCode(int resultCode, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener network) throws Exception {
        // Reads an id from AppUtils2, which it reuses or creates, and sends it in the body next to
        // the caller's result code.
        String requestTag = AppUtils2.getOrCreateUniqueId();
        String requestURL = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugConfig.isDebug());

        JSONObject request = DeviceInfoHelper.getDeviceInfoWrapper(context, false);
        request.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), requestTag);
        request.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
        EncodedJsonRequest jsonObjectRequest = new EncodedJsonRequest(requestURL, DeviceInfoHelper.wrapJsonObject(request, DebugConfig.isDebug()), listener, network);
        jsonObjectRequest.setUseHttps(true);
        RequestExecutor.submit(jsonObjectRequest);
        return RequestHandle.of(jsonObjectRequest);
    }

    public RequestHandle requestWithDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener network) throws Exception {
        String requestURL = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugConfig.isDebug());

        JSONObject request = DeviceInfoHelper.getWrappedDeviceInfo(context);

        // Every optional field below sits in one try block, so a failure only logs it; the request
        // is still sent with whatever fields were added before the failure.
        try {
            String deviceId = DeviceInfoHelper.getDeviceIdentifier(context);
            // When the device identifier is null or empty, no identifier field is added to the
            // body.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] encrypted = LzCodec.compress(deviceId.getBytes(), 3);
                // Base64.NO_WRAP keeps the encoded compressed identifier on one line, so it is
                // stored as a single JSON string with no embedded line breaks.
                String encoded = new String(Base64.encode(encrypted, Base64.NO_WRAP),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                request.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encoded);
            }
            ComponentManager.Companion companion = ComponentManager.Companion;
            String configString = companion.getInstance().getAppProvider().getConfigString();
            request.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), configString);
            request.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppPrefs.getInstance().isAgreedStored());
            // prepare() on the device provider runs after the stored agreement flag is read and
            // before the three AppPrefs values are read; this order is kept as written.
            companion.getInstance().getDeviceProvider().prepare();
            request.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppPrefs.getInstance().getMmkvString());
            request.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppPrefs.getInstance().getMmkvValue());
            request.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppPrefs.getInstance().getMmkvText());
        }catch (Exception e){
            e.printStackTrace();
        }

        EncodedJsonRequest jsonObjectRequest = new EncodedJsonRequest(requestURL, DeviceInfoHelper.wrapJsonObject(request,
                DebugConfig.isDebug()), listener, network);
        jsonObjectRequest.setUseHttps(true);
        RequestExecutor.submit(jsonObjectRequest);
        return RequestHandle.of(jsonObjectRequest);
    }

    @Override
    public String getModuleName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Sends only the base device-info wrapper and adds no extra fields.
     */
    public RequestHandle requestDefault(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener network) throws Exception {
        String requestURL = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(),
                DebugConfig.isDebug());

        JSONObject request = DeviceInfoHelper.getDeviceInfoWrapper(context, false);
        EncodedJsonRequest jsonObjectRequest = new EncodedJsonRequest(requestURL, DeviceInfoHelper.wrapJsonObject(request, DebugConfig.isDebug()), listener, network);
        jsonObjectRequest.setUseHttps(true);
        RequestExecutor.submit(jsonObjectRequest);
        return RequestHandle.of(jsonObjectRequest);
    }

    public RequestHandle requestWithIdentifier(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener network) throws Exception {
        // The device identifier becomes part of the URL path between two fixed segments, and the
        // joined path is signed.
        String requestURL = DeviceInfoHelper.buildSignedParams(StringDecoder.decode(new byte[]{}, new byte[]{})
                + DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getHost(), DebugConfig.isDebug());

        // The body is null, so this request carries no JSON payload; all its data is in the signed
        // URL.
        EncodedJsonRequest jsonObjectRequest = new EncodedJsonRequest(requestURL, null, listener, network);
        jsonObjectRequest.setUseHttps(true);
        RequestExecutor.submit(jsonObjectRequest);
        return RequestHandle.of(jsonObjectRequest);
    }

    /**
     * 获取单例对象
     */
    public static ApiRequestClient getInstance() {
        // The first null check skips locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (ApiRequestClient.class) {
                if (instance == null) {
                    instance = new ApiRequestClient();
                }
            }
        }
        return instance;
    }
}
