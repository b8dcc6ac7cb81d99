/*
 * Runs an Alipay authorization login. It asks AccountApi.queryStatus for a backend response, takes
 * a base64-encoded, compressed auth string out of a nested JSON object, restores it and hands it
 * to the Alipay SDK's AuthTask.authV2. The returned map is wrapped in ParsedParams, and its status
 * and result code are matched against the constants below to pick a listener outcome. Outcomes
 * reach the caller only through the notify helpers, which skip a null listener.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付宝授权登录辅助类
 * 
 * 提供支付宝快捷登录功能，处理支付宝授权流程
 */
public class AlipayAuthHelper {
    
    /**
     * In login's dispatch, the status constants are compared with ParsedParams.getFirstValue() and
     * the result-code constants with getDeltaValue(); TextUtils.equals makes a null value simply
     * fail to match.
     */
    private static final String statusReserved1 = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String statusSuccess = StringDecoder.decode(new byte[]{},new byte[]{});      // 成功状态码
    private static final String statusCancel = StringDecoder.decode(new byte[]{},new byte[]{});    // 用户取消码
    private static final String statusFailed = StringDecoder.decode(new byte[]{},new byte[]{});     // 授权失败码
    private static final String resultNameReserved = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String resultCodeSuccess = StringDecoder.decode(new byte[]{},new byte[]{});  // 成功结果码
    private static final String resultCodeOther = StringDecoder.decode(new byte[]{},new byte[]{});    // 其他错误码
    private static final String resultCodeReserved = StringDecoder.decode(new byte[]{},new byte[]{});
    
    /**
     * 回调成功
     */
    private static void notifySuccess(AlipayAuthListener listener, AlipayAuthBean bean) {
        // A null listener is allowed: the outcome is then dropped without error, and the same
        // holds for notifyError and notifyCancel.
        if (listener != null) {
            listener.onSuccess(bean);
        }
    }
    
    /**
     * 回调失败
     */
    private static void notifyError(AlipayAuthListener listener, String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }
    
    /**
     * 回调取消
     */
    private static void notifyCancel(AlipayAuthListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * 启动支付宝授权
     * 
     * 流程：
     * 1. 获取授权信息
     * 2. 调用支付宝SDK授权
     * 3. 解析授权结果
     * 4. 回调登录结果
     * 
     * @param activity Activity上下文
     * @param listener 授权回调监听器
     */
    public static void login(Activity activity, AlipayAuthListener listener) {
        // Catches exceptions raised while the query is being issued, logs them and reports a
        // generic error, so the caller still gets an outcome instead of a crash.
        try {
            // 1. 获取授权信息
            AccountApi.getInstance().queryStatus(resultWrapper -> {
                JSONObject resultObj = resultWrapper.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                // The auth fields live inside a nested object of the response; if it is missing,
                // the flow stops with an error before anything is decoded.
                if (resultObj == null) {
                    notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
                
                // 从后端获取支付宝授权信息
                String authInfoBase64 = resultObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

                resultObj.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
                
                // TextUtils.isEmpty covers both null and "", so a missing field never reaches
                // Base64.decode.
                if (TextUtils.isEmpty(authInfoBase64)) {
                    notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                    return;
                }
                
                // 解压缩授权信息
                byte[] compressed = Base64.decode(authInfoBase64, Base64.DEFAULT);
                // The order matters: base64 text is first turned into bytes, those bytes are
                // decompressed, and only the decompressed bytes are read as UTF-8 to form the auth
                // string for the SDK.
                byte[] decompressed = LzCodec.decompress(compressed);
                String authInfo = new String(decompressed, StandardCharsets.UTF_8);
                
                // 2. 调用支付宝SDK授权
                AuthTask alipayAuth = new AuthTask(activity);
                // The second argument asks the SDK to show its loading UI; the result comes back
                // as a map of key/value fields, which ParsedParams turns into named accessors.
                Map<String, String> authResult = alipayAuth.authV2(authInfo, true);
                
                ParsedParams result = new ParsedParams(
                        authResult, true);
                
                // 3. 解析授权结果
                String resultStatus = result.getFirstValue();

                // 4. 结果分发
                if (TextUtils.equals(resultStatus, statusSuccess) &&
                		TextUtils.equals(result.getDeltaValue(), resultCodeSuccess)) {
                    // 授权成功
                    String username = result.getAlphaValue();
                    // Success needs both the status and the result code to match, and then both
                    // values must be non-empty. For example, a matching status and code with an
                    // empty token still ends in onError, not onSuccess.
                    String authToken = result.getBetaValue();
                    
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(authToken)) {
                        notifySuccess(listener, new AlipayAuthBean(username, authToken));
                    } else {
                        StringDecoder.decode(new byte[]{},new byte[]{});
                        notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, statusCancel)) {
                    // 用户取消
                    notifyCancel(listener);
                } else if (TextUtils.equals(resultStatus, statusFailed)) {
                    // 授权失败
                    notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else if (TextUtils.equals(result.getDeltaValue(), resultCodeOther)) {
                    // Branch order decides precedence: the result code is only checked against
                    // resultCodeOther when the status matched none of the success, cancel or
                    // failed codes.
                    notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    // 其他错误
                    notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                
            }, error -> {
                // 获取授权信息失败
                notifyError(listener, error.getMessage());
            });
            
        } catch (Exception e) {
            // Reached for exceptions thrown inside login's own try block; the stack trace is
            // printed and the listener gets a fixed error message.
            e.printStackTrace();
            notifyError(listener, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
