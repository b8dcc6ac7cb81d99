package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** A loader cache by placement (AdLoaderCache2's base): entry sets, all sets, putting, making and saving loaders. */
public interface AdStrategy2 {
    /** The cache's key for a name (the loader pools give it). */
    String describeKey(String key);

    default String keyFor(String key) {
        return describeKey(key);
    }

    Set<AdCacheEntry> getLoaders2(String key);

    default Set<AdCacheEntry> collectLoaders(String key) {
        return getLoaders2(key);
    }

    Set<AdCacheEntry> getLoaderSet2(String key, boolean isExpired);

    Collection<? extends SortedSet<AdCacheEntry>> getAllLoaders();

    void putLoader2(String key, AdLoader loader);

    AdLoader createLoader(String key, String strategy, int index);

    void saveLoaders(String key, AdCacheBase cache);
}
