/*
 * Implements UserService by forwarding every call to a UserManager built in setApplication. A
 * clock read before and after each call lets the elapsed milliseconds be printed when they exceed
 * maxCallTime. setApplication must run first: until then userManager is null and every other
 * method throws NullPointerException. Asynchronous calls pass the caller's callbacks straight
 * through, so the timing covers only the forwarding call itself.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessCallback;

/**
 * 时间统计包装器
 *
 * 统计接口的调用时间
 *
 */
public class TimedUserBridge extends BaseApplicationHolder
        implements UserService {

    /**
     * Created only in setApplication and replaced on each later call there, so state in a previous
     * manager is no longer reachable from this bridge.
     */
    private UserManager userManager;

    @Override
    public void setApplication(Application context) {
        long callTime = System.currentTimeMillis();
        super.setApplication(context);
        userManager = new UserManager(context);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void setToken(String ali_user_id) {
        long callTime = System.currentTimeMillis();
        // The interface calls this a token, but the value is passed to bindAliUserId, so it must
        // be the Ali user id the manager binds.
        userManager.bindAliUserId(ali_user_id);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void report(String openid, String unionid, String nickName, String deviceNo) {
        long callTime = System.currentTimeMillis();
        // The arguments go to bindWeixinAccount in the same order and unchanged: openid, unionid,
        // nickName, deviceNo. Swapping them here would bind the wrong fields.
        userManager.bindWeixinAccount(openid, unionid, nickName, deviceNo);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long callTime = System.currentTimeMillis();
        // Synchronous read of what the manager returns now; requestUserInfo is the callback-based
        // path.
        UserInfo result = userManager.getUserInfo();
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public void requestUserInfo(SuccessCallback<UserInfo> success, ErrorListener listener) {
        long callTime = System.currentTimeMillis();
        // costTime covers only getUserInfoAsync returning, not any later invocation of success or
        // listener.
        userManager.getUserInfoAsync(success, listener);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void refreshUserInfo(ConnectionSettings connectionSettings, SuccessCallback<UserInfo> successCallback, ErrorListener errorListener) {
        long callTime = System.currentTimeMillis();
        // A refresh here forwards connectionSettings and both callbacks to loginWithRequest
        // unchanged.
        userManager.loginWithRequest(connectionSettings, successCallback, errorListener);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void requestJson(String key, SuccessCallback<JSONObject> success, ErrorListener listener) {
        long callTime = System.currentTimeMillis();
        // requestJson and fetchConfig differ only in which manager method receives the string:
        // requestWithKey here, requestWithValue below.
        userManager.requestWithKey(key, success, listener);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void fetchConfig(String value, SuccessCallback<JSONObject> success, ErrorListener listener) {
        long callTime = System.currentTimeMillis();
        userManager.requestWithValue(value, success, listener);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public void sendEvent(EventData callback) {
        long callTime = System.currentTimeMillis();
        // The event object is handed to whenUserReady, so when it is used is left to the manager
        // rather than this bridge.
        userManager.whenUserReady(callback);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public boolean isBindWeixin() {
        long callTime = System.currentTimeMillis();
        boolean result = userManager.isBindWeixin();
        // For example, if isBindWeixin takes 4 ms, costTime is 4. Since 4 > maxCallTime is false,
        // the flag is returned with nothing printed.
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public boolean isBindAli() {
        long callTime = System.currentTimeMillis();
        boolean result = userManager.isBindAli();
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public long getTimeout() {
        long callTime = System.currentTimeMillis();
        // getTimeout and setTimeout both go through the manager's session time, reading with
        // getSessionTime and writing with setSessionTime.
        long result = userManager.getSessionTime();
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public void setTimeout(long timeout) {
        long callTime = System.currentTimeMillis();
        // The timeout is passed unchanged, and this class applies no range check, so zero or
        // negative values reach setSessionTime as given.
        userManager.setSessionTime(timeout);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public long getCacheSize() {
        long callTime = System.currentTimeMillis();
        // The value comes from the manager's getCreateTime, not from any cache measurement in this
        // class.
        long result = userManager.getCreateTime();
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public void refresh() {
        long callTime = System.currentTimeMillis();
        // Delegates to resumePendingRefresh, so whether anything runs depends on what the manager
        // has pending.
        userManager.resumePendingRefresh();
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394476L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

}
