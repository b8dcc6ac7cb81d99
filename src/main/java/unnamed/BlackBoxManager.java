/*
 * Obtains a device token from the TDRisk SDK and hands it to callers registered through
 * requestBlackBox. initialize builds the SDK options, then on a background thread asks the SDK for
 * the token twice, once by callback and once by direct call. Both answers reach deliverToken,
 * which on the main thread passes a non-empty token to the waiting callers and clears the list.
 * requestBlackBox answers at once from a stored result or from a cached value under seven days
 * old; otherwise it queues the caller and schedules a fallback after the delay stored by
 * saveLastUpdate. The delivered flag, the pending list and the stored token are static and shared
 * by all these paths.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Last token handed to callers. It is written by deliverToken, by the delayed fallback and by
     * the immediate path of requestBlackBox, and read through getBlackBoxToken; it stays null
     * until one of them runs.
     */
    private static String blackBoxToken;
    /**
     * Reference point on the elapsedRealtime clock for the durations sent to EventReporter2. It is
     * set when the class loads and set again by initialize.
     */
    public static long startTimeElapsed = SystemClock.elapsedRealtime();
    /**
     * Callers waiting for a token. The copy-on-write list lets the loops in deliverToken and in
     * the fallback iterate while requestBlackBox adds callers from another thread; both loops
     * clear the list afterwards.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current round of callers has been answered. requestBlackBox sets it back to
     * false at its start. deliverToken delivers only while it is false, and the delayed fallback
     * posts its delivery only while it is false.
     */
    private static final AtomicBoolean delivered = new AtomicBoolean(false);
    /**
     * Lets deliverToken send its timed event on the first call only; nothing in this class resets
     * it.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);
    /**
     * Source tags: 0 matches the tag initialize stores in callbackResult and 1 the tag in
     * sdkResult. The -1 literal passed to reportStatus in several places equals SOURCE_NONE.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_NONE = -1;
    /**
     * Token with tag 0 from the SDK's asynchronous callback. getCachedBlackBox prefers it over
     * sdkResult.
     */
    public static Pair<String, Integer> callbackResult;
    public static Pair<String, Integer> sdkResult;

    /**
     * May receive an empty string, when requestBlackBox answers with nothing cached and a stored
     * delay of 0, or when the fallback finds no result.
     */
    public interface BlackBoxCallback {
        void onResult(String str);
    }

    /**
     * Hands str to waiting callers on the main thread. i is the source tag used for logging and
     * the timed event, and j is the elapsedRealtime start used to compute durations. Delivery
     * needs a non-empty str, at least one waiting caller and delivered still false; for example,
     * an empty direct SDK result leaves callers waiting for the callback or the fallback. The
     * first call also reports a timed event, whether or not it delivered.
     */
    private static void deliverToken(final String str, final int i, final long j) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(new Runnable() {
            @Override
            public void run() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                if (!TextUtils.isEmpty(str) && BlackBoxManager.pendingCallbacks.size() > 0 && !BlackBoxManager.delivered.get()) {
                    // The flag is set before the callbacks run, so a second deliverToken run
                    // already queued on the main thread from the other SDK path finds it true and
                    // skips delivery.
                    BlackBoxManager.delivered.set(true);
                    BlackBoxManager.blackBoxToken = str;
                    for (BlackBoxCallback blackBoxCallback : BlackBoxManager.pendingCallbacks) {
                        blackBoxCallback.onResult(str);
                    }
                    // Emptying the queue means a later requestBlackBox round starts with only its
                    // own callers.
                    BlackBoxManager.pendingCallbacks.clear();
                    // The first argument is true in this branch, since str was checked to be
                    // non-empty above.
                    EventReporter2.reportStatus(!TextUtils.isEmpty(str), -1, SystemClock.elapsedRealtime() - j);
                    Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                }
                if (BlackBoxManager.reportSent.get()) {
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1709279394510L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // The flag is set before reporting, so later runs return at the check above. Only
                // the first run, from either SDK path, sends this event with its source tag.
                BlackBoxManager.reportSent.set(true);
                EventReporter2.reportTimedEvent(false, SystemClock.elapsedRealtime() - j, i);
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis4 > 1709279394510L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Configures the SDK with collection of the installed package list and of sensor data turned
     * off, then does the rest off the caller's thread. A failed SDK init is only logged, and shown
     * in a toast in debug mode; the token requests still run after it.
     */
    public static void initialize(final Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Resetting the start point makes durations reported after this call measure from
        // initialization rather than from class load.
        startTimeElapsed = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                try {
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    if (SdkManager.isDebugEnabled()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();
                }
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String str) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis();
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTimeElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        // The result is stored before delivery, so getCachedBlackBox and the
                        // delayed fallback can answer from it even when no caller is waiting now.
                        BlackBoxManager.callbackResult = new Pair<>(str, 0);
                        BlackBoxManager.notifyResult(str, 0, BlackBoxManager.startTimeElapsed);
                        // Only non-empty tokens are persisted, together with a timestamp that
                        // requestBlackBox compares against its seven-day limit.
                        if (!TextUtils.isEmpty(str)) {
                            CacheStore.saveStringAndTimestamp(str);
                        }
                        // postData is called even when str is empty.
                        FunRequest2.getInstance().postData(str, null, null);
                        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                        if (jCurrentTimeMillis4 > 1709279394510L) {
                            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                try {
                    // Synchronous read. Its result is tagged 1 and goes straight to deliverToken,
                    // so it may reach callers before the callback does. An exception here is
                    // printed and sdkResult is left unchanged.
                    String blackBox = TDRisk.getBlackBox();
                    Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.startTimeElapsed) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    BlackBoxManager.sdkResult = new Pair<>(blackBox, 1);
                    BlackBoxManager.deliverToken(blackBox, 1, BlackBoxManager.startTimeElapsed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1709279394510L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last delivered token, or null if no path has delivered yet; it makes no SDK
     * call.
     */
    public static String getBlackBoxToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = blackBoxToken;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean isDelivered() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        boolean z = delivered.get();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Starts a new round by clearing delivered. The token is looked up first in the in-memory SDK
     * results, then in the persisted value if its timestamp is under 604,800,000 ms (seven days)
     * old. A non-empty token, or a stored delay of 0, answers the caller at once. Otherwise the
     * caller is queued: with a stored delay of 3000 and nothing cached, an SDK result arriving
     * within 3 s goes out through deliverToken, and if none arrives the fallback answers after 3 s
     * with whatever getCachedBlackBox returns, possibly "".
     */
    public static void requestBlackBox(final BlackBoxCallback blackBoxCallback) {
        final long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxCallback);
        delivered.set(false);
        if (blackBoxCallback == null) {
            // A null callback ends the round marked as delivered, with nothing queued.
            delivered.set(true);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394510L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // getCachedBlackBox also reports a status event when it finds an in-memory result.
        String cachedBlackBox = getCachedBlackBox();
        if (TextUtils.isEmpty(cachedBlackBox)) {
            long jReadTimestamp = CacheStore.readTimestamp();
            // fall back to the stored value only while it is younger than seven days
            if (System.currentTimeMillis() - jReadTimestamp < 604800000) {
                cachedBlackBox = CacheStore.readStringValue();
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedBlackBox);
            } else {
                Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final String str = cachedBlackBox;
        // The value last written by saveLastUpdate, used as the fallback delay in milliseconds; 0
        // means the caller is answered without waiting.
        long jReadLongValue = CacheStore.readLongValue();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jReadLongValue);
        if (!TextUtils.isEmpty(str) || jReadLongValue == 0) {
            delivered.set(true);
            blackBoxToken = str;
            blackBoxCallback.onResult(str);
            // The first argument is false when the caller is answered with an empty string because
            // the stored delay was 0.
            EventReporter2.reportStatus(!TextUtils.isEmpty(str), -1, SystemClock.elapsedRealtime() - startTimeElapsed);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        } else {
            // The caller is added before the task is scheduled, so the task's size check counts
            // this caller.
            pendingCallbacks.add(blackBoxCallback);
            ThreadUtils2.postBackgroundDelayed(new Runnable() {
                @Override
                public void run() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    // Nothing is left to do if an SDK result has already answered the queue or the
                    // queue is empty.
                    if (BlackBoxManager.delivered.get() || BlackBoxManager.pendingCallbacks.size() < 1) {
                        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                        if (jCurrentTimeMillis3 > 1709279394510L) {
                            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    ThreadUtils2.postToMain(new Runnable() {
                        @Override
                        public void run() {
                            long jCurrentTimeMillis3 = System.currentTimeMillis();
                            // Delivers whatever getCachedBlackBox now holds: an SDK result that
                            // arrived during the delay, or an empty string.
                            BlackBoxManager.delivered.set(true);
                            String blackBoxToken = BlackBoxManager.getCachedBlackBox();
                            BlackBoxManager.blackBoxToken = blackBoxToken;
                            for (BlackBoxCallback blackBoxCallback : BlackBoxManager.pendingCallbacks) {
                                blackBoxCallback.onResult(blackBoxToken);
                            }
                            Logger.info(BlackBoxManager.LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBoxToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + BlackBoxManager.pendingCallbacks.size());
                            BlackBoxManager.pendingCallbacks.clear();
                            EventReporter2.reportStatus(!TextUtils.isEmpty(blackBoxToken), -1, SystemClock.elapsedRealtime() - BlackBoxManager.startTimeElapsed);
                            long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                            if (jCurrentTimeMillis4 > 1709279394510L) {
                                System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis4 > 1709279394510L) {
                        System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, jReadLongValue);
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the delay that requestBlackBox reads back with readLongValue to decide how long
     * queued callers wait for the fallback.
     */
    public static void saveLastUpdate(long j) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
        CacheStore.writeLongValue(j);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers callbackResult, then sdkResult, and otherwise returns "" without reporting. Each hit
     * reports a successful status with that result's tag and the time since startTimeElapsed, so
     * every call that finds a result sends an event.
     */
    private static String getCachedBlackBox() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (callbackResult != null) {
            EventReporter2.reportStatus(true, callbackResult.second.intValue(), SystemClock.elapsedRealtime() - startTimeElapsed);
            String str = callbackResult.first;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1709279394510L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        if (sdkResult != null) {
            EventReporter2.reportStatus(true, sdkResult.second.intValue(), SystemClock.elapsedRealtime() - startTimeElapsed);
            String str2 = sdkResult.first;
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1709279394510L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Public entry to deliverToken, used by the SDK callback in initialize; the same rules on
     * empty tokens and on the delivered flag apply.
     */
    public static void notifyResult(final String str, final int i, final long j) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        deliverToken(str, i, j);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1709279394510L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
