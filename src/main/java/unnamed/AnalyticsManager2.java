/*
 * Collects device and app details into a read-only base map, then sends analytics records through
 * a shared network client. A record goes out either as a posted event, merged with that map and a
 * locally stored JSON cache, or as plain JSON with callbacks. Every public report method funnels
 * into processRecord, which asks the privacy manager first and, depending on the answer, queues
 * the record in pendingCalls or builds and sends it at once. initialize(false) fills uuid and the
 * base map and then replays the queue in arrival order, so base info exists before queued events
 * are merged. Most methods time themselves and print the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private, so the only instance is the one reached through getInstance.
 */
public class AnalyticsManager2 {
    /**
     * Tag passed to Logger when reading the package version fails in buildBaseInfo.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on first use in matchesDate and then reused, so the pattern is parsed only once per
     * instance.
     */
    private SimpleDateFormat mFormatDate;
    /**
     * Stays null until the constructor's privacy check passes or initialize(false) runs. Once set
     * it is an unmodifiable map, so processRecord copies it into a new JSONObject instead of
     * changing it.
     */
    private Map<String, Object> mBaseInfo;
    /**
     * Android ID read just before the base map is built; it is added to the map only when
     * non-empty.
     */
    private String uuid = null;
    /**
     * Also serves as the lock object: every read and every load-modify-save of the cache
     * synchronizes on it, so mergeCache, removeFromCache and clearCache run one at a time.
     */
    private final JsonConfigStore mCacheJson;
    /**
     * Created lazily by enqueue and emptied after replay in initialize. Each entry keeps only
     * type, key and data, so listeners given to reportWithCallback are not kept for queued
     * records.
     */
    private List<PendingCall> pendingCalls;

    /**
     * Source of the stored date string that matchesDate compares with the current formatted date.
     */
    private final AdStorageAccessor mAdsDataStore;

    /**
     * The JVM initializes this holder class once, on first access to INSTANCE, which is when the
     * private constructor runs.
     */
    public static class InstanceHolder {
        private static final AnalyticsManager2 INSTANCE = new AnalyticsManager2();

        private InstanceHolder() {
        }

        public static AnalyticsManager2 getInstance() {
         long startTime = System.currentTimeMillis();
                    AnalyticsManager2  result = InstanceHolder.INSTANCE;
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
        }
    }

    public interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The privacy manager is queried at first access. uuid and mBaseInfo are filled only when
     * isPrivacyAgreed returns false; otherwise both stay null until initialize(false). The cache
     * store and ad store are created in every case.
     */
    private AnalyticsManager2() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            uuid = DeviceInfo2.getAndroidId(SdkManager.getApplication());
            mBaseInfo = buildBaseInfo();
        }
        mCacheJson = new JsonConfigStore();
        mAdsDataStore = new AdStorageAccessor();
    }

    /**
     * Delegates to the holder, so the first call anywhere triggers construction.
     */
    public static AnalyticsManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AnalyticsManager2 result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With isPrivacyError true it returns at once, leaving uuid, the base map and any queued
     * records untouched. Otherwise it rebuilds both fields and replays queued records oldest first
     * through sendRecord, which passes no callbacks, then empties the list.
     */
    public void initialize(boolean isPrivacyError) {
        long startTime = System.currentTimeMillis();
                    if (isPrivacyError) {
                        long endTime = System.currentTimeMillis();
                        long methodTime = endTime - startTime;
                        if (methodTime > 1709279394513L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // Must run before buildBaseInfo, which reads uuid to decide whether to add the
                    // ID entry.
                    uuid = DeviceInfo2.getAndroidId(SdkManager.getApplication());
                    mBaseInfo = buildBaseInfo();
                    if (pendingCalls != null) {
                        synchronized (pendingCalls) {
                            for (PendingCall call : pendingCalls) {
                                sendRecord(call.type, call.key, call.data);
                            }
                            // Cleared inside the same lock as the replay, so another thread's
                            // enqueue blocks until after the clear and its record is kept.
                            pendingCalls.clear();
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }


    /**
     * Appends a record to pendingCalls, creating the list on first use; the argument named secret
     * is stored as the record's key.
     */
    private void enqueue(String type, String secret, JSONObject params) {
        long startTime = System.currentTimeMillis();
                    if (pendingCalls == null) {
                        pendingCalls = new ArrayList<>();
                    }
                    synchronized (pendingCalls) {
                        pendingCalls.add(new PendingCall(type, secret, params));
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }


    /**
     * Fire-and-forget path: the same as processRecord with both callbacks null.
     */
    private void sendRecord(String type, String secret, JSONObject params) {
        long startTime = System.currentTimeMillis();
        processRecord(type, secret, params, null, null);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fills the map entry by entry, wrapping each optional lookup so a failure drops or
     * substitutes one entry rather than the whole map. App ID and SDK version come from the
     * AppInfoProvider module and are skipped together if that lookup throws. The result is wrapped
     * as unmodifiable.
     */
    private Map<String, Object> buildBaseInfo() {
        long startTime = System.currentTimeMillis();
                    final Map<String, Object> baseInfo = new HashMap<>();
                    baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    try {
                        AppInfoProvider appInfoProvider = ModuleRegistry.getModule(AppInfoProvider.class);
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getAppId());
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfoProvider.getSDKVersionCode());
                    } catch (Exception e) {
                        // Ignore
                    }
                    // A null release string is replaced by a fixed fallback rather than stored as
                    // null.
                    String osVersion = Build.VERSION.RELEASE;
                    baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (osVersion == null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
                    baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsHelper.getManufacturerBrand());
                    String model = Build.MODEL;
                    // A null or empty model gets a fixed fallback; otherwise surrounding
                    // whitespace is trimmed, so " ABC-100 " is stored as "ABC-100".
                    if (TextUtils.isEmpty(model)) {
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
                    }
                    try {
                        // If the package lookup throws, the version entry is left out and the
                        // error is logged with its stack trace.
                        PackageInfo packageInfo = SdkManager.getApplication().getPackageManager().getPackageInfo(SdkManager.getApplication().getPackageName(), 0);
                        String version = packageInfo.versionName;
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
                    } catch (Exception e) {
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.logThrowable(logTag, e);
                    }
                    // Display metrics give the starting width and height, used as they are below
                    // API 17 and as the fallback when the window manager path fails.
                    DisplayMetrics displayMetrics = SdkManager.getApplication().getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;
                    int height = displayMetrics.heightPixels;

                    try {
                        WindowManager windowManager = (WindowManager) SdkManager.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        int rotation = defaultDisplay.getRotation();
                        // From API 17 the real size replaces the metrics size. If metrics report
                        // 1080 by 2160 and the real size is 1080 by 2340, the helpers receive 1080
                        // and 2340.
                        if (Build.VERSION.SDK_INT >= 17) {
                            Point point = new Point();
                            defaultDisplay.getRealSize(point);
                            width = point.x;
                            height = point.y;
                        }
                        // Both helpers get the same rotation, width and height, and each supplies
                        // the value for its own key.
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsHelper.selectOffMode(rotation, width, height));
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsHelper.selectOnMode(rotation, width, height));
                    } catch (Exception e) {
                        // On any exception the raw width and height are stored instead; if the
                        // failure came after getRealSize, these already hold the real size.
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
                    }

                    // Skipped when uuid is null or empty, as it is when the constructor did not
                    // read it.
                    if (!TextUtils.isEmpty(uuid)) {
                        baseInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
                    }
                    Map<String, Object> result = Collections.unmodifiableMap(baseInfo);
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
    }

    /**
     * Sends the named event with an empty JSONObject as its data through sendRecord, so no
     * callback is reported.
     */
    public void reportEvent(String event) {
        long startTime = System.currentTimeMillis();
        sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event, new JSONObject());
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same path as reportEvent, with the caller's object as the data.
     */
    public void reportEventData(String event, JSONObject object) {
        long startTime = System.currentTimeMillis();
        sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event, object);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key is null, so this record carries no event name.
     */
    public void reportJson(JSONObject object) {
        long startTime = System.currentTimeMillis();
        sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), null, object);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only public entry that passes listeners through. If processRecord queues the record
     * instead of sending it, these listeners are dropped and never called.
     */
    public void reportWithCallback(JSONObject object, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        processRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), null, object, listener, errorListener);
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Routes by type string after the privacy check; when isPrivacyAgreed returns true the record
     * is only queued and both listeners are discarded. Otherwise one type builds a merged payload
     * posted with secret as the key. Two other types send a copy of params with the listeners via
     * requestJson or sendJson, and any other type is ignored. A JSONException is printed and
     * swallowed, so callers never see the failure.
     */
    private void processRecord(String type, String secret, JSONObject params, RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
                    // Held back until initialize(false) flushes the queue
                    if (PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
                        enqueue(type, secret, params);
                        long endTime = System.currentTimeMillis();
                        long methodTime = endTime - startTime;
                        if (methodTime > 1709279394513L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    try {
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                            // The payload is layered in a fixed order: base map first, then the
                            // cached JSON, then the caller's params.
                            JSONObject updateParams = new JSONObject(mBaseInfo);
                            // The cache is read under its lock so a concurrent merge or remove
                            // cannot change it during the copy.
                            synchronized (mCacheJson) {
                                AnalyticsHelper.copyJson(mCacheJson.loadJson(), updateParams);
                            }
                            AnalyticsHelper.copyJson(params, updateParams);
                            String network = NetworkTypeHelper.getNetworkName(SdkManager.getApplication());
                            // Stores a boolean telling whether the network name equals one fixed
                            // value, next to the raw name.
                            updateParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            updateParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);
                            long time = System.currentTimeMillis();
                            // Flag from matchesDate; it is also true when no date is stored.
                            updateParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), matchesDate(time));
                            // The value is replaced from base info only when the merged payload
                            // already has this key and base info has its key; if either check
                            // fails, the payload keeps what the earlier copies put there.
                            if (updateParams.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                if (mBaseInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    updateParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mBaseInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                }
                            }

                            NetworkClient.getInstance().postJson(secret, updateParams);
                        } else {
                            // NetworkClient receives a new object with params copied in, not the
                            // caller's params instance.
                            JSONObject request = new JSONObject();
                            AnalyticsHelper.copyJson(params, request);
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                                NetworkClient.getInstance().requestJson(request, listener, errorListener);
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                                NetworkClient.getInstance().sendJson(request, listener, errorListener);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    //看当前符合要求的时间和存储的时间是否一致
    private boolean matchesDate(long currentTimeMillis) {
        // Returns true when the ad store holds no value. Otherwise it formats currentTimeMillis
        // with the lazily created pattern and reports whether the result equals the stored string
        // exactly.
        long startTime = System.currentTimeMillis();
        String value = mAdsDataStore.getValue();
        if (TextUtils.isEmpty(value)) {
            long endTime = System.currentTimeMillis();
            long methodTime = endTime - startTime;
            if (methodTime > 1709279394513L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (mFormatDate == null) {
            mFormatDate = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }
        // SimpleDateFormat uses the default locale and time zone, so the same stored value can
        // match on one device and not on another.
        boolean result = value.equals(mFormatDate.format(currentTimeMillis));
        long endTime = System.currentTimeMillis();
        long methodTime = endTime - startTime;
        if (methodTime > 1709279394513L) {
            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null input is ignored. Otherwise it loads the cache, merges the object in through
     * mergeJsonIgnoreCase and saves the result, all under the cache lock, so the read and the
     * write form one step.
     */
    public void mergeCache(JSONObject object) {
        long startTime = System.currentTimeMillis();
                    if (object == null) {
                        long endTime = System.currentTimeMillis();
                        long methodTime = endTime - startTime;
                        if (methodTime > 1709279394513L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    synchronized (mCacheJson) {
                        JSONObject copy = mCacheJson.loadJson();
                        AnalyticsHelper.mergeJsonIgnoreCase(object, copy);
                        mCacheJson.saveJson(copy);
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    /**
     * Returns whatever loadJson returns, read under the cache lock.
     */
    public JSONObject getCache() {
        long startTime = System.currentTimeMillis();
                    synchronized (mCacheJson) {
                        JSONObject result = mCacheJson.loadJson();
                        long endTime = System.currentTimeMillis();
                        long methodTime = endTime - startTime;
                        if (methodTime > 1709279394513L) {
                            System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
    }

    /**
     * Removing a key that is absent leaves the JSON unchanged, but the store is still rewritten.
     */
    public void removeFromCache(String key) {
        long startTime = System.currentTimeMillis();
                    synchronized (mCacheJson) {
                        JSONObject copy = mCacheJson.loadJson();
                        copy.remove(key);
                        mCacheJson.saveJson(copy);
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    /**
     * Saves an empty object rather than removing the store, so later loads see no keys.
     */
    public void clearCache() {
        long startTime = System.currentTimeMillis();
                    synchronized (mCacheJson) {
                        mCacheJson.saveJson(new JSONObject());
                    }
                    long endTime = System.currentTimeMillis();
                    long methodTime = endTime - startTime;
                    if (methodTime > 1709279394513L) {
                        System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    /**
     * 记录当前的已经接收到的数据
     */
    public class PendingCall {
        /**
         * As a non-static inner class, each record holds a reference to the manager. The fields
         * are set once by the constructor and read during replay in initialize.
         */
        public String type;
        public String key;
        public JSONObject data;

        public PendingCall(String type, String key, JSONObject data) {
            this.type = type;
            this.key = key;
            this.data = data;
        }
    }

}
