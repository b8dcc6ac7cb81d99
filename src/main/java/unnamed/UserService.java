/*
 * Declares the account operations: setup, user info kept or requested, JSON and config requests,
 * events, binding checks, and timeout and cache settings.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessCallback;

/** The user-account service of the SDK (implementation: TimedUserBridge over UserManager, registered in ModuleRegistry). */
public interface UserService {
    void setApplication(Application application);

    void setToken(String aliUserId);

    void report(String openid, String unionid, String nickName, String deviceNo);

    UserInfo getUserInfo();

    /**
     * Answers asynchronously through success or listener rather than a return value.
     */
    void requestUserInfo(SuccessCallback<UserInfo> success, ErrorListener listener);

    void refreshUserInfo(ConnectionSettings connectionSettings, SuccessCallback<UserInfo> success, ErrorListener listener);

    void requestJson(String key, SuccessCallback<JSONObject> success, ErrorListener listener);

    void fetchConfig(String value, SuccessCallback<JSONObject> success, ErrorListener listener);

    void sendEvent(EventData event);

    boolean isBindWeixin();

    boolean isBindAli();

    long getTimeout();

    void setTimeout(long timeout);

    long getCacheSize();

    /** Runs the user-info refresh that waited while cached info was in use. */
    void refresh();

    /**
     * Both fetchUserInfo overloads only forward to requestUserInfo or requestJson with the same
     * callbacks.
     */
    default void fetchUserInfo(SuccessCallback<UserInfo> success, ErrorListener listener) {
        requestUserInfo(success, listener);
    }

    default void fetchUserInfo(String key, SuccessCallback<JSONObject> success, ErrorListener listener) {
        requestJson(key, success, listener);
    }

    /**
     * True exactly when getUserInfo returns non-null, so it reflects the info held now and sends
     * no request.
     */
    default boolean isLoggedIn() {
        return getUserInfo() != null;
    }
}
