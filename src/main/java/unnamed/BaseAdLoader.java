/*
 * Base ad loader that fills its position through a fallback path when no observers are attached,
 * bidMode is 1 and nothing has loaded yet. loadWithCacheFallback either runs loadAdsAndFinish at
 * once, passing whether PositionConfigProvider.getShowCounts returned a value, or registers a
 * DelayedCallback with AdStrategyManager. The delayed route is taken when that value is null and
 * the manager has not loaded, and its callback later runs loadAdsAndFinish and then handleEmpty.
 * loadAdsAndFinish pushes show state to the pool, gives every configured platform a price of zero
 * and sets loaded. isCacheExpired creates the ad object when a delayed callback was registered,
 * and reportTiming later hands that object to the pool.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * placementId, adUnitId, bidMode, priority, loaderResults, getPool and the other undeclared
 * members used here come from the superclass chain.
 */
public abstract class BaseAdLoader extends AbstractAdPosition {
    /**
     * Fixed at construction as a decoded prefix followed by placementId. getLogTag returns it
     * unchanged.
     */
    public final String tag;
    /**
     * 广告位配置
     */
    public final PositionConfigBean positionConfig;
    /**
     * Within this class, only isCacheExpired assigns this field, and only when a delayed callback
     * was registered. reportTiming passes it to the pool.
     */
    public GeoLookup.LocationResult ad;
    /**
     * Set only by loadAdsAndFinish. Until then, each call to loadWithCacheFallback that meets the
     * other conditions goes through the fallback steps again.
     */
    public boolean loaded;

    public BaseAdLoader(AdRequestBuilder2 adLoadConfig, PositionConfigBean positionConfig) {
        super(adLoadConfig, positionConfig);
        // placementId is read here, so the super constructor must already have set it.
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Overwrites positionId with the decoded value and hands the same value to adListManager,
        // so the two agree.
        String id = this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = positionConfig;
        adListManager.setPositionId(id);
        // Built after super and the field assignments, so the fetcher receives this instance with
        // tag, positionId and positionConfig already set.
        adFetcher = new AdCandidateBuilder(this, positionConfig, adLoadConfig, preloadEnabled);
    }

    /**
     * 先把结果交给回调，再调用 handleEmpty。
     *
     * @param callback 结果回调接口
     * @param result   传给回调的结果
     */
    private void finishWithResult(ResultCallback3<Boolean> callback, Boolean result) {
        long startTime = System.currentTimeMillis(); // 记录方法开始时间
        // 调用回调接口的方法，传递处理结果
        callback.onResult(result);
        // In its only use here, the callback is loadAdsAndFinish, so handleEmpty runs after loaded
        // and the prices have been set.
        handleEmpty();
        long finishTime = System.currentTimeMillis(); // 记录方法结束时间
        long duration = finishTime - startTime; // 计算方法执行时间
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 把广告展示状态交给缓存池
     *
     * @param isSuccess 展示状态
     */
    private void applyShowState(boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        // 检查是否有缓存池，如果有则设置广告展示状态
        if (getPool() != null) {
            // Skipped without error when no pool is attached. The state is stored under
            // placementId.
            getPool().setShowState(placementId, isSuccess);
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置展示状态和各平台价格，并标记为已加载
     *
     * @param isSuccess 回调传入的结果（未使用）
     */
    private void loadAdsAndFinish(Boolean isSuccess) {
        // Show state comes from GeoLookup.hasMatch over priority, adUnitId and getPriorityLevel.
        // Prices are then applied to this instance, and loaded is set last.
        long startTime = System.currentTimeMillis();
        // 应用广告显示状态
        applyShowState(GeoLookup.hasMatch(priority, adUnitId, getPriorityLevel()));

        // 设置广告位对应的价格信息
        applyBidResults(buildPlatformPriceMap(), this);

        // 设置广告位已加载状态
        loaded = true;
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 构建各广告平台的价格表
     *
     * @return 平台到价格（均为0.0）的Map
     */
    private Map<String, Double> buildPlatformPriceMap() {
        long startTime = System.currentTimeMillis();
        // A null config or a null item list gives an empty map. Duplicate platforms collapse to
        // one key, so items with platforms A, B and A give {A=0.0, B=0.0}.
        Map<String, Double> priceActivities = new HashMap<>();

        // 如果广告配置不为空，则为每个广告平台放入价格0.0
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem config : positionConfig.getAdConfig()) {
                priceActivities.put(config.getAdPlatform(), 0.0);
            }
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceActivities;
    }

    @Override
    public void reportTiming() {
        long startTime = System.currentTimeMillis();
        // 如果缓存池存在，则报告广告显示
        if (getPool() != null) {
            // Reports whatever ad holds. If isCacheExpired has not created it, that is the field's
            // current value, which may be null.
            getPool().reportShow(placementId, ad);
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 若触发了缓存回退加载，则创建广告对象并返回true；否则交给父类处理
     */
    @Override
    public boolean isCacheExpired() {
        long startTime = System.currentTimeMillis();
        // A true result means a delayed callback was registered. The immediate fallback path
        // returns false, so that case still defers to the superclass.
        if (loadWithCacheFallback()) {
            // 创建广告单元对象并设置相关参数
            ad = GeoLookup.LocationResult.create(adUnitId, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1709279394321L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            // Reached both when the fallback conditions fail and after loadAdsAndFinish has run
            // immediately.
            boolean cacheExpired = super.isCacheExpired();
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1709279394321L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheExpired;
        }
    }

    /**
     * 调用父类的处理方法
     */
    @Override
    public void handleEmpty() {
        long startTime = System.currentTimeMillis();
        super.handleEmpty();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取日志标签。
     *
     * @return 返回日志标签字符串。
     */
    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String logTag = tag;
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 在没有观察者、bidMode为1且尚未加载时尝试加载广告信息。
     * 若需要异步等待，则注册延时回调。
     *
     * @return boolean 是否注册了异步等待的回调
     */
    public boolean loadWithCacheFallback() {
        long startTime = System.currentTimeMillis();

        // All three conditions must hold. If any fails, the method returns false without reading
        // the cache or touching the strategy manager.
        if (!this.hasObservers()) {
            if (bidMode == 1) {
                if (!loaded) {
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Held as a reference so the same step can run either immediately below or
                    // later through the delayed callback.
                    ResultCallback3<Boolean> finalFallbackCallback = this::loadAdsAndFinish;
                    // 尝试从缓存中加载广告信息
                    Catalog cachedAdCase = PositionConfigProvider.getShowCounts();
                    // 缓存中没有且策略管理器尚未加载完成时，注册延时回调异步等待
                    if (cachedAdCase == null && !AdStrategyManager.getInstance().hasLoaded()) {
                        // Wraps loadAdsAndFinish with finishWithResult, so the delayed path also
                        // runs handleEmpty afterwards. The immediate call further down does not.
                        ResultCallback3<Boolean> wrappedCallback = result -> finishWithResult(finalFallbackCallback, result);

                        // The delayed callback receives this wrapper, not wrappedCallback
                        // directly.
                        final OnceResultCallback<Boolean> oneTimeCallback = new OnceResultCallback<>(wrappedCallback);

                        // 创建延时回调，参数为60，默认结果为false
                        DelayedCallback<Boolean> delayedCallback = new DelayedCallback<>(oneTimeCallback, 60, false);
                        // The hook removes this same DelayedCallback instance from
                        // AdStrategyManager after it has produced a result.
                        delayedCallback.setAfterResult(() -> {
                            long callbackStartTime = System.currentTimeMillis();
                            // 结果返回后从管理器中移除该回调
                            AdStrategyManager.getInstance().removeCallback(delayedCallback);
                            long callbackDuration = System.currentTimeMillis() - callbackStartTime;
                            if (callbackDuration > 1709279394321L) {
                                System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        });

                        // Registered only after setAfterResult, so the removal hook is already
                        // attached when the manager receives the callback.
                        AdStrategyManager.getInstance().addCallback(delayedCallback);
                        long finishTime = System.currentTimeMillis();
                        long duration = finishTime - startTime;
                        if (duration > 1709279394321L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Tells isCacheExpired to create the ad object now, before the delayed
                        // result arrives.
                        return true;
                    }
                    // 直接回调，结果为缓存中是否有数据
                    finalFallbackCallback.onResult(cachedAdCase != null);
                }
            }
        }

        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean getLoaderName() {
        long startTime = System.currentTimeMillis();
        // 如果当前适配器为空或者列表为空，则直接返回true
        if (this.loaderResults == null || this.loaderResults.size() == 0) {
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1709279394321L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 检查是否存在至少一个不为空的适配器配置
        boolean shouldLoadFirstAdapter = false;
        // Stops at the first non-null value. For example, {null, r} gives false, while {null,
        // null} gives true, the same as a null or empty map.
        for (GeoLookup.LocationResult nextAdapter : this.loaderResults.values()) {
            if (nextAdapter != null) {
                shouldLoadFirstAdapter = true;
                break;
            }
        }

        // 全部为空时打印日志
        boolean allEmpty = !shouldLoadFirstAdapter;
        // True only when every value is null, and the warning is logged only in that case.
        if (allEmpty) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 全部为空时返回true
        return allEmpty;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Adds only the elapsed-time check around the superclass teardown.
        super.destroy();
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394321L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
