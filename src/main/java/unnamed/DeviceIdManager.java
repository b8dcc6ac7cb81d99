/*
 * Obtains a device identifier from the Main library and ties it to the SDK's shared store and user
 * service. init checks the app id from the config, passes any stored id to SdkManager, configures
 * Main and starts an asynchronous query whose answer arrives in handleDeviceId. handleDeviceId
 * rejects empty or all-zero ids, retries the query once, and then reports the outcome to the ad
 * event listener and AdLogger. A valid id that differs from the current store value goes through
 * switchUser to UserService; if no user info exists yet, the fetch is parked until resumePending
 * runs. A successful fetch ends in persistDeviceId, which writes the id to shared preferences.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdManager {
    /**
     * Lazily created singleton; volatile together with the second null check inside the lock lets
     * concurrent first callers create exactly one instance and see it fully built.
     */
    private static volatile DeviceIdManager instance;

    /**
     * Counts invalid query results and is never reset, so only the first invalid result in this
     * instance's lifetime triggers a retry.
     */
    private int initCount = 0;
    /**
     * Stays null until init gets past its app-id check; queryId, handleDeviceId and
     * persistDeviceId all depend on it.
     */
    private Context context;
    /**
     * Holds an id whose user-info fetch was deferred because UserService had no user info yet; a
     * later deferral overwrites an earlier one.
     */
    private String pendingUserId;

    public static DeviceIdManager getInstance() {
        long aba = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new DeviceIdManager();
                    }
                } catch (Throwable e) {
                    long abb = System.currentTimeMillis();
                    if (((abb - aba) > 1709279394508l)) {
                        System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    throw e;
                }
            }
        }
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return instance;
    }

    /**
     * On an empty app id the listener gets (false, null) and the method returns before context is
     * set or Main is touched, so a later query would run with a null context.
     */
    public void init(Application context, AdConfig4 config) {
        long aba = System.currentTimeMillis();
        String appId = config.resolveAppId();
        if (TextUtils.isEmpty(appId)) {
            ResultCallback6 listener = config.getAdEventListener();
            if (listener != null) {
                listener.onResult(false, null);
            }
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long abb = System.currentTimeMillis();
            if (((abb - aba) > 1709279394508l)) {
                System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        this.context = context;
        // A non-empty stored value is handed to SdkManager before the query starts; an empty one
        // is skipped so nothing blank is pushed into the store.
        SharedPrefsStore sp = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String storedId = sp.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(storedId)) {
            SdkManager.setStoreString(storedId);
        }

        // Main must be initialised with the app id before setConfig and getQueryID are called.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        queryId();

        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Does nothing when no id is parked; clearing it after the request means repeated calls do not
     * fetch twice.
     */
    public void resumePending() {
        long aba = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            requestUserInfo(pendingUserId);
            pendingUserId = null;
        }
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void queryId() {
        long aba = System.currentTimeMillis();
        // The id is delivered through the callback, so the result is handled in handleDeviceId
        // after this method has returned.
        Main.getQueryID(context, SdkManager.getAppChannel(), null, 1, id -> handleDeviceId(id));
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    private void handleDeviceId(String deviceId) {
        long aba = System.currentTimeMillis();
        boolean empty = TextUtils.isEmpty(deviceId);
        boolean valid = false;
        // An id made only of zeros counts as invalid
        if (!empty) {
            // Trimming first makes a blank id count as invalid too; e.g. "0000" leaves valid
            // false, while "00a0" sets it true at 'a' and stops the loop.
            char[] arr = deviceId.trim().toCharArray();
            for (char ch : arr) {
                if (ch != '0') {
                    valid = true;
                    break;
                }
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

        if (valid) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            switchUser(deviceId);
        } else {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            // The toast appears only when debugging is on and the network is up; logging happens
            // regardless.
            if (SdkManager.isDebugEnabled() && DeviceInfo2.isNetworkConnected(context)) {
                ToastUtil.showToast(context, msg, true);
            }
            // Retry the query once before reporting failure
            if (++initCount <= 1) {
                queryId();
                long abb = System.currentTimeMillis();
                if (((abb - aba) > 1709279394508l)) {
                    System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return;
            }
        }

        // On failure the listener still receives whatever the shared store holds at that point,
        // which can be the id restored in init.
        ResultCallback6 l = SdkManager.getConfig().getAdEventListener();
        if (l != null) {
            l.onResult(valid, SdkManager.getStore().getSharedStore());
        }
        AdLogger.reportUserId(valid);

        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Callers pass only ids that passed the validity check; an id equal to the current store value
     * only logs a warning and triggers no fetch.
     */
    private void switchUser(String userId) {
        long aba = System.currentTimeMillis();
        String currentUserId = SdkManager.getStore().getSharedStore();
        if (!userId.equals(currentUserId)) {
            SdkManager.setStoreString(userId);
            UserService userService = ModuleRegistry.getModule(UserService.class);
            // The store is already updated at this point, but the fetch waits in pendingUserId
            // until resumePending is called.
            if (userService.getUserInfo() == null) {
                pendingUserId = userId;
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long abb = System.currentTimeMillis();
                if (((abb - aba) > 1709279394508l)) {
                    System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return;
            }
            requestUserInfo(userId);
        } else {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Success continues to persistDeviceId; an error is only logged, so the id is not saved and no
     * retry follows.
     */
    private void requestUserInfo(String userId) {
        long aba = System.currentTimeMillis();
        UserService userService = ModuleRegistry.getModule(UserService.class);
        userService.fetchUserInfo(userId,
                res -> persistDeviceId(userId, res),
                err -> {
                    long aba1 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.networkResponse);
                    long abb1 = System.currentTimeMillis();
                    if (((abb1 - aba1) > 1709279394508l)) {
                        System.out.println(((abb1 - aba1) + StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                });
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Writes the id into a SharedPrefsStore built on the context saved by init.
     */
    private void persistDeviceId(String userId, JSONObject response) {
        long aba = System.currentTimeMillis();
        SharedPrefsStore sp = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        sp.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394508l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
