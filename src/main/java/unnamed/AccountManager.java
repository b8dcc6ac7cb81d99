/*
 * Keeps the app config and user info for this device in memory and in MMKV, and fetches the config
 * from the server when it is needed. getAppConfig and getUserInfo read cached JSON on first use,
 * under keys built from the device identifier. getConfig passes work through MainThreadExecutor to
 * fetchConfig. fetchConfig either answers from memory or queues the callback, and only one
 * reportDeviceInfo request runs at a time, guarded by the loading flag. Server results are posted
 * back through MainThreadExecutor, where one handler saves the config, drains the queued callbacks
 * and resets the flag. The class also stores the user id in the session store and passes two login
 * flows on to LoginManager.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.IAccountService;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.drama.datacenter.ICallback;
import com.syvetor.drama.datacenter.UserInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AccountManager implements IAccountService {
    private static volatile AccountManager instance;
    /**
     * Null until getUserInfo reads it from MMKV or saveUserInfo sets it from a server response.
     */
    private UserInfo3 userInfo;
    private AppConfig2 appConfig;
    /**
     * Callers waiting for the config, as a plain ArrayList with no locking. fetchConfig adds to
     * it, and the three completion handlers walk it and clear it; all of them are reached through
     * MainThreadExecutor.
     */
    private List<ConfigCallback> callbacks = new ArrayList<>();
    /**
     * True while a config request is in flight. Every completion path sets it back to false:
     * success, unparsable response, network error and a synchronous exception. Without that reset,
     * no later request could start.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private final IPushService pushService;

    private AccountManager() {
        this.pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh object with an empty cache, no
     * callbacks and loading false. References already handed out keep the old object.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Double-checked locking. The volatile field makes a second thread see a fully built instance,
     * and the class lock stops two threads from each running the constructor.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Loads the cached config lazily. The key is a decoded prefix plus the MD5 of the device
     * identifier. When that lookup gives no config, it tries the older key form, built from the
     * identifier's hashCode.
     */
    public AppConfig2 getAppConfig() {
        if (appConfig == null) {
            String uuid = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getContext());

            MMKV preferences = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String uuidEncode = Md5Util.md5(uuid);

            String configCache = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuidEncode, null);
            appConfig = JSON.parseObject(configCache, AppConfig2.class);
            if (appConfig == null) {
                //兼容之前的策略
                configCache = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid.hashCode(), null);
                appConfig = JSON.parseObject(configCache, AppConfig2.class);
            }
        }
        return appConfig;
    }

    /**
     * Uses only the hashCode key form, which is the same form saveUserInfo writes.
     */
    public UserInfo3 getUserInfo() {
        if (userInfo == null) {
            String uuid = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getContext());
            userInfo = JSON.parseObject(MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid.hashCode(), null), UserInfo3.class);
        }
        return userInfo;
    }

    public void getConfig(ConfigCallback callback) {
        MainThreadExecutor.execute(() -> fetchConfig(callback), false);
    }

    /**
     * Example: if two calls arrive before any response, both callbacks are queued. Only the first
     * wins compareAndSet and sends the request, and both get the same config when it lands. A null
     * callback with no cached config still starts a request, which works as a prefetch.
     */
    private void fetchConfig(ConfigCallback callback) {
        AppConfig2 internalConfig = appConfig;
        if (internalConfig != null) {
            if (callback != null) {
                callback.onSuccess(internalConfig);
            }
            return;
        }
        if (callback != null) {
            callbacks.add(callback);
        }


        if (loading.compareAndSet(false, true)) {
            try {
                //请求配置
                AccountApi.getInstance().reportDeviceInfo(
                        jsonObject ->postConfigSuccess(jsonObject),
                        error ->  postConfigError(error));
            } catch (Exception e) {
                // A synchronous throw from reportDeviceInfo fails every queued callback and clears
                // the flag, the same as an unparsable response.
                MainThreadExecutor.post(() -> notifyDefaultFailure());
            }
        }
    }

    /**
     * Network listeners post to MainThreadExecutor before they touch appConfig, callbacks or
     * loading.
     */
    private void postConfigSuccess(JSONObject jsonObject) {
        MainThreadExecutor.post(() -> handleConfigResponse(jsonObject));
    }

    private void postConfigError(VolleyError error) {
        MainThreadExecutor.post(() -> notifyConfigError(error));
    }

    /**
     * Parses one response field as AppConfig2 and passes another field, defaulting to "", on as
     * the user id for the storage key. The config is saved before loading is reset, so a callback
     * that calls getConfig again is answered from memory instead of starting a new request.
     */
    private void handleConfigResponse(JSONObject jsonObject) {
        String config = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppConfig2 internalConfig = JSON.parseObject(config, AppConfig2.class);
        if (internalConfig == null) {
            notifyDefaultFailure();
            return;
        }
        saveAppConfig(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), internalConfig);
        loading.set(false);
        for (ConfigCallback cb : callbacks) {
            if (cb != null) {
                cb.onSuccess(internalConfig);
            }
        }
        callbacks.clear();
    }

    private void notifyDefaultFailure() {
        loading.set(false);
        for (ConfigCallback cb : callbacks) {
            if (cb != null) {
                cb.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        callbacks.clear();
    }

    /**
     * Throwable.getMessage can be null, so onError may receive null here.
     */
    private void notifyConfigError(VolleyError error) {
        loading.set(false);
        for (ConfigCallback cb : callbacks) {
            if (cb != null) {
                cb.onError(error.getMessage());
            }
        }
        callbacks.clear();
    }


    /**
     * Updates the memory cache, hands the config's userId to SensorsTracker.setProfileOnce, and
     * writes the config as JSON. The key uses the MD5 of linUserId, or of the device identifier
     * when linUserId is empty.
     */
    private  void saveAppConfig(String linUserId,AppConfig2 appConfig) {
        this.appConfig = appConfig;
        SensorsTracker.setProfileOnce(appConfig.userId);
        MMKV preferences = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(appConfig).toString();
        String uuid = TextUtils.isEmpty(linUserId) ? DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getContext()) : linUserId;
        String uuidEncode = Md5Util.md5(uuid);
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuidEncode, value);

    }

    private void saveUserInfo(UserInfo3 user) {
        userInfo = user;
        MMKV preferences = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = JSON.toJSON(user).toString();
        String uuid = DeviceInfoHelper.getDeviceIdentifier(DebugConfig.getContext());
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + uuid.hashCode(), value);
    }

    /**
     * Runs on the thread the fetchSettings listener uses. saveUserInfo runs there directly; only
     * the callback calls are posted to MainThreadExecutor.
     */
    private void handleUserInfoResponse(UserInfoCallback callback, JSONObject jsonObject) {
        String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UserInfo3 user = JSON.parseObject(data, UserInfo3.class);
        if (user == null) {
            if (callback != null) {
                MainThreadExecutor.post(() -> callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } else {
            saveUserInfo(user);
            if (callback != null) {
                MainThreadExecutor.post(() -> callback.onSuccess(user));
            }
        }
    }

    /**
     * If fetchSettings throws synchronously, onError is called straight away on the caller's
     * thread, not posted.
     */
    public void requestUserInfo(UserInfoCallback callback) {
        try {
            AccountApi.getInstance().fetchSettings(
                    jsonObject -> handleUserInfoResponse(callback, jsonObject),
                    error -> {
                        if (callback != null) {
                            MainThreadExecutor.post(() -> callback.onError(error.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null until updateUserId has stored an id.
     */
    @Override
    public String getUserId() {
        return PreferenceStore.openSessionStore(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /** No install attribution hands a tracking id to this build. */
    @Override
    public String getBlueTid() {
        return null;
    }

    /**
     * Unlike the UserInfoCallback overload, it does not check the parsed bean before onSuccess,
     * and it does not check the callback for null.
     */
    @Override
    public void requestUserInfo(ICallback<UserInfoBean> callback) {
        try {
            AccountApi.getInstance().fetchSettings(
                    jsonObject -> {
                        UserInfoBean info = JSON.parseObject(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfoBean.class);
                        MainThreadExecutor.post(() -> callback.onSuccess(info));
                    },
                    error -> MainThreadExecutor.post(() -> callback.onFailure(new RuntimeException(error.getMessage()))));
        } catch (Exception e) {
            callback.onFailure(new RuntimeException(e));
        }
    }

    /**
     * A null id is ignored. An empty id skips the analytics event but is still saved. The event is
     * sent only when the id differs from the one the account service from ComponentManager
     * currently reports, and commit2 then persists the new value.
     */
    public void updateUserId(String userId) {
        if (userId == null) return;
        String uid = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        //同步神策的userId
        if (!TextUtils.isEmpty(userId) && !userId.equals(uid)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //保存userId
        PreferenceStore sessionPreferences = PreferenceStore.openSessionStore(AppUtils2.getApplication());
        sessionPreferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        sessionPreferences.commit2();
    }

    private void syncPushState() {
        SensorsTracker.doNothing();
        ComponentManager.Companion.getInstance().getPushService().syncState();
    }

    public void onUserIdReady(String userId) {
    }

    /**
     * Wraps the listener and forwards each result unchanged. The listener must be non-null,
     * because forwarding does not check it.
     */
    public void authWechat(Context context, final AuthListener listener) {
        LoginManager.getInstance().weixinLogin(context, new AuthListener() {
            @Override
            public void onResult(AccountInfo2 info) {
                listener.onResult(info);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    public void authAlipay(Context context, final AlipayAuthListener listener) {
        LoginManager.getInstance().oneKeyLogin(context, new AlipayAuthListener() {
            @Override
            public void onSuccess(AlipayAuthBean loginResultBean) {
                listener.onSuccess(loginResultBean);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * Exceptions thrown synchronously are only printed, and then neither success nor error is
     * called.
     */
    @Override
    public void uploadAuthInfo(AccountInfo2 info, RequestCallbacks.SuccessCallback<JSONObject> success, RequestCallbacks.ErrorListener error) {
        try {
            AccountApi.getInstance().submitUserInfo(info, success, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the id from the config store, not the session store used by getUserId. If the id is
     * empty, it reads once more after 2000 ms and passes on whatever is there then, which may
     * still be null.
     */
    public void loadUserInfo() {
        try {
            String userId = PreferenceStore.openConfigStore(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userId)) {
                MainThreadExecutor.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String userId = PreferenceStore.openConfigStore(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        onUserIdReady(userId);
                    }
                }, 2000L);
                return;
            }
            onUserIdReady(userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
