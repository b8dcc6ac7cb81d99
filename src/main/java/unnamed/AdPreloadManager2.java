/*
 * Preloads ads again for platforms that a remote risk-control service reports, but only when the
 * caller's ecpm reaches a configured threshold. preloadAds guards each run with a shared static
 * flag, checks the threshold, then asks fetchRiskPlatforms to send a request whose result arrives
 * in an observer callback. That callback builds a lowercase platform map and scans four loader
 * pools through collectLoaders, which picks matching loaders keyed by unique key or position id.
 * It then passes them to loadAdLoaders, which uses canLoad to drop loaders that are busy, finished
 * or already pooled, and startLoader to begin a fresh request for each remaining position. The
 * flag is cleared when a run stops at the threshold check or when the callback finishes.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloadManager2 {

    /**
     * Shared by all calls. It is true from the moment a run passes the guard until that run is
     * stopped by the threshold check or its fetch callback completes, and while it is true further
     * preloadAds calls return at once.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 预加载广告
     * @param context 上下文
     * @param ecpm 与阈值比较的 ecpm
     */
    public static void preloadAds(Context context, double ecpm) {
        // Each method records its start time and, before every return, prints the elapsed
        // milliseconds only when they exceed the fixed constant used throughout.
        long startTime = System.currentTimeMillis();
        // A call that arrives while the flag is set returns here without fetching and without
        // changing the flag.
        if (loading.get()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 耗时统计，超过阈值才输出
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before the threshold check, so the check and the fetch both belong to
        // the run, and each later exit clears it.
        loading.set(true);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The threshold defaults to 500 and is replaced by riskEcpm only when the switch config is
        // present. Example: with no config, an ecpm of 499.9 stops below; with riskEcpm 200, an
        // ecpm of 300 proceeds.
        double threshold = 500d;
        AdConfig2.RiskShowConfig riskShowConfig = AdConfigManager.getInstance().getSwitchConfig();
        if (riskShowConfig != null) {
            threshold = riskShowConfig.riskEcpm;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
        }
        // Only an ecpm strictly below the threshold stops the run, so an ecpm equal to it
        // proceeds. The flag must be cleared here because no callback will follow.
        if (ecpm < threshold) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The lambda runs when fetchRiskPlatforms notifies its observer: on success with the
        // parsed list or null, and on failure with null. It clears the flag on both of its exits;
        // otherwise later preloadAds calls would keep returning early.
        fetchRiskPlatforms(abnormalParams -> {
            long lambdaStart = System.currentTimeMillis();
            // A null or empty list means no platform is flagged, so nothing is collected.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loading.set(false);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1709279394356L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(abnormalParams);
            if (SdkManager.isDebug()) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(platformMap));
            }
            // Shared by the four collectLoaders calls. Entries are keyed by unique key or position
            // id, so a loader found in a later pool replaces one with the same key from an earlier
            // pool.
            ArrayMap<String, AdLoader> finalLoaders = new ArrayMap<>();
            // Pools are scanned in this fixed order: loader manager, second loader cache, loader
            // cache, then the default group cache. Each pass gets its own tag for the log lines.
            collectLoaders(AdLoaderPool.getDefaultLoaderManager().getAllEntries(), platformMap, finalLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdLoaderPool.getDefaultLoaderCache2().getAllLoaders(), platformMap, finalLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdLoaderPool.getDefaultLoaderCache().getAllEntries(), platformMap, finalLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdLoaderPool.getDefaultCache().getAllGroups(), platformMap, finalLoaders, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Selected loaders are checked and started before the flag is released, so the flag
            // stays set until every one of them has been handled.
            loadAdLoaders(context, finalLoaders);
            loading.set(false);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
            if (lambdaElapsed > 1709279394356L) {
                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建风险平台map
     * @param abnormalParams 风控参数列表
     * @return ArrayMap<String, AbnormalParamResp.AbnormalParam> 平台风控参数信息表(key=小写平台名, value=风控参数)
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        // Keys are lowercased, so lookups in collectLoaders ignore the case of platform names. If
        // two params name the same platform, the later one in the list wins. A null element or a
        // null platform makes this line throw a NullPointerException.
        for (AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams) {
            platformMap.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformMap;
    }

    /**
     * 加载筛选出的广告加载器
     * @param context 上下文
     * @param finalLoaders 待加载的广告加载器列表
     */
    private static void loadAdLoaders(Context context, ArrayMap<String, AdLoader> finalLoaders) {
        long startTime = System.currentTimeMillis();
        // Null or empty input skips the loop and only runs the timing check.
        if (finalLoaders != null && !finalLoaders.isEmpty()) {
            for (String loaderKey : finalLoaders.keySet()) {
                AdLoader adLoader = finalLoaders.get(loaderKey);
                // Loaders are checked and started one by one in the map's iteration order. A
                // loader that canLoad rejects is skipped and not retried.
                if (adLoader != null && canLoad(adLoader)) {
                    startLoader(context, adLoader);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告加载器是否可以加载
     * @param adLoader 广告加载器
     * @return boolean 广告加载器是否可以加载
     */
    private static boolean canLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Returns false for a loader without a request manager, because every later check reads
        // its state from that manager.
        if (adLoader == null || adLoader.getRequestManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdRequestManager2 manager = adLoader.getRequestManager();
        // Checks run in order and stop at the first hit: already loading, already loaded,
        // destroyed, then present in each of the four pools that collectLoaders scanned.
        if (manager.isLoading()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (manager.isLoaded()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (manager.isDestroyed()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A hit in the loader manager under the manager's cache key means this request already has
        // an entry there, so it is not loaded again.
        if (AdLoaderPool.getDefaultLoaderManager().findLoader(manager.getCacheKey()) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The share-key lookup in the second cache only counts when the callback is absent or not
        // locked. With a locked callback this check is passed over and the method moves on to the
        // next pool.
        if (!(manager.getCallback() != null && manager.getCallback().isLocked())
                && AdLoaderPool.getDefaultLoaderCache2().findLoader(manager.getShareKey()) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Looks up by index text, index type converted to a string, and index group, with true as
        // the final argument.
        if (AdLoaderPool.getDefaultLoaderCache().getLoader(manager.getIndexText(), String.valueOf(manager.getIndexType()), manager.getIndexGroup(), true) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Last check: any entry under the group key in the default cache blocks the load.
        if (AdLoaderPool.getDefaultCache().get(manager.getGroupKey()) != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no check matched: the loader is idle, not loaded, not destroyed, and
        // absent from the pools checked above under its keys.
        return true;
    }

    /**
     * 收集符合条件的广告加载器
     * @param poolMaps 广告加载器池
     * @param platformMap 风险平台map
     * @param finalLoaders 最终广告加载器列表
     * @param poolTag 广告加载器池标签
     */
    private static void collectLoaders(Collection<? extends SortedSet<AdCacheEntry>> poolMaps,
                                       ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
                                       ArrayMap<String, AdLoader> finalLoaders,
                                       String poolTag) {
        long startTime = System.currentTimeMillis();
        // A null or empty pool is logged with its tag and leaves finalLoaders unchanged.
        if (poolMaps == null || poolMaps.isEmpty()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Null sets, null entries and entries without a loader are skipped rather than ending the
        // scan.
        for (SortedSet<AdCacheEntry> cacheEntries : poolMaps) {
            if (cacheEntries == null) continue;

            for (AdCacheEntry cacheEntry : cacheEntries) {
                if (cacheEntry == null || cacheEntry.loader == null) continue;
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEntry.toString());

                AdLoader adLoader = cacheEntry.loader;
                // A loader with no source uses a fixed fallback name. Names are lowercased before
                // lookup so they match the keys built in buildPlatformMap.
                String platformName = (adLoader.getSource() != null) ? adLoader.getSource().getPlatform() : StringDecoder.decode(new byte[]{}, new byte[]{});

                if (!platformMap.containsKey(platformName.toLowerCase())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformMap.keySet().toString());
                    continue;
                }

                AbnormalParamResp.AbnormalParam abnormalParam = platformMap.get(platformName.toLowerCase());
                // Guards against a null value stored under a key that is present.
                if (abnormalParam == null) continue;

                // A loader passes this filter when its ad id is in the param's id list, or when
                // that list contains the fixed token checked first. In the second case the param
                // matches every ad id.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !abnormalParam.getAdIds().contains(adLoader.getAdId())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }

                // Position types follow the same rule: -99 in the list admits any type, otherwise
                // the loader's type must be listed. Example: the list [-99] admits type 5, while
                // [1, 2] rejects it.
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType())) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }

                // The loader's ecpm must be strictly above the param's ecpm. Example: with a param
                // of 30, a loader at 30 is skipped and a loader at 30.5 is kept.
                if (abnormalParam.getEcpm() >= adLoader.getEcpm()) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                // When the param excludes bidding, loaders that use server-side or client-side
                // bidding are dropped. When it includes bidding, both kinds stay.
                if (!abnormalParam.isIncludeBid()) {
                    if (adLoader.isServerBidding() || adLoader.isClientBidding()) {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                }

                String key;
                // A null or empty unique key falls back to the position id, so two loaders without
                // unique keys on the same position share one slot.
                if (TextUtils.isEmpty(adLoader.getUniqueKey())) {
                    key = adLoader.getPositionId();
                } else {
                    key = adLoader.getUniqueKey();
                }
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // The reload mark is set as soon as a loader passes every filter, even if a later
                // match with the same key replaces it in finalLoaders.
                adLoader.setAbnormalReload(true);
                finalLoaders.put(key, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求云控平台风控参数列表
     * @param observer 结果通知回调
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        long startTime = System.currentTimeMillis();
        // The environment flag picks between two fixed values: 0 selects the first and any other
        // value the second. The result is joined with two fixed path parts to form the request
        // URL.
        AppInfoProvider appInfoProvider = ModuleRegistry.getModule(AppInfoProvider.class);
        String environment = appInfoProvider.getNetEnvironment() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request below uses method code 1 and a Volley DefaultRetryPolicy with a 15000 ms
        // initial timeout, up to 3 retries and a multiplier of 1.0. Under this policy Volley adds
        // the current timeout to itself on each retry, giving 15 s, 30 s, 60 s and 120 s.
        String url = UrlHelper.buildUrl(environment, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((NetRequest) NetRequest.builder(SdkManager.getApplication())
                .url(url)
                .success(response -> {
                    long lambdaStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                    if (response != null) {
                        if (SdkManager.isDebug()) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The response is converted to text and parsed with fastjson into
                        // AbnormalParamResp, and only its risk platform list is passed on. A null
                        // response or a null parse result leaves the list null.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            abnormalParams = resp.getRiskPlatforms();
                        }
                    }
                    // Both the success path and the failure path notify the observer. preloadAds
                    // depends on this to clear its loading flag.
                    if (observer != null) {
                        observer.onChanged(abnormalParams);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1709279394356L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error -> {
                    long lambdaStart = System.currentTimeMillis();
                    if (observer != null) {
                        // A failed request reports null, which preloadAds handles the same way as
                        // an empty list.
                        observer.onChanged(null);
                    }
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1709279394356L) {
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .method(1)
                .retryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动广告加载器
     * @param context 上下文
     * @param adLoader 待加载的广告加载器
     */
    private static void startLoader(Context context, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader does nothing beyond the timing check.
        if (context != null && adLoader != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the loader's position id is used. A new request manager is built for that
            // position, wrapped in StringHolder, and setupStateFlags is called on it; the loader
            // object itself is not passed on.
            AdRequestManager2 manager = new AdRequestManager2(context, new StringHolder(adLoader.getPositionId()));
            manager.setupStateFlags();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394356L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394356L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
