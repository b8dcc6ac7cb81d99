/*
 * Declares the operations of a cache of AdLoader objects. Loaders are looked up by position with
 * an optional namespace and request id, and stored by a unique id or a position. The interface
 * extends AdCacheBase and holds no state of its own beyond one constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends AdCacheBase{

    /**
     * Interface fields are implicitly public static final, so this value is computed once, when
     * the interface is initialized, and shared by every implementation.
     */
    String cacheKey = UUDecoder.decode(new byte[] {}, new byte[] {});

    boolean hasAd(String position, @Nullable String namespace, @Nullable String request_id);

    AdLoader getLoader(String position, @Nullable String namespace, @Nullable String request_id, boolean remove);

    void putLoader(String unique_id, AdLoader loader);

    AdLoader getOrLoad(String position, @Nullable String namespace, @Nullable String request_id, @Nullable AdLoader newLoader, boolean newLoaderRequest, boolean cacheNewLoader);

    AdLoader getLoaderNoPreload(String adUnitId, @Nullable String namespace, @Nullable String request_id);

    boolean contains(String key, String tag);

    void cacheLoader(String position, AdLoader loader);


    void removeCache(String unique_id);
}
