package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 抽象广告分发器 —— 负责管理多个广告加载器（AdLoader）的调度与轮询。
 */
public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    private static final int RETRY_LIMIT = 25;

    /** 广告是否已完成填充 */
    public boolean adReady;

    private AdConfig5 adConfig;

    /** 是否开启预加载模式 */
    public boolean preloadEnabled2;

    /** 主线程调度器，用于延迟或执行任务 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 加载器状态缓存集合。
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 核心调度方法 —— 根据当前广告加载器的状态，动态决定下一步行为。
     *
     * @param currentLoader 当前正在处理的广告加载器
     */
    public void dispatchLoader2(AdLoader currentLoader) {
        final long enterTime = System.currentTimeMillis();

        // ------------------------------------------------------
        // 1 空队列检查
        // ------------------------------------------------------
        if (isEmpty()) {
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 过期加载器处理 --------
        Boolean isUsed = loaderStates.get(currentLoader);
        if (currentLoader.expired) {
            boolean recache;
            if (currentLoader.isPreloadable() && Boolean.TRUE.equals(isUsed)) {
                loaderStates.remove(currentLoader);
                recache = true;
            } else if (!currentLoader.isReady() && !currentLoader.isCached() || !preloadEnabled2) {
                recache = false;
            } else {
                recache = true;
            }
            if (recache) {
                LogHelper.warn(TAG, TAG + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId());
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                removeLoader(currentLoader);
                cacheLoader(cacheKey, currentLoader);
                if (adReady) {
                    if (pool != null) pool.refreshCache(cacheKey);
                }
                final long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // ------------------------------------------------------
        // 2 预加载模式（preloadEnabled2 = true）
        // ------------------------------------------------------
        if (preloadEnabled2) {
            // -------- 可预加载且已开始 --------
            if (currentLoader.isPreloadable() && currentLoader.isStarted() && !loaderStates.containsKey(currentLoader)) {
                final long loadStart = SystemClock.uptimeMillis();
                currentLoader.getTracker().recordStart(loadStart);
                if (currentLoader.isPreloadable()) {
                    currentLoader.getTracker().recordEnd(loadStart);
                }
                LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                EventReporter3.reportError(currentLoader.getTracker(), 500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            }

            tryLoadNext();
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // ------------------------------------------------------
        // 3 普通模式（preloadEnabled2 = false）
        // ------------------------------------------------------
        if (pool.hasFlag64() && currentLoader.isReady()) {
            final Double bidLimitEcpm = pool.getBidLimitEcpm();
            if (currentLoader.getPrice() < bidLimitEcpm) {
                currentLoader.flagged = true;
                currentLoader.expired = false;
                currentLoader.failed = true;
            }
        }

        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.reset();
        }

        // -------- 新广告可用 --------
        if (!loaderStates.containsKey(currentLoader) && currentLoader instanceof BiddingAdLoader && currentLoader.isReady() && currentLoader.isPreloadable() && !currentLoader.expired && !currentLoader.failed) {
            loaderStates.put(currentLoader, false);
            sendLoadMessage(currentLoader);
            LogHelper.debugChunked(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) currentLoader).runAndLog();
            currentLoader.tracker.setStartTime(SystemClock.uptimeMillis());
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // ------------------------------------------------------
        // 4 常规逻辑处理
        // ------------------------------------------------------
        LogHelper.debugChunked(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        loaderHandler.removeMessages(1, currentLoader);
        loaderStates.remove(currentLoader);

        // -------- 当前加载器可用 --------
        if (isLoaderUsable(currentLoader)) {
            if (currentLoader.expired) {
                removeFromPool(currentLoader);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                detachLoader(currentLoader, false);
                cacheLoader(cacheKey, currentLoader);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                addLoader(currentLoader);
            }
            // 从当前队列选择最佳加载器
            final AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setDispatcher(this);
                LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getPrice(), preloadEnabled);
                if (!adReady) {
                    debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    detachLoader(bestLoader, false);
                    insertLoaderFirst(bestLoader);
                }
            }

            // -------- 广告展示中 --------
            if (isAdShown()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filledFromCache = true;
                    LogHelper.infoAndSave(TAG, logPrefix + bestLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getSource().getName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getState(), preloadEnabled);
                }
                scheduleRefresh();
            } else {
                LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            }
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 无可用广告但展示中 → 若有其他加载器仍可轮询 --------
        if (isAdShown() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = true;
            scheduleRefresh();
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 无可用广告 & 未展示 → 判断是否尝试下一组 --------
        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            adConfig.stop();
        }
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 启动广告加载流程。
     * 执行逻辑：
     * - 加载下一组广告加载器
     * - 选出第一个可用 AdLoader
     * - 若存在则标记加载中并异步执行加载回调，否则上报加载失败
     * - 设置广告填充状态
     */
    public void startLoading2() {
        final long enterTime = System.currentTimeMillis();

        loadNextGroup();
        setActiveLoader(null);

        AdLoader firstReadyLoader = findFirstReady();
        if (firstReadyLoader != null) {
            loading = true;
            LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            ThreadUtils2.postToMain(() -> notifyAdLoaded(firstReadyLoader));
        } else {
            LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + groupId, preloadEnabled);
            LogHelper.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            ThreadUtils2.postToMain(this::reportLoadFailure);
        }

        adReady = true;
        if (pool != null) pool.refreshCache(cacheKey);

        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 当前队列中是否有可用的广告加载器。
     *
     * @return true 表示当前存在可用的加载器
     */
    public boolean hasAvailableLoader() {
        final long enterTime = System.currentTimeMillis();
        final boolean result = findHighestPriorityLoader() != null;
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判定当前加载器是否可使用。
     *
     * @param loader 当前广告
     * @return true 表示当前加载器可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        final long enterTime = System.currentTimeMillis();

        if (loader.isReady() && loader.isPreloadable() && loader.isStarted() && !loader.failed) {
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }

        final boolean result = loader.flagged && loader.expired;
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }
}
