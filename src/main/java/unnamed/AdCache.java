package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/** A cache of loaded ads by channel (position) key: loaders are put in, looked up, taken out and pruned. */
public interface AdCache {
    /** The cache's key for a name (the loader pools give it). */
    String describeKey(String key);

    default String keyFor(String key) {
        return describeKey(key);
    }

    boolean hasCache(String key);

    Set<AdCacheEntry> findLoaders(String key);

    Set<AdCacheEntry> fetchLoaders(String key, boolean needNotNull);

    Collection<? extends SortedSet<AdCacheEntry>> getAllGroups();

    void putLoader(String key, AdLoader loader);

    void addLoader(String key, AdLoader loader);

    void storeLoader(String key, AdLoader loader);

    AdLoader loadAd(String key, boolean needNotNull);

    AdLoader[] loadAds(String key, @Nullable AdLoader loader, boolean needNotNull);

    AdLoader createLoader(String key);

    AdLoader obtainLoader(String key, String channelId, int adType);

    AdLoader buildLoader(String key, @Nullable AdLoader loaderToReplace, boolean needNotNull, boolean isPreload);

    void removeLoaders(String key);

    void pruneLoaders(String key, AdCacheBase cache);

    /** The best cached loader of the key, or null. */
    default AdLoader get(String key) {
        return loadAd(key, false);
    }
}
