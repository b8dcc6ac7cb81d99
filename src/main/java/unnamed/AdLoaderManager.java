/*
 * Declares how ad loaders are kept by string id: lookup, creation, replacement, removal, caching,
 * priority and listing. It also carries a constant key, and adds all of this on top of
 * AdCacheBase.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager extends AdCacheBase {

    String key = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getOrCreateLoader(String id, boolean flag);

    AdLoader replaceLoader(String id, @Nullable AdLoader loader, boolean firstFlag, boolean secondFlag);

    void removeLoader(String id);

    void putLoader(String id, AdLoader loader);

    void cacheLoader(String id, AdLoader loader);

    boolean hasLoader(String id);

    AdLoader findLoader(String id);

    int getLoaderPriority(String id, boolean flag);

    AdLoader[] getLoaders(String id, @Nullable AdLoader loader, boolean flag);
}
