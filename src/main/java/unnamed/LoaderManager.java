/*
 * Maps placement-id calls from AdLoaderCache2 onto the keyed loader store inherited from
 * AdLoaderPool. Most methods put a decoded prefix in front of the placement id to form the store
 * key, then hand off to an inherited method such as takeLoaders, addLoaders, fetchLoader,
 * hasLoader or countLoaders. Lookups first build an AdSlotSettings from that key with its builder,
 * and the flags set on the builder tell the methods apart. Methods such as findLoader and
 * putLoader2 reuse other methods here, so the prefix is added once, inside the method they call.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderManager extends AdLoaderPool implements AdLoaderCache2 {

    public LoaderManager() {
        super();
        // Appends a decoded suffix to whatever logTag the superclass constructor left; the
        // constructor that takes a source leaves the tag as the superclass sets it.
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public LoaderManager(String source) {
        super(source);
    }

    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable AdLoader sameLoader, boolean isCloseBottomAd) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        AdSlotSettings.Builder builder = AdSlotSettings.Builder.of(key);
        AdSlotSettings newConfig = builder.withCloseable(true).withTag(null).withSourceId(null).withLoader(sameLoader).withAutoShow(isCloseBottomAd).withPreload(true).build();
        AdLoader[] loaders = takeLoaders(newConfig);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loaders;
    }

    @Override
    public void saveLoaders(String placementId, AdCacheBase cache) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        addLoaders(key, cache.getCachedLoaders(placementId));
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setLoader(String placementId, AdLoader loader) {
        long start = System.currentTimeMillis();
        // The loader is marked as pooled before it is cached, so it already carries that mark once
        // stored.
        loader.markPooled();
        cacheLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isFlagEnabled() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public String describeKey(String keySuffix) {
        long start = System.currentTimeMillis();
        // The key gets the same kind of prefix as the other methods before the inherited
        // loaderSets map is looked up.
        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + keySuffix;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> entries = loaderSets.get(fullKey);
        // With no set under the key, only the starting text from the StringBuilder constructor is
        // returned; otherwise the key and each entry's placement id are appended in the set's
        // sorted order, and the iteration of a ConcurrentSkipListSet does not fail if the set
        // changes meanwhile.
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry entry : entries) {
                sb.append(entry.loader.getPlacementId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String s = sb.toString();
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public Set<AdCacheEntry> getLoaders2(String placementId) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return entries;
    }

    @Override
    public void removeLoader(String placementId) {
        long start = System.currentTimeMillis();
        clearLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isLoaderAvailable(String placementId, boolean isExpired) {
        long start = System.currentTimeMillis();
        boolean available = hasLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, isExpired);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return available;
    }

    @Override
    public void notifyEmptyKey(int reason) {
        long start = System.currentTimeMillis();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().loadConfig();
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllLoaders() {
        long start = System.currentTimeMillis();
        Collection sets = getAllSets();
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sets;
    }

    @Override
    public Set<AdCacheEntry> getLoaderSet2(String placementId, boolean isExpired) {
        long start = System.currentTimeMillis();
        Set<AdCacheEntry> entries = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, isExpired);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return entries;
    }

    @Override
    public AdLoader getLoader(String placementId) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        AdSlotSettings.Builder builder = AdSlotSettings.Builder.of(key).withCloseable(false);
        AdSlotSettings newConfig = builder.build();
        AdLoader loader = fetchLoader(newConfig);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public void putLoader2(String placementId, AdLoader loader) {
        long start = System.currentTimeMillis();
        setLoader(placementId, loader);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public AdLoader createLoader(String placementId, String strategy, int index) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        AdLoader loader = findLoaderByPlacement(key, strategy, index);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public AdLoader findLoader(String placementId) {
        long start = System.currentTimeMillis();
        AdLoader loader = getOrPutLoader(placementId, null, false);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    @Override
    public void putLoader(String placementId, AdLoader loader) {
        long start = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, loader);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getLoadCount(String placementId, boolean isExpired) {
        long start = System.currentTimeMillis();
        int count = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, isExpired);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return count;
    }

    @Override
    public AdLoader getOrPutLoader(String placementId, @Nullable AdLoader sameLoader, boolean isCloseBottomAd) {
        long start = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        AdSlotSettings.Builder builder = AdSlotSettings.Builder.of(key).withCloseable(true).withLoader(sameLoader).withAutoShow(isCloseBottomAd);
        AdSlotSettings newConfig = builder.build();
        AdLoader loader = fetchLoader(newConfig);
        long end = System.currentTimeMillis();
        long timeDiff = end - start;
        if (timeDiff > 1709279394362L) System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }
}
