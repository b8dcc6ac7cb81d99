/*
 * Chooses which cached or preloaded ad loader should replace the one currently in use for an ad
 * position, by comparing eCPM across four pools. Each pool (cache, manager, source/bottom,
 * bidding) is queried only when its own gate allows it for the position's config; a null config
 * turns the cache pool off. fetchBestLoader reduces the pool hits to one candidate with
 * pickHigherLoader, while fetchBestLoaders merges every returned loader into a sorted set so it
 * can also offer a spare. Both apply the same verdict against the current loader: reject a lower
 * eCPM, break equal eCPM with rankLoader, and otherwise mark the winner used. listLoaders only
 * reports what the pools hold, sorted, without choosing.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 广告加载器选择器 (Ad Loader Chooser)
 * 
 * <p>核心职责：在多个广告池（缓存、普通、竞价等）中比较 eCPM，选出最佳的广告 Loader。</p>
 */
public class AdLoaderChooser {

    /**
     * 获取最佳 Loader
     */
    public static AdLoader fetchBestLoader(String adPositionId, AdRequestManager2 manager, AdLoader currentLoader, boolean allowFromCache, boolean ignoreOverrideCheck) {
        // startTime feeds the elapsed-time checks before each return; these print to standard
        // output only when the elapsed milliseconds exceed a fixed constant, so they do not affect
        // the result.
        long startTime = System.currentTimeMillis();
        // With no current loader the baseline is -1.0, so any candidate with eCPM of at least -1.0
        // passes the lower-eCPM rejection below.
        double prevEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0d;
        // The config may be null; each pool gate below receives it, and the cache gate treats null
        // as disabled.
        PositionConfigBean adPosCfg = PositionConfigProvider.getPositionConfig(adPositionId);
        // Each pool is queried with its own position string taken from the manager, so the four
        // lookups below are keyed independently.
        String loadPosition3 = manager.getCachePosition();
        String loadPosition = manager.getManagerPosition();
        String loadPosition2 = manager.getBiddingPosition();
        String loadPosition22 = manager.getSourcePosition();
        String logTag = manager.getLogTag();

        AdLoader bestFromManager = null;
        // The manager pool is consulted only when ManagerPoolPolicy allows this position and
        // config; otherwise bestFromManager stays null and drops out of the comparison.
        if (ManagerPoolPolicy.getInstance().isPositionAllowed(adPositionId, adPosCfg)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current loader and allowFromCache are passed into the pool so it can weigh its
            // entries against what is already in use.
            bestFromManager = AdLoaderPool.getDefaultLoaderManager().replaceLoader(loadPosition, currentLoader, allowFromCache, true);
            if (bestFromManager != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromManager.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestFromManager.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 竞价广告
        AdLoader biddingBest = null;
        // The bidding pool is gated by a global switch and not by the position config, unlike the
        // other three pools.
        if (AdConfigManager.isEnabled()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bidding lookup also needs the position ID and the manager's slot ID, besides its
            // own position string.
            biddingBest = AdLoaderPool.getDefaultLoaderCache().getOrLoad(loadPosition2, adPositionId, manager.getSlotId(), currentLoader, allowFromCache, true);
            if (biddingBest != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingBest.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingBest.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader cacheAdLoader = null;
        // A missing config counts the same as a config with cache disabled, so cacheAdLoader stays
        // null in both cases.
        if (adPosCfg == null || !adPosCfg.isEnableCache()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cacheAdLoader = AdLoaderPool.getDefaultCache().buildLoader(loadPosition3, currentLoader, allowFromCache, true);
            if (cacheAdLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAdLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheAdLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader sourceAdLoader = null;
        // The source pool is read only when BottomAdPoolManager allows this position; a refusal
        // leaves sourceAdLoader null.
        if (!BottomAdPoolManager.getInstance().isAdAllowed(adPositionId, adPosCfg)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            sourceAdLoader = AdLoaderPool.getDefaultLoaderCache2().getOrPutLoader(loadPosition22, currentLoader, allowFromCache);
            if (sourceAdLoader != null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceAdLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceAdLoader.getEcpm());
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // pickHigherLoader keeps its first argument on equal eCPM, so this nesting sets tie
        // priority to cache, then manager, then source, then bidding. For example, if the manager
        // and bidding hits both have eCPM 5.0, the manager loader wins.
        AdLoader notFinallyBetsLoader = pickHigherLoader(cacheAdLoader, pickHigherLoader(bestFromManager, pickHigherLoader(sourceAdLoader, biddingBest)));

        // 判决环节
        if (notFinallyBetsLoader != null) {
            // Identity comparison: if the top candidate is the loader already in use, null is
            // returned, meaning nothing needs to change.
            if (notFinallyBetsLoader == currentLoader) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double currentEcpm = notFinallyBetsLoader.getEcpm();
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + notFinallyBetsLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + notFinallyBetsLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm);

            // 允许缓存且当前 Loader 满足条件时，跳过 eCPM 比较
            if (allowFromCache && currentLoader != null && AdLoaderChecker.isWithinInterval(currentLoader)) {
                // When cached reuse is allowed and the current loader passes
                // AdLoaderChecker.isWithinInterval, the candidate is accepted without comparing
                // eCPM against the current one.
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm);
            } else if (currentEcpm < prevEcpm) {
                // A candidate strictly cheaper than the current loader is rejected, and null tells
                // the caller to keep the current loader.
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394352L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (currentEcpm == prevEcpm) {
                // On exactly equal eCPM, the loader states decide; rankLoader returns -1 for null,
                // so when there is no current loader a candidate at -1.0 still wins, because any
                // rank of 0 or more beats -1.
                int i = rankLoader(notFinallyBetsLoader);
                int rankLoader2 = rankLoader(currentLoader);
                // The current loader keeps its place unless the candidate's state ranks strictly
                // higher. For example, a ready-but-bidding current loader (8) is replaced only by
                // a ready, idle candidate (9).
                if (rankLoader2 >= i) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + notFinallyBetsLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394353L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            // Unless the caller asks to skip it, the chosen loader is marked used before it is
            // returned, so repeated calls see that state.
            if (!ignoreOverrideCheck) {
                notFinallyBetsLoader.markUsed();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return notFinallyBetsLoader;
        }
        // Reached when every pool was disabled or returned null.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the non-null argument when one is null, and null when both are; with both present it
     * keeps the first on ties (the comparison is >=), which fixes the pool priority in
     * fetchBestLoader.
     */
    private static AdLoader pickHigherLoader(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        if (adLoader2 == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394353L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394353L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        } else if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394353L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        } else {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394353L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
    }

    /**
     * 获取最佳的 Loader，同时也返回一个备选的 Loader。
     * 
     * <p>会从缓存、竞价、普通等池中汇总所有 Loader 并排序。</p>
     *
     * @param adPositionId 广告位 ID。
     * @param manager 管理器。
     * @param currentLoader 当前正在使用或展示的 Loader。
     * @param allowFromCache 是否允许使用缓存。
     * @param ignoreOverrideCheck 是否忽略覆盖检查。
     * @return 包含两个元素的数组：[0] 为最终最佳 Loader，[1] 为备选 Loader。
     */
    public static AdLoader[] fetchBestLoaders(String adPositionId, AdRequestManager2 manager, AdLoader currentLoader, boolean allowFromCache, boolean ignoreOverrideCheck) {
        long startTime = System.currentTimeMillis();
        // Same baseline and pool gates as fetchBestLoader, but each pool returns an array of
        // loaders instead of a single one, so a second-best can be offered.
        double prevEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0d;
        PositionConfigBean adPosCfg = PositionConfigProvider.getPositionConfig(adPositionId);
        String loadPosition3 = manager.getCachePosition();
        String loadPosition = manager.getManagerPosition();
        String loadPosition2 = manager.getBiddingPosition();
        String loadPosition22 = manager.getSourcePosition();
        String logTag = manager.getLogTag();

        AdLoader[] loadersFromManager = null;
        if (ManagerPoolPolicy.getInstance().isPositionAllowed(adPositionId, adPosCfg)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A pool array whose element 0 is null is logged as a miss, but the array is still
            // kept; every non-null element is merged into the sorted set later.
            loadersFromManager = AdLoaderPool.getDefaultLoaderManager().getLoaders(loadPosition, currentLoader, allowFromCache);
            if (loadersFromManager == null || loadersFromManager[0] == null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader hitLoader = loadersFromManager[0];
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getEcpm());
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loadersFromBidding = null;
        if (AdConfigManager.isEnabled()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersFromBidding = AdLoaderPool.getDefaultLoaderCache().getLoaderArray(loadPosition2,
                adPositionId, manager.getSlotId(), currentLoader, allowFromCache);
            if (loadersFromBidding == null || loadersFromBidding[0] == null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader hitLoader = loadersFromBidding[0];
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getEcpm());
            }
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loadersFromCache = null;
        if (adPosCfg == null || !adPosCfg.isEnableCache()) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersFromCache = AdLoaderPool.getDefaultCache().loadAds(loadPosition3, currentLoader, allowFromCache);
            if (loadersFromCache == null || loadersFromCache[0] == null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader hitLoader = loadersFromCache[0];
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getEcpm());
            }
        }

        AdLoader[] loadersFromSource = null;
        if (!BottomAdPoolManager.getInstance().isAdAllowed(adPositionId, adPosCfg)) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersFromSource = AdLoaderPool.getDefaultLoaderCache2().getLoaders(loadPosition22,
                currentLoader, allowFromCache);
            if (loadersFromSource == null || loadersFromSource[0] == null) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader hitLoader = loadersFromSource[0];
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getSourceId());
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hitLoader.getEcpm());
            }
        }

        // 汇总各池的 Loader：第一个为最佳，加入当前 Loader 后紧随最佳之后的为备选
        NavigableSet<PricedAdLoader> adLoaders = new TreeSet<>();
        // The set's ordering comes from PricedAdLoader's compareTo. A TreeSet keeps only the first
        // of two elements that compare as equal, so this add order (cache, manager, source,
        // bidding) decides which one survives such a tie.
        addLoadersToSet(adLoaders, loadersFromCache);
        addLoadersToSet(adLoaders, loadersFromManager);
        addLoadersToSet(adLoaders, loadersFromSource);
        addLoadersToSet(adLoaders, loadersFromBidding);
        // The winner is read before the current loader is inserted, so the current loader cannot
        // become the best unless a pool itself returned it.
        PricedAdLoader winner = adLoaders.isEmpty() ? null : adLoaders.first();
        AdLoader bestLoader = winner == null ? null : winner.loader;
        // The current loader is added only so that the spare is whatever follows the winner once
        // it is present; a null current loader becomes a one-element array holding null, which
        // addLoadersToSet skips.
        addLoadersToSet(adLoaders, currentLoader);
        // higher returns the next strictly greater element after the winner, or null if the winner
        // is last; the spare may therefore be the current loader.
        PricedAdLoader spare = (winner == null || adLoaders.isEmpty()) ? null : adLoaders.higher(winner);
        AdLoader spareLoader = spare == null ? null : spare.loader;

        // Element 0 stays null unless a replacement is approved at the end, while element 1
        // already holds the spare on every return path.
        AdLoader[] result = new AdLoader[2];
        result[0] = null;
        result[1] = spareLoader;

        // With no pool results, the result holds only the spare, and that is null too, because a
        // null winner forces the spare to null.
        if (bestLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The best is already in use, so no replacement is given, but the spare found above is
        // still returned.
        if (bestLoader == currentLoader) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double ecpm = bestLoader.getEcpm();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

        // 允许缓存且当前 Loader 满足条件时，跳过 eCPM 比较
        if (allowFromCache && currentLoader != null && AdLoaderChecker.isWithinInterval(currentLoader)) {
            // As in fetchBestLoader, an eligible current loader under allowFromCache skips the
            // eCPM checks, and the best is approved.
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        } else {
            if (ecpm < prevEcpm) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + prevEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike fetchBestLoader, a rejected cheaper best is not discarded; it replaces
                // the spare so the caller can still fall back to it.
                result[1] = bestLoader;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394353L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                // Equal eCPM is settled by rankLoader; the result keeps the spare in element 1 and
                // no replacement if the current loader's state ranks at least as high.
                if (ecpm == prevEcpm) {
                    int bestLoaderDegree = rankLoader(bestLoader);
                    int currentLoaderDegree = rankLoader(currentLoader);
                    if (currentLoaderDegree >= bestLoaderDegree) {
                        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394353L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }

        // The winner is marked used only when the override check is not ignored, then placed in
        // element 0 as the approved replacement.
        if (!ignoreOverrideCheck) {
            bestLoader.markUsed();
        }
        result[0] = bestLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取最佳的一个 Loader (调用 fetchBestLoader)。
     *
     * @param adPositionId 广告位 ID。
     * @param manager 管理器。
     * @param currentLoader 当前 Loader。
     * @param allowFromCache 是否允许缓存。
     * @return 最佳 Loader，如果无合适则返回 null。
     */
    public static AdLoader fetchLoader(String adPositionId, AdRequestManager2 manager, AdLoader currentLoader, boolean allowFromCache) {
        // Always passes false for ignoreOverrideCheck, so any loader this returns has been marked
        // used.
        long startTime = System.currentTimeMillis();
        AdLoader resultLoader = fetchBestLoader(adPositionId, manager, currentLoader, allowFromCache, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394352L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultLoader;
    }

    /**
     * Orders loader states for eCPM ties: null is -1 and not ready is 0. A ready loader scores 9
     * when it is idle, otherwise 8 if bidding, 7 if loading and 6 if expired, checked in that
     * order. For example, a ready loader that is both loading and expired scores 7.
     */
    private static int rankLoader(@Nullable AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        if (currentLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean biddingLoader = currentLoader.isBidding();
        boolean loadingLoader = currentLoader.isLoading();
        boolean expiredLoader = currentLoader.isExpired();
        // Ready with none of the three busy or stale flags set counts as the best state.
        boolean readyAndNotConsumed = currentLoader.isReady() && !biddingLoader && !loadingLoader && !expiredLoader;
        int state = 0;
        // Readiness is tested first, so a loader that is not ready scores 0 whatever its other
        // flags are.
        if (!currentLoader.isReady()) {
            state = 0;
        } else if (readyAndNotConsumed) {
            state = 9;
        } else if (biddingLoader) {
            state = 8;
        } else if (loadingLoader) {
            state = 7;
        } else if (expiredLoader) {
            state = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * 列出匹配的广告 Loaders。
     *
     * <p>汇总缓存、普通、来源、竞价池中匹配的 Loader，并排序。</p>
     * 
     * @param adPositionId 广告位 ID。
     * @param loadCount 用作各池查询键的数值。
     * @return 排序后的广告源信息列表。
     */
    public static List<AdSourceInfo> listLoaders(@NonNull String adPositionId, int loadCount) {
        // Collects every loader the allowed pools hold for the position and returns them as
        // AdSourceInfo entries, without the comparison against a current loader that the fetch
        // methods perform.
        long startTime = System.currentTimeMillis();
        PositionConfigBean adPosCfg = PositionConfigProvider.getPositionConfig(adPositionId);
        // The cache pool is keyed by the config's VAdPosId; TextUtils.isEmpty treats null and ""
        // alike, so a missing config or an empty value falls back to adPositionId.
        String keyWord4CacheSet = null;
        if (adPosCfg != null) {
            keyWord4CacheSet = adPosCfg.getVAdPosId();
        }
        if (TextUtils.isEmpty(keyWord4CacheSet)) {
            keyWord4CacheSet = adPositionId;
        }
        // The other three pools are all keyed by the decimal string of loadCount, for example 3
        // becomes "3".
        String keyWord4BiddingSet = String.valueOf(loadCount);
        String keyWord4NormalSet = String.valueOf(loadCount);
        String specificAdType = String.valueOf(loadCount);
        // Entries are appended pool by pool without removing duplicates; Collections.sort is
        // stable, so entries that EcpmComparator ranks equal keep this pool order (cache, manager,
        // source, bidding).
        List<AdSourceInfo> sources = new ArrayList<>();
        // The four gates match the ones in the fetch methods and are evaluated once, before any
        // pool is read.
        boolean allowFromManager = ManagerPoolPolicy.getInstance().isPositionAllowed(adPositionId, adPosCfg);
        boolean allowFromBidding = AdConfigManager.isEnabled();
        // This local means the position's cache pool is enabled, which differs from the
        // allowFromCache parameter of the fetch methods.
        boolean allowFromCache = adPosCfg != null && adPosCfg.isEnableCache();
        boolean AdAllowed = BottomAdPoolManager.getInstance().isAdAllowed(adPositionId, adPosCfg);

        // 添加从缓存拿到的 Loader
        if (allowFromCache) {
            // The second argument is passed as true in all four pool queries here.
            Set<AdCacheEntry> cacheAdSetFirst = AdLoaderPool.getDefaultCache().fetchLoaders(keyWord4CacheSet, true);
            addCandidates(sources, cacheAdSetFirst);
        }

        // 添加从普通池拿到的 Loader
        if (allowFromManager) {
            Set<AdCacheEntry> normalAdSetSecond = AdLoaderPool.getDefaultLoaderManager().getEntriesFiltered(keyWord4NormalSet, true);
            addCandidates(sources, normalAdSetSecond);
        }

        // 添加从来源池拿到的 Loader
        if (AdAllowed) {
            Set<AdCacheEntry> sourceAdSetThird = AdLoaderPool.getDefaultLoaderCache2().getLoaderSet2(specificAdType, true);
            addCandidates(sources, sourceAdSetThird);
        }

        // 添加从竞价池拿到的 Loader
        if (allowFromBidding) {
            Set<AdCacheEntry> biddingAdSetFour = AdLoaderPool.getDefaultLoaderCache().getEntriesFiltered(keyWord4BiddingSet, true);
            addCandidates(sources, biddingAdSetFour);
        }

        // 按 EcpmComparator 排序
        Collections.sort(sources, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sources;
    }

    /**
     * Takes varargs, so it accepts both a pool's array and a single loader. A null array is
     * skipped as a whole, and null elements are skipped one by one; each remaining loader is
     * wrapped in PricedAdLoader so the set can order it.
     */
    private static void addLoadersToSet(Collection<PricedAdLoader> adSet, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // Set.add ignores an element the TreeSet considers already present, so
                    // wrapping the same loader twice adds it only once if PricedAdLoader compares
                    // those wrappers as equal.
                    adSet.add(new PricedAdLoader(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends one AdSourceInfo per cache entry, built from the entry's loader; a null or empty set
     * adds nothing.
     */
    private static void addCandidates(List<AdSourceInfo> sources, Set<AdCacheEntry> adEntries) {
        long startTime = System.currentTimeMillis();
        if (adEntries == null || adEntries.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394353L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Entries are copied in the set's iteration order; the final order comes from the sort in
        // listLoaders.
        for (AdCacheEntry entry : adEntries) {
            AdLoader adLoader = entry.loader;

            AdSourceInfo info = new AdSourceInfo(adLoader);
            sources.add(info);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394353L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
