/*
 * Keeps per-position ad caches filled from a high-eCPM position config, both in one bulk pass and
 * one position at a time. refreshPositions obtains the config items, stores them as pendingItems,
 * and calls fillCache, which drops items whose cache is already full and starts up to the
 * requested number of loads; each finished load calls processNextItem, so the queue is worked
 * through as a chain of callbacks. After every load outcome, loadIfNeeded may post a delayed
 * retryLoad on the main thread with a linearly growing delay, and retryLoad goes back through
 * loadPosition and preloadItem. The state these paths share is loadingPositions under a read-write
 * lock, inFlightPositions as a synchronized set, and retryCounts and pendingItems as plain
 * collections; isLoading marks a running bulk pass so that requestPosition stands back.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告池缓存
 */
public final class AdPoolCache {
    /**
     * Tag passed to the log calls in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Queue of config items still to load in the current bulk pass; refreshPositions replaces it
     * and loadItem removes each item it handles, which is always the head.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * Positions whose ad request has been configured and has not yet reported loaded or failed;
     * read and written only while holding lock.
     */
    private final Set<String> loadingPositions = new HashSet<>();

    /**
     * Per-position retry number that feeds calculateDelay; set back to 0 after a successful load
     * or when a retry finds the cache already full.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();

    /**
     * Positions with a delayed retry posted but not yet run; a second retry for the same position
     * cannot be scheduled, and requestPosition ignores these positions.
     */
    private final Set<String> inFlightPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * Guards loadingPositions only; the other collections are not accessed under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of an AdSourceInfo event after each successful load, notified in the order they
     * were added.
     */
    private final List<Listener2<AdSourceInfo>> listeners = new ArrayList<>();

    /**
     * True while a bulk pass from refreshPositions runs; cleared when the queue drains with no
     * outstanding requests, or when the config fetch fails.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Time at which the last config request ended, on success or on failure; passed to every ad
     * request.
     */
    private long lastRequestTime;
    /**
     * Time of the last successful network config load; isConfigExpired measures from here, and its
     * value starts at 0 in a new instance.
     */
    private long lastLoadTime;

    /**
     * Time at which the latest config fetch began; passed to every ad request.
     */
    private long requestStartTime;

    /**
     * Configures a request for one queued item and marks its position as loading. On either
     * outcome the callback clears the loading mark before calling processNextItem, so a later
     * queued item with the same position is not skipped as still loading. A success also notifies
     * listeners and calls loadIfNeeded with the retry count reset.
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        String position = String.valueOf(item.getAdPositionType());
        String adId = item.getAdPoolId();

        // The item is removed before moving on because processNextItem reads the queue head, which
        // is this item; without the removal it would be picked again without end.
        if (isLoadingPosition(position)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            pendingItems.remove(item);
            processNextItem();
            return;
        }

        final StringHolder holder = new StringHolder(adId);
        final AdRequestManager2 adRequest = new AdRequestManager2(SdkManager.getApplication(), holder, new ViewState());

        adRequest.addCallback(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);

                removeLoadingPosition(position);
                processNextItem();
                notifyListeners(adRequest.getLoaderDetail(), item.getAdPositionType());
                // Passing true resets the retry number, so the next delay starts again from
                // minDuration.
                loadIfNeeded(true, position, item);
            }

            @Override
            public void onAdFailed(String error) {

                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);

                removeLoadingPosition(position);
                processNextItem();

                // A failed item is retried only if it has a non-empty adConfig or a non-empty
                // bidConfigs; with both null or empty, no retry is scheduled.
                ArrayList<PositionConfigBean.PositionConfigItem> successConfigs = item.getAdConfig();

                ArrayList<PositionConfigBean.PositionConfigItem> errorConfigs = item.getBidConfigs();

                if (successConfigs == null || successConfigs.isEmpty()) {
                    if (errorConfigs == null || errorConfigs.isEmpty()) {
                        return;
                    }
                }

                // Passing false keeps the stored retry number, so each failure in a row lengthens
                // the next delay.
                loadIfNeeded(false, position, item);
            }
        });

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        adRequest.setRequestTag(StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        adRequest.setPositionConfig(item, requestStartTime, lastRequestTime);

        // The item leaves the queue here so that fillCache's loop, which reads get(0) each time,
        // moves on to the next item.
        pendingItems.remove(item);

        addLoadingPosition(position);

    }

    /**
     * Starts the bulk pass on the queue. With an empty or null queue it ends the pass at once.
     * Example: five pending items, two of them already full, count 2: three remain, and the loop
     * loads the first two of them in turn. A loadItem that hits an already loading position moves
     * on to the next item by itself, so one iteration can consume more than one item.
     */
    private void fillCache(int count) {

        if (pendingItems == null || pendingItems.isEmpty()) {

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            isLoading.compareAndSet(true, false);
            PoolManager.getInstance().releaseAll();

            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> cacheList = new ArrayList<>();

        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {

            /*
             * 如果广告源有足够缓存，则忽略它
             */
            if (hasEnoughCache(item)) {
                cacheList.add(item);
            }
        }

        // Items are removed after the loop, since removing them inside the for-each loop would
        // throw ConcurrentModificationException.
        pendingItems.removeAll(cacheList);

        if (pendingItems.isEmpty()) {

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            PoolManager.getInstance().releaseAll();
            isLoading.compareAndSet(true, false);

        } else {

            // The count is clamped to the queue size; a count of zero or less starts no load in
            // this call.
            if (pendingItems.size() < count) {
                count = pendingItems.size();
            }

            for (int idx = 0; idx < count; idx++) {
                // The queue can empty inside the loop, because loadItem removes items and may
                // chain on to later ones.
                if (pendingItems.isEmpty()) {
                    return;
                }

                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);

                loadItem(item);
            }
        }

    }

    /**
     * Compares the value from getLoaderPriority for this position with item.minCacheCount; equal
     * counts as enough. Example: 3 against a minimum of 3 gives true, 2 against 3 gives false.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        String position = String.valueOf(item.getAdPositionType());

        AdLoaderManager manager = AdLoaderPool.getDefaultLoaderManager();

        int count = manager.getLoaderPriority(position, true);

        boolean flag = count >= item.minCacheCount;

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);

        return flag;
    }

    /**
     * Decides whether to schedule a retry after a load outcome. It stops if the cache is full or a
     * retry is already posted for the position; otherwise it posts retryLoad with the delay for
     * the next retry number. The incremented number is only stored when retryLoad runs.
     */
    private void loadIfNeeded(boolean repeatLoad, String position, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        if (repeatLoad) {
            resetRetryCount(position);
        }

        boolean isEnough = hasEnoughCache(item);

        if (isEnough) {

            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // Limits each position to one posted retry at a time.
        if (inFlightPositions.contains(position)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        // A counter just reset to 0 gives retry 1, which calculateDelay maps to minDuration.
        int retryCount = getRetryCount(position) + 1;

        int delay = calculateDelay(retryCount, item);

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);

        ThreadUtils2.postMainDelayed(() -> {
            retryLoad(item, position, retryCount);
        }, delay);

        // The retry runs on the main thread only after the delay, so the mark is set here, before
        // that callback can clear it.
        inFlightPositions.add(position);

    }

    /**
     * Runs after the delay and checks the cache again, since it may have filled in the meantime.
     * If it is full, the counter resets and nothing is loaded. Otherwise the number is stored, so
     * the next loadIfNeeded uses retryCount + 1, and loadPosition fetches the config and preloads.
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String position, int retryCount) {

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (hasEnoughCache(item)) {

            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));

            resetRetryCount(position);

            inFlightPositions.remove(position);
            return;
        }

        putRetryCount(position, retryCount);
        // Cleared before loadPosition so that loadIfNeeded, called from the resulting load
        // callback, can post the next retry.
        inFlightPositions.remove(position);
        loadPosition(position);

    }

    /**
     * Example: minDuration 5, maxDuration 30, stepCount 6 gives 5 steps of 5 s; retry 1 gives 5000
     * ms, retry 3 gives 15000 ms, retry 7 would be 35 s and is capped to 30000 ms. With stepCount
     * 4, integer division gives 25 / 3 = 8, so retry 4 gives 29000 ms. A stepCount of 1 or less
     * uses one step, so retry 2 already reaches maxDuration.
     */
    public static int calculateDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        // Linear step from minDuration to maxDuration (seconds), result in milliseconds
        int intervalSteps = Math.max(1, item.stepCount - 1);
        int intervalDuration = (item.maxDuration - item.minDuration) / intervalSteps;

        int time = Math.min(item.minDuration + (retryCount - 1) * intervalDuration, item.maxDuration);

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + intervalDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return time * 1000;
    }

    private void putRetryCount(String position, int count) {
        retryCounts.put(position, count);
    }

    /**
     * Creates the entry first, so that unboxing the stored Integer never meets a missing value.
     */
    private int getRetryCount(String position) {
        initRetryCount(position);
        return retryCounts.get(position);
    }

    private void resetRetryCount(String position) {
        retryCounts.put(position, 0);

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns a missing key, or a key mapped to null, into 0; an existing number is left as it is.
     */
    private void initRetryCount(String position) {

        if (retryCounts.containsKey(position)) {
            Integer count = retryCounts.get(position);

            if (count == null) {
                retryCounts.put(position, 0);
            }

        } else {
            retryCounts.put(position, 0);
        }
    }

    /**
     * Uses the read lock so that several readers do not block each other, while writers in add and
     * remove take the write lock.
     */
    private boolean isLoadingPosition(String position) {
        try {
            lock.readLock().lock();
            return loadingPositions.contains(position);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeLoadingPosition(String position) {

        lock.writeLock().lock();

        try {
            loadingPositions.remove(position);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void addLoadingPosition(String position) {
        lock.writeLock().lock();

        try {
            loadingPositions.add(position);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Reports whether any request is still outstanding in loadingPositions; pendingItems is not
     * looked at.
     */
    private boolean hasPendingItems() {
        try {
            lock.readLock().lock();
            return loadingPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Continues the bulk chain with the next queue head. With an empty queue and no outstanding
     * requests it ends the pass. If requests are still outstanding, it does nothing, and a later
     * loadItem callback reaches this method again.
     */
    private void processNextItem() {

        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadItem(item);
            return;
        }

        if (!hasPendingItems()) {

            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            isLoading.compareAndSet(true, false);

            PoolManager.getInstance().releaseAll();
        }

    }

    /**
     * Loads one position outside the bulk queue; reloadPosition and loadPosition use it. Unlike
     * loadItem, it passes a null view state, sets no request tag, never touches pendingItems or
     * processNextItem, and on failure goes straight to loadIfNeeded without checking the item's
     * config lists. An already loading position is simply skipped.
     */
    private void preloadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        final String position = String.valueOf(item.getAdPositionType());
        final String adId = item.getAdPoolId();

        final StringHolder holder = new StringHolder(adId);

        if (isLoadingPosition(position)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            return;
        }

        final AdRequestManager2 adRequest = new AdRequestManager2(SdkManager.getApplication(), holder, null);

        adRequest.addCallback(new EmptyAdListener() {
            @Override
            public void onAdLoaded() {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);

                removeLoadingPosition(position);

                notifyListeners(adRequest.getLoaderDetail(), item.getAdPositionType());

                loadIfNeeded(true, position, item);

            }

            @Override
            public void onAdFailed(String msg) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);

                removeLoadingPosition(position);

                loadIfNeeded(false, position, item);
            }
        });

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        adRequest.setPositionConfig(item, requestStartTime, lastRequestTime);

        addLoadingPosition(position);

    }

    /**
     * Returns the single instance created in SingletonHolder.
     */
    public static AdPoolCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Supplies the item list, from the stored config while isConfigExpired is false and from the
     * network otherwise. If the network fails, it reports an ErrorRecord and falls back to the
     * stored config if there is one. Either source is applied to BottomAdPoolManager before the
     * callback runs. Because lastLoadTime changes only on a network success, a failed fetch leaves
     * the config expired and the next call tries the network again.
     */
    private void fetchConfig(ResultCallback8<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {

        requestStartTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean cachedConfig = PositionConfigProvider.loadHighEcpmConfig();

        if (isConfigExpired(cachedConfig)) {

            PositionConfigManager.getInstance(SdkManager.getApplication()).loadHighEcpmConfig(new ResultCallback8<HighEcpmPositionConfigBean>() {
                @Override
                public void onError(String msg) {

                    lastRequestTime = System.currentTimeMillis();

                    ErrorRecord record = new ErrorRecord();
                    record.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    record.message = msg;
                    EventReporter3.uploadSerializedBean(record);

                    if (cachedConfig != null) {
                        BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                        callback.onSuccess(collectItems(cachedConfig));
                    } else {
                        callback.onError(msg);
                    }
                }

                @Override
                public void onSuccess(HighEcpmPositionConfigBean bean) {

                    lastLoadTime = System.currentTimeMillis();
                    lastRequestTime = System.currentTimeMillis();

                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(bean);
                    callback.onSuccess(collectItems(bean));

                    // The fresh config is saved only after the callback has run with it.
                    PositionConfigProvider.saveHighEcpmConfig(bean);

                }
            });
        } else {
            lastRequestTime = System.currentTimeMillis();

            BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
            callback.onSuccess(collectItems(cachedConfig));
        }

    }

    /**
     * Starts a bulk pass that loads up to adsCount positions at once, with the rest following one
     * by one as loads finish. The flag ends up true whether or not a pass was already running, and
     * the fetch goes ahead either way.
     */
    public void refreshPositions(final int adsCount) {

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        isLoading.compareAndSet(false, true);

        fetchConfig(new ResultCallback8<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String msg) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                isLoading.compareAndSet(true, false);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {
                // collectItems builds a new ArrayList, so fillCache and loadItem can remove items
                // from it freely.
                pendingItems = itemList;
                fillCache(adsCount);
            }

        });

    }

    /**
     * Like loadPosition, but it always fetches the config from the network and has no started-pool
     * check. Only the first item whose position type matches is used; the return ends the search.
     */
    public void reloadPosition(final String position) {

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);

        fetchConfigFromNetwork(new ResultCallback8<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String msg) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {

                if (itemList == null || itemList.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {
                    String positionType = String.valueOf(item.getAdPositionType());

                    if (position.equals(positionType)) {
                        boolean hasEnoughCache = hasEnoughCache(item);

                        if (!hasEnoughCache) {
                            preloadItem(item);
                        } else {

                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                }

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });
    }

    /**
     * Preloads one position if its cache is short, using the stored config when it has not
     * expired. It does nothing unless PoolManager reports started. retryLoad calls it, so a retry
     * during a stopped pool is dropped here.
     */
    public void loadPosition(final String position) {

        if (!PoolManager.getInstance().isStarted()) {

            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position);

        fetchConfig(new ResultCallback8<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onError(String msg) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemList) {

                if (itemList == null || itemList.isEmpty()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : itemList) {

                    String positionType = String.valueOf(item.getAdPositionType());

                    if (position.equals(positionType)) {

                        boolean hasEnoughCache = hasEnoughCache(item);

                        if (!hasEnoughCache) {
                            preloadItem(item);
                        } else {

                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }

                }

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });
    }

    /**
     * Listeners are kept in a plain list; the same listener added twice is notified twice.
     */
    public void addListener(Listener2<AdSourceInfo> listener) {
        listeners.add(listener);
    }

    /**
     * Returns whether the listener was present; only one occurrence is removed.
     */
    public boolean removeListener(Listener2<AdSourceInfo> listener) {
        return listeners.remove(listener);
    }

    /**
     * Each listener gets its own new AdSourceInfo carrying the loader detail, the constant 2 and
     * the position type.
     */
    private void notifyListeners(AdConfig adConfig, int payload) {

        for (Listener2<AdSourceInfo> listener : listeners) {
            listener.onEvent(new AdSourceInfo(adConfig, 2, payload));
        }

    }

    /**
     * Joins poolConfigs and then errorPoolConfigs into a new list, skipping either one when null.
     * Since lookups stop at the first match, a position listed in both resolves to its poolConfigs
     * entry.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean bean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successList = bean.poolConfigs;

        if (successList != null && !successList.isEmpty()) {
            list.addAll(successList);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorList = bean.errorPoolConfigs;

        if (errorList != null && !errorList.isEmpty()) {
            list.addAll(errorList);
        }

        return list;
    }

    /**
     * Looks only at the stored config, with no network call; an expired or missing config gives
     * null, as does a position with no item.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String position) {

        HighEcpmPositionConfigBean bean = PositionConfigProvider.loadHighEcpmConfig();

        if (isConfigExpired(bean)) {
            return null;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(bean);

        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
            String itemType = String.valueOf(item.getAdPositionType());

            if (itemType.equals(position)) {
                return item;
            }

        }

        return null;
    }

    /**
     * The interval is 43,200,000 ms. Since lastLoadTime starts at 0 in memory, the config counts
     * as expired until the first successful network load on this instance, even when a stored
     * config exists.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {

        long now = System.currentTimeMillis();
        // 12 hours
        long interval = 12 * 60 * 60 * 1000;

        return (now - lastLoadTime) > interval || bean == null;
    }

    /**
     * Same flow as the expired branch of fetchConfig, but it skips the expiry check and always
     * asks the network first.
     */
    public void fetchConfigFromNetwork(ResultCallback8<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {

        requestStartTime = System.currentTimeMillis();

        HighEcpmPositionConfigBean cachedConfig = PositionConfigProvider.loadHighEcpmConfig();

        PositionConfigManager.getInstance(SdkManager.getApplication()).loadHighEcpmConfig(new ResultCallback8<HighEcpmPositionConfigBean>() {
            @Override
            public void onError(String msg) {
                lastRequestTime = System.currentTimeMillis();

                ErrorRecord record = new ErrorRecord();
                record.tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                record.message = msg;
                EventReporter3.uploadSerializedBean(record);

                if (cachedConfig != null) {

                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedConfig);
                    callback.onSuccess(collectItems(cachedConfig));
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    callback.onError(msg);
                }
            }

            @Override
            public void onSuccess(HighEcpmPositionConfigBean bean) {

                lastLoadTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();

                BottomAdPoolManager.getInstance().applyHighEcpmConfig(bean);
                callback.onSuccess(collectItems(bean));
                PositionConfigProvider.saveHighEcpmConfig(bean);

            }
        });

    }

    /**
     * Entry point for topping up one position on demand. It is ignored during a bulk pass or while
     * a retry for the position is posted. A position with no valid stored item, including under an
     * expired config, is reloaded just like one with a short cache.
     */
    public void requestPosition(String adPositionType, String reason) {

        if (isLoading.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (inFlightPositions.contains(adPositionType)) {

            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(adPositionType);

        if (item == null || !hasEnoughCache(item)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdPoolCache.getInstance().reloadPosition(adPositionType);
        }
    }

    /**
     * Decides from the ad source list whether a position passes the filter for bean's position
     * type. Missing bean or filter data allows it. The first filter with a matching type decides:
     * empty filterIds allow everything, otherwise the result is true only when position is absent
     * from filterIds. Example: filter for type 3 with ids a and b: position a gives false, c gives
     * true. No matching filter gives true.
     */
    public boolean isPositionAllowed(String position, PositionConfigBean bean) {

        AdConfig2 adConfig2 = PositionConfigProvider.loadAdSourceList();

        if (bean == null || adConfig2 == null || adConfig2.positionFilters == null || adConfig2.positionFilters.size() == 0) {

            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Builds the dump of every filter only in debug mode, so the string work is skipped
        // otherwise.
        if (SdkManager.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (AdConfig2.PositionFilter filter : adConfig2.positionFilters) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(filter.positionType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                List<String> filterIds = filter.filterIds;

                if (filterIds != null) {
                    for (String id : filterIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            Logger.debugChunked(logTag, builder.toString());
        }

        int positionType = bean.getAdPositionType();

        for (AdConfig2.PositionFilter filter : adConfig2.positionFilters) {

            if (positionType == filter.positionType) {

                List<String> filterIds = filter.filterIds;

                if (filterIds == null || filterIds.isEmpty()) {

                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    return true;
                } else {

                    boolean disabled = !filter.filterIds.contains(position);

                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + disabled);

                    return disabled;
                }
            }

        }

        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return true;

    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once,
     * thread-safely, on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final AdPoolCache instance = new AdPoolCache();

        public static AdPoolCache getInstance() {
            return instance;
        }
    }
}
