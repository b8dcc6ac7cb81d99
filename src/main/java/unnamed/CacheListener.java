package unnamed;

import java.util.HashMap;

/** Told the refreshed cache contents. */
public interface CacheListener {
    void onCacheRefreshed(HashMap<Integer, AdCacheEntry> cache);
}
