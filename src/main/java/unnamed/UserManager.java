/*
 * Keeps the signed-in user's profile in memory, restores it from a local key-value cache, and
 * fetches it from the server through ServerApi. getUserInfoAsync queues success and error
 * callbacks, and only a caller that finds both queues empty starts a request. The request finishes
 * in setUserInfo or onRefreshError, and each of them drains both queues. Outside debug mode, a
 * cached profile saved less than 30 minutes ago is used at once and refreshPending is set, so
 * resumePendingRefresh can fetch fresh data later. whenUserReady answers at once when the outcome
 * is known and otherwise waits in pendingEvents.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.RequestCallbacks.ErrorListener;
import unnamed.RequestCallbacks.SuccessCallback;

// 管理用户登录、会话刷新和绑定状态.
// 管理用户登录状态、会话时间与本地缓存。
public class UserManager {
    /**
     * Store name and key names passed to MmkvProvider2, computed once when the class loads and
     * shared by the cache, create-time and session-time reads and writes.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null until a profile is applied; getUserInfoAsync and whenUserReady treat non-null as ready,
     * and bindAliUserId, requestWithValue and requestWithKey refuse to work while it is null.
     */
    private UserInfo userInfo;
    /**
     * Set only by onRefreshError when no usable cache exists, and reset before each new fetch in
     * getUserInfoAsync; while true, whenUserReady reports failure instead of queuing.
     */
    private boolean loginFailed = false;
    /**
     * Both flags are copied from the profile in setUserInfo and refreshFromJson; handleRefreshJson
     * and handleLoginResult only ever raise bindWeixin to true, and bindAliUserId raises bindAli.
     */
    private boolean bindWeixin, bindAli;
    /**
     * Cleared before its fetch starts, so a second resumePendingRefresh call does nothing even if
     * the first fetch fails.
     */
    private boolean refreshPending = false; // Deferred refresh after cached info was used
    /**
     * Loaded from the store in the constructor and replaced only by a nonzero ctime through
     * saveCreateTime; getSessionTime falls back to it.
     */
    private long createTime;
    /**
     * Changed only through setSessionTime, which rejects zero; getSessionTime uses it only when
     * positive.
     */
    private long sessionTime;

    /**
     * Every network call in this class goes through this one instance, built from the
     * constructor's Context.
     */
    private final ServerApi userApi;
    /**
     * Callers waiting on the in-flight getUserInfoAsync request; when both lists are empty, no
     * request is waiting. Copy-on-write lists let the loops in setUserInfo and onRefreshError
     * iterate a snapshot while a callback adds more entries.
     */
    private final List<SuccessCallback<UserInfo>> successCallbacks;
    private final List<ErrorListener> errorCallbacks;
    /**
     * Listeners from whenUserReady that arrived before a profile or failure was known; setUserInfo
     * hands them the profile and onRefreshError hands them the error message.
     */
    private List<EventData> pendingEvents;

    /**
     * A known profile takes precedence over an earlier failure, so a successful later fetch
     * overrides loginFailed. This method never starts a fetch itself: a queued listener is served
     * only when a request started elsewhere, for example by getUserInfoAsync, completes.
     */
    public void whenUserReady(EventData eventData) {
        var start = System.currentTimeMillis();
        if (userInfo != null) {
            eventData.onUserInfo(userInfo);
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            eventData.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingEvents != null) {
            pendingEvents.add(eventData);
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the persisted create time and session time at construction, so getCreateTime and
     * getSessionTime return stored values before any profile is loaded.
     */
    public UserManager(Context context) {
        userApi = new ServerApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        var store = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pendingEvents = new CopyOnWriteArrayList<>();
    }

    /**
     * Reflects the last profile applied or a successful bindAliUserId call; false before any
     * profile is known.
     */
    public boolean isBindAli() {
        var start = System.currentTimeMillis();
        var result = bindAli;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects the last profile applied; also consulted by bindWeixinAccount to skip a redundant
     * request.
     */
    public boolean isBindWeixin() {
        var start = System.currentTimeMillis();
        var result = bindWeixin;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Coalesces concurrent requests. For example, if A and B both call before a profile exists, A
     * finds both queues empty, queues its callbacks and starts the fetch; B finds A's callbacks,
     * queues its own, logs and returns. When the fetch ends, both are answered and the queues are
     * cleared. A caller passing two null callbacks leaves the queues empty, so the next caller
     * also starts a fetch.
     */
    public void getUserInfoAsync(SuccessCallback<UserInfo> callback, ErrorListener errorCallback) {
        var start = System.currentTimeMillis();
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Computed before this caller's callbacks are added; otherwise every caller would see a
        // non-empty queue and none would start the request.
        var first = successCallbacks.isEmpty() && errorCallbacks.isEmpty();
        if (callback != null) {
            successCallbacks.add(callback);
        }
        if (errorCallback != null) {
            errorCallbacks.add(errorCallback);
        }
        if (!first) {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 非调试模式且 30 分钟内登录过：恢复缓存用户信息，但延迟刷新
        if (!SdkManager.isDebugEnabled()) {
            var cached = loadCachedUserInfo();
            var loginTS = MmkvProvider2.getMmkv(storeName).decodeLong(loginTimeKey);
            // The 1800000 ms window is 30 minutes. For example, a login timestamp 1,000,000 ms old
            // passes (1,000,000 < 1,800,000) and the cache is used, while one 2,000,000 ms old
            // falls through to a network fetch.
            if (cached != null && System.currentTimeMillis() - loginTS < 1800000L) {
                Logger.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Set before setUserInfo because setUserInfo runs the queued callbacks, and a
                // callback that calls resumePendingRefresh must already see the flag.
                refreshPending = true;
                // fromCache is true, so server time, create time and the stored copy are left
                // untouched.
                setUserInfo(cached, true);
                var elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394520L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Cleared so that whenUserReady queues listeners while this fetch is in flight instead of
        // reporting the earlier failure.
        loginFailed = false;
        // Success parses the response in handleLoginJson and applies it through setUserInfo.
        // Failure goes to onRefreshError, which accepts a cached profile of any age.
        userApi.fetchInfo(UserManager.this::handleLoginJson,
                UserManager.this::onRefreshError);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects null params by passing a VolleyError to errorCallback, without a network call. On
     * success, handleLoginResult stores, persists and returns the profile to the caller. Callbacks
     * queued by getUserInfoAsync and listeners in pendingEvents are not run on this path.
     */
    public void loginWithRequest(ConnectionSettings params, SuccessCallback<UserInfo> callback,
            ErrorListener errorCallback) {
        var start = System.currentTimeMillis();
        if (params == null) {
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        var target = params.getTarget();
        // A missing target sends empty strings for both label and user rather than failing; for
        // example, a null target yields ft "" and user "".
        var ft = target != null ? target.getLabel() : "";
        var user = target != null ? target.getUser() : "";
        userApi.submitInfo(user, ft, params.getHost(), params.getToken(),
                v -> handleLoginResult(callback, v),
                e -> {
                    var elapsed2 = System.currentTimeMillis();
                    Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                    if (errorCallback != null) {
                        errorCallback.onError(e);
                    }
                    var elapsed_2 = System.currentTimeMillis() - elapsed2;
                    if (elapsed_2 > 1709279394520L) {
                        System.out.println(elapsed_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the request when the account is already bound. A response replaces and persists the
     * profile through handleRefreshJson, while a failure is only logged and reported to no caller.
     */
    public void bindWeixinAccount(String openId, String unionId, String nickname, String avatar) {
        var start = System.currentTimeMillis();
        if (bindWeixin) {
            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userApi.submitInfo(openId, unionId, nickname, avatar,
                UserManager.this::handleRefreshJson,
                e -> {
                    var elapsed2 = System.currentTimeMillis();
                    Logger.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                    var elapsed_2 = System.currentTimeMillis() - elapsed2;
                    if (elapsed_2 > 1709279394520L) {
                        System.out.println(elapsed_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the in-memory profile and flag, with no network call. An empty id or an absent
     * profile makes it a no-op, and the change reaches the store only when the profile is next
     * persisted.
     */
    public void bindAliUserId(String aliUserId) {
        var start = System.currentTimeMillis();
        if (TextUtils.isEmpty(aliUserId) || userInfo == null) {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        userInfo.setAliUserId(aliUserId);
        userInfo.setBindAliFlag(true);
        bindAli = true;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current profile or null; never triggers a fetch, so callers that need one should
     * use getUserInfoAsync or whenUserReady.
     */
    public UserInfo getUserInfo() {
        var start = System.currentTimeMillis();
        var result = userInfo;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fetches a profile and parses it for the caller only; the result is not stored in userInfo,
     * and the bind flags, cache and queued callbacks are untouched.
     */
    public void requestUserInfo(SuccessCallback<UserInfo> callback, ErrorListener errorCallback) {
        var start = System.currentTimeMillis();
        userApi.fetchData(v -> {
            var elapsed2 = System.currentTimeMillis();
            if (callback != null) {
                callback.onSuccess(JSON.parseObject(v.toString(), UserInfo.class));
            }
            var elapsed_2 = System.currentTimeMillis() - elapsed2;
            if (elapsed_2 > 1709279394520L) {
                System.out.println(elapsed_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, e -> {
            var elapsed2 = System.currentTimeMillis();
            if (callback != null) {
                Logger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
                errorCallback.onError(e);
            }
            var elapsed_2 = System.currentTimeMillis() - elapsed2;
            if (elapsed_2 > 1709279394520L) {
                System.out.println(elapsed_2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requires a loaded profile and fails fast with a VolleyError otherwise. The value is sent as
     * a one-entry parameter map through submitParams, and the raw JSONObject reply goes straight
     * to the caller.
     */
    public void requestWithValue(String value, SuccessCallback<JSONObject> callback,
            ErrorListener errorCallback) {
        var start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        userApi.submitParams(params, callback, errorCallback);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as requestWithValue with a different parameter name: a loaded profile is required,
     * and the one-entry map's raw reply is passed through unchanged.
     */
    public void requestWithKey(String key, SuccessCallback<JSONObject> callback,
            ErrorListener errorCallback) {
        var start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key);
        userApi.submitParams(params, callback, errorCallback);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the getUserInfoAsync fetch. Passing fromCache as false makes setUserInfo
     * update server time, create time and the stored copy before waking waiting callers.
     */
    private void handleLoginJson(JSONObject jsonObject) {
        var start = System.currentTimeMillis();
        var info = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        setUserInfo(info, false);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for bindWeixinAccount. It replaces and persists the profile and saves its
     * ctime, but leaves bindAli and the queued callbacks untouched.
     */
    private void handleRefreshJson(JSONObject jsonObject) {
        var start = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null) {
            if (userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same storage steps as handleRefreshJson, then returns the profile to the single caller of
     * loginWithRequest.
     */
    private void handleLoginResult(SuccessCallback<UserInfo> callback, JSONObject jsonObject) {
        var start = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonObject);
        userInfo = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        persistUserInfo(userInfo);
        saveCreateTime(userInfo.getCtime());
        if (userInfo != null) {
            if (userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(userInfo);
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Central place where a profile becomes current. A non-null profile marks the session online,
     * syncs both bind flags, and, when it came from the network, sets server time, create time and
     * the stored copy. It then resumes DeviceIdManager and answers queued callers. A null profile
     * skips all of that, but the queues are still cleared and pendingEvents receive null.
     */
    private void setUserInfo(UserInfo info, boolean fromCache) {
        var start = System.currentTimeMillis();
        userInfo = info;

        if (userInfo != null) {
            AppSessionManager.getInstance().onNetworkChanged(true);
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            if (!fromCache) {
                TimeUtils2.setServerTime(userInfo.getCurrentTimeStamp());
                saveCreateTime(userInfo.getCtime());
                persistUserInfo(userInfo);
            }
            DeviceIdManager.getInstance().resumePending();
            // Runs on a snapshot of the copy-on-write list, so a callback that calls
            // getUserInfoAsync again is answered at once because userInfo is already set.
            for (SuccessCallback<UserInfo> cb : successCallbacks) {
                if (cb != null) {
                    cb.onSuccess(userInfo);
                }
            }
        }
        // Clearing both queues marks the request as finished, so the next getUserInfoAsync call
        // that finds no profile can start a fresh fetch.
        successCallbacks.clear();
        errorCallbacks.clear();
        if (pendingEvents != null) {
            for (EventData eventData : pendingEvents) {
                eventData.onUserInfo(userInfo);
            }
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current device id onto the profile before the write, so loadCachedUserInfo can
     * later reject a copy made on another device. The object is serialized inside the background
     * task, so it is written as it stands when the task runs, not when this method is called.
     */
    private void persistUserInfo(UserInfo info) {
        var start = System.currentTimeMillis();
        String deviceId = SdkManager.getDeviceIdentifier(SdkManager.getApplication());
        info.setDeviceId(deviceId);
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                var start = System.currentTimeMillis();
                var store = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                var elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394519L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Network failure falls back to any cached profile, without the 30-minute age check used in
     * getUserInfoAsync. With no cache, the session is marked offline and failed, and every queued
     * error callback and pending listener is told.
     */
    private void onRefreshError(VolleyError e) {
        var start = System.currentTimeMillis();
        var cached = loadCachedUserInfo();
        if (cached != null) {
            setUserInfo(cached, true);
        } else {
            loginFailed = true;
            AppSessionManager.getInstance().onNetworkChanged(false);
            for (ErrorListener cb : errorCallbacks) {
                if (cb != null) {
                    cb.onError(e);
                }
            }
            if (pendingEvents != null) {
                for (EventData eventData : pendingEvents) {
                    eventData.onFailure(e.getMessage());
                }
            }
        }
        successCallbacks.clear();
        errorCallbacks.clear();
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an absent or empty entry, for a profile stamped with a different device id,
     * or when parsing throws. A profile with an empty device id is accepted. For example, a stored
     * id A checked on device B yields null. The timestamp is replaced with the local clock because
     * cached server time is stale.
     */
    private UserInfo loadCachedUserInfo() {
        var start = System.currentTimeMillis();
        try {
            String json = MmkvProvider2.getMmkv(storeName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(json))
                return null;
            UserInfo info = JSON.parseObject(json, UserInfo.class);
            // 缓存属于其他设备时不使用
            if (!TextUtils.isEmpty(info.getDeviceId())
                    && !info.getDeviceId().equals(SdkManager.getDeviceIdentifier(SdkManager.getApplication()))) {
                return null;
            }
            info.setCurrentTimeStamp(System.currentTimeMillis());
            return info;
        } catch (Exception e) {
            return null;
        } finally {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success handler for resumePendingRefresh. It updates the in-memory profile, bind flags and
     * server time, but does not persist, save ctime or run callbacks; a null parse result leaves
     * the current profile in place.
     */
    private void refreshFromJson(JSONObject jsonObject) {
        var start = System.currentTimeMillis();
        UserInfo response = JSON.parseObject(jsonObject.toString(), UserInfo.class);
        if (response != null) {
            userInfo = response;
            bindWeixin = userInfo.isBindWeixinFlag();
            bindAli = userInfo.isBindAliFlag();
            TimeUtils2.setServerTime(userInfo.getCurrentTimeStamp());
        }
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-shot: it fetches only after getUserInfoAsync has used a cached profile, and a fetch
     * error is swallowed, so the cached profile stays current.
     */
    public void resumePendingRefresh() {
        var start = System.currentTimeMillis();
        if (!refreshPending) {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        refreshPending = false;
        userApi.fetchInfo(UserManager.this::refreshFromJson, new ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                var elapsed2 = System.currentTimeMillis();
                var elapsed = System.currentTimeMillis() - elapsed2;
                if (elapsed > 1709279394519L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Zero is treated as absent, so a response without ctime cannot wipe the stored value. For
     * example, ctime 0 keeps the earlier createTime, while a nonzero ctime replaces it in memory
     * and in the store.
     */
    private void saveCreateTime(long ctime) {
        var start = System.currentTimeMillis();
        if (ctime == 0) {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        createTime = ctime;
        MmkvProvider2.getMmkv(storeName).encode(ctimeKey, createTime);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the in-memory value, which is the stored value from construction or the latest
     * nonzero ctime.
     */
    public long getCreateTime() {
        var start = System.currentTimeMillis();
        var result = createTime;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Falls back to createTime whenever sessionTime is not positive. For example, with sessionTime
     * 0 and createTime 5000, the result is 5000; with sessionTime 7000, it is 7000.
     */
    public long getSessionTime() {
        var start = System.currentTimeMillis();
        if (sessionTime > 0) {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sessionTime;
        }
        var result = createTime;
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only zero is ignored. A negative time is stored and persisted, but getSessionTime then still
     * returns createTime because it accepts only positive values.
     */
    public void setSessionTime(long time) {
        var start = System.currentTimeMillis();
        if (time == 0) {
            var elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394520L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        sessionTime = time;
        MmkvProvider2.getMmkv(storeName).encode(sessionTimeKey, sessionTime);
        var elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394520L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
