/*
 * Keeps one shared bottom ad pool configuration and tops up ad caches per position type by walking
 * its pool items one at a time. loadConfig checks whether the cached high eCPM config is expired,
 * fetches it over the network if so, and then calls refresh. refresh turns the success and error
 * items into one mutable list and hands it to applyPools. applyPools and requestFirstPool then
 * loop: each step consumes the head item, either requesting an ad or skipping it, and continues
 * from the listener callback or directly. When the list is empty, refillPools checks every success
 * position type and may schedule a delayed reload through scheduleRetry, up to maxRetryCount
 * times. Either setConfig or applyHighEcpmConfig must run first, because refresh does nothing
 * while config is null.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BottomAdPoolManager {
    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Eagerly created singleton, returned by getInstance; all state below is shared by every
     * caller.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();

    /**
     * Null until setConfig or applyHighEcpmConfig runs. While it is null, refresh returns early
     * and getMinCacheCount falls back to 0.
     */
    private BottomAdPoolConfig config;
    /**
     * True from scheduleReload until resumeLoading runs; refresh ignores calls while it is set.
     */
    private boolean loading = false;
    /**
     * Counts consecutive scheduled retries. It is reset to 0 when maxRetryCount is reached or when
     * refillPools finds no type short of its minimum.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds only position types from the success pool configs, rebuilt by updatePositionTypes;
     * refillPools and the retry limit iterate over it.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at 2 and is only ever raised, by applyHighEcpmConfig.
     */
    private int maxRetryCount = 2;
    /**
     * Keyed by the position type as a decimal string. Counts requests started in requestFirstPool
     * whose callback has not yet run. All access goes through lock.
     */
    private final Map<String,Integer> failCounts = new HashMap<>();
    /**
     * True while a walk over pool items is in progress, so refresh will not start a second walk.
     */
    private final AtomicBoolean poolReady = new AtomicBoolean(false);
    private static final int DEFAULT_CACHE_SIZE = 2;
    /**
     * Delay before a retry reload, 30 seconds.
     */
    private static final int RETRY_DELAY_MS = 30000;
    public static final int DEFAULT_RETRY_LIMIT = DEFAULT_CACHE_SIZE;

    private BottomAdPoolManager() {}

    /**
     * 恢复加载窗口
     */
    private void resumeLoading() {
        // The flag must be cleared before loadConfig, otherwise the isLoading guard in refresh
        // would drop the reload.
        loading = false;
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        loadConfig();
    }

    /**
     * 底部池有效
     */
    private boolean isPoolReady(){
        return poolReady.get();
    }

    /**
     * 应用底部池
     * @param items
     */
    private void applyPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        // An empty list means the walk is finished, either normally or because nothing was
        // configured.
        if (items == null || items.isEmpty()) {
            // Cleared so that a later refresh can start a new walk.
            poolReady.set(false);
            Logger.debugChunked(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            refillPools();
            return;
        }

        // Marks the walk as running; refresh returns early until the list is exhausted.
        poolReady.set(true);
        requestFirstPool(items);
    }

    /**
     * 拼接池配置
     * @param config
     * @return
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenConfigItems(BottomAdPoolConfig config) {
        // A mutable list is required because requestFirstPool removes items from it. Success items
        // come first, then error items, and this order is the request order.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        return items;
    }

    /**
     * 计划重试
     */
    private void scheduleRetry() {
        // Example with maxRetryCount 2: the first call gives current 1, which is below 2, so a
        // reload is scheduled in 30s. The next call gives 2, so it stops and resets to 0, letting
        // a later cycle retry again.
        int current = retryCount.incrementAndGet();
        if (current >= maxRetryCount) {
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + maxRetryCount + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            retryCount.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS);
            Logger.debugChunked(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + current + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + maxRetryCount);
        }
    }

    /**
     * 请求一次池
     * @param items
     */
    private void requestFirstPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items){
        // The caller guarantees the list is non-empty; applyPools only calls this after its empty
        // check.
        BottomAdPoolConfig.BottomAdPoolConfigItem target=items.get(0);
        int type=target.getAdPositionType();
        String poolId=target.getAdPoolId();
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )+poolId+StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )+type);
        final String key=String.valueOf(type);

        // Both checks use getMinCacheCount. Example with min 2 and cached 1: with 1 request
        // outstanding, 1 < 2 and 1 >= 2 is false, so a request goes out. With 2 outstanding, the
        // limit is reached and the item is skipped.
        boolean shouldReq=shouldRequest(type);
        if(shouldReq && !isFailLimitReached(key,type)){
            // Counted before the manager is built, so the decrement in either callback balances
            // it.
            incrementFailCount(key);
            AdRequestManager2 manager=new AdRequestManager2(SdkManager.getApplication(),new StringHolder(poolId),new ViewState(),new EmptyAdListener() {
                @Override
                public void onAdFailed(String errorMsg) {
                    // Failure does not stop the walk: the count is released and the walk continues
                    // with the same list, from which target was already removed.
                    super.onAdFailed(errorMsg);
                    decrementFailCount(key);
                    Logger.info(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )+poolId+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )+type);
                    applyPools(items);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    decrementFailCount(key);
                    Logger.info(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ),StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )+poolId+StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )+type);
                    // Success follows the same path as failure, so every item is visited exactly
                    // once whatever the outcome.
                    applyPools(items);
                }
            });
            // The pool item is wrapped as the request parameter for the manager built above.
            manager.setAdRequestParam(new BottomAdPoolEntry(target));
            // Removed here, not in the callbacks, so the list the callbacks receive already
            // excludes this item.
            items.remove(target);
            Logger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )+poolId+StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )+type);
        }else{
            // The log reason depends on which check failed: the cache being full or the
            // outstanding limit.
            String reason=(!shouldReq)?StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ):StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            Logger.info(TAG,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )+reason+StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )
                    +poolId+StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )+type);
            // The skipped item is dropped and the walk continues synchronously by recursion, one
            // stack frame per consecutive skipped item.
            items.remove(target);
            applyPools(items);
        }
    }

    private void scheduleReload(long delayMillis) {
        // Set before posting, so refresh calls during the delay are ignored.
        loading = true;
        // resumeLoading runs on the main thread after the delay and re-enters loadConfig.
        ThreadUtils2.postMainDelayed(() -> resumeLoading(), delayMillis);
        // The delay is logged in whole seconds; 30000 ms gives 30.
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + (delayMillis / 1000) + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * 获取对应位置AD数量
     * @param positionType 类型
     * @return 数量
     */
    private int getPositionCount(int positionType) {
        // The cached count is looked up in the default loader pool under the decimal string of the
        // type.
        return AdLoaderPool.getDefaultLoaderManager().getLoaderPriority(String.valueOf(positionType), false);
    }

    /**
     * 是否达到请求中数量上限
     */
    private boolean isFailLimitReached(String key,int type) {
        // The read lock lets checks run concurrently; increments and decrements take the write
        // lock.
        lock.readLock().lock();
        try {
            Integer current = failCounts.get(key);
            int count=(current!=null)?current:0;
            // The limit is the same minimum used by shouldRequest. For error-only or unknown types
            // it is 0, so any count of 0 or more reports the limit as reached.
            int limit=getMinCacheCount(type);
            return count>=limit;
        }finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 某类型请求中计数++
     * @param key
     */
    private void incrementFailCount(String key) {
        lock.writeLock().lock();
        try {
            Integer currentLimit = failCounts.get(key);
            // An absent key starts at 1.
            failCounts.put(key,(currentLimit!=null)?(currentLimit+1):1);
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 某类型请求中计数--
     * @param key
     */
    private void decrementFailCount(String key) {
        lock.writeLock().lock();
        try {
            // Depends on incrementFailCount having created the key for this type first. The result
            // is clamped so it never goes below 0.
            int current = failCounts.get(key);
            failCounts.put(key,Math.max(0,current-1));
        }finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 获取对应类型最少缓存
     * @param positionType 类型
     * @return 最少缓存
     */
    private int getMinCacheCount(int positionType) {
        // Success configs are searched first, and the first item with a matching type wins.
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : config.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    Logger.debugChunked(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + positionType + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + count);
                    return count;
                }
            }
        }

        // A type listed only among error configs gets a minimum of 0, which means it is never
        // requested.
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    Logger.warn(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + item.getAdPoolId() + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + item.errorMsg + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return 0;
                }
            }
        }

        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionType + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // A type in neither list also gets 0.
        return 0;
    }

    /**
     * 检查高eCPM配置是否过期
     * @return true 过期
     */
    private boolean checkHighEcpmEnabled() {
        // Returns whether AdPoolCache considers the locally stored high eCPM config expired;
        // loadConfig treats true as a reason to fetch.
        HighEcpmPositionConfigBean cached = PositionConfigProvider.loadHighEcpmConfig();
        return AdPoolCache.getInstance().isConfigExpired(cached);
    }

    /**
     * 更新positionType
     *
     * @param config 配置
     */
    private void updatePositionTypes(BottomAdPoolConfig config) {
        // Only success configs contribute position types; error-pool types are never refilled.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        // Cleared and rebuilt on each call, so types from an earlier config do not linger.
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int positionType = item.getAdPositionType();
                positionTypes.add(positionType);
                Logger.debugChunked(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + positionType);
            }
        }
    }

    /**
     * 加载中
     * @return
     */
    private boolean isLoading(){
        return loading;
    }

    /**
     * 缓存数量低于最少缓存时需要请求
     */
    private boolean shouldRequest(int positionType) {
        int count = getPositionCount(positionType);
        int minCount = getMinCacheCount(positionType);
        // Example: cached 1 with minimum 2 gives true; a minimum of 0 gives false for any cached
        // count of 0 or more.
        boolean result = count < minCount;
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + positionType + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + count + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + minCount + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + result);
        return result;
    }

    /**
     * 刷新
     */
    private void refillPools(){
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        boolean needRefill = false;
        // Every type is checked, with no early exit, so each one's counts are logged.
        for (int type : positionTypes) {
            if (shouldRequest(type)) {
                needRefill = true;
            }
        }

        if (needRefill) {
            // At least one type is still below its minimum after the walk, so another reload may
            // be scheduled.
            scheduleRetry();
        } else {
            Logger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Every type is satisfied, so the retry budget is restored for the next shortage.
            retryCount.set(0);
        }
    }

    // -------------------- 公共方法 --------------------

    public static BottomAdPoolManager getInstance() {
        return INSTANCE;
    }

    public void loadConfig() {
        // When the config is expired, refresh runs after the network fetch; otherwise it runs
        // immediately.
        boolean isExpired = checkHighEcpmEnabled();
        if (isExpired) {
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // Both the success and error paths end in refresh, so the pool walk runs whatever the
            // fetch outcome. The fetched list itself is not applied here.
            AdPoolCache.getInstance().fetchConfigFromNetwork(new ResultCallback8() {
                public void handleConfigList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> data) {
                    refresh();
                }

                @Override
                public void error(String error) {
                    refresh();
                }

                @Override
                public void onSuccess(Object o) {
                    // The result object is cast to a raw List and forwarded to handleConfigList.
                    handleConfigList((List) o);
                }
            });
        } else {
            refresh();
        }
    }

    /**
     * 应用高ecpm底部配置
     * @param config 配置
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean config) {
        if (config == null) {
            return;
        }
        // Replaces any earlier config with one built from the bean's bottom and error bottom pool
        // lists.
        this.config = new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs);
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        updatePositionTypes(this.config);

        // Raises maxRetryCount to at least each type's minimum plus 2; for example, a minimum of 3
        // gives 5. It is never lowered, so the value persists across later configs.
        for (int type : positionTypes) {
            int minCache = getMinCacheCount(type);
            maxRetryCount = Math.max(maxRetryCount, minCache + DEFAULT_RETRY_LIMIT);
        }
    }

    /**
     * 判断 adId 在黑名单中是否允许广告
     * @param adId 广告 id
     * @param positionConfigBean 位置实体
     * @return adId 是否允许广告
     */
    public boolean isAdAllowed(String adId, PositionConfigBean positionConfigBean) {
        // The ad source list supplies per-position-type filters whose adIds act as a block list.
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        // When any input is missing or there are no filters, the ad is allowed.
        if (positionConfigBean == null || config == null || config.filters == null || config.filters.size() == 0) {
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) );
            return true;
        }
        // The dump of every filter is built only when debug is enabled.
        if (SdkManager.isDebugEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            for (AdConfig2.PositionFilter ad : config.filters) {
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                sb.append(ad.positionType);
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                if (ad.adIds != null) {
                    for (String id : ad.adIds) {
                        sb.append(id).append(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                }
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            Logger.debugChunked(TAG, sb.toString());
        }
        int type = positionConfigBean.getAdPositionType();
        // The first filter whose positionType matches decides the result.
        for (AdConfig2.PositionFilter item : config.filters) {
            if (type == item.positionType) {
                // A filter with no ids blocks nothing.
                if (item.adIds == null || item.adIds.isEmpty()) {
                    Logger.debugChunked(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + type + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    return true;
                }
                // Only ids listed for this type are refused.
                boolean isAllowed = !item.adIds.contains(adId);
                Logger.debugChunked(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + adId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + type + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + isAllowed);
                return isAllowed;
            }
        }
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + type + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // A type with no filter is allowed.
        return true;
    }

    /**
     * 刷新池
     */
    public void refresh() {
        // The guards run in order: no config, walk already running, reload pending.
        if (config == null) {
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        if(isPoolReady()){
            Logger.warn(TAG,StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        if(isLoading()){
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            return;
        }
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items=flattenConfigItems(config);
        // The list is empty only when there are neither success nor error configs; nothing is
        // scheduled in that case.
        if(!items.isEmpty()){
            applyPools(items);
        }else{
            Logger.warn(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 设置配置
     * @param config 底部AD配置
     */
    public void setConfig(BottomAdPoolConfig config) {
        // A null argument leaves the previous config in place.
        if (config == null) {
            return;
        }
        // Unlike applyHighEcpmConfig, this does not adjust maxRetryCount.
        this.config = config;
        Logger.debugChunked(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        updatePositionTypes(config);
    }
}
