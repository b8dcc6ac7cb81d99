/*
 * Builds and sends signed HTTPS JSON requests for account and device endpoints, with one shared
 * instance from getInstance. Every request method follows the same path: resolve a path with
 * StringDecoder, build a signed URL, start the body from the device info JSON, add method-specific
 * fields, wrap the body, then execute an EncodedJsonRequest and return a RequestHandle for it.
 * URLs come in two styles: getBaseUrl with buildSignedParams, or a source id plus the inherited
 * getEndpoint with buildSignString. The debug flag from DebugConfig is passed to every helper that
 * builds the URL or wraps the body.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApi {

    /**
     * Set lazily by getInstance; objects made through the public constructor are separate and are
     * not stored here.
     */
    private static AccountApi instance;

    public AccountApi() {
        // Takes the application context from AppUtils2 rather than a caller-supplied one, so the
        // object can be built with no arguments.
        super(AppUtils2.getApplication());
    }

    /**
     * Synchronized on the class, so concurrent first calls see the null check and the assignment
     * together and only one instance is created.
     */
    public static synchronized AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * Base URL used by the methods that call buildSignedParams; it is decoded again on every call,
     * not cached.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public RequestHandle queryStatus(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String queryStatusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Base-URL style: the decoded path and getBaseUrl are combined and signed by
        // buildSignedParams.
        String url = DeviceInfoHelper.buildSignedParams(queryStatusPath, getBaseUrl(), DebugConfig.isDebug());
        // Device info JSON from the inherited context is the starting body; other methods add
        // fields to this same object before wrapping it.
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        // Every request method in this class enables HTTPS before execution.
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        // The handle wraps the request object that was just queued, so callers get it back after
        // execution has started.
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle fetchConfig(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String configKeyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Endpoint style: the source id from getSourceId, the decoded path and getEndpoint are
        // passed to buildSignString instead of using getBaseUrl.
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()),
                configKeyPath, getEndpoint(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle fetchSettings(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String settingsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedParams(settingsPath, getBaseUrl(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle submitUserInfo(AccountInfo2 accountInfo,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String userInfoPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedParams(userInfoPath, getBaseUrl(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Seven account fields are added under decoded keys. With org.json, putting a null value
        // removes that key, so null fields are left out of the body rather than sent as null.
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.openid);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.nickname);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.headimgurl);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.unionid);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.sex);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.province);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.city);
        // The body is wrapped only after all account fields are added, so the wrapped form
        // includes them.
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle requestByType(int type,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String typePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignString(DeviceInfoHelper.getSourceId(DebugConfig.isDebug()),
                typePath, getEndpoint(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // The int type is stored as a JSON number, not a string.
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), type);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle submitAccountId(AccountInfo2 accountInfo,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String accountIdPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedParams(accountIdPath, getBaseUrl(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Only the unionid is sent here, unlike submitUserInfo, which also sends openid and
        // profile fields.
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                accountInfo.unionid);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle bindAlipay(AlipayAuthBean authBean,
            RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        String bindAlipayPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignedParams(bindAlipayPath, getBaseUrl(), DebugConfig.isDebug());
        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);
        // Both Alipay identifiers from the auth bean are added. A null value drops its key, as in
        // submitUserInfo.
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                authBean.aliOpenId);
        wrappedDeviceInfo.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                authBean.aliUserId);
        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                successCallback, errorListener);
        requestEncodedJson.setUseHttps(true);
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }

    public RequestHandle reportDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
            RequestCallbacks.ErrorListener errorListener) throws Exception {
        // Held in a local so the same source id is used both to sign the URL and to tag the
        // response; the lambda below can capture it because it is never reassigned.
        String sourceId = DeviceInfoHelper.getSourceId(DebugConfig.isDebug());
        String endpoint = getEndpoint();
        String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoHelper.buildSignString(sourceId, reportPath, endpoint, DebugConfig.isDebug());

        JSONObject wrappedDeviceInfo = DeviceInfoHelper.getWrappedDeviceInfo(context);

        // The launch count is added only when it is greater than zero. A count of 0 leaves the key
        // out of the body.
        long activationLaunchCount = AppPrefs.getInstance().getLaunchCount();
        if (activationLaunchCount > 0) {
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    activationLaunchCount);
        }

        // The tid comes from the account service registered in ComponentManager. TextUtils.isEmpty
        // treats both null and "" as empty, so neither adds a key.
        String blueTid = ComponentManager.Companion.getInstance().getAccountService().getBlueTid();
        if (!TextUtils.isEmpty(blueTid)) {
            wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), blueTid);
        }

        // Unlike the two fields above, the agreement flag is always sent, whether it is true or
        // false.
        wrappedDeviceInfo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                AppPrefs.getInstance().isAgreedStored());

        EncodedJsonRequest requestEncodedJson = new EncodedJsonRequest(url,
                DeviceInfoHelper.wrapJsonObject(wrappedDeviceInfo, DebugConfig.isDebug()),
                response -> {
                    // Attach the source id to the response before handing it on
                    try {
                        // The source id used for signing is written into the response object
                        // before it reaches the caller's callback.
                        response.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), sourceId);
                    } catch (JSONException ignored) {
                    }
                    // This runs even when the put above throws, because the JSONException is
                    // caught and ignored. In that case the caller gets the response without the
                    // source id.
                    successCallback.onSuccess(response);
                }, errorListener);
        requestEncodedJson.setUseHttps(true);
        // The custom success lambda replaces the caller's callback on the request; errors still go
        // straight to errorListener.
        RequestExecutor.execute(requestEncodedJson);
        return RequestHandle.from(requestEncodedJson);
    }
}
