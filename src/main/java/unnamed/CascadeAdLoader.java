/*
 * Picks which queued ad loader a placement shows and whether any can be shown, working on the
 * controller's loader queue, its pool and cache key, and an optional chained nextGroup. The static
 * showAd takes the queue head, falls back to the best cached loader, and then either swaps a head
 * that reports ready or cache-expired for an alternative, swaps a not-ready head for a backup
 * found by findNextLoader or findAllLoaders depending on bidMode, or reports an error code to the
 * listener. canShow applies a similar head test and replacement, re-checking itself after each
 * swap. Both defer to nextGroup when no head loader exists.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Keeps no state of its own; it reuses the inherited queue (loaders), pool, cacheKey, listener,
 * debugLog and nextGroup, and changes the queue only through insertLoaderFirst and removeLoader.
 */
public class CascadeAdLoader extends AbstractAdController {

    public CascadeAdLoader(AdRequestBuilder2 builder) {
        // The prefix is built after super(builder) because it reads the inherited placementId and
        // appKey fields, which hold whatever base construction left in them.
        super(builder);

        // 拼接日志前缀
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + builder.getName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 找出优先级最高的广告加载器
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaderQueue) {
        // Ranks loaders by priority, then subPriority, then loadTime, with higher values winning
        // each step. For example A(priority 2, sub 1, time 100) is replaced by B(2, 1, 200)
        // because 100 < 200, and C(3, 0, 0) beats both on priority. An empty list returns null.
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        for (AdLoader loader : loaderQueue) {
            // All comparisons are strict, so on a full tie the loader met first in the list stays
            // selected.
            if (bestLoader == null ||
                    (bestLoader.getPriority() == loader.getPriority()
                            ? bestLoader.getSubPriority() == loader.getSubPriority()
                            ? bestLoader.getLoadTime() < loader.getLoadTime()
                            : bestLoader.getSubPriority() < loader.getSubPriority()
                            : bestLoader.getPriority() < loader.getPriority())) {
                bestLoader = loader;
            }
        }
        // Elapsed time is printed only when it exceeds the fixed threshold; the same check closes
        // every exit path of the methods below.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279394338L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * 显示广告
     * @param controller 广告控制器
     * @param activity Activity
     */
    public static void showAd(AbstractAdController controller, Activity activity, int strategy) {
        // startTime is shared by all return paths, so each early return repeats the elapsed-time
        // check before leaving.
        long startTime = System.currentTimeMillis();
        Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取队列中优先级最高的广告
        AdLoader primaryLoader = controller.pollLoader(true);
        // 从队列中选出优先级最高的备选广告
        AdLoader secondaryLoader = selectBestLoader(controller.loaders);
        // The cache under cacheKey is refreshed only while the queue still holds loaders after the
        // head was polled.
        if (controller.loaders.size() > 0) {
            controller.pool.refreshCache(controller.cacheKey);
        }
        // 如果主队列中没有广告则从缓存中取
        if (primaryLoader == null) {
            // Only index 0 of the returned array is used; an empty array leaves primaryLoader null
            // and leads to the nextGroup or error path further down.
            AdLoader[] cachedLoaders = AdLoaderChooser.fetchBestLoaders(controller.placementId, controller.pool, null, true, false);
            if (cachedLoaders.length > 0) {
                // 第一个是优先级较高的广告
                primaryLoader = cachedLoaders[0];
            }
            // A loader taken from the cache is flagged through filledFromCache and put at the
            // queue front, so that later polls and canShow see it as the head.
            if (primaryLoader != null) {
                // 缓存中获取的立刻放入主队列
                controller.filledFromCache = true;
                controller.insertLoaderFirst(primaryLoader);
            } else {
                Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (primaryLoader != null) {
            // The controller is bound before the ready and expiry checks so that callbacks from
            // this loader reach this controller on every branch below.
            primaryLoader.bindController(controller);
            Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean isReady = primaryLoader.isReady();
            boolean isExpired = AdCacheEntry.isLoaderExpired(primaryLoader);
            // A head that reports ready or cache-expired is not shown directly; this branch tries
            // to replace it and always returns before the normal show path.
            if (isReady || isExpired) {
                // eventMsg records which of the two conditions fired; it is reused in the fail
                // reason and in the 503 error event below.
                String eventMsg = isReady ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(controller.logTag, controller.logPrefix + eventMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName());
                // 备选广告从队列中移除
                if (secondaryLoader != null) controller.loaders.remove(secondaryLoader);
                if (secondaryLoader != null) {
                    Logger.infoAndSave(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceName(), controller.preloadEnabled);
                } else {
                    // 先移除(如果存在中)
                    controller.removeLoader(primaryLoader);
                    // 重新从缓存中取
                    secondaryLoader = controller.findPooledLoader(primaryLoader.isClosed(), true);
                    // 排除掉刚移除的这个加载器
                    if (secondaryLoader == primaryLoader) secondaryLoader = null;
                    if (secondaryLoader != null) Logger.infoAndSave(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceName(), controller.preloadEnabled);
                }
                // 替换成功则重试展示
                if (secondaryLoader != null) {
                    Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSourceName());
                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two-argument removeLoader is used here, unlike the single-argument calls
                    // elsewhere, before the replacement goes to the front of the queue.
                    controller.removeLoader(primaryLoader, false);
                    // 更换准备好的广告等待展示
                    controller.insertLoaderFirst(secondaryLoader);
                    // Re-enters showAd through the instance method with the replacement as head.
                    // The recursion stops once a head is neither ready nor cache-expired, or no
                    // alternative is left.
                    controller.showAd(activity, strategy);
                } else {
                    // 次优广告也没有了
                    Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 保存失败原因
                    primaryLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventMsg);
                    if (controller.listener != null) {
                        // Code 503 is sent only when no replacement was found; the primary keeps
                        // the failure reason built from eventMsg.
                        controller.listener.onError(new AdEvent(503, eventMsg));
                    }
                }
                long timeConsuming = System.currentTimeMillis() - startTime;
                if (timeConsuming > 1709279394338L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getSourceName());
            // The isPreloadable result is passed on as hasShown to the backup search in both bid
            // modes.
            boolean hasShown = AdLoaderChecker.isPreloadable(primaryLoader);
            AdLoader loaderToShow = primaryLoader;
            // bidMode 0 asks for a single backup; any other value uses findAllLoaders, which
            // returns a primary backup and a second one.
            if (controller.bidMode == 0) {
                AdLoader backup = controller.findNextLoader(primaryLoader, hasShown);
                // 检测到有可加载广告
                if (backup != null) {
                    loaderToShow = backup;
                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.removeLoader(primaryLoader);
                    controller.insertLoaderFirst(backup); // 准备好的广告放到队列
                    // Only a loader not marked as pooled is handed back to the pool and followed
                    // by a cache refresh; a pooled one is simply dropped from the queue.
                    if (!primaryLoader.isPooled()) {
                        controller.pool.releaseLoader(controller.cacheKey, primaryLoader);
                        controller.pool.refreshCache(controller.cacheKey);
                    }
                    Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backup.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no backup, shouldCountFailure decides the outcome: true aborts with a
                    // -500 error, false falls through and shows the primary as it is.
                    if (AdLoaderChecker.shouldCountFailure(primaryLoader)) { // 计数
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.reportSessionInfo(primaryLoader.getSlotId(), 1);
                        if (!primaryLoader.isPooled()) {
                            controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A non-pooled primary leaves the queue and returns to the pool, while
                            // a pooled one only has release() called and stays queued.
                            controller.removeLoader(primaryLoader);
                            controller.pool.releaseLoader(controller.cacheKey, primaryLoader);
                            controller.pool.refreshCache(controller.cacheKey);
                        } else {
                            Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            primaryLoader.release();
                        }
                        // filledFromCache is cleared on every failure exit so the next attempt
                        // does not treat the queue as cache-filled.
                        controller.filledFromCache = false;
                        if (controller.listener != null) {
                            controller.listener.onError(new AdEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long timeConsuming = System.currentTimeMillis() - startTime;
                        if (timeConsuming > 1709279394338L) {
                            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else { // 竞价广告展示流程
                // Assumes the array has at least two slots; either slot may be null, and only
                // index 0 decides whether a swap happens.
                AdLoader[] results = controller.findAllLoaders(primaryLoader, hasShown);
                AdLoader backup = results[0];
                AdLoader secondBackup = results[1];
                if (backup != null) {
                    loaderToShow = backup;
                    // In bid mode a pooled primary is released before removal, whereas in mode 0 a
                    // pooled primary is removed without release().
                    if (primaryLoader.isPooled()) primaryLoader.release();
                    controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    controller.removeLoader(primaryLoader);
                    controller.insertLoaderFirst(backup); // 准备好的广告放到队列
                    if (!primaryLoader.isPooled()) {
                        controller.pool.releaseLoader(controller.cacheKey, primaryLoader);
                        controller.pool.refreshCache(controller.cacheKey);
                    }
                    // Unlike mode 0, the failure count is reported even when a backup replaced the
                    // primary.
                    if (AdLoaderChecker.shouldCountFailure(primaryLoader)) {
                        EventReporter3.reportSessionInfo(primaryLoader.getSlotId(), 1);
                    }
                    Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + backup.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoaderChecker.shouldCountFailure(primaryLoader)) { // 计数
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter3.reportSessionInfo(primaryLoader.getSlotId(), 1);
                        if (!primaryLoader.isPooled()) {
                            controller.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            controller.removeLoader(primaryLoader);
                            controller.pool.releaseLoader(controller.cacheKey, primaryLoader);
                            controller.pool.refreshCache(controller.cacheKey);
                        } else {
                            Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            primaryLoader.release();
                        }
                        controller.filledFromCache = false;
                        if (controller.listener != null) {
                            controller.listener.onError(new AdEvent(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long timeConsuming = System.currentTimeMillis() - startTime;
                        if (timeConsuming > 1709279394338L) {
                            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        Logger.debugChunked(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                if (!loaderToShow.isShown()) {
                    // Status is logged with the chosen loader, the primary and the second backup,
                    // and only when the chosen loader has not been shown yet.
                    AdLoadHelper.logLoaderStatus(loaderToShow, primaryLoader, secondBackup);
                }
            }
            // 请求展示
            if (!loaderToShow.isShown()) {
                // Binding again is needed because the chosen loader may be a backup that has not
                // been bound to this controller yet.
                loaderToShow.bindController(controller);
                loaderToShow.show(activity, strategy);
            } else {
                // A loader already shown is not shown again; its load event is reported instead.
                controller.reportLoadEvent(loaderToShow);
            }
        } else {
            if (controller.nextGroup != null) {
                // 主队列中没有广告对象，尝试展示下一个列表
                Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty queue and cache hand the whole request to the chained group, which may
                // chain further.
                controller.nextGroup.showAd(activity, strategy);
            } else {
                // 缓存中也没有
                Logger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                controller.filledFromCache = false;
                // 检测当前是否被拉黑
                int code;
                String msg;
                // Code 509 is used when the config manager reports the app as blocked, otherwise
                // 500; both reach the listener only when one is set.
                if (AdConfigManager.getInstance().isBlocked()) {
                    code = 509;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    code = 500;
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (controller.listener != null)
                    controller.listener.onError(new AdEvent(code, msg));
            }
        }
        long timeConsuming = System.currentTimeMillis() - startTime;
        if (timeConsuming > 1709279394338L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询可展示
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // The head is only replaced when it is pooled, expired or closed and also ready or
        // cache-expired; any other head counts as showable and returns true.
        AdLoader loader = pollLoader(true);
        if (loader != null) {
            if (loader.isPooled() || loader.isExpired() || loader.isClosed()) {
                if (loader.isReady() || AdCacheEntry.isLoaderExpired(loader)) {
                    // Passes false as the second argument, where showAd passes true, and keeps the
                    // head's closed state as the first.
                    AdLoader newLoader = findPooledLoader(loader.isClosed(), false);
                    if (newLoader != null) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), preloadEnabled);
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removeLoader(loader);
                        insertLoaderFirst(newLoader);
                        // Re-checks with the new head at the front. The recursion ends when a head
                        // fails the replace test (true) or no pooled loader is found (false).
                        boolean canShow = canShow();
                        long timeConsuming = System.currentTimeMillis() - startTime;
                        if (timeConsuming > 1709279394338L) {
                            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return canShow;
                    } else {
                        long timeConsuming = System.currentTimeMillis() - startTime;
                        if (timeConsuming > 1709279394338L) {
                            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            long timeConsuming = System.currentTimeMillis() - startTime;
            if (timeConsuming > 1709279394338L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (nextGroup != null) {
            // An empty queue delegates the answer to the chained group; with no group the result
            // is false.
            boolean canShow = nextGroup.canShow();
            long timeConsuming = System.currentTimeMillis() - startTime;
            if (timeConsuming > 1709279394338L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow;
        }
        long timeConsuming = System.currentTimeMillis() - startTime;
        if (timeConsuming > 1709279394338L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Forwards to the static showAd with this controller, so the instance and static entry points
     * share one flow and one error path.
     */
    @Override
    public void showAd(Activity activity, int method) {
        long startTime = System.currentTimeMillis();
        showAd(this, activity, method);
        long timeConsuming = System.currentTimeMillis() - startTime;
        if (timeConsuming > 1709279394338L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
