/*
 * Exposes the AdLoaderManager operations on top of the inherited AdLoaderPool. Nearly every method
 * builds a pool key by putting a decoded prefix in front of the caller's key. It then forwards to
 * one pool operation, sometimes packing flags into an AdSlotSettings first. Entries written
 * through one method are only visible to methods that use the same prefixed key. The loader sets
 * live in the inherited loaderSets map, and logTag is also inherited. Each method body sits in a
 * try/finally that measures elapsed wall-clock milliseconds and prints them past a fixed
 * threshold, even when the body throws.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Keys here are the caller's key plus a prefix, so calling pool methods directly with an
 * unprefixed key reaches a different set of entries.
 */
public final class LoaderCache extends AdLoaderPool implements AdLoaderManager {
    /**
     * Only this constructor appends a suffix to logTag; the tagged constructor at the end leaves
     * the tag the superclass sets.
     */
    public LoaderCache() {
        // Extends the inherited log tag with this cache's suffix
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Collects the loaders for slotKey from the strategy and adds them under the prefixed key; a
     * null tagEvent throws before anything is added, and the timing check still runs.
     */
    @Override
    public void putCache(String slotKey, AdStrategy2 tagEvent) {
        // Start of the timing window; the finally block subtracts this from the current time, so
        // the elapsed value also covers the exception path.
        long startTime = System.currentTimeMillis();
        try {
            addLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey, tagEvent.collectLoaders(slotKey));
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            // The message prints only when elapsed milliseconds exceed this fixed constant, so
            // ordinary calls produce no output.
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a readable dump of one placement's cache: a decoded header, then the key and each
     * loader's description with a separator after each, but only when the prefixed key has a set.
     */
    @Override
    public String describeKey(String placementId) {
        long startTime = System.currentTimeMillis();
        try {
            String finalKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Reads the inherited map directly rather than through a pool method; a missing key
            // leaves only the header in the result.
            ConcurrentSkipListSet<AdCacheEntry> cacheEntries = loaderSets.get(finalKey);
            if (cacheEntries != null) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(finalKey);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // ConcurrentSkipListSet iterates in sort order and is weakly consistent, so
                // entries changed during the loop may or may not appear, and no
                // ConcurrentModificationException is thrown.
                for (AdCacheEntry loaderSet : cacheEntries) {
                    sb.append(loaderSet.loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return sb.toString();
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Requests a loader for the prefixed tagId with closeable set and no supplied loader; the
     * autoShow argument becomes the preload flag, while auto-show itself is fixed to false.
     */
    @Override
    public AdLoader getOrCreateLoader(String tagId, boolean autoShow) {
        long startTime = System.currentTimeMillis();
        try {
            return fetchLoader(AdSlotSettings.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId)
                    .withCloseable(true)
                    .withLoader(null)
                    .withAutoShow(false)
                    .withPreload(autoShow)
                    .build());
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whatever the pool's getLoaders gives for the prefixed key.
     */
    @Override
    public Set<AdCacheEntry> getEntries(String key) {
        long startTime = System.currentTimeMillis();
        try {
            return getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs and reports only for a positive count; zero or negative counts do nothing but the
     * timing check. Example: count 3 logs a chunked debug line containing 3 and reports "3" with
     * an empty second argument.
     */
    @Override
    public void notifyEmptyKey(int count) {
        long startTime = System.currentTimeMillis();
        try {
            if (count > 0) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Reporter.getInstance()
                        .report(String.valueOf(count), "");
            }
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the keyed methods, this applies no prefix and returns every set the pool holds.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllEntries() {
        long startTime = System.currentTimeMillis();
        try {
            return getAllSets();
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the prefixed tagId and the preload flag to getLoaderSet, which does the filtering.
     */
    @Override
    public Set<AdCacheEntry> getEntriesFiltered(String tagId, boolean preload) {
        long startTime = System.currentTimeMillis();
        try {
            return getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId, preload);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same fetch path as getOrCreateLoader, but the caller supplies the loader, which may be null;
     * delayed sets auto-show and strict sets preload.
     */
    @Override
    public AdLoader replaceLoader(String key, @Nullable AdLoader loader, boolean delayed, boolean strict) {
        long startTime = System.currentTimeMillis();
        try {
            return fetchLoader(AdSlotSettings.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .withCloseable(true)
                    .withLoader(loader)
                    .withAutoShow(delayed)
                    .withPreload(strict)
                    .build());
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Clears the loaders held under the prefixed loaderId.
     */
    @Override
    public void removeLoader(String loaderId) {
        long startTime = System.currentTimeMillis();
        try {
            clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds no prefix itself because cacheLoader applies it; adding one here would file the loader
     * under a doubly prefixed key. The nested call runs its own timing check too, so one slow call
     * can print twice.
     */
    @Override
    public void cacheLoader4(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLoader(key, loader);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the loader under the prefixed loaderId without calling markCached, unlike
     * cacheLoader.
     */
    @Override
    public void putLoader(String loaderId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId, loader);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only placementType gets the prefix; placementId and priority reach findLoaderByPlacement
     * unchanged.
     */
    @Override
    public AdLoader createLoaderFor(String placementType, String placementId, int priority) {
        long startTime = System.currentTimeMillis();
        try {
            return findLoaderByPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementType, placementId, priority);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void cacheLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            // Marking comes before storing, so a null loader throws before the pool is touched.
            loader.markCached();
            cacheLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The answer comes from hasLoaderFor on the prefixed key.
     */
    @Override
    public boolean hasLoader(String loaderId) {
        long startTime = System.currentTimeMillis();
        try {
            return hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Unlike the other fetches, this uses closeable false and never sets preload, leaving the
     * builder's default.
     */
    @Override
    public AdLoader findLoader(String tagId) {
        long startTime = System.currentTimeMillis();
        try {
            return fetchLoader(AdSlotSettings.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + tagId)
                    .withCloseable(false)
                    .withLoader(null)
                    .withAutoShow(false)
                    .build());
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns countLoaders' result for the prefixed taskId and the autoDestroy flag.
     */
    @Override
    public int getLoaderPriority(String taskId, boolean autoDestroy) {
        long startTime = System.currentTimeMillis();
        try {
            return countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId, autoDestroy);
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands takeLoaders settings with explicit null tag and source id, the optional tagEvent
     * loader, isClose as auto-show and preload always true; the result is an array rather than one
     * loader.
     */
    @Override
    public AdLoader[] getLoaders(String taskId, @Nullable AdLoader tagEvent, boolean isClose) {
        long startTime = System.currentTimeMillis();
        try {
            return takeLoaders(AdSlotSettings.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId)
                    .withCloseable(true)
                    .withTag(null)
                    .withSourceId(null)
                    .withLoader(tagEvent)
                    .withAutoShow(isClose)
                    .withPreload(true)
                    .build());
        } finally {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1709279394362l) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps the superclass tag as given, without the suffix the no-argument constructor appends.
     */
    public LoaderCache(String tag) {
        super(tag);
    }
}
