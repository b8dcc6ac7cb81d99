/*
 * Keeps ad loaders grouped by slot in the inherited AdLoaderPool. Each operation builds a key by
 * putting a decrypted prefix in front of the caller's string, then hands it to a pool method or
 * reads the shared loaderSets map directly. Lookups describe the request through an AdSlotSettings
 * builder, and the variants differ in their closeable, auto-show and preload flags. Every method
 * except the constructor and removeCache measures its own wall-clock time. It prints that time
 * only when it is above a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractSet;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.stream.Collectors;

/**
 * AdLoaderCache 接口的实现类，按广告位管理缓存的广告加载器。
 */
public final class AdCacheImpl extends AdLoaderPool implements AdLoaderCache {
    /**
     * The constructor adds a decrypted suffix to the inherited logTag, so every log line from this
     * class carries it.
     */
    public AdCacheImpl() {
        super();
        logTag += StringCipher.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void storeAds(String slot, AdCacheBase material) {
        // The start and end timestamps come from System.currentTimeMillis, so the elapsed time is
        // in milliseconds and is measured around the pool call only.
        long st = System.currentTimeMillis();
        String slotId = StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot;
        // The material is asked for its set with the raw slot, while the pool stores that set
        // under the prefixed slotId.
        addLoaders(slotId, material.getAdSet(slot));
        long et = System.currentTimeMillis();
        // The elapsed time is printed, followed by a decrypted suffix, only when it is greater
        // than this constant. Every other method uses the same check.
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAd(String slot, @Nullable String tag, @Nullable String sourceId) {
        long st = System.currentTimeMillis();
        String slotId = StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot;
        // The match on tag and sourceId happens in the pool. Null is allowed for either one, and
        // the method only passes them on.
        boolean hasLoaders = hasMatchingLoader(slotId, tag, sourceId);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return hasLoaders;
    }

    @Override
    public String describeKey(String slot) {
        long st = System.currentTimeMillis();
        // If no set exists under the key, the result is just this decrypted header text.
        StringBuilder sb = new StringBuilder(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        String key = StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot;
        // This reads the shared map directly, not through a pool method, so no pruning or
        // filtering is done before the entries are listed.
        ConcurrentSkipListSet<AdCacheEntry> loaders = loaderSets.get(key);
        if (loaders != null) {
            sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // A ConcurrentSkipListSet iterates in its sorted order, so the descriptions follow the
            // ordering of the entries. A decrypted separator goes after each one, including the
            // last.
            for (AdCacheEntry loader : loaders) {
                sb.append(loader.loader.getDescription());
                sb.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        String str = sb.toString();
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public AdLoader getLoader(String slotTag, @Nullable String sourceTag, @Nullable String s1, boolean b) {
        long st = System.currentTimeMillis();
        // This requests one loader with closeable set to true, the optional tag and sourceId
        // passed on as given, and preload taken from the flag b.
        AdLoader adLoader = fetchLoader(AdSlotSettings.Builder.of(StringCipher.decrypt(new byte[]{}, new byte[]{})
                + slotTag).withCloseable(true).withTag(sourceTag).withSourceId(s1).withPreload(b).build());
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public Set<AdCacheEntry> getAdSet(String sourceTag) {
        long st = System.currentTimeMillis();
        Set<AdCacheEntry> loaderSet = getLoaders(StringCipher.decrypt(new byte[]{}, new byte[]{}) + sourceTag);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    @Override
    public void putLoader(String s, AdLoader adLoader) {
        long st = System.currentTimeMillis();
        removeLoader(StringCipher.decrypt(new byte[]{}, new byte[]{}) + s, adLoader);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllAdSets() {
        long st = System.currentTimeMillis();
        // The raw Collection returned by getAllSets is passed back unchanged under the interface's
        // generic return type.
        Collection result = getAllSets();
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Set<AdCacheEntry> getAdSetFiltered(String slot, boolean avoidStored) {
        long st = System.currentTimeMillis();
        // The avoidStored flag is passed straight to getLoaderSet, which decides what the filter
        // does.
        Set<AdCacheEntry> res = getLoaderSet(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot, avoidStored);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public AdLoader getOrLoad(String slotTag, @Nullable String sourceTag, @Nullable String s2, @Nullable AdLoader loader, boolean b,
            boolean b1) {
        // Unlike getLoader, this variant also passes a specific loader and an auto-show flag.
        long st = System.currentTimeMillis();
        // 创建配置并加载加载器
        AdSlotSettings config = AdSlotSettings.Builder.of(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotTag)
                .withCloseable(true).withTag(sourceTag)
                .withSourceId(s2).withLoader(loader).withAutoShow(b)
                .withPreload(b1).build();
        AdLoader adLoader = fetchLoader(config);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public AdLoader getLoaderNoPreload(String slotTag, @Nullable String sourceTag, @Nullable String s1) {
        long st = System.currentTimeMillis();
        // This is the only lookup here with closeable set to false. It also sets neither preload
        // nor auto-show, so the builder's defaults apply.
        AdSlotSettings config = AdSlotSettings.Builder.of(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotTag)
                .withCloseable(false).withTag(sourceTag)
                .withSourceId(s1).build();
        AdLoader adLoader = fetchLoader(config);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void submitLoader(String s, AdLoader adLoader) {
        long st = System.currentTimeMillis();
        // The raw key is passed on because cacheLoader adds the prefix itself. Prefixing it here
        // as well would store the loader under a doubly prefixed key.
        cacheLoader(s, adLoader);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String s, String s1, int i) {
        long st = System.currentTimeMillis();
        // The prefix goes only on the first argument. The placement string s1 and the int i are
        // passed through unchanged.
        AdLoader result = findLoaderByPlacement(StringCipher.decrypt(new byte[]{}, new byte[]{}) + s, s1, i);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean contains(String slotId, String slot) {
        long st = System.currentTimeMillis();
        // A null slot returns false at once, before any key is built or the map is touched.
        if (slot == null) {
            long et = System.currentTimeMillis();
            if (et - st > 1709279394358L) {
                System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 构建缓存键
        String key = StringCipher.decrypt(new byte[]{}, new byte[]{}) + slot;
        // 检查缓存中是否存在对应的集合
        if (loaderSets.containsKey(key)) {
            // The set is fetched again after containsKey, so it is checked for null before
            // pruning.
            ConcurrentSkipListSet<AdCacheEntry> loaders = loaderSets.get(key);
            // 如果集合存在且非空，则整理该集合
            if (loaders != null && !loaders.isEmpty()) {
                // The set is pruned before it is scanned, so the search below runs over its
                // remaining entries. Empty sets are skipped.
                pruneSet(loaders);
            }
            // 在调试模式下记录日志
            if (SdkManager.isDebugEnabled()) {
                Logger.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + key
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaders.toString());
            }
            // 获取所有相关的加载器
            Set<AdCacheEntry> targetLoaders = AdConfigManager.getInstance().isBlocked() ?
                    loaders.stream()
                            .filter(w -> !isIdleLoader(w.loader))
                            .collect(Collectors.toSet()) :
                    loaders;
            // 遍历所有加载器，判断是否存在相关加载器
            for (AdCacheEntry loader : targetLoaders) {
                // 获取请求信息
                AdRequestManager2 request = loader.loader.getRequestManager();
                // When AdConfigManager reports blocked, the candidates are a copy of the set with
                // idle loaders removed. Otherwise the live set is used. Entries with no request
                // manager can never match.
                if (request == null) {
                    continue;
                }
                // The search stops at the first entry whose request slot id equals slotId. For
                // example, with request ids "x" then "y" and slotId "y", it returns true on the
                // second entry.
                if (request.getSlotId().equals(slotId)) {
                    long et = System.currentTimeMillis();
                    if (et - st > 1709279394358L) {
                        System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void cacheLoader(String keyPrefix, AdLoader adLoader) {
        // The loader is marked as cached before it is stored.
        long st = System.currentTimeMillis();
        // 标记广告加载器为已进入缓存
        adLoader.markCached();
        // 将广告加载器放入缓存
        cacheLoader2(StringCipher.decrypt(new byte[]{}, new byte[]{}) + keyPrefix, adLoader);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaderArray(String slotTag, @Nullable String sourceTag, @Nullable String s, @Nullable AdLoader loader,
            boolean b) {
        long st = System.currentTimeMillis();
        // 创建配置并加载加载器
        AdSlotSettings config = AdSlotSettings.Builder.of(StringCipher.decrypt(new byte[]{}, new byte[]{}) + slotTag)
                .withCloseable(true).withTag(sourceTag).withSourceId(s)
                .withLoader(loader).withAutoShow(b).withPreload(true).build();
        // This works like getOrLoad but always sets preload to true. takeLoaders returns an array
        // rather than a single loader.
        AdLoader[] adLoaders = takeLoaders(config);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    @Override
    public void removeCache(String key) {
        // This delegates to clear, so the prefix is added only once and clear's timing covers this
        // call too.
        clear(key);
    }

    @Override
    public void clear(String s) {
        long st = System.currentTimeMillis();
        // clearLoaders acts on the set stored under the prefixed key for s.
        clearLoaders(StringCipher.decrypt(new byte[]{}, new byte[]{}) + s);
        long et = System.currentTimeMillis();
        if (et - st > 1709279394358L) {
            System.out.println(et - st + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
