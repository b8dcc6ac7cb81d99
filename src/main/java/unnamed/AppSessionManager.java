/*
 * Coordinates the SDK's user session and remote configuration as one process-wide instance. It
 * restores persisted user state from a preferences store, then fetches configuration through three
 * request paths: a device-info report, a device-info post that yields a basic result, and a
 * refresh that yields an extended config. Requests are gated by shared flags: privacy agreement,
 * the isAgreed flag set by onNetworkChanged(true), runtime permission, and the resumed state set
 * by onStateChanged. Results are fanned out to queued listeners and a single one-shot load
 * callback, with the code in maxRetries: 200 for success, -1 for no network, -2 for disabled and
 * 500 after a failed retry. saveConfig is the common sink that updates the in-memory fields and
 * optionally persists them.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all session state in plain instance fields. The only synchronization is around creating
 * the singleton, and some callbacks re-post their work to the main thread before touching state.
 */
public class AppSessionManager {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile AppSessionManager instance;
    /**
     * Bound to the main looper; scheduleDailyRefresh posts the delayed resetDailyFlag through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created in the constructor before loadPrefsState runs, which needs it; every persisted key
     * in this class goes through it.
     */
    private SharedPrefsStore prefs;
    /**
     * Created lazily on the first fetchConfigWithCallback that has an Application, then reused for
     * later requests.
     */
    private HostApiRequest dataLoader;
    /**
     * Latest extended config parsed by refreshIfDue. loadConfig returns it while a sync is
     * recorded, and the cache-key and flag callbacks change its enabled and adEnabled fields in
     * place.
     */
    private AdEvent userConfig;
    /**
     * currentUserId, loginCached, userType, cacheEnabled and cachedFlag mirror persisted values.
     * loadPrefsState reads them once, and saveConfig overwrites them.
     */
    private String currentUserId;
    private boolean loginCached;
    public boolean cacheEnabled;
    /**
     * Null means the flag is unknown; resolveFlag then falls back to loginCached, and saveConfig
     * persists it only when it is non-null.
     */
    public Boolean cachedFlag;
    /**
     * Keeps fetchUserInfo to one request at a time; cleared by its error handler or by
     * handleResult.
     */
    private boolean isFetching;
    /**
     * Keeps refreshIfDue to one request at a time; cleared by the refresh error handler or by
     * handleUserLogin.
     */
    private boolean isRequesting;
    /**
     * Set only by onNetworkChanged(true). fetchRemoteConfig from onStateChanged and requestConfig,
     * and every refreshIfDue request, require it.
     */
    private boolean isAgreed = false;
    /**
     * Marks a request that could not run yet because the app was not resumed or isAgreed was
     * false. onStateChanged and onNetworkChanged pick it up, and applyConfigResult clears it.
     */
    private boolean pendingLoad;
    /**
     * Single-slot callback. Each delivery invokes it at most once and then nulls it, and a new
     * loadConfig replaces it.
     */
    private ConfigCallback2 loadCallback;
    /**
     * Set by onNetworkChanged(false); nothing in this class clears it, so later loadConfig and
     * requestConfig calls answer with -2.
     */
    private boolean isDisabled;
    /**
     * Keeps fetchRemoteConfig to one request at a time; cleared by handleUserConfig or the error
     * handler.
     */
    private boolean isLoadingConfig;
    /**
     * Set together with lastUpdateTime by markLoginStart. refreshIfDue and scheduleDailyRefresh
     * skip work while both fall on the same day.
     */
    private boolean hasPendingSync;

    /**
     * Set once by onStateChanged for state 3 or 4; nothing in this class resets it.
     */
    private boolean isResumed = false;
    /**
     * A copy-on-write list, so applyConfigResult iterates a snapshot while listeners may run
     * arbitrary code.
     */
    private List<ConfigCallback3> pendingListeners;
    /**
     * failureCount, retryCount and syncCount each allow exactly one retry for their request path.
     * They are only incremented, so after the first failure on a path every later failure skips
     * the retry.
     */
    private int failureCount = 0;
    private int retryCount = 0;
    private int syncCount = 0;
    public int userType;
    /**
     * Time of the last markLoginStart, compared by day in isSameDay.
     */
    private long lastUpdateTime;
    /**
     * Makes loadPrefsState read the stored values only on its first call.
     */
    private boolean isInitialized = false;
    /**
     * Remembers that saveConfig wanted an ad-config fetch but was told to defer, so the next
     * saveConfig with the flag on retries it.
     */
    private boolean wasOffline = false;
    /**
     * True from construction on Android Q and later, or when the permission named by the decoded
     * string is granted; otherwise only onStateChanged 1 or 2 sets it.
     */
    private boolean hasPermission = false;
    /**
     * Minute 0 to 9 past midnight derived from the device id. 0 doubles as "not computed", so a
     * device whose hash gives 0 recomputes the same value each time.
     */
    private int randomDelayMinute;
    /**
     * Prevents scheduling more than one midnight reset per window; resetDailyFlag clears it when
     * the posted task runs.
     */
    private boolean dailyResetScheduled;

    /**
     * Static entry used by the anonymous error listeners to send a status string and error message
     * through reportEvent.
     */
    public static void logEvent(AppSessionManager appSessionManager, String s, String msg) {

        long msgs = System.currentTimeMillis();

        appSessionManager.reportEvent(s, msg);

        long endTime = System.currentTimeMillis() - msgs; if (endTime > 1709279394441L) { System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Serializes the config with fastjson inside the background task, so the JSON reflects the
     * object's state when the task runs, not when it was queued.
     */
    private void saveUserConfig(AdEvent config) {
        // 异步保存，避免阻塞
        long elapsed = System.currentTimeMillis();

        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {

                long longs = System.currentTimeMillis();

                prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));

                long end = System.currentTimeMillis() - longs; if (end > 1709279394438L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            }
        });

        long end = System.currentTimeMillis() - elapsed; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Static setter used from the anonymous listeners; returns the value it stored.
     */
    public static boolean setLoadingConfig(AppSessionManager appSessionManager, boolean b) {

        long s = System.currentTimeMillis();

        appSessionManager.isLoadingConfig = b; long end = System.currentTimeMillis() - s; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));} return b;
    }

    /**
     * Read by the remote-config error listener to decide between retry and giving up.
     */
    public static int getFailureCount(AppSessionManager appSessionManager) {

        long s = System.currentTimeMillis(); int end = appSessionManager.failureCount;

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return end;
    }

    /**
     * Sends a device-info report through StatReporter. Success goes to JsonResponseHandler, and an
     * error retries once before delivering code 500 to the queued listeners. The flag check makes
     * overlapping calls return immediately.
     */
    private void fetchRemoteConfig() {
        long start = System.currentTimeMillis();

        if (isLoadingConfig) {
            long end = System.currentTimeMillis() - start; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Set before the request is built, so a re-entrant call made while this one runs returns
        // at the guard.
        isLoadingConfig = true;

        StatReporter statReporter = new StatReporter(SdkManager.getApplication().getApplicationContext());


        RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long end = System.currentTimeMillis();

                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                AppSessionManager.logEvent(AppSessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // The first failure, counter 0 to 1, clears the flag and calls fetchRemoteConfig
                // again at once. Any later failure finds a non-zero count and delivers 500
                // instead.
                if (getFailureCount(AppSessionManager.this) == 0) {
                    incrementFailureCount(AppSessionManager.this);
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    setLoadingConfig(AppSessionManager.this, false);

                    triggerFetchRemote(AppSessionManager.this);

                } else {
                    // The 500 result reaches every queued listener through applyConfigResult; the
                    // one-shot loadCallback is not invoked on this path.
                    RequestOptions options = new RequestOptions(); options.maxRetries = 500;

                    applyResult(AppSessionManager.this, options);
                    setLoadingConfig(AppSessionManager.this, false);
                }

                long end1 = System.currentTimeMillis() - end; if (end1 > 1709279394440L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


            }
        };

        // The handler receives this instance so it can route the parsed response back into the
        // manager.
        statReporter.reportDeviceInfo(
                new JsonResponseHandler(AppSessionManager.this), errorListener
        );

        long end = System.currentTimeMillis() - start; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * When the SDK config has a user service, hands it the result along with a FlagCallback that
     * carries this manager and the result. Without one, the result goes straight to handleResult
     * with a null flag, which clears cachedFlag in memory.
     */
    private void deliverResult(RequestOptions result) {

        long end = System.currentTimeMillis();

        if (SdkManager.getConfig().getUserService() != null) {

            SdkManager.getConfig().getUserService().onCheckComplete(result, new FlagCallback(AppSessionManager.this, result));

        } else {
            handleResult(result, null);
        }

        long end1 = System.currentTimeMillis() - end; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Post-increment, so it returns the count before the increment; the refresh error listener
     * only needs the side effect.
     */
    public static int incrementSyncCount(AppSessionManager appSessionManager) {

        long s = System.currentTimeMillis();

        int i = appSessionManager.syncCount++;

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Formats both instants with the decoded pattern and compares the strings, so it is only as
     * fine or coarse as that pattern. A new formatter per call avoids sharing one between threads.
     */
    private boolean isSameDay(long timestamp1, long timestamp2) {

        long se = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        boolean equals = format.format(timestamp1).equals(format.format(timestamp2));

        long end1 = System.currentTimeMillis() - se; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return equals;


    }

    /**
     * Private so instances come only from getInstance. Android Q and later skip the runtime
     * permission check.
     */
    private AppSessionManager() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||  ContextCompat.checkSelfPermission(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) ==
                PackageManager.PERMISSION_GRANTED) {

            hasPermission = true;
        }
        prefs = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Created before loadPrefsState so nothing reaches a null list; addPendingListener only
        // falls back to an ArrayList when the field is null.
        pendingListeners = new CopyOnWriteArrayList<>();
        loadPrefsState();
    }

    /**
     * Static entry used by the error listener to re-run fetchRemoteConfig after it has cleared the
     * loading flag.
     */
    public static void triggerFetchRemote(AppSessionManager appSessionManager) {

        long s = System.currentTimeMillis();

        appSessionManager.fetchRemoteConfig();

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }
    /**
     * Runs from the delayed handler post. It clears the schedule flag so a later midnight window
     * can schedule again, then attempts the refresh.
     */
    private void resetDailyFlag() {
        long s = System.currentTimeMillis();
        dailyResetScheduled = false;
        refreshIfDue();
        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }
    /**
     * Final step for every basic result and every failure code: clears the deferred-load flag, may
     * revoke privacy consent, then notifies and drops all queued listeners.
     */
    private void applyConfigResult(RequestOptions result) {

        long l = System.currentTimeMillis();

        pendingLoad = false;

        // Revokes consent only for a successful response with code 200 that reports disabled, and
        // only while the policy still needs showing. Failure codes never trigger it.
        if (PrivacyPolicyManager.getInstance().shouldShowPolicy() && result.maxRetries == 200 && !result.isEnabled()) {

            PrivacyPolicyManager.getInstance().setPrivacyAgreed(false, true);
        }

        if (pendingListeners != null) {

            List<ConfigCallback3> pendingListeners = this.pendingListeners;


            for (ConfigCallback3 listener : pendingListeners) {
                listener.onConfigLoaded(result);
            }
            // Cleared after notifying, so each queued listener hears about one result at most.
            this.pendingListeners.clear();
        }

        long end1 = System.currentTimeMillis() - l; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Static entry for the error listeners to push a failure result to the queued listeners.
     */
    public static void applyResult(AppSessionManager appSessionManager, RequestOptions o) {

        long s = System.currentTimeMillis();

        appSessionManager.applyConfigResult(o);

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check inside the lock stops two threads both constructing.
     */
    public static AppSessionManager getInstance() {

        long s = System.currentTimeMillis();

        if (instance == null) {
            synchronized (AppSessionManager.class) {
                if (instance == null) {
                    instance = new AppSessionManager();
                }
            }
        }

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394440L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return instance;
    }

    /**
     * Initializes all ad sources through AdSourceManager unless resolveFlag is true; nothing
     * happens without an SDK config.
     */
    private void refreshAdState() {
        long se = System.currentTimeMillis();

        if (resolveFlag()) {
            long end = System.currentTimeMillis() - se; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        if (SdkManager.getConfig() != null) {
            AdSourceManager.getInstance( SdkManager.getConfig() ).initAll();
        }

        long end = System.currentTimeMillis() - se; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Applies an extended config from refreshIfDue. It records the sync time first so no further
     * refresh runs that day, saves and persists the fields, answers the one-shot callback, clears
     * the request flag, then reinitializes ads and stores the config asynchronously.
     */
    private void handleUserLogin(AdEvent response, Boolean cachedFlag) {

        long l = System.currentTimeMillis();
        // Goes through getInstance, which is this same singleton, so hasPendingSync and
        // lastUpdateTime are set here.
        getInstance().markLoginStart();

        AdDisplayController.getInstance().handleResponse(response);


        // needsSave is true here, unlike handleResult and handleUserConfig, so an extended config
        // is always persisted.
        saveConfig(response.label, response.enabled, response.limit, response.retryOnFailure, true, cachedFlag);

        markSynced();

        UserService module = ModuleRegistry.getModule(UserService.class);

        if (module != null && response.extra != null) {
            module.setTimeout(response.extra.value);
        }


        if (loadCallback != null) {
            loadCallback.onResult(response);

            loadCallback = null;
        }

        // Cleared only after the callback runs, so a refreshIfDue called from inside the callback
        // still sees a request in flight and returns.
        isRequesting = false;

        refreshAdState();

        saveUserConfig(response);

        long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Builds a JSON event from the decoded keys and dispatches it through UroiReporter. A
     * JSONException is printed, and the event is still sent with the fields put before the
     * failure.
     */
    private void reportConfigEvent(String status, String url, boolean enabled, int type, boolean cacheEnabled) {
        long ses = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheEnabled);

        } catch (JSONException e) { e.printStackTrace(); }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());

        UroiReporter.getInstance(SdkManager.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

        long endTime = System.currentTimeMillis() - ses; if (endTime > 1709279394441L) { System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Ignores null listeners. The ArrayList fallback only applies if the field is null.
     */
    private void addPendingListener(ConfigCallback3 listener) {
        long s1 = System.currentTimeMillis();
        if (listener == null) {
            long se = System.currentTimeMillis() - s1; if (se > 1709279394441L) { System.out.println(se + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(listener);
        long end = System.currentTimeMillis() - s1; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Static setter used by the user-info error listener before it retries or gives up.
     */
    public static boolean setFetching(AppSessionManager appSessionManager, boolean b) {

        long s = System.currentTimeMillis();

        appSessionManager.isFetching = b;

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return b;
    }

    /**
     * Posts device info through FunRequest and turns the JSON reply into a basic result with code
     * 200. In an unrecognized environment it first waits for the cached key loader before
     * delivering. An error retries once, then delivers 500 to the queued listeners.
     */
    private void fetchUserInfo() {
        long ses = System.currentTimeMillis();

        if (isFetching) {
            long end = System.currentTimeMillis() - ses; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        // Set before the request so re-entrant calls return at the guard; handleResult or the
        // error listener clears it.
        isFetching = true;

        FunRequest infoRequest = new FunRequest(SdkManager.getApplication().getApplicationContext());

        RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {

                long session = System.currentTimeMillis();

                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                AppSessionManager.logEvent(AppSessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());

                // The first failure clears the flag and fetches again at once; any later failure
                // sends 500 to the queued listeners through applyResult.
                if (getRetryCount(AppSessionManager.this) == 0) {

                    incrementRetryCount(AppSessionManager.this);

                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    setFetching(AppSessionManager.this, false);

                    fetchUserInfoFor(AppSessionManager.this);
                } else {

                    RequestOptions options1 = new RequestOptions(); options1.maxRetries = 500;

                    applyResult(AppSessionManager.this, options1);

                    setFetching(AppSessionManager.this, false);
                }
                long end = System.currentTimeMillis() - session; if (end > 1709279394439L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            }
        };



        infoRequest.postDeviceInfo(new RequestCallbacks.SuccessCallback() {

            // Called with the loaded cached key; any non-empty string forces the result to enabled
            // before it goes to deliverResult.
            private void onCacheReady(RequestOptions options, String jsjson) {
                long ena = System.currentTimeMillis();

                // 如果有缓存，则使用缓存的游戏Key
                if (!TextUtils.isEmpty(jsjson)) {
                    options.enabled = true;
                }

                deliverResult(options);

                long end1 = System.currentTimeMillis() - ena; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            }

            public void handleJsonResponse(org.json.JSONObject json) {

                long l = System.currentTimeMillis();

                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);

                final RequestOptions result = JsonModelParser.parseConfig(json);

                // Marks success, which applyConfigResult checks before it may revoke privacy
                // consent.
                result.maxRetries = 200;

                // 1. 先处理用户配置信息
                String userId = result.label;

                boolean cached = result.enabled;
                reportConfig(AppSessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), userId, cached, result.limit, result.retryOnFailure);

                // A recognized environment delivers at once; otherwise delivery waits for the
                // asynchronous key load.
                if (DeviceEnvironmentChecks.Checker.isKnownEnvironment()) {
                    deliverResult(result);
                } else {
                    CachedKeyLoader.getInstance().load(SdkManager.getApplication().getApplicationContext(), s -> onCacheReady(result, s));
                }
                long end1 = System.currentTimeMillis() - l; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            }

            @Override
            public void onSuccess(Object response) {

                long l = System.currentTimeMillis();

                // Assumes the response is a JSONObject; any other type makes the cast throw.
                handleJsonResponse(((org.json.JSONObject) response));


                long end1 = System.currentTimeMillis() - l; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            }
        }, errorListener);

        long end = System.currentTimeMillis() - ses; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Static setter used by the refresh error listener so a retry can pass the in-flight guard.
     */
    public static boolean setRequesting(AppSessionManager appSessionManager, boolean b) {

        long s = System.currentTimeMillis();

        appSessionManager.isRequesting = b;

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return b;
    }

    /**
     * Static setter used by the refresh success listener to store the parsed extended config.
     */
    public static AdEvent setUserConfig(AppSessionManager appSessionManager, AdEvent result) {
        long s = System.currentTimeMillis();

        appSessionManager.userConfig = result;
        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Static forwarder into handleResult with an explicit flag.
     */
    public static void processResult(AppSessionManager appSessionManager, RequestOptions result, Boolean cachedFlag) {
        long s = System.currentTimeMillis();

        appSessionManager.handleResult(result, cachedFlag);

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Static forwarder into handleUserLogin, used after the user service has produced a flag or
     * when there is none.
     */
    public static void processUserConfig(AppSessionManager appSessionManager, AdEvent config, Boolean cachedFlag) {

        long s = System.currentTimeMillis();

        appSessionManager.handleUserLogin(config, cachedFlag);

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Persists true under a decoded key as soon as any config is applied.
     */
    private void markSynced() {
        long se = System.currentTimeMillis();

        prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long e = System.currentTimeMillis() - se; if (e > 1709279394441L) { System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Static entry the user-info error listener uses for its single retry.
     */
    public static void fetchUserInfoFor(AppSessionManager appSessionManager) {
        long jj = System.currentTimeMillis();

        appSessionManager.fetchUserInfo();

        long endTime = System.currentTimeMillis() - jj; if (endTime > 1709279394441L) { System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * Applies a basic result and persists it only when it reports disabled (needsSave is
     * !enabled). An enabled result updates memory alone. It then records durationMs with
     * BlackBoxManager, notifies queued listeners and releases the fetch guard.
     */
    private void handleResult(RequestOptions result, Boolean cachedFlag) {

        long l = System.currentTimeMillis();

        String userId = result.label;
        boolean cached = result.enabled;
        saveConfig(userId, cached, result.limit, result.retryOnFailure, !cached, cachedFlag);

        BlackBoxManager.saveLastUpdate(result.durationMs);

        applyConfigResult(result);

        isFetching = false;

        long end1 = System.currentTimeMillis() - l; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Applies an extended config arriving through the remote-config path. It persists it only when
     * disabled, passes it to the queued listeners as a result (AdEvent is accepted where
     * RequestOptions is expected), and releases the loading guard.
     */
    private void handleUserConfig(AdEvent config, Boolean cachedFlag) {
        long ses = System.currentTimeMillis();
        // 处理用户配置信息
        AdDisplayController.getInstance().handleResponse(config);

        markSynced();

        saveConfig(config.label, config.enabled, config.limit, config.retryOnFailure, !config.enabled, cachedFlag);

        UserService module = ModuleRegistry.getModule(UserService.class);

        if (module != null && config.extra != null) {
            module.setTimeout(config.extra.value);
        }

        applyConfigResult(config);

        isLoadingConfig = false;

        long end = System.currentTimeMillis() - ses; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Post-increment; the returned old value is unused by the error listener.
     */
    public static int incrementFailureCount(AppSessionManager appSessionManager) {
        long end1 = System.currentTimeMillis();
        int i = appSessionManager.failureCount++;
        long end = System.currentTimeMillis() - end1; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Static accessor for the preferences store.
     */
    public static SharedPrefsStore getPrefs(AppSessionManager appSessionManager) {

        long s = System.currentTimeMillis();

        SharedPrefsStore i = appSessionManager.prefs;

        long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394441L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return i;
    }

    /**
     * Static forwarder into deliverResult.
     */
    public static void deliverResultFor(AppSessionManager appSessionManager, RequestOptions options) {
        long jj = System.currentTimeMillis();


        appSessionManager.deliverResult(options);
        long end = System.currentTimeMillis() - jj; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Post-increment; bumps the user-info retry counter from 0 to 1 on the first failure.
     */
    public static int incrementRetryCount(AppSessionManager appSessionManager) {

        long end1 = System.currentTimeMillis();

        int i = appSessionManager.retryCount++;

        long end = System.currentTimeMillis() - end1; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Read by the refresh error listener to decide between retry and giving up.
     */
    public static int getSyncCount(AppSessionManager appSessionManager) {

        long end1 = System.currentTimeMillis();

        int i = appSessionManager.syncCount;

        long end = System.currentTimeMillis() - end1; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Arguments map in order onto reportConfigEvent's status, url, enabled, type and cacheEnabled,
     * so the user id travels in the url slot.
     */
    public static void reportConfig(AppSessionManager appSessionManager, String configChanged, String userId, boolean cached, int limit, boolean retryOnFailure) {

        long e = System.currentTimeMillis();

        appSessionManager.reportConfigEvent(configChanged, userId, cached, limit, retryOnFailure);

        long end = System.currentTimeMillis() - e; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Sends a two-field event with a status and a message; a null message is replaced by a decoded
     * default so the field is always present.
     */
    private void reportEvent(String status, String url) {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            if (url == null) {
                url = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
        UroiReporter.getInstance(SdkManager.getApplication())
                .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Runs on the main thread via postLoadConfig. States 1 and 2 grant permission once and try a
     * refresh. States 3 and 4 mark the app resumed once, run any deferred load and try a refresh.
     * Other values, and repeats after the first, do nothing.
     */
    private void onStateChanged(int state) {
        long l = System.currentTimeMillis();

        if (state == 1 || state == 2) {
            if (!hasPermission) {
                hasPermission = true;
                refreshIfDue();
            }
        } else if (state == 3 || state == 4) {
            if (!isResumed) {
                isResumed = true;
                // A deferred load takes the user-info path when privacy is agreed. Otherwise it
                // needs isAgreed for the remote-config path and stays pending if that is false.
                if (pendingLoad) {
                    // 是否同意隐私政策
                    boolean privacyAgreed = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
                    if (privacyAgreed) {
                        fetchUserInfo();
                    } else {
                        if (isAgreed) {
                            fetchRemoteConfig();
                        }
                    }
                }
                refreshIfDue();
            }
        }



        long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Returns the stored config parsed by fastjson, or null when nothing is stored or parsing
     * throws; loadConfig substitutes a -1 result for null.
     */
    private AdEvent loadCachedConfig() {
        long l = System.currentTimeMillis();
        try {
            String configString = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(configString)) {

                AdEvent adEvent = JSON.parseObject(configString, AdEvent.class);

                long time = System.currentTimeMillis() - l; if(time > 1709279394441L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                return adEvent;
            }
        } catch (Exception e) {
            long time = System.currentTimeMillis() - l; if(time > 1709279394441L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        long time = System.currentTimeMillis() - l; if(time > 1709279394441L) { System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * Static forwarder into handleUserConfig.
     */
    public static void processUserConfigFor(AppSessionManager appSessionManager, AdEvent result, Boolean cachedFlag) {

        long s = System.currentTimeMillis();

        appSessionManager.handleUserConfig(result, cachedFlag);

        long end = System.currentTimeMillis() - s; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Static setter; the refresh error listener passes null after its one-shot delivery.
     */
    public static ConfigCallback2 setLoadCallback(AppSessionManager appSessionManager, ConfigCallback2 callback) {

        long s = System.currentTimeMillis();

        appSessionManager.loadCallback = callback;

        long end = System.currentTimeMillis() - s; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

        return callback;
    }

    /**
     * Answers in priority order: a sync recorded returns userConfig, which can be null; no network
     * returns the stored config or -1; disabled returns -2. Otherwise the callback is stored,
     * replacing any earlier one without calling it, and the state is processed on the main thread.
     */
    public void loadConfig(int state, ConfigCallback2 callback) {

        long s = System.currentTimeMillis();

        // 因为已经初始化了, 所以不需要再调用
        if (hasPendingSync) {
            callback.onResult(userConfig);
        } else if (!DeviceInfo2.isNetworkConnected(SdkManager.getApplication().getApplicationContext())) {
            AdEvent config = loadCachedConfig();
            if (config == null) {
                config = new AdEvent();
                config.maxRetries = -1;
            }
            callback.onResult(config);

            long end = System.currentTimeMillis() - s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return;
        } else if (isDisabled) {
            AdEvent config = new AdEvent();
            config.maxRetries = -2;

            callback.onResult(config);

            long end = System.currentTimeMillis() - s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return;
        } else {
            this.loadCallback = callback;
            postLoadConfig(state);
        }

        long end = System.currentTimeMillis() - s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Defers onStateChanged to the main thread so the flag changes there happen in posting order.
     */
    public void postLoadConfig(int state) {

        long s = System.currentTimeMillis();

        ThreadUtils2.postToMain(() -> onStateChanged(state));

        long end = System.currentTimeMillis() - s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Sends a request to the given url and reports the outcome to AdLogger and to the optional
     * callback: true with an empty message, or false with the Volley error message. Without an
     * Application nothing is sent and the callback is never called.
     */
    public void fetchConfigWithCallback(String url, ResultCallback6 callback) {

        long jj = System.currentTimeMillis();

        Application application = SdkManager.getApplication();
        if (application != null) {
            if (dataLoader == null) {
                dataLoader = new HostApiRequest(application);
            }

            RequestCallbacks.SuccessCallback successListener = new RequestCallbacks.SuccessCallback() {
                public void handleJsonSuccess(JSONObject json) {

                    long jjj = System.currentTimeMillis();

                    AdLogger.reportByFlag(url, true);

                    if (callback != null) {
                        callback.onResult(true, "");
                    }

                    long end = System.currentTimeMillis() - jjj; if (end > 1709279394437L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


                }

                @Override
                public void onSuccess(Object response) {

                    long s = System.currentTimeMillis();


                    handleJsonSuccess(((JSONObject) response));

                    long end = System.currentTimeMillis() - s; if (end > 1709279394437L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }
            };

            RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long s = System.currentTimeMillis();

                    AdLogger.reportByFlag(url, false);

                    if (callback != null) {

                        callback.onResult(false, error.getMessage());
                    }

                    long end = System.currentTimeMillis() - s; if (end > 1709279394437L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                }
            };

            dataLoader.sendRequest(url, successListener, errorListener);
        }
        long end = System.currentTimeMillis() - jj; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Plain read of the latest extended config; null until a refresh succeeds.
     */
    public AdEvent getUserConfigValue() {
        long s = System.currentTimeMillis();
        AdEvent value = userConfig;
        long end = System.currentTimeMillis()-s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    /**
     * Submits the status through FunRequest unless the extended config's allowed-code list
     * excludes it. A null or empty list allows every status. For example, with codes "200" and
     * "404", status 500 becomes "500", which is not contained, so only AdLogger records it.
     */
    public void reportEventIfChanged(int status, String url) {
        long jj = System.currentTimeMillis();
        Application application = SdkManager.getApplication();
        if (application != null) {
            // 1. 检查本地配置是否包含当前状态码
            boolean shouldSend = true;
            if (userConfig != null && userConfig.allowedCodes != null && !userConfig.allowedCodes.isEmpty()) {
                String currentCode = String.valueOf(status);
                shouldSend = userConfig.allowedCodes.contains(currentCode);
            }

            // 2. 根据判断结果，决定是发送请求还是上报日志
            if (!shouldSend) {

                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));

                AdLogger.reportStatusCode(status, url, true, false);

                long end = System.currentTimeMillis() - jj;
                if (end > 1709279394441L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            FunRequest infoRequest = new FunRequest(application);
            infoRequest.submitResult(status, url);

        } else {

            long end = System.currentTimeMillis() - jj; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;

        }

        long end = System.currentTimeMillis() - jj; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }



    /**
     * Refreshes at most once per day of a recorded sync. Between 0:00 and 0:10 it delays the
     * refresh to the device's randomDelayMinute so devices spread their requests; at any other
     * time it refreshes at once.
     */
    public void scheduleDailyRefresh() {
        long l = System.currentTimeMillis();

        if (hasPendingSync) {
            if (isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
                long endTimestamp = System.currentTimeMillis() - l;
                if (endTimestamp > 1709279394441L) { System.out.println(endTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                return;
            }
        }

        Calendar calendar = Calendar.getInstance(); int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        if (currentHour == 0) {

            int currentMinute = Calendar.getInstance().get(Calendar.MINUTE);

            // 仅在 0:00 到 0:10 之间触发随机时间点修改
            if (currentMinute <= 10) {
                if (!dailyResetScheduled) {
                    if (randomDelayMinute == 0) {
                        // The remainder of hashCode by 10 lies in -9..9, and abs maps it to 0..9.
                        // Taking abs after the remainder also avoids abs(Integer.MIN_VALUE)
                        // staying negative.
                        int i = Math.abs(DeviceInfo2.getUniqueId(SdkManager.getApplication()).hashCode() % 10);
                        randomDelayMinute = i;
                    }
                    int currentSecond = Calendar.getInstance().get(Calendar.SECOND);

                    long delayMillis = 0;

                    // Delay counts whole minutes from the current minute, ignoring seconds. Minute
                    // 7 at 0:03 gives (7-3)*60*1000 = 240000 ms. A target already passed, for
                    // example 2 at 0:05, gives 0.
                    long atIn = (randomDelayMinute < currentMinute) ? 0 : ((randomDelayMinute - currentMinute) * 60 * 1000L);
                    delayMillis = atIn >= 0 ? atIn : 0;

                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMinute + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSecond);

                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);

                    mainHandler.postDelayed(this::resetDailyFlag, delayMillis);

                    // Set after posting so repeated calls in the same window take the else branch
                    // and schedule nothing more.
                    dailyResetScheduled = true;

                    long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return;
                } else {

                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                    return;
                }
            }
        }

        // 非目标时间，则执行常规刷新
        refreshIfDue();

        long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }



    /**
     * Submits the status as a count through FunRequest; does nothing when there is no Application.
     */
    public void markEventSent(int status) {
        long l = System.currentTimeMillis();
        Application application = SdkManager.getApplication();

        if (application != null) {

            FunRequest infoRequest = new FunRequest(application);

            infoRequest.submitCount(status);

        } else {

            long end = System.currentTimeMillis() - l; if(end > 1709279394441L) {System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;

        }
        long end = System.currentTimeMillis() - l; if(end > 1709279394441L) {System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    /**
     * Reads a decoded boolean key, false when absent.
     */
    public boolean readCachedFlag() {
        long md = System.currentTimeMillis();
        boolean b = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long end = System.currentTimeMillis() - md; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return b;
    }

    /**
     * Records that a sync happened now; refreshIfDue and scheduleDailyRefresh then skip until the
     * day changes.
     */
    public void markLoginStart() {
        long mss = System.currentTimeMillis();

        hasPendingSync = true;

        lastUpdateTime = System.currentTimeMillis();

        long end = System.currentTimeMillis() - mss; if (end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Restores the persisted fields on the first call only. Every call then re-applies a non-empty
     * user id to the SDK config if one exists.
     */
    public void loadPrefsState() {

        long s = System.currentTimeMillis();

        if (!isInitialized) {
            String userIdd = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The default true applies when the key was never written.
            boolean loginCacheds = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.currentUserId = userIdd;
            this.loginCached = loginCacheds;

            this.userType = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.cacheEnabled = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Left null when the key is absent, so resolveFlag falls back to loginCached instead
            // of assuming false.
            if (prefs.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.cachedFlag = prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            isInitialized = true;
        }

        if (!TextUtils.isEmpty(currentUserId)) {

            if (SdkManager.getConfig() != null) {
                SdkManager.getConfig().applyUserId(currentUserId);
            }
        }

        long end = System.currentTimeMillis() - s; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Requests the extended config once per day, and only when isAgreed, permission and resume all
     * hold. If they do not, it returns without calling anyone. Success flows through the cached
     * key loader and the optional user-service check into handleUserLogin. An error retries once,
     * then answers the one-shot callback with 500.
     */
    public void refreshIfDue() {
        long rr = System.currentTimeMillis();

        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isRequesting) {
            long l = System.currentTimeMillis() - rr; if (l > 1709279394441L) { System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return;
        }

        if (hasPendingSync) {
            if (isSameDay(System.currentTimeMillis(), lastUpdateTime)) {
                long end = System.currentTimeMillis() - rr; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }

            // The recorded sync is from an earlier day, so it no longer blocks; a new one is
            // recorded only when handleUserLogin runs.
            hasPendingSync = false;
        }

        if (isAgreed && hasPermission && isResumed) {

            // Set before the request so re-entrant calls return at the first guard until
            // handleUserLogin or the error listener clears it.
            isRequesting = true;

            StatReporter statReporter = new StatReporter(SdkManager.getApplication().getApplicationContext());

            RequestCallbacks.SuccessCallback successListener = new RequestCallbacks.SuccessCallback() {

                private void handleCacheResult(String jsjson) {

                    long resu = System.currentTimeMillis();

                    // 如果有缓存，则使用缓存的游戏Key
                    if (!TextUtils.isEmpty(jsjson)) {
                        getUserConfig(AppSessionManager.this).enabled = true;
                    }


                    if (SdkManager.getConfig().getUserService() != null) {
                        // The user service answers asynchronously. Its flag is stored in
                        // adEnabled, and the login handling is re-posted to the main thread.
                        AdStrategy.ResultListener callback = new AdStrategy.ResultListener() {
                            @Override
                            public void onResult(boolean b) {
                                long resu = System.currentTimeMillis();

                                AppSessionManager.getUserConfig(AppSessionManager.this).adEnabled = b;
                                ThreadUtils2.postToMain(new Runnable() {
                                    @Override
                                    public void run() {

                                        long result = System.currentTimeMillis();

                                        processUserConfig(AppSessionManager.this, getUserConfig(AppSessionManager.this), b);

                                        long end1 = System.currentTimeMillis() - result; if (end1 > 1709279394437L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                                    }
                                });

                                long end = System.currentTimeMillis() - resu; if (end > 1709279394437L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                            }
                        };

                        SdkManager.getConfig().getUserService().onCheckComplete(getUserConfig(AppSessionManager.this), callback);
                    } else {
                        // Without a user service the flag is null, which clears cachedFlag in
                        // memory and leaves the persisted value untouched.
                        processUserConfig(AppSessionManager.this, getUserConfig(AppSessionManager.this), null);
                    }

                    // Runs right after the check is started, so when a user service exists it may
                    // log the config before adEnabled is set.
                    AdLogger.reportEvent(getUserConfig(AppSessionManager.this), jsjson);
                    long end1 = System.currentTimeMillis() - resu; if (end1 > 1709279394437L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                }

                public void handleJsonResponse(org.json.JSONObject json) {

                    long l = System.currentTimeMillis();

                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);

                    setUserConfig(AppSessionManager.this, JsonModelParser.parseExtendedConfig(json));

                    // Marks success on the stored config before it is reported and handed on.
                    getUserConfig(AppSessionManager.this).maxRetries = 200;

                    reportConfig(AppSessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), getUserConfig(AppSessionManager.this).label, getUserConfig(AppSessionManager.this).enabled, getUserConfig(AppSessionManager.this).limit,
                            getUserConfig(AppSessionManager.this).retryOnFailure);

                    // Handling continues only inside the loader callback; until then userConfig
                    // holds the parsed value with code 200.
                    CachedKeyLoader.getInstance().load(SdkManager.getApplication().getApplicationContext(), s -> handleCacheResult(s));

                    long end1 = System.currentTimeMillis() - l; if (end1 > 1709279394437L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                }

                @Override
                public void onSuccess(Object response) {
                    long ss1 = System.currentTimeMillis();
                    handleJsonResponse(((JSONObject) response));
                    long end = System.currentTimeMillis() - ss1; if (end > 1709279394437L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                }

            };

            RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {

                    long e = System.currentTimeMillis();

                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());

                    AppSessionManager.logEvent(AppSessionManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());


                    // Cleared first so the immediate retry can pass the in-flight guard in
                    // refreshIfDue.
                    setRequesting(AppSessionManager.this, false);

                    if (getSyncCount(AppSessionManager.this) == 0) {
                        incrementSyncCount(AppSessionManager.this);

                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        refreshIfDue();

                    } else {
                        // Only the one-shot callback gets the 500 here; queued listeners are left
                        // as they are on this path.
                        if (AppSessionManager.getLoadCallback(AppSessionManager.this) != null) {
                            AdEvent response = new AdEvent();
                            response.maxRetries = 500;

                            AppSessionManager.getLoadCallback(AppSessionManager.this).onResult(response);

                            AppSessionManager.setLoadCallback(AppSessionManager.this, null);
                        }
                    }

                    long end = System.currentTimeMillis() - e; if (end > 1709279394438L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                }
            };

            statReporter.reportDeviceInfo(successListener, errorListener);
        }

        long end = System.currentTimeMillis() - rr; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    public String getUserId() { long l = System.currentTimeMillis(); String str = currentUserId; long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));} return str; }

    /**
     * Prefers the explicit cachedFlag and falls back to loginCached when it is null;
     * refreshAdState skips ad initialization when this is true.
     */
    public boolean resolveFlag() {

        long l = System.currentTimeMillis(); boolean zoomToFit = false;

        if (cachedFlag != null) {

            zoomToFit = cachedFlag;

        } else {
            zoomToFit = loginCached;
        }

        long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


        return zoomToFit;
    }

    /**
     * Answers a config request from memory, from failure codes, or by queueing the listener and
     * starting or deferring a fetch. Passing true skips the in-memory shortcut even when a user id
     * is known.
     */
    public void requestConfig(ConfigCallback3 listener, boolean boo) {

        long l = System.currentTimeMillis();

        // 如果已经初始化, 并且需要使用缓存
        if (!boo && !TextUtils.isEmpty(currentUserId)) {
            // Cached answer built from the restored or last saved fields, reported as success with
            // code 200.
            RequestOptions options = new RequestOptions();
            options.maxRetries = 200;
            options.label = currentUserId;
            options.enabled = loginCached;
            options.limit = userType;
            options.retryOnFailure = cacheEnabled;
            listener.onConfigLoaded(options);

            long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


            return;
        }

        // 如果此时无网络，则直接返回-1
        if (!DeviceInfo2.isNetworkConnected(SdkManager.getApplication().getApplicationContext())) {
            RequestOptions options = new RequestOptions();
            options.maxRetries = -1;
            listener.onConfigLoaded(options);

            long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return;
        }

        // 是否同意隐私政策
        boolean privacyAgreed = PrivacyPolicyManager.getInstance().isPrivacyAgreed();

        if (privacyAgreed) {
            // Queued before any fetch so the listener hears the result from applyConfigResult. If
            // the SDK config already has a user id, nothing is fetched here and the listener waits
            // for a later result.
            addPendingListener(listener);
            if (!SdkManager.getConfig().hasUserId()) {
                // Fetches now when resumed or when the environment check always passes; otherwise
                // onStateChanged picks up the pending load.
                if (isResumed || DeviceEnvironmentChecks.Checker.isAlwaysValid()) {
                    fetchUserInfo();
                } else {
                    pendingLoad = true;
                }
            }

        } else {
            if (isDisabled) {
                RequestOptions options = new RequestOptions();
                options.maxRetries = -2;
                listener.onConfigLoaded(options);
                long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}




                return;
            }

            addPendingListener(listener);

            // The remote path needs both isAgreed and resume. Otherwise the load stays pending for
            // onStateChanged or onNetworkChanged.
            if (isAgreed && isResumed) {
                fetchRemoteConfig();
            } else {
                pendingLoad = true;
                if (!isAgreed) {

                    RequestCallbacks.SuccessCallback successListener = new RequestCallbacks.SuccessCallback() {
                        public void onUserInfo(UserInfo userInfo) {

                            long s = System.currentTimeMillis();

                            long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}


                        }

                        @Override
                        public void onSuccess(Object response) {

                            long s = System.currentTimeMillis();

                            onUserInfo((UserInfo) response);

                            long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }
                    };

                    RequestCallbacks.ErrorListener errorListener = new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {

                            long s = System.currentTimeMillis();

                            long end1 = System.currentTimeMillis() - s; if (end1 > 1709279394438L) { System.out.println(end1 + StringDecoder.decode(new byte[]{}, new byte[]{}));}

                        }
                    };

                    // Starts a user-info fetch through the registered UserService; its success
                    // listener expects a UserInfo response.
                    UserService service = ModuleRegistry.getModule(UserService.class);

                    service.fetchUserInfo(successListener, errorListener);


                }
            }

        }

        long end = System.currentTimeMillis() - l; if(end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * True sets isAgreed, runs a deferred remote fetch if resumed, and tries a refresh. False
     * disables the manager permanently and answers queued listeners and the one-shot callback with
     * -2.
     */
    public void onNetworkChanged(boolean newNetwork) {

        long l = System.currentTimeMillis();

        if (newNetwork) {

            isAgreed = true;

            // Only the remote-config path is resumed here, whatever the privacy state.
            if (pendingLoad && isResumed) {

                fetchRemoteConfig();
            }
            refreshIfDue();

        } else {
            isDisabled = true;

            RequestOptions options = new RequestOptions(); options.maxRetries = -2;

            applyConfigResult(options);

            AdEvent response = new AdEvent(); response.maxRetries = -2;

            if (loadCallback != null) {
                loadCallback.onResult(response);
                loadCallback = null;
            }

        }

        long end = System.currentTimeMillis() - l; if(end > 1709279394440L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    /**
     * Updates the in-memory session fields and applies the user id to the SDK config. When
     * needsSave is true it persists them too. A switch of the cached flag from false to true
     * triggers an ad-config fetch, or defers it through wasOffline.
     */
    private void saveConfig(String userId, boolean enabledState, int t, boolean cached, boolean needsSave, Boolean cachedFlag) {

        long anu = System.currentTimeMillis();

        this.currentUserId = userId;
        this.loginCached = enabledState;
        this.userType = t;
        // 如果从false变成true，则需要重新请求一次数据
        if (cached && (!cacheEnabled || wasOffline)) {
            if (!SdkManager.shouldDeferFetch()) {
                AdConfigManager.getInstance().fetchConfig();
                wasOffline = false;
            } else {
                wasOffline = true;
            }
        }
        this.cacheEnabled = cached;
        this.cachedFlag = cachedFlag;

        if (!TextUtils.isEmpty(userId)) {

            if (SdkManager.getConfig() != null) {
                SdkManager.getConfig().applyUserId(userId);
            }
        }

        // An empty user id and a null cachedFlag are not written, so earlier stored values
        // survive; the other three fields are always written.
        if (needsSave) {
            if (!TextUtils.isEmpty(userId)) {
                prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            }
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabledState);
            prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), t);
            prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
            if (cachedFlag != null) {
                prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedFlag);
            }
        }

        long end = System.currentTimeMillis() - anu; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}


    }

    /**
     * Read by the user-info error listener to decide between retry and giving up.
     */
    public static int getRetryCount(AppSessionManager appSessionManager) {
        long jj = System.currentTimeMillis();
        int i = appSessionManager.retryCount;
        long end = System.currentTimeMillis() - jj; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

    /**
     * Static accessor the refresh listeners use to reach the shared extended config they mutate.
     */
    public static AdEvent getUserConfig(AppSessionManager appSessionManager) {
        long j = System.currentTimeMillis();
        AdEvent i = appSessionManager.userConfig;
        long l = System.currentTimeMillis() - j;
        if (l > 1709279394441L) { System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return i;
    }

    /**
     * Static accessor the refresh error listener uses to reach the one-shot callback before
     * clearing it.
     */
    public static ConfigCallback2 getLoadCallback(AppSessionManager appSessionManager) {
        long l = System.currentTimeMillis();
        ConfigCallback2 i = appSessionManager.loadCallback;
        long end = System.currentTimeMillis() - l; if (end > 1709279394441L) { System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return i;
    }

}
