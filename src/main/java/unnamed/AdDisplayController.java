/*
 * Answers each showAd request through UsableCallback: onResult(true) when isAdShowing or
 * isSplashReady is set, or when a fresh response flags appUnusable or needLogout, and
 * onResult(false) otherwise, starting a notice or logout-tip activity on the true paths. State
 * comes from flags read from SharedPrefsStore in the constructor and from a successful
 * AdConfigResponse given to handleResponse. handleResponse persists the new flags and then settles
 * every callback that showAd queued while no result was known. Callbacks kept for the logout case
 * stay in pendingActivityCallbacks until unbind either hands the bound activity to
 * AdActivityManager or calls onClose on them.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdDisplayController {

    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Created lazily by getInstance; every flag, list and binding below belongs to this one object
     * for the life of the process.
     */
    private static AdDisplayController instance;

    /**
     * 不可用状态（由配置结果决定并缓存）
     */
    private boolean isAdShowing = false;

    /**
     * 提示页面是否已展示
     */
    private boolean isNoticeShown = false;

    /**
     * 是否需要展示下线提示
     */
    private boolean isSplashReady;

    /**
     * 是否保留回调并允许绑定 Activity
     */
    private boolean isPreloadEnabled;

    /**
     * 等待配置结果的回调
     */
    private List<UsableCallback> pendingCallbacks;

    /**
     * 展示下线提示后保留的回调
     */
    private List<UsableCallback> pendingActivityCallbacks;

    /**
     * 最近一次成功的配置结果
     */
    private AdConfigResponse adResponse;

    /**
     * Set only by bindActivity; unbind passes it with adListener to AdActivityManager.attach and
     * then clears both.
     */
    private Activity activity;
    private AdShowListener adListener;

    /**
     * Restores isAdShowing, isSplashReady and isPreloadEnabled from stored preferences, each
     * defaulting to false, so showAd can answer before any response arrives; the lists are wrapped
     * with Collections.synchronizedList so each single add, size or clear call is synchronized.
     */
    private AdDisplayController() {
        // 读取本地缓存的状态
        isAdShowing = new SharedPrefsStore(SdkManager.getApplication(),StringDecoder.decode(new byte[]{},new byte[]{}))
                .getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}),false);
        SharedPrefsStore appSessionPreference = new SharedPrefsStore(SdkManager.getApplication(),StringDecoder.decode(new byte[]{},new byte[]{}));
        isSplashReady = appSessionPreference.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}),false);
        isPreloadEnabled = appSessionPreference.getBooleanWithDefault(StringDecoder.decode(new byte[]{},new byte[]{}),false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<UsableCallback>());
        pendingActivityCallbacks = Collections.synchronizedList(new ArrayList<UsableCallback>());
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the lock stops two racing callers from each building a controller.
     */
    public static AdDisplayController getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdDisplayController.class) {
                    if (instance == null) {
                        instance = new AdDisplayController();
                    }
                }
            } catch (Throwable e) {
                // If construction throws, the elapsed time is checked against the same fixed
                // threshold and the Throwable is rethrown unchanged, so the caller still sees the
                // failure.
                long endTime = System.currentTimeMillis();
                long maxExecutionTime = 1709279394447L;
                long executionTime = endTime - startTime;
                if (executionTime > maxExecutionTime) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                throw e;
            }
        }
        AdDisplayController result = instance;
        // The timing block that ends most methods here only prints the elapsed milliseconds when
        // they exceed the fixed threshold; it never changes a returned value or any state.
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Passes needLogout, holdCallbacks and maxAge on to saveConfig, turning a null maxAge into 0,
     * e.g. maxAge null gives saveConfig(needLogout, holdCallbacks, 0).
     */
    private void applyResponse(AdConfigResponse adResponse) {
        long startTime = System.currentTimeMillis();
        boolean errorFlag = adResponse.needLogout;
        boolean showUnusableFlag = adResponse.holdCallbacks;
        Long errorCode = adResponse.maxAge;
        long errorCodeValue = errorCode != null ? errorCode : 0L;
        saveConfig(errorFlag, showUnusableFlag, errorCodeValue);
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 保存状态并同步到 SessionManager
     */
    public void saveConfig(boolean isError, boolean isUnusable, long maxAge) {
        long startTime = System.currentTimeMillis();
        // Only isSplashReady and isPreloadEnabled change here; isAdShowing is set separately by
        // persistState, so calling saveConfig alone leaves it as it was.
        this.isSplashReady = isError;
        this.isPreloadEnabled = isUnusable;
        SessionManager.getInstance(SdkManager.getApplication()).saveStatus(isError, isUnusable, maxAge);
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 提示页面是否已展示
     */
    public boolean isNoticeShown() {
        long startTime = System.currentTimeMillis();
        boolean result = isNoticeShown;
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 设置提示页面是否已展示
     */
    public void setNoticeShown(boolean noticeShown) {
        long startTime = System.currentTimeMillis();
        this.isNoticeShown = noticeShown;
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the activity and listener only when isAdShowing is false and isPreloadEnabled is
     * true; in every other case it returns without touching them, so an earlier binding stays in
     * place.
     */
    public void bindActivity(Activity activity, AdShowListener listener) {
        long startTime = System.currentTimeMillis();
        if (!isAdShowing) {
            if (isPreloadEnabled) {
                this.activity = activity;
                this.adListener = listener;
            } else {
                long endTime = System.currentTimeMillis();
                long maxExecutionTime = 1709279394447L;
                long executionTime = endTime - startTime;
                if (executionTime > maxExecutionTime) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 是否处于不可用或需下线的状态
     */
    public boolean canShowAd() {
        long startTime = System.currentTimeMillis();
        // True when either isAdShowing or isSplashReady is set, the same two states that make
        // showAd answer true without queuing.
        boolean result = isAdShowing || isSplashReady;
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 展示下线提示页面
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        // The flag is set before LogoutTipActivity starts from the application context; nothing in
        // this class clears it except a call to setNoticeShown.
        isNoticeShown = true;
        LogoutTipActivity.start(SdkManager.getApplication());
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 处理配置请求的结果
     */
    public void handleResponse(AdConfigResponse adResponse) {
        long startTime = System.currentTimeMillis();
        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        // 请求失败
        if (adResponse == null || adResponse.code != 200) {
            // A missing response or any code other than 200 answers all queued callbacks with
            // false and keeps the previous adResponse and flags.
            flushCallbacks(false);
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + (adResponse == null ? null : adResponse.code));
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394447L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // Must be assigned before persistState, which reads noticeTitle and noticeContent from
        // this field rather than from the argument.
        this.adResponse = adResponse;
        // 保存状态
        persistState(adResponse.appUnusable);
        // applyResponse sets isPreloadEnabled from holdCallbacks before the branch below reads it,
        // so the retention decision uses this response's value.
        applyResponse(adResponse);

        // With no queued callbacks nothing is shown here; the new flags only affect later showAd
        // calls.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // 处理等待中的回调
            if (adResponse.appUnusable) {
                // appUnusable takes precedence: when both flags are true only the unusable notice
                // starts and no callback is retained.
                showUnusableNotice();
            } else if (adResponse.needLogout) {
                if (isPreloadEnabled) {
                    // Each queued callback is also kept for unbind, e.g. two queued callbacks with
                    // needLogout and holdCallbacks true end up in pendingActivityCallbacks and
                    // both still receive onResult(true) below.
                    for (UsableCallback callback : pendingCallbacks) {
                        pendingActivityCallbacks.add(callback);
                    }
                }
                showLogoutTip();
            }
            // Every queued callback gets true if either flag is set and false otherwise, and the
            // queue is emptied.
            flushCallbacks(adResponse.appUnusable || adResponse.needLogout);
        }
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 回调通知结果，并清空等待队列
     */
    private void flushCallbacks(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Callbacks run in the order they were queued before the queue is cleared; an empty queue
        // does nothing.
        for (UsableCallback callback : pendingCallbacks) {
            callback.onResult(flag);
        }
        pendingCallbacks.clear();
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 展示不可用提示页面
     */
    private void showUnusableNotice() {
        long startTime = System.currentTimeMillis();
        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        isNoticeShown = true;
        // The flag is set first, then AppUnusableNoticeActivity starts from the application
        // context.
        AppUnusableNoticeActivity.start(SdkManager.getApplication());
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With isUnbind true, a bound activity goes with its listener to AdActivityManager.attach, and
     * with none bound each retained callback gets onClose instead; whatever the flag, the retained
     * callbacks and binding are then cleared, so with false they are dropped without notice.
     */
    public void unbind(boolean isUnbind) {
        long startTime = System.currentTimeMillis();
        if (isUnbind) {
            if (activity != null) {
                AdActivityManager.getInstance().attach(activity, adListener);
            } else {
                // 未绑定 Activity 时直接通知保留的回调
                for (UsableCallback callback : pendingActivityCallbacks) {
                    callback.onClose();
                }
            }
        }
        pendingActivityCallbacks.clear();
        this.activity = null;
        this.adListener = null;
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 更新状态并保存
     */
    private void persistState(boolean flag) {
        long startTime = System.currentTimeMillis();
        // Updates the in-memory flag, then saves it with the notice texts of the adResponse field,
        // which must already be non-null.
        this.isAdShowing = flag;
        SharedPrefsStore appSessionPreference = new SharedPrefsStore(SdkManager.getApplication(),StringDecoder.decode(new byte[]{},new byte[]{}));
        appSessionPreference.saveBoolean(StringDecoder.decode(new byte[]{},new byte[]{}),flag);
        appSessionPreference.saveString(StringDecoder.decode(new byte[]{},new byte[]{}),adResponse.noticeTitle);
        appSessionPreference.saveString(StringDecoder.decode(new byte[]{},new byte[]{}),adResponse.noticeContent);
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 根据当前状态回调结果，或在结果未知时加入等待队列
     */
    public void showAd(UsableCallback callback) {
        long startTime = System.currentTimeMillis();
        // Checks run in a fixed order: isAdShowing, isSplashReady, the cached session flag, then
        // network and state; only a request that passes all of them is queued.
        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + isAdShowing);
        // 不可用，展示不可用提示
        if (isAdShowing) {
            showUnusableNotice();
            callback.onResult(true);
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394447L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // 需下线，展示下线提示
        if (isSplashReady) {
            // The callback is kept for unbind only when isPreloadEnabled is true, but it is
            // answered with true either way.
            if (isPreloadEnabled) {
                pendingActivityCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onResult(true);
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394447L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // A true cached flag from AppSessionManager answers false at once, without looking at
        // network or response state.
        if (AppSessionManager.getInstance().readCachedFlag()) {
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            callback.onResult(false);
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394447L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // 网络可用且尚无配置结果时加入等待队列，否则直接回调
        if (!DeviceInfoUtils.isNetworkConnected(SdkManager.getApplication().getApplicationContext())
                || adResponse != null
                || AdActivityManager.getInstance().isBusy()) {
            // Reached when offline, when AdActivityManager reports busy, or once a response has
            // been stored; adResponse is never cleared here, so after any code 200 response no
            // later call is queued.
            Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
            callback.onResult(false);
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279394447L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        // Nothing in this class answers the callback until handleResponse runs.
        pendingCallbacks.add(callback);
        Logger.info(TAG,StringDecoder.decode(new byte[]{},new byte[]{}));
        long endTime = System.currentTimeMillis();
        long maxExecutionTime = 1709279394447L;
        long executionTime = endTime - startTime;
        if (executionTime > maxExecutionTime) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
