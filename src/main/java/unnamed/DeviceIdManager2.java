/*
 * Obtains a device identifier (passed around as oaid), caches it and the reporting flags in a
 * SharedPrefsStore, and hands the id to SdkManager. The entry point is request. If an id is
 * cached, it is used at once and a single background refresh starts. If a retry is pending, a
 * config load is posted and a refresh starts. Otherwise a first fetch runs and is timed through
 * the static startElapsedTime. requestId picks MiitHelper or OpenIdProvider from the SdkManager
 * config. Its callbacks either only update the cache (refresh mode) or report the outcome once
 * through AnalyticsManager2 and then finish.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备ID管理器
 *
 */
public class DeviceIdManager2 {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built manager.
     */
    private volatile static DeviceIdManager2 instance;

    private SharedPrefsStore store;
    /**
     * Cached id. A non-empty value sends request down the fast path. Apart from the constructor,
     * it is written only by setDeviceId in refresh mode; first-fetch success saves to the store
     * but leaves this field unchanged.
     */
    private String deviceId;
    /**
     * Once true, reportResult only logs and clears the timer. It is persisted, so the analytics
     * event is sent once and not again after a restart that reloads the flag.
     */
    private boolean reported;
    /**
     * Set by reportResult when a fetch failed with code 500 while the network was connected. When
     * true, request skips the fresh fetch and takes the retry path.
     */
    private boolean retryPending;
    /**
     * Guards fetchOnce. Nothing in this class resets it, so each instance starts at most one
     * background refresh.
     */
    private boolean fetching = false;

    /**
     * -1 means no first fetch is in flight; otherwise it holds the elapsedRealtime at which the
     * fetch began. It is static, so it is shared by all instances.
     */
    public static long startElapsedTime = -1;

    /**
     * Loads the cached id and both flags from the store; missing flags read as false.
     */
    public DeviceIdManager2(Context context) {
        store = new SharedPrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        retryPending = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * The context is used only on the call that creates the instance; later calls ignore it.
     */
    public static DeviceIdManager2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        {
            DeviceIdManager2 manager = instance;
            if (manager == null) {
                synchronized (DeviceIdManager2.class) {
                    {
                        // 加锁后重新读取，避免并发时重复创建
                        manager = instance;
                        if (manager == null) {
                            manager = new DeviceIdManager2(context);
                            instance = manager;
                        }
                    }
                }

            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return manager;
        }
    }

    /**
     * Checks run in a fixed order: cached id, then pending retry, then an in-flight fetch, then a
     * new fetch. The callback runs only on the cached-id path or after a first fetch succeeds; the
     * retry path, the in-flight path and failed fetches never call it.
     */
    public void request(Context context, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        {
            if (!TextUtils.isEmpty(deviceId)) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                // The caller is notified synchronously with the stored id before the refresh is
                // started, so it does not wait on the provider.
                saveAndNotify(deviceId, callback);
                fetchOnce(context);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394422L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (retryPending) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppSessionManager.getInstance().postLoadConfig(4);
                fetchOnce(context);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394422L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // A first fetch is already running. This second caller returns without its callback
            // being run or queued.
            if (startElapsedTime != -1) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394422L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Recorded before requestId so reportResult can measure the fetch. For example, a
            // start at 10,000 ms and a result at 10,350 ms gives an elapsedTime of 350.
            startElapsedTime = SystemClock.elapsedRealtime();

            requestId(context, false, callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchOnce(Context context) {
        long startTime = System.currentTimeMillis();
        {
            if (fetching) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394422L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            fetching = true;
            // Refresh mode: printLog is true and there is no callback, so the provider callbacks
            // only update the cache and never report.
            requestId(context, true, null);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求设备ID
     */
    private void requestId(final Context context, final boolean printLog, final Runnable callback) {
        // printLog selects the mode. True means a silent refresh; false means a first fetch that
        // reports its outcome and notifies the callback.
        long startTime = System.currentTimeMillis();
        {
            final AdConfig4 config = SdkManager.getConfig();
            // isSkipped returns false, so the branch depends only on a missing config or an empty
            // placement.
            if (isSkipped() || config == null || TextUtils.isEmpty(config.getPlacementOrDefault())) {
                String manufacturer = Build.MANUFACTURER;
                // The manufacturer is trimmed before the case-insensitive comparison; a null
                // manufacturer is replaced by a decoded fallback string.
                String brand_lower = manufacturer == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand_lower) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(brand_lower)) {
                    // On a manufacturer match no provider is called. A first fetch reports fixed
                    // failure code 1008611 and posts a config load; a refresh just returns.
                    if (!printLog) {
                        reportResult(context, 1008611, "");
                        AppSessionManager.getInstance().postLoadConfig(4);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394422L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                MiitHelper helper = new MiitHelper(new OpenIdProvider.IdCallback() {

                    @Override
                    public void onSuccess(@NonNull String oaid) {
                        long callbackStart = System.currentTimeMillis();
                        // In refresh mode, the id goes to SdkManager, to the field and to the
                        // store, with no report and no callback.
                        if (printLog) {
                            SdkManager.setStoreKey(oaid);
                            setDeviceId(oaid);
                            store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            // In first-fetch mode, the report is sent with code 200 before the id
                            // is saved and the callback runs.
                            reportResult(context, 200, oaid);
                            finishWithId(oaid, callback);
                        }
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709279394421L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onFailure(int code) {
                        long callbackStart = System.currentTimeMillis();
                        // A failed refresh is ignored. A failed first fetch reports the provider's
                        // code and posts a config load in place of running the callback.
                        if (!printLog) {
                            reportResult(context, code, "");
                            AppSessionManager.getInstance().postLoadConfig(4);
                        }
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709279394421L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Only starts the lookup; the result arrives later through the callback above.
                helper.getDeviceIds(context);
            } else {
                // Used when a config with a non-empty placement exists; the callback logic matches
                // the MiitHelper branch.
                new OpenIdProvider(new OpenIdProvider.IdCallback() {
                    @Override
                    public void onSuccess(@NonNull String oaid) {
                        long callbackStart = System.currentTimeMillis();
                        if (printLog) {
                            SdkManager.setStoreKey(oaid);
                            setDeviceId(oaid);
                            store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                        } else {
                            reportResult(context, 200, oaid);
                            finishWithId(oaid, callback);
                        }
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709279394421L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onFailure(int code) {
                        long callbackStart = System.currentTimeMillis();
                        if (!printLog) {
                            reportResult(context, code, "");
                            AppSessionManager.getInstance().postLoadConfig(4);
                        }
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1709279394421L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).init(context, config.getPlacementOrDefault());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 是否跳过ID获取：始终返回false。
     */
    private boolean isSkipped() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    private String setDeviceId(String oaid) {
        long startTime = System.currentTimeMillis();
        {
            deviceId = oaid;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return oaid;
        }
    }

    /**
     * setStoreKey runs before the callback so the callback sees the id in SdkManager. The store
     * save and postLoadConfig(3) come after the callback, so if the callback throws they are
     * skipped.
     */
    private void saveAndNotify(String oaid, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        {
            SdkManager.setStoreKey(oaid);
            if (callback != null) {
                callback.run();
            }
            store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            AppSessionManager.getInstance().postLoadConfig(3);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only from first-fetch mode, after startElapsedTime has been set in request.
     */
    private void reportResult(Context context, int code, String oaid) {
        long startTime = System.currentTimeMillis();
        {
            long elapsedTime = SystemClock.elapsedRealtime() - startElapsedTime;
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            // Cleared before the reported check, so a later request can start a new first fetch
            // even when the event is suppressed.
            startElapsedTime = -1;
            if (reported) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394422L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsedTime);
                // Success is true only for code 200; every other code counts as a failure.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (code == 200));
                if (code != 200) {
                    String event_data = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Known failure codes map to fixed labels; any other code keeps the default
                    // label set just above.
                    switch (code) {case 500:event_data = StringDecoder.decode(new byte[]{}, new byte[]{}); break; case 1008615:event_data = StringDecoder.decode(new byte[]{}, new byte[]{}); break; case 1008611:event_data = StringDecoder.decode(new byte[]{}, new byte[]{});break; case 1008612: event_data = StringDecoder.decode(new byte[]{}, new byte[]{});break; case 1008613: event_data = StringDecoder.decode(new byte[]{}, new byte[]{});break;}
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event_data);
                } else {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  oaid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsManager2.getInstance().reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            // Saved to the store before the field is updated, so a restart also sees the event as
            // sent.
            store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            reported = true;
            // Retry is armed only for code 500 with the network connected, and it is persisted so
            // a later launch takes request's retry path.
            if (code == 500 && DeviceInfo2.isNetworkConnected(context)) {
                retryPending = true;
                store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Currently only delegates to saveAndNotify; the first-fetch success paths end here.
     */
    private void finishWithId(String oaid, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        {
            saveAndNotify(oaid, callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394422L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
