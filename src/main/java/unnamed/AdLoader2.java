/*
 * Loads a main splash ad and, when a second placement ID is given, a backup ad alongside it, then
 * reports one outcome to an AdEventListener. Both ad listeners feed one shared AdCallback, which
 * uses atomic flags to choose between a success report, a fallback report when every requested ad
 * failed, and a timeout report. A lock keeps the success path and the timeout path from both
 * reporting. Timers run only after scheduleTimers: a countdown tick that can release a waiting
 * backup ad, and a hard timeout. On each onActivityResumed the loaded ad with the better price is
 * resumed, and a switch timer later expires it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader2 {
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int cachedTimeout = -1;
    /**
     * Whole seconds stored by the countdown tick or the hard timeout. It stays -1 until one of
     * them fires, so a backup ad that loads earlier sees -1000 ms and waits.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    // 是否已回调加载成功
    private final AtomicBoolean loadFinished = new AtomicBoolean(false);
    // 主广告是否加载成功
    private final AtomicBoolean adShown = new AtomicBoolean(false);
    // 兜底广告是否加载成功
    private final AtomicBoolean primaryEnabled = new AtomicBoolean(false);
    // 主广告是否加载失败
    private final AtomicBoolean primaryLoadFailed = new AtomicBoolean(false);
    // 兜底广告是否加载失败
    private final AtomicBoolean secondaryLoadFailed = new AtomicBoolean(false);
    // 是否已超时
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);

    /**
     * Guards the check-and-set between onAdLoaded and onTimeout, so a load that already reported
     * success is not also reported as timed out, and the reverse.
     */
    private final Object lock = new Object();

    // 是否请求兜底广告
    private final AtomicBoolean hasSecondaryAd = new AtomicBoolean(false);
    /**
     * Carries the countdown tick and the hard timeout. cancelTimers clears every pending message
     * on it at once.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper());

    /**
     * Carries the pending expire posted by onActivityResumed. The main ad's listener clears it on
     * several events, which cancels a scheduled switch.
     */
    private final Handler switchHandler = new Handler(Looper.getMainLooper());
    /**
     * 广告事件监听器
     * <p>
     * 用于通知外部广告加载和播放过程中的各种事件
     */
    public interface AdEventListener {
        /**
         * 广告可展示状态变化
         *
         * @param shown 是否可展示
         */
        void onSwitch(boolean shown);

        /**
         * 加载超时回调
         */
        void onTimeout();

        /**
         * 广告加载失败，且没有可用广告时触发
         */
        void onFallback();

        /**
         * 广告出错时触发
         */
        void onAdClosed();

        /**
         * 广告关闭
         */
        void onAdDismissed();

        /**
         * 加载成功回调
         */
        void onAdLoaded();
    }

    /**
     * Null until setListener is called. Every forward checks for null, so events that arrive
     * earlier are dropped.
     */
    private AdEventListener listener;

    public interface AdCallback {
        void onSwitch(boolean shown);

        void onAdClosed();

        void onLoadStateChanged(boolean canShow);
        void onShowChanged(boolean canShow);
        /** 广告关闭 */
        void onAdDismissed();
        void onAdClicked();
        void onAdFailed(String message);
        void onAdLoaded();
    }

    /**
     * 广告配置UserGroup&&Timeout
     */
    public static class AdConfig {
        /**
         * 用户组
         */
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 超时时间
         */
        @JSONField(name = "timeout")
        public int timeout;

        /**
         * Returns an empty array for a null userGroup. Otherwise String.split treats the delimiter
         * as a regular expression and drops trailing empty pieces.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                String delimiter = StringDecoder.decode(new byte[]{}, new byte[]{});
                return userGroup.split(delimiter);
            }
            return new String[0];
        }
    }

    /**
     * Built anew by each loadAd and shared by the main and backup listeners, which is how both ads
     * feed a single outcome.
     */
    private AdCallback adCallback;

    // 主广告和兜底广告
    private AdComponent primaryAd;
    private AdComponent secondaryAd;

    /**
     * Both requests start at once, so the callbacks of the two ads can arrive interleaved in any
     * order.
     */
    public void loadAd(@NonNull Context context,
                       @NonNull String placementId,
                       @Nullable String secondaryID,
                       @NonNull ViewGroup container) {
        adCallback = new AdCallback() {

            public boolean clicked = false;

            @Override
            public void onLoadStateChanged(boolean canShow) {
                // Load-state, switch and show changes are not told apart. All three reach the
                // listener as onSwitch.
                notifyListener(canShow);
            }

            @Override
            public void onSwitch(boolean shown) {
                notifyListener(shown);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onShowChanged(boolean canShow) {
                notifyListener(canShow);
            }

            @Override
            public void onAdDismissed() {
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }

            // Clicks are not forwarded to the listener; they only set this flag.
            @Override
            public void onAdClicked() {
                // 记录点击事件,不返回
                clicked = true;
            }
            @Override
            public void onAdFailed(String message) {
                // With a backup requested, fallback needs both failure flags. If the other ad
                // already loaded, the failure becomes a success report instead. If the other ad is
                // still pending, nothing is reported yet, and a later backup load reports through
                // its own path or the countdown tick.
                if (hasSecondaryAd.get()) {
                    if (primaryLoadFailed.get() && secondaryLoadFailed.get()) {
                        // 主广告与兜底广告均加载失败
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                        cancelTimers();
                        if (listener != null) {
                            listener.onFallback();
                        }
                    } else if (adShown.get() || primaryEnabled.get()) {
                        // 已有广告加载成功
                        cancelTimers();
                        if (listener != null) {
                            // This is the callback's own onAdLoaded, so the timeout and duplicate
                            // guards still apply.
                            onAdLoaded();
                        }
                    }

                } else if (primaryLoadFailed.get()) {
                    // Without a backup, the main ad's failure alone triggers fallback.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    cancelTimers();
                    if (listener != null) {
                        listener.onFallback();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // The timeout flag is checked first, so a load after onTimeout stays silent.
                // cancelTimers then stops the pending tick and timeout, and loadFinished makes
                // later calls from either ad or the tick return early.
                synchronized (lock) {
                    // 已超时则不再回调
                    if (primaryLoaded.get()) {
                        return;
                    }
                    cancelTimers();
                    // If no listener is set yet, loadFinished stays false, so a later call can
                    // still report.
                    if (listener != null) {
                        // 防止重复回调
                        if (loadFinished.get()) {
                            return;
                        }

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        listener.onAdLoaded();
                        // 标记加载流程结束
                        loadFinished.set(true);
                    }
                }
            }
        };
        // 是否加载兜底广告
        if (!TextUtils.isEmpty(secondaryID)) {
            // Set before the main request so that an early failure of the main ad already knows a
            // backup is pending.
            hasSecondaryAd.set(true);
        }

        // 请求主广告
        loadPrimaryAd(context, placementId, container, adCallback);
        if (hasSecondaryAd.get()) {
            loadSecondaryAd(context, secondaryID, container, adCallback);
        }
    }

    /**
     * Returns the ad picked by the last onActivityResumed. It is null before any resume, or when
     * neither ad had loaded.
     */
    public AdComponent getCurrentAd() {
        return currentAd;
    }

    /**
     * 请求主广告
     *
     * @param context  上下文
     * @param placementId 广告位ID
     * @param container 容器
     * @param callback  回调
     */
    private void loadPrimaryAd(Context context, String placementId, ViewGroup container,
                               @NonNull AdCallback callback) {
        // The config turns auto-load on. The component the provider returns is kept in primaryAd
        // and started at once.
        AdConfig3 config = new AdConfig3();
        config.setContext(context);
        config.setPlacementId(placementId);
        config.setContainer(container);
        config.setAutoLoad(true);
        config.setSourceTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 调用广告组件加载广告
        primaryAd = ComponentManager.Companion.getInstance().getAdProvider().requestAd(config, new AdListener5() {
            // primaryAd is assigned only after requestAd returns, so a callback delivered during
            // requestAd sees null and reports false. Otherwise the provider decides by the ID in
            // the price info.
            private boolean canShow() {
                return primaryAd != null && primaryAd.getPriceInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().canShow(primaryAd.getPriceInfo().getId());
            }

            /**
             * 广告加载开始
             */
            @Override
            public void onLoadStart() {
                // onLoadStart, onSwitch, onAdFailed, onShowChanged and onAdError each drop any
                // pending switch expire first. Load, close and click events do not.
                switchHandler.removeCallbacksAndMessages(null);
                callback.onLoadStateChanged(canShow());
            }

            // 广告加载成功
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Marks the main ad as loaded. onActivityResumed and the failure path in the
                // shared callback read this flag.
                adShown.set(true);
                callback.onAdLoaded();
            }

            @Override
            public void onSwitch() {
                switchHandler.removeCallbacksAndMessages(null);
                callback.onSwitch(canShow());
            }

            // 广告加载失败
            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                switchHandler.removeCallbacksAndMessages(null);
                // Set before forwarding, since callback.onAdFailed decides on fallback from this
                // flag.
                primaryLoadFailed.set(true);
                callback.onAdFailed(message);
            }

            // 广告曝光
            @Override
            public void onShowChanged() {
                switchHandler.removeCallbacksAndMessages(null);
                callback.onShowChanged(canShow());
            }

            @Override
            public void onAdClosed() {
                // The provider's close event reaches the listener as onAdDismissed, not
                // onAdClosed.
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }

            @Override
            public void onAdError(RecordInfo recordInfo) {
                super.onAdError(recordInfo);
                switchHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + recordInfo.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                // An ad error is what reaches listener.onAdClosed. No failure flag is set, so it
                // does not count toward fallback.
                callback.onAdClosed();
            }
        });

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 请求广告
        startAd(primaryAd);
    }

    /**
     * Returns the smaller of the splash timeout in milliseconds and the cached timeout. Example: 3
     * s and 5000 ms give 3000; 6 s and 5000 ms give 5000.
     */
    private int computeTimeoutMillis() {
        int timeoutSeconds = getTimeoutSeconds();
        int computedTimeout = timeoutSeconds * 1000;
        int timeout = TimeoutCache.getInstance().getTimeout();
        if (computedTimeout >= timeout) {
            computedTimeout = timeout;
        }
        return computedTimeout;
    }

    /**
     * Receives the full countdown value, not the time left. Integer division keeps whole seconds,
     * so 2500 is stored as 2. A backup ad that loaded while waiting is then reported.
     */
    private void onCountdownTick(int remainingMillis) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(remainingMillis / 1000);
        // 兜底广告已加载时通知加载成功
        if (primaryEnabled.get()) {
            // Goes through the guarded onAdLoaded, so nothing is reported if a success was already
            // delivered.
            adCallback.onAdLoaded();
        }
    }

    /**
     * After this, canShow in either listener returns false. Timers, flags and currentAd keep their
     * values.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * 请求兜底广告
     */
    private void loadSecondaryAd(Context context, String placementId, ViewGroup container, AdCallback callback) {
        AdConfig3 config = new AdConfig3();
        config.setContext(context);
        config.setPlacementId(placementId);
        config.setContainer(container);
        config.setAutoLoad(true);
        config.setSourceTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        secondaryAd = ComponentManager.Companion.getInstance().getAdProvider().requestAd(config, new AdListener5() {
            // Same check as for the main ad, made against secondaryAd.
            private boolean canShow() {
                return secondaryAd != null && secondaryAd.getPriceInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().canShow(secondaryAd.getPriceInfo().getId());
            }

            /**
             * 广告加载开始
             */
            @Override
            public void onLoadStart() {
                // None of the backup's events touch the switch timer.
                callback.onLoadStateChanged(canShow());
            }

            // 广告加载成功
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The backup is reported at once only when the countdown has already passed.
                // Otherwise onCountdownTick reports it later.
                primaryEnabled.set(true);
                // 等待主广告的时间已过时直接回调加载成功
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    // Example: elapsed 3 and a computed timeout of 3000 give 3000 >= 3000, so
                    // success is reported. With the initial -1 the value is -1000, so it waits.
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onSwitch() {
                callback.onSwitch(canShow());
            }

            // 广告加载失败
            @Override
            public void onAdFailed(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // Set before forwarding so the both-failed check sees it.
                secondaryLoadFailed.set(true);
                callback.onAdFailed(message);
            }

            // 广告曝光
            @Override
            public void onShowChanged() {
                callback.onShowChanged(canShow());
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                callback.onAdClicked();
            }
        });
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // 请求广告
        startAd(secondaryAd);
    }

    /**
     * prepare runs before display for each ad.
     */
    private void startAd(AdComponent ad) {
        ad.prepare();
        ad.display();
    }

    /**
     * 设置广告事件监听器
     *
     * @param listener 广告事件监听器
     */
    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * The value passed on is the provider's can-show result for the ad that sent the event.
     */
    private void notifyListener(boolean canShow) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            listener.onSwitch(canShow);
        }
    }

    /**
     * 取消加载超时定时器
     */
    public void cancelTimers() {
        // Removes both the tick and the hard timeout. The switch timer on switchHandler is not
        // affected.
        timerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Set only by onActivityResumed, and read by onSwitchTimeout when the switch timer fires.
     */
    private AdComponent currentAd;

    /**
     * 选出要展示的广告并恢复它
     */
    public void onActivityResumed(Activity resumedActivity) {
        // The main ad is picked if loaded. The backup is picked if it loaded and the main did not,
        // or if it bids strictly more. Example: main 1.5 and backup 2.0 picks the backup; equal
        // prices keep the main ad.
        currentAd = null;
        if (adShown.get()) {
            currentAd = primaryAd;
        }
        if (primaryEnabled.get()) {
            if (currentAd == null) {
                currentAd = secondaryAd;
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double primaryCPM = currentAd.getPriceInfo().getPrice();
                double secondaryCPM = secondaryAd.getPriceInfo().getPrice();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryCPM + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryCPM;
                if (secondaryCPM > primaryCPM) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        if (currentAd != null) {
            currentAd.resume();
            // 确保activity对象是正确的
            currentAd.attachActivity(resumedActivity);
            String currentSourceId = "";
            if (this.currentAd.getSlot() != null) {
                currentSourceId = this.currentAd.getSlot().slotId;
            }
            String msg1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentSourceId;
            // 启动切换定时器（每次恢复时重新读取间隔，并以Activity恢复时刻为基准重置）
            int interval = TimeoutCache.getInstance().getCachedInterval();
            // A cached interval of -1 schedules no expire.
            if (interval != -1) {
                switchHandler.removeCallbacksAndMessages(null);
                int current = interval;
                // The interval is in seconds, counted from this resume; 30 posts the expire after
                // 30000 ms. It is copied into a local because the lambda needs an effectively
                // final value.
                switchHandler.postDelayed(() -> onSwitchTimeout(current), current * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // With no loaded ad, any pending expire is dropped.
            switchHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 切换定时器到时，使当前广告过期
     */
    private void onSwitchTimeout(int interval) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + interval + StringDecoder.decode(new byte[]{}, new byte[]{});
        // currentAd is read when the timer fires, not when it was posted.
        AdComponent ad = currentAd;
        if (ad != null) {
            ad.expire();
        }
    }

    /**
     * Clears earlier timers. Then it posts the countdown tick at computeTimeoutMillis minus 10 ms,
     * only when that value is positive, and the hard timeout at the cached timeout. Example: 3000
     * and 5000 give a tick at 2990 ms and the timeout at 5000 ms.
     */
    public void scheduleTimers() {

        cancelTimers();

        StringDecoder.decode(new byte[]{}, new byte[]{});

        // 启动全局超时定时器 // 全局超时
        int timeoutMillis = TimeoutCache.getInstance().getTimeout();
        int maxTimeout = computeTimeoutMillis();
        if (maxTimeout > 0) {
            int current = maxTimeout;
            timerHandler.postDelayed(() -> onCountdownTick(current), current - 10);
        }
        int current = timeoutMillis;
        // Posted even when the cached timeout is zero or less. A non-positive delay makes it run
        // as soon as the main looper reaches it.
        timerHandler.postDelayed(() -> onTimeout(current), timeoutMillis);

    }

    private void onTimeout(int timeoutMs) {
        // Once this is stored, a backup that loads later passes its threshold, but the timeout
        // flag then blocks its report.
        elapsedSeconds.set(timeoutMs / 1000);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized (lock) {
            // Under the lock, the timeout is marked and reported only if no success was reported
            // before.
            if (!loadFinished.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        }
    }

    /**
     * Reads the splash timeout once and caches it. A value of -1 is not cached and is read again
     * on the next call.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeout == -1) {
            cachedTimeout = SplashTimeoutConfig.getInstance().getTimeout();
        }
        return cachedTimeout;
    }
}
