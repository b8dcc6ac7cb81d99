/*
 * Wraps two WeChat calls of the UMeng share SDK, revoking authorization and fetching the user
 * profile, and reports each outcome to an AuthListener. Each method starts the SDK call and
 * returns at once. Results arrive through an anonymous UMAuthListener that forwards completion,
 * error and cancel and ignores start. A null listener is allowed: the SDK call still runs, but no
 * result is delivered.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 微信授权登录
 */
public class WeixinAuthUtils {

    public static void deleteWeixinOauth(Activity activity,AuthListener listener){
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null){
                    // Completion passes null to onResult and ignores the returned map.
                    listener.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null){
                    // The Throwable and action code are dropped, so the listener only gets a fixed
                    // decoded message.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    public static void getWeixinUserInfo(Activity activity,AuthListener listener){

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null){
                    // Each field is looked up in the SDK's result map by a decoded key; a key
                    // absent from the map leaves that field null.
                    AccountInfo2 accountInfo = new AccountInfo2();
                    accountInfo.openid = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.unionid = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.sex = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.city = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.country = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.headimgurl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.privilege = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    accountInfo.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The access token comes from the same map, so the listener receives profile
                    // and token in one object.
                    accountInfo.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    listener.onResult(accountInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null){
                    // The message joins a decoded prefix, the action code, a decoded separator and
                    // the Throwable's message, or an empty string when no Throwable is given.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
    }
}
