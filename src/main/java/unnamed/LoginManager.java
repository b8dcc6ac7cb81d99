/*
 * Routes Alipay one-key and WeChat login requests to helper utilities through one shared instance.
 * The oneKeyLogin, wechatLoginWithCallback and weixinLogin paths resolve an Activity from the
 * given Context, falling back to the top of ActivityStack, and return silently when neither
 * exists. oneKeyLogin and weixinLogin then check a permission through AppUtils2, reporting a
 * decoded message to the listener's onError instead of starting the flow when it is missing. login
 * wraps weixinLogin and reports start, cancel and error to an optional LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public class LoginManager implements LoginEntry, OneKeyLoginEntry, WeixinLoginEntry {

    
    public static LoginManager getInstance() {
        return InstanceHolder.getHolderInstance();
    }

    
    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does on the first getHolderInstance call and only once, so no locking is needed.
     */
    public static class InstanceHolder {
        private static final LoginManager INSTANCE = new LoginManager();

        private InstanceHolder() {
        }

        
        public static LoginManager getHolderInstance() {
            return INSTANCE;
        }
    }

    private LoginManager() {

    }

    @Override
    public void preloadLogin(Context context, AlipayAuthListener listener) {
        
    }

    
    @Override
    public void oneKeyLogin(Context context, AlipayAuthListener listener) {
        if (context == null) {
            return;
        }
        // The Context is unwrapped to an Activity where possible; otherwise the current top
        // Activity is used, because the helpers below are always handed an Activity.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Without background permission the listener gets a decoded error message and
        // AlipayAuthHelper is never reached.
        if (!AppUtils2.hasBackgroundPermission()) {
            listener.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }
        AlipayAuthHelper.login(activity, listener);
    }

    
    @Override
    public void wechatLoginWithCallback(Context context, AuthListener listener) {

        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }
        // Unlike weixinLogin, no popup permission check is done before handing the activity and
        // listener to WeixinAuthUtils.deleteWeixinOauth.
        WeixinAuthUtils.deleteWeixinOauth(activity, listener);

    }

    
    @Override
    public void login(String s, Context context, @Nullable final LoginCallback loginCallback) {
        // When popup permission is missing nothing happens and loginCallback is not told;
        // otherwise it first learns that a WEIXIN-style login has started.
        if (AppUtils2.hasPopupPermission(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            this.weixinLogin(context, new WeixinLoginListener() {
                @Override
                public void onResult(AccountInfo2 accountInfo) {
                    super.onResult(accountInfo);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    
    @Override
    public void weixinLogin(Context context, AuthListener listener) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        // Permission is checked against the resolved activity rather than the original context,
        // unlike the check in login.
        if (!AppUtils2.hasPopupPermission(activity)) {
            listener.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        WeixinAuthUtils.getWeixinUserInfo(activity, listener);
    }
}
