/*
 * Builds a per-position snapshot of cached ads by reading two loader pools, passing each candidate
 * through a chained filter, merging the results and handing them to callers. Both public entry
 * points call the composite source with the shared filter chain. fetchAd passes false, picks one
 * position and posts the outcome to the main thread. refreshCache passes true, which lets used
 * entries win their slot and then strips them, and hands the whole map to the listener. The filter
 * chain and source are built once in the constructor and reused for every call.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存加载器：从多个缓存池收集缓存，经过滤后回调。
 */
public class AdCacheLoader {

    /**
     * Fallback age limit used by ExpiryFilter only when no cache config is available; a loaded
     * config's expireMinutes always takes precedence, even if it is zero.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;


    public static final int MS_PER_MINUTE = 60 * 1000;
    public static final int MS_PER_SECOND = 1000;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * 多源过滤接口：串联执行。
     */
    public interface AdFilter {
        /**
         * 判断缓存候选是否符合要求。
         */
        boolean accept(AdCacheEntry entry);
    }
    /**
     * A cache pool view; fetch returns at most one entry per key, and every implementation here
     * keys by the loader's ad position type.
     */
    public interface AdSource {
        /**
         * 根据过滤条件返回当前缓存快照。
         */
        HashMap<Integer, AdCacheEntry> fetch(AdFilter filter, boolean refresh);
    }

    /**
     * Receives the full map from refreshCache; may be null, in which case refreshCache still
     * fetches but delivers nothing.
     */
    private final CacheListener callback;
    /**
     * Head of the filter chain, StateFilter wrapping PriceFilter wrapping ExpiryFilter.
     */
    private final AdFilter filter;
    /**
     * Composite over the backup and primary pools.
     */
    private final AdSource source;

    public AdCacheLoader(CacheListener callback) {
        this.callback = callback;
        // Each filter asks its next filter before its own check, so the innermost ExpiryFilter
        // runs first, then PriceFilter, then StateFilter, and a rejection further in skips the
        // outer checks.
        AdFilter expiryFilter = new ExpiryFilter(null);
        AdFilter priceFilter = new PriceFilter(expiryFilter);
        this.filter = new StateFilter(priceFilter);
        AdSource backupSource = new BackupAdSource();
        AdSource primarySource = new PrimaryAdSource();
        // Order matters: CompositeAdSource merges sources in list order, so backup entries are
        // stored first and a primary entry replaces one only when putIfBetter prefers it.
        this.source = new CompositeAdSource(backupSource, primarySource);
    }

    /**
     * 输出缓存调试日志。
     */
    private static void reportCache(HashMap<Integer, AdCacheEntry> cache) {
        long t0_method_start = System.currentTimeMillis();
        // An empty map produces one summary log line instead of per-entry lines.
        if (cache.size()>0){
            for (Integer key : cache.keySet()){
                AdCacheEntry entry = cache.get(key);
                AdLoader loader = (entry != null) ? entry.loader : null;
                if (loader != null){
                    String adTypeName = "";
                    // The type label checks isPrimaryType before isSecondaryType, so a loader
                    // reporting both is labelled by the first branch; anything else falls to the
                    // last label.
                    if (loader.isPrimaryType()){
                        adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }else if (loader.isSecondaryType()){
                        adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }else{
                        adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice();
                    Logger.debugChunked(TAG, log);
                }
            }
        }else{
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t1_method_end = System.currentTimeMillis();
        long d_method = t1_method_end - t0_method_start;
        if (d_method > 1709279394191L){
            System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Takes a raw HashMap and passes it unchecked to reportCache, which reads its values as
     * AdCacheEntry.
     */
    public static void reportCacheTimed(HashMap methods){
        long t0_method_start = System.currentTimeMillis();
        reportCache(methods);
        long t1_method_end = System.currentTimeMillis();
        long d_method = t1_method_end - t0_method_start;
        if (d_method > 1709279394191L){
            System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 按广告位获取过滤后的缓存并回调。
     */
    @WorkerThread
    public void fetchAd(int positionId, ResultCallback<Sample> callback) {
        long t0_method_start = System.currentTimeMillis();
        HashMap<Integer, AdCacheEntry> cache;
        // The false flag means used entries get no special treatment in the sources and nothing is
        // removed after merging.
        cache = source.fetch(this.filter, false);
        // The map is keyed by getAdPosType, so positionId must be an ad position type value for a
        // lookup to hit.
        AdCacheEntry result = cache.get(positionId);
        // A miss still answers the callback, with null, so callers always get exactly one onResult
        // per fetchAd.
        if (result == null) {
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The result is posted to the main thread because fetchAd itself runs on a worker
            // thread.
            ThreadUtils2.postToMain(() -> {
                long t0_method_start2 = System.currentTimeMillis();
                callback.onResult(null);
                long t1_method_end2 = System.currentTimeMillis();
                long d_method2 = t1_method_end2 - t0_method_start2;
                if (d_method2 > 1709279394191L){
                    System.out.println(d_method2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadUtils2.postToMain(() -> {
                long t0_method_start2 = System.currentTimeMillis();
                // The Sample is built inside the posted task, so getRemainingTime is read when the
                // task runs on the main thread, not when the entry was found.
                Sample sample = new Sample(result.loader.getAdPosType(), result.loader.getPrice(), result.getRemainingTime());
                callback.onResult(sample);
                long t1_method_end2 = System.currentTimeMillis();
                long d_method2 = t1_method_end2 - t0_method_start2;
                if (d_method2 > 1709279394191L){
                    System.out.println(d_method2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long t1_method_end = System.currentTimeMillis();
        long d_method = t1_method_end - t0_method_start;
        if (d_method > 1709279394191L){
            System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 筛选缓存并回调监听器。
     */
    @WorkerThread
    public void refreshCache() {
        long t0_method_start = System.currentTimeMillis();
        // The true flag makes the sources let a used entry take its slot and makes the composite
        // drop every used entry before returning.
        HashMap<Integer, AdCacheEntry> fetched = source.fetch(this.filter, true);
        if(callback!=null){
            // The listener never receives null; a null result would be replaced by an empty map.
            HashMap<Integer, AdCacheEntry> data = fetched!=null ? fetched : new HashMap<>();
            callback.onCacheRefreshed(data);
        }
        long t1_method_end = System.currentTimeMillis();
        long d_method = t1_method_end - t0_method_start;
        if (d_method > 1709279394191L){
            System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Merges several sources into one map, keeping per key the entry chosen by putIfBetter, and in
     * refresh mode removes entries marked used.
     */
    public static final class CompositeAdSource implements AdSource{
        private final List<AdSource> sources;
        private CompositeAdSource(AdSource... sources){this.sources = Arrays.asList(sources);}
        @Override
        public HashMap<Integer, AdCacheEntry> fetch(AdFilter filter, boolean lowIsBetter) {
            long t0_method_start = System.currentTimeMillis();
            // A new map on each call, so the returned map is never null even when every source
            // yields nothing.
            HashMap<Integer, AdCacheEntry> cache = new HashMap<>();
            for (AdSource source : sources){
                HashMap<Integer, AdCacheEntry> m = source.fetch(filter, lowIsBetter);
                // A source returning null is skipped rather than failing the merge.
                if (m != null){
                    for (Map.Entry<Integer, AdCacheEntry> entry : m.entrySet()){
                        putIfBetter(cache, entry.getKey(), entry.getValue(), lowIsBetter);
                     }
                 }
            }
            // Removal runs after all sources are merged, so a used flag set during an equal-price
            // merge also causes removal; for example, backup and primary both offer price 2.0 for
            // key 5 and the primary one is used, so the stored backup entry is marked used and key
            // 5 disappears.
            if (lowIsBetter){
                removeExpired(cache);
            }
            // Logs the final merged map, after any removal.
            reportCacheTimed(cache);
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394189L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
        /**
         * 价格更高的缓存优先；价格相同时，刷新模式下合并已使用标记，否则保留加载时间更晚的一条。
         */
        private void putIfBetter(HashMap<Integer, AdCacheEntry> cache, Integer key, AdCacheEntry entry, boolean lowIsBetter){
            long t0_method_start = System.currentTimeMillis();
            if (!cache.containsKey(key)) {
                cache.put(key, entry);
            } else {
                AdCacheEntry candidate = cache.get(key);
                // A stored entry that is null or has no loader counts as price 0.0, so any
                // positive new price replaces it.
                double candidatePrice = (candidate != null && candidate.loader != null) ? candidate.loader.getPrice() : 0.0d;
                double newPrice = entry.loader.getPrice();
                int cmp = Double.compare(newPrice, candidatePrice);
                // A lower new price keeps the stored entry untouched in both modes.
                if (cmp > 0) {
                    // new price is higher, replace
                    cache.put(key, entry);
                } else if (cmp == 0) {
                    // prices equal
                    if (lowIsBetter) {
                        // Only the stored candidate is marked, never replaced; this mutates the
                        // entry object itself, not just the map.
                        if (candidate.isUsed() || entry.isUsed()) {
                            candidate.setUsed(true);
                        }
                    }else if (candidate.getLoadTime() < entry.getLoadTime()) {
                        // Outside refresh mode, a tie goes to the later load time; for example
                        // stored load time 1000 and new 1500 at equal price stores the new one,
                        // while equal times keep the stored one.
                        cache.put(key, entry);
                    }
                }
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394189L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        /**
         * Removes every entry whose isUsed is true, collecting keys first so the map is not
         * modified while iterating its entry set.
         */
        private void removeExpired(HashMap<Integer, AdCacheEntry> cache){
            long t0_method_start = System.currentTimeMillis();
            if (cache != null && cache.size() > 0){
                List<Integer> removeList = new ArrayList<>();
                for (Map.Entry<Integer, AdCacheEntry> entry : cache.entrySet()){
                    if (entry.getValue().isUsed()){
                        removeList.add(entry.getKey());
                    }
                }
                if (removeList.size() > 0){
                    for (Integer key : removeList){
                        // Each removed entry is logged with its type label, key, source id, source
                        // type and price.
                        AdCacheEntry entry = cache.remove(key);
                        if (entry != null){
                            AdLoader loader = entry.loader;
                            String adTypeName = "";
                            if (loader.isPrimaryType()){
                                adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }else if (loader.isSecondaryType()){
                                adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }else{
                                adTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeName
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), log);
                        }
                    }
                }
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394189L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
    /**
     * Reads the default loader manager's sorted sets and returns at most one accepted entry per ad
     * position type.
     */
    public static final class PrimaryAdSource implements AdSource{
        private PrimaryAdSource(){

        }
        @Override
        public HashMap<Integer, AdCacheEntry> fetch(AdFilter filter, boolean lowIsBetter) {
            long t0_method_start = System.currentTimeMillis();
            Collection<? extends SortedSet<AdCacheEntry>> data = AdLoaderPool.getDefaultLoaderManager().getAllEntries();
            // An empty pool is only logged; the method still returns an empty map.
            if (data.size() == 0){
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, AdCacheEntry> cache = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : data){
                // 每个有序集合只取首个通过过滤的缓存
                for (AdCacheEntry candidate : set) {
                    // Every candidate goes through the whole filter chain, so filter logging and
                    // config lookups happen per candidate until one is accepted.
                    if (!filter.accept(candidate)) {
                        continue;
                    }
                    AdLoader loader = candidate.loader;
                    int key = loader.getAdPosType();
                    // In refresh mode a used first-accepted candidate overwrites whatever earlier
                    // set stored for the same key, so CompositeAdSource can later remove that key.
                    if (lowIsBetter && candidate.isUsed()){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cache.put(key, candidate);
                        break;
                    }
                    // Otherwise the first set to supply a key keeps it; a later set's accepted
                    // candidate for the same key is ignored here, whatever its price.
                    if (cache.get(key) == null){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                        cache.put(key, candidate);
                    }
                    // The break after the first accepted candidate applies whether or not it was
                    // stored, so later candidates in the same set are never considered.
                    break;
                }
            }
            // Per-entry summary logging only; it does not change the returned map.
            if (cache.size() > 0){
                for (Integer key : cache.keySet()){
                    AdCacheEntry entry = cache.get(key);
                    AdLoader loader = (entry != null) ? entry.loader : null;
                    if (loader != null){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            }else {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394191L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
    /**
     * Same selection rules as PrimaryAdSource, applied to the sets of the second loader cache.
     */
    public static final class BackupAdSource implements AdSource{
        private BackupAdSource(){}
        @Override
        public HashMap<Integer, AdCacheEntry> fetch(AdFilter filter, boolean lowIsBetter) {
            long t0_method_start = System.currentTimeMillis();
            // Reads getAllLoaders from the second cache, not getAllEntries, but treats the result
            // the same way.
            Collection<? extends SortedSet<AdCacheEntry>> data = AdLoaderPool.getDefaultLoaderCache2().getAllLoaders();
            if (data.size()==0){
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, AdCacheEntry> cache = new HashMap<>();
            for (SortedSet<AdCacheEntry> set : data){
                // 每个有序集合只取首个通过过滤的缓存
                for (AdCacheEntry candidate : set) {
                    if (!filter.accept(candidate)) {
                        continue;
                    }
                    AdLoader loader = candidate.loader;
                    int key = loader.getAdPosType();
                    // A used candidate in refresh mode replaces an earlier set's entry for the key
                    // and ends the scan of this set.
                    if (lowIsBetter && candidate.isUsed()){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        cache.put(key, candidate);
                        break;
                    }
                    // Without the used case, the earliest set to supply a key wins within this
                    // source.
                    if (cache.get(key) == null){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                        cache.put(key, candidate);
                    }
                    break;
                }
            }
            if (cache.size() > 0){
                for (Integer key : cache.keySet()){
                    AdCacheEntry entry = cache.get(key);
                    AdLoader loader = (entry != null) ? entry.loader : null;
                    if (loader != null){
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice());
                    }
                }
            }else {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394190L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cache;
        }
    }
    /**
     * 基础过滤器，封装链式调用和配置获取。
     */
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * Next filter to consult before this one; null ends the chain and counts as acceptance.
         */
        public AdFilter next;
        public BaseAdFilter(AdFilter next){
            this.next = next;
        }
        /**
         * Returns null when no ad source list is loaded; every subclass handles that case itself.
         */
        public AdConfig2.CacheConfig getConfig(){
            long t0_method_start = System.currentTimeMillis();
            // Calls loadAdSourceList twice, once for the null check and once for the field.
            AdConfig2.CacheConfig result = (PositionConfigProvider.loadAdSourceList() != null) ? PositionConfigProvider.loadAdSourceList().cacheConfig : null;
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394189L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 按配置过滤价格。
     */
    public static final class PriceFilter extends BaseAdFilter {

        /**
         * Rejects candidates whose price falls below the configured minimum for their position.
         */
        public PriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long t0_method_start = System.currentTimeMillis();
            boolean result;
            // A rejection from the next filter short-circuits the price check and its logging.
            if (next != null && !next.accept(entry)){
                result = false;
            }else{
                result = true;
            }
            if (result){
                AdLoader loader = entry.loader;
                int id = loader.getAdPosType();
                double price = loader.getPrice();
                // No config or no rule list leaves handled false, which rejects every candidate.
                List<AdConfig2.AdPriceRule> rules = (getConfig() != null) ? getConfig().priceRules : null;
                boolean handled = false;
                if (rules != null){
                    for (AdConfig2.AdPriceRule rule : rules){
                        // Rules are matched by ad position type; only the first matching rule is
                        // applied.
                        if (id == rule.positionId){
                            // The minimum is inclusive; with minPrice 1.5 a price of 1.5 passes
                            // and 1.2 fails.
                            boolean accepted = price >= rule.minPrice;
                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + (accepted ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            result = accepted;
                            handled = true;
                            break;
                        }
                    }
                }
                // A position with no matching rule is rejected rather than allowed through.
                if (!handled){
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394189L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
    /**
     * 时长过滤器：排除已过期的缓存，并按配置的分钟数校验加载时长。
     */
    public static final class ExpiryFilter extends BaseAdFilter {

        /**
         * Rejects entries flagged expired and entries older than the configured number of minutes.
         */
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdCacheEntry entry) {
            long t0_method_start = System.currentTimeMillis();
            boolean result;
            // Innermost in the chain built by the constructor, so next is null there and this
            // check always runs first.
            if (next!=null && !next.accept(entry)){
                result = false;
            }else{
                result = true;
            }
            if (result){
                AdConfig2.CacheConfig config = getConfig();
                // A present config is trusted as is; an expireMinutes of 0 makes any entry with
                // non-negative age stale.
                int maxAgeMinutes = (config != null) ? config.expireMinutes : DEFAULT_EXPIRE_MINUTES;
                long loadTime = entry.getLoadTime();
                // Age is measured against SystemClock.elapsedRealtime, so loadTime must come from
                // the same clock for the comparison to mean anything.
                long age = SystemClock.elapsedRealtime() - loadTime;
                int id = entry.loader.getAdPosType();
                String type = entry.loader.getSourceType();
                // An entry's own expiry flag wins over the age limit and rejects it without
                // checking age.
                if (entry.isExpired()){
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + (age / MS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result=false;
                }else {
                    // The 60L keeps the product in long arithmetic; with 10 minutes the limit is
                    // 600000 ms, and an age of exactly 600000 is already stale.
                    boolean stale = age >= maxAgeMinutes * 60L * MS_PER_SECOND;
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + (age / MS_PER_SECOND) + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAgeMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + (stale ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    result = !stale;
                }
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394190L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 状态过滤器：仅接受未占用的加载器。
     */
    public static final class StateFilter extends BaseAdFilter {

        /**
         * Outermost filter: accepts only entries whose loader is not occupied, after the inner
         * filters pass.
         */
        public StateFilter(AdFilter next) {
            super(next);
        }
        @Override
        public boolean accept(AdCacheEntry entry) {
            long t0_method_start = System.currentTimeMillis();
            boolean result;
            // Inner filters reject first, so occupied loaders that are also expired or underpriced
            // are not logged here.
            if (next!=null && !next.accept(entry)){
                result = false;
            }else{
                result = true;
            }
            if (result){
                AdLoader loader = entry.loader;
                // isOccupied is read twice, once for the result and once for logging, so the two
                // values can differ if the loader changes in between.
                result = !loader.isOccupied();
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isOccupied() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long t1_method_end = System.currentTimeMillis();
            long d_method = t1_method_end - t0_method_start;
            if (d_method > 1709279394190L){
                System.out.println(d_method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
