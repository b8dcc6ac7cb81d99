package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * The common view of the loader caches (AdLoaderCache, AdLoaderManager): entry sets by key, all sets, filtered sets,
 * and putting a loader. The caches name these differently; each default hands on to the other name, and every cache
 * overrides the one it keeps.
 */
public interface AdCacheBase {
    /** The cache's key for a name (the loader pools give it). */
    String describeKey(String key);

    default String keyFor(String key) {
        return describeKey(key);
    }

    default Set<AdCacheEntry> getAdSet(String key) {
        return getEntries(key);
    }

    default Set<AdCacheEntry> getEntries(String key) {
        return null;
    }

    default Set<AdCacheEntry> findLoaders(String key) {
        return getAdSet(key);
    }

    default Set<AdCacheEntry> getCachedLoaders(String key) {
        return getAdSet(key);
    }

    default Collection<? extends SortedSet<AdCacheEntry>> getAllAdSets() {
        return getAllEntries();
    }

    default Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        return null;
    }

    default Set<AdCacheEntry> getAdSetFiltered(String key, boolean avoidStored) {
        return getEntriesFiltered(key, avoidStored);
    }

    default Set<AdCacheEntry> getEntriesFiltered(String key, boolean preload) {
        return null;
    }

    default void submitLoader(String key, AdLoader loader) {
        cacheLoader4(key, loader);
    }

    default void cacheLoader4(String key, AdLoader loader) {
    }

    default AdLoader obtainLoader(String key, String channelId, int index) {
        return createLoaderFor(key, channelId, index);
    }

    default AdLoader createLoaderFor(String key, String channelId, int index) {
        return null;
    }

    default void storeAds(String key, AdCacheBase other) {
    }

    default void putCache(String key, AdStrategy2 other) {
    }

    default AdLoader getLoaderNoPreload(String key, @Nullable String tag, @Nullable String sourceId) {
        return null;
    }

    default AdLoader[] getLoaderArray(String key, @Nullable String tag, @Nullable String sourceId,
                                      @Nullable AdLoader loader, boolean cacheNewLoader) {
        return null;
    }

    default void clear(String key) {
    }
}
