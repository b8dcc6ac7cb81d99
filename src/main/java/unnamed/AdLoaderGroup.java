/*
 * Manages an ordered, doubly linked chain of ad loaders for one placement, on behalf of a request
 * manager (`pool`) taken from an `AdRequestBuilder2` config. Loaders are linked through their own
 * prev/next pointers, and `headLoader`/`tailLoader` mark the two ends; groups can in turn be
 * chained through `nextGroup`, and every group in such a chain must share one concrete class.
 * Starting a loader and handling its loaded callback are both posted through
 * `ThreadUtils2.runOnMain`, and the loader's `handled` flag lets only the first of those two paths
 * run its work. `applyBidResults` turns a bidder-to-price map into per-bidder lookup results, then
 * pushes them into the loaders, the pool and every group down the chain. `tryFillLoader` can swap
 * the head for a loader from the shared loader caches, and `debugLog` keeps a running text trace
 * of chain edits that `isChainValid` reports when it finds a cycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses decide how a loader is started (`startLoading`), which loader counts as current
 * (`findCurrentLoader`) and what happens once a loader is prepared (`onLoaderPrepared`). The base
 * class owns chain bookkeeping, bid distribution and cache fallback.
 */
public abstract class AdLoaderGroup {
    /**
     * Set from `config.getTitle()`, the same source as the initial `placementId`, and passed to
     * `AdLoaderChooser` and `AdConfigManager.requestOnce`.
     */
    public final String groupId;
    /**
     * Read from `config.getLimit()` and passed as the third argument to `GeoLookup.lookup` in
     * `applyBidResults`.
     */
    private final int priorityLevel;
    public final String appKey;
    public final ViewState store;
    public final String cacheKey;
    /**
     * Request manager this group works against; it must be non-null when the constructor runs,
     * because the constructor reads its cache key and tag straight away.
     */
    public final AdRequestManager2 pool;
    /**
     * Starts equal to `groupId` but is not final; it is the key used for the pool's cache, config
     * and placement removal calls.
     */
    public String placementId;
    /**
     * When 0, `applyBidResults` also pushes a bid config into every loader of the chain.
     */
    public final int bidMode;
    /**
     * Bidder name to lookup result, written by `applyBidResults` on this group and on every group
     * reached from the parent group; it is null after an empty bid map.
     */
    public Map<String,GeoLookup.LocationResult> loaderResults;
    @Nullable
    public AdListener listener;
    /**
     * First loader of the chain, or null when the chain is empty; every walk in this class starts
     * here and follows `getNext()`.
     */
    public AdLoader headLoader;
    /**
     * Last loader of the chain; `addLoader` appends after it, so it must be set whenever
     * `headLoader` is.
     */
    public AdLoader tailLoader;
    public AdRequestBuilder2.Entry settings;
    /**
     * Gates the `BidRecordCache.putBid` call made when a loader's loaded callback is handled.
     */
    public boolean reportEnabled;
    /**
     * Next group in the chain; `setNextGroup` only accepts a group of the same runtime class, and
     * `destroy` cascades along it.
     */
    public AdLoaderGroup nextGroup;
    public boolean loading;
    public boolean destroyed;
    /**
     * Backing field for both the timestamp and the timeout accessors, so a write through either
     * pair replaces the value read by the other.
     */
    public long timestamp;
    public String logTag;
    public String logPrefix;
    public final Context context;
    public boolean closed;
    public boolean headerBidding;
    public int maxLoaders;
    public List<AdLoader> loaders;
    /**
     * Set to true by `tryFillLoader` when an empty group takes its head from a shared cache.
     */
    public boolean filledFromCache;
    public boolean debugEnabled;
    /**
     * Accumulates trace text from chain edits; `isChainValid` sends its whole content with the
     * cycle report.
     */
    public StringBuffer debugLog;
    public boolean preloadEnabled;
    public boolean autoFill;
    public boolean preferCache;
    @Nullable
    public final String adUnitId;
    public final int priority;

    /**
     * Copies all settings from the builder; `placementId` and `groupId` both come from
     * `getTitle()`. `cacheKey` and `logTag` are read from the pool right away, so
     * `config.getData()` must not return null.
     */
    public AdLoaderGroup(AdRequestBuilder2 config) {
        this.pool = config.getData();
        this.placementId = config.getTitle();
        this.bidMode = config.getCount();
        this.groupId = config.getTitle();
        this.appKey = config.getDescription();
        this.cacheKey = this.pool.getCacheKey();
        this.listener = config.getListener();
        this.store = config.getStore();
        this.context = config.getContext();
        this.priorityLevel = config.getLimit();
        this.settings = config.getEntry();
        this.maxLoaders = config.getSize();
        this.loading = false;
        this.logTag = this.pool.getTag() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        this.loaders = new ArrayList<AdLoader>();
        this.debugEnabled = AdConfigManager.getInstance().isBlocked();
        this.debugLog = new StringBuffer();
        this.autoFill = config.getReady();
        this.preferCache = config.getEnabled();
        this.adUnitId = config.getPath();
        this.priority = config.getPriority();
        this.closed = false;
    }

    /**
     * Runs the loaded callback at most once per loader. A loader already marked `handled`, whether
     * by this path or by `dispatchLoader`, returns at once; otherwise the loader is marked, handed
     * to `onLoaderPrepared`, and, if reporting is on, recorded in `BidRecordCache` with its
     * session, source, code id and eCPM, plus the current time.
     */
    private void onLoaderLoaded(AdLoader adLoader) {
        long enterTipTime = System.currentTimeMillis();
        if (adLoader.handled) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            adLoader.beforeHandle();
            // Marking comes before `onLoaderPrepared`, so a callback posted again while the
            // subclass handles this one finds the flag already set and returns.
            adLoader.handled = true;
            onLoaderPrepared(adLoader);
            if (this.reportEnabled) {
                BidRecordCache.getInstance().putBid(false,
                        adLoader.getPositionSnapshot().getSessionId(),
                        adLoader.getSessionId(),
                        adLoader.getSourceName(),
                        adLoader.getCodeId(),
                        adLoader.getPositionSnapshot().getSrcId(),
                        adLoader.getEcpm(),
                        adLoader.getPositionSnapshot().getStrategyId(),
                        false, System.currentTimeMillis());
            }
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Removes a loader from whichever group owns it and optionally destroys it. A null loader is
     * ignored. A loader owned by another group is handed to that group, and one with no group but
     * still carrying links is only noted in `debugLog`, without being unlinked.
     */
    private void unlinkLoader(AdLoader adLoader, boolean destroy) {
        long enterTipTime = System.currentTimeMillis();
        if (adLoader == null) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            AdLoaderGroup targetGroup = adLoader.getGroup();
            if (targetGroup == this) {
                // Finds the loader by walking from the head; if it is not in this chain, `current`
                // ends up null, no links change, but it is still destroyed when `destroy` is set.
                AdLoader current = this.headLoader;
                if (adLoader == current) {
                    current = adLoader;
                } else {
                    while ((null != current) && (current != adLoader)) {
                        current = current.getNext();
                    }
                    if (current == this.headLoader) {
                        current = null;
                    }
                }

                if (current != null) {
                    // Head case: the head simply moves to the next loader. Tail case: the tail
                    // moves back and the new tail's next link is cut. Any other loader has both
                    // neighbours linked to each other.
                    if (current == this.headLoader) {
                        this.headLoader = current.getNext();
                    } else if (current == this.tailLoader) {
                        this.tailLoader = current.getPrev();
                        if (current.getPrev() != null) {
                            current.getPrev().setNext(null);
                        }
                    } else {
                        if (current.getPrev() != null) {
                            current.getPrev().setNext(current.getNext());
                        }
                        if (current.getNext() != null) {
                            current.getNext().setPrev(current.getPrev());
                        }
                    }
                    // The removed loader's own links are cleared so it no longer points into this
                    // chain.
                    current.setPrev(null);
                    current.setNext(null);
                }

                if (destroy) {
                    adLoader.destroy();
                }
            } else {
                if (targetGroup != null) {
                    // Delegates to the owning group, so its head and tail, not this group's, are
                    // adjusted.
                    targetGroup.unlinkLoader(adLoader, destroy);
                } else {
                    if ((adLoader.getPrev() != null) || (adLoader.getNext() != null)) {
                        this.debugLog.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        this.debugLog.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

            }
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Starts a loader through the subclass's `startLoading`, but only once. It shares the
     * `handled` guard with `onLoaderLoaded`, so a loader already handled by either path is
     * skipped.
     */
    private void dispatchLoader(AdLoader adLoader) {
        long enterTipTime = System.currentTimeMillis();
        if (adLoader.handled) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            adLoader.beforeHandle();
            adLoader.handled = true;
            this.startLoading(adLoader);
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Orders loaders by priority, then weight, then order, where the higher value compares as 1.
     * For example, with priorities 3 and 2 the result is 1 at once; with equal priority and
     * weights 5 and 7 it is -1. Two non-null loaders that tie on all three keys give -1, not 0. A
     * non-null loader ranks above null, and two nulls give 0.
     */
    public int compareLoaders(AdLoader adLoader, AdLoader otherLoader) {
        long enterTipTime = System.currentTimeMillis();
        int result;
        if ((adLoader != null) && (otherLoader != null)) {
            if (adLoader.getPriority() == otherLoader.getPriority()) {
                if (adLoader.getWeight() == otherLoader.getWeight()) {
                    if (adLoader.getOrder() > otherLoader.getOrder()) {
                        result = 1;
                        long exitTipTime = System.currentTimeMillis() - enterTipTime;
                        if ((exitTipTime > 1709279394320L)) {
                            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    } else {
                        result = -1;
                        long exitTipTime = System.currentTimeMillis() - enterTipTime;
                        if ((exitTipTime > 1709279394320L)) {
                            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                } else {
                    if (adLoader.getWeight() > otherLoader.getWeight()) {
                        result = 1;
                    } else {
                        result = -1;
                    }
                    long exitTipTime = System.currentTimeMillis() - enterTipTime;
                    if ((exitTipTime > 1709279394320L)) {
                        System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                }
            } else {
                if (adLoader.getPriority() > otherLoader.getPriority()) {
                    result = 1;
                } else {
                    result = -1;
                }
                long exitTipTime = System.currentTimeMillis() - enterTipTime;
                if ((exitTipTime > 1709279394320L)) {
                    System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        } else {
            // Null handling: only the case where both are null falls through to 0.
            if ((adLoader != null) && (otherLoader == null)) {
                result = 1;
                long exitTipTime = System.currentTimeMillis() - enterTipTime;
                if ((exitTipTime > 1709279394320L)) {
                    System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            } else {
                if ((adLoader == null) && (otherLoader != null)) {
                    result = -1;
                    long exitTipTime = System.currentTimeMillis() - enterTipTime;
                    if ((exitTipTime > 1709279394320L)) {
                        System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return result;
                } else {
                    long exitTipTime = System.currentTimeMillis() - enterTipTime;
                    if ((exitTipTime > 1709279394320L)) {
                        System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return 0;
                }
            }
        }
    }

    /**
     * Forwards the event to the listener, if one is still attached; after `destroy` the listener
     * is null and the event is dropped.
     */
    public void sendEvent(TaggedValue taggedValue) {
        long enterTipTime = System.currentTimeMillis();
        if (this.listener == null) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            this.listener.onEvent(taggedValue);
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Returns the first loader in chain order whose `finished` flag is false, or null if every
     * loader has finished or the chain is empty.
     */
    public AdLoader findFirstActive() {
        long enterTipTime = System.currentTimeMillis();
        AdLoader result = null;
        AdLoader current = this.headLoader;

        while (current != null) {
            if (!current.finished) {
                result = current;
                break;
            }
            current = current.getNext();
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Always sends a code-515 event to the listener, even for a null loader. Only a non-null
     * loader also has the event reported through `EventReporter3`, with its position snapshot and
     * the pool's report extras, which are null when there is no pool.
     */
    public void reportLoadEvent(AdLoader adLoader) {
        long enterTipTime = System.currentTimeMillis();
        TaggedValue taggedValue = new TaggedValue();
        taggedValue.setCode(515);
        taggedValue.setMessage(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.sendEvent(taggedValue);
        if (adLoader == null) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            AdPositionSnapshot adPositionSnapshot = adLoader.getPositionSnapshot();
            EventReporter3.reportEvent(adPositionSnapshot, this.pool != null ? this.pool.getReportExtras() : null, 515,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Asks the pool for a loader, using the given id, this group's `placementId` and the minimum
     * cache size.
     */
    public AdLoader getLoaderFromPool(String placementId, int minCacheSize) {
        long enterTipTime = System.currentTimeMillis();
        AdLoader loader = this.pool.obtainLoader(placementId, this.placementId, minCacheSize);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

    /**
     * Distributes bid results. Negative bids are left out of the max and the average. For example,
     * {A:2.0, B:4.0, C:-1.0} gives 2 valid bids, a max of 4.0 from B and an average of 3.0. With a
     * parent group, each bidder gets a `GeoLookup` result stamped with those aggregate values. The
     * results go to the loaders when `bidMode` is 0, to the pool for `placementId`, and to the
     * parent group and each group after it.
     */
    public void applyBidResults(Map<String,Double> bidResults, AdLoaderGroup parentGroup) {
        long enterTipTime = System.currentTimeMillis();
        // Both aggregates start at 0, so a map without a valid bid yields max 0 and average 0.
        double maxValue = 0.0;
        String maxBidderName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        double totalValue = 0.0;
        int validCount = 0;
        Map<String,GeoLookup.LocationResult> configMap = new HashMap<>();
        AdRequestManager2.StatsTracker aggregator = new AdRequestManager2.StatsTracker(this.pool);
        GeoLookup.LocationResult firstConfig;
        if (bidResults.size() > 0) {
            for (Map.Entry<String,Double> entry : bidResults.entrySet()) {
                boolean skip = false;
                double bidValue = entry.getValue();
                String bidderName = entry.getKey();
                // A negative bid is skipped only for the aggregates; the entry stays in the map
                // and is still looked up below.
                if (bidValue < 0) {
                    skip = true;
                }
                if (!skip) {
                    validCount++;
                    if (maxValue < bidValue) {
                        maxValue = bidValue;
                        maxBidderName = bidderName;
                    }
                    totalValue = totalValue + bidValue;
                }
            }
            // from here on totalValue holds the average of the non-negative bids
            if (totalValue > 0) {
                // Dividing only when the sum is positive keeps a map of zero or missing valid bids
                // at 0, instead of dividing by a zero count.
                totalValue = totalValue / validCount;
            }
            // Adds an extra entry holding the average to the caller's own map, so that key is also
            // visited by the loop below and ends up in `configMap`.
            bidResults.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), totalValue);
            firstConfig = null;
            Iterator<Map.Entry<String,Double>> entryIterator = bidResults.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String,Double> entry = entryIterator.next();
                String bidderName = entry.getKey();
                String divideName;
                // The entry under that special key is logged under a separate display name; all
                // other bidders are logged under their own name.
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(bidderName)) {
                    divideName = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    divideName = bidderName;
                }
                GeoLookup.LocationResult config = null;
                // Without a parent group no lookup is made, and every bidder maps to null in
                // `configMap`.
                if (parentGroup != null) {
                    double bidValue = entry.getValue();
                    boolean isNegative = false;
                    // A negative bid is looked up at the max price, so in the example C is looked
                    // up at 4.0 and marked `isNegative`.
                    if (bidValue < 0) {
                        isNegative = true;
                        bidValue = maxValue;
                    }
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + divideName + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bidValue + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    config = GeoLookup.lookup(this.priority, this.adUnitId, this.priorityLevel, bidValue, bidderName);
                    // Keeps the first non-null candidate, but the max bidder's lookup always
                    // replaces it. So `firstConfig` ends up as the max bidder's result whenever
                    // that lookup is non-null.
                    if ((firstConfig == null) || (bidderName.equals(maxBidderName))) {
                        firstConfig = config;
                    }
                    // A failed lookup is logged and asks `AdConfigManager` for the parent group's
                    // config by its group id; the bidder still maps to null.
                    if (config == null) {
                        Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + divideName + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bidValue + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AdConfigManager.getInstance().requestOnce(parentGroup.getGroupId());
                    } else {
                        // Each result carries the max bid, the average and the max bidder's name;
                        // for a bidder that bid negative, the short name is also set to the max
                        // bidder's name.
                        config.startAngle = maxValue;
                        config.endAngle = totalValue;
                        config.fullName = maxBidderName;
                        if (isNegative) {
                            config.shortName = maxBidderName;
                        }
                        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + divideName + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bidValue + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + config.describe());
                        aggregator.addSubscriber(config);
                    }
                }
                // Every bidder, including the special average key, gets an entry, even a null one.
                configMap.put(bidderName, config);
            }
            if (bidMode == 0) {
                AdLoader loader = headLoader;
                while (loader != null) {
                    // Loaders are matched to results by source name. A loader with no result, or a
                    // null one, gets a fresh result built from the same aggregate values.
                    GeoLookup.LocationResult gc = configMap.get(loader.getSource().getName());
                    if (gc == null) {
                        gc = GeoLookup.LocationResult.create(this.adUnitId, maxValue, totalValue, maxBidderName);
                    }
                    loader.applyBidConfig(gc, null);
                    loader = loader.getNext();
                }
            }
        } else {
            // An empty bid map leaves `loaderResults` null on this group and on every group in the
            // parent chain.
            firstConfig = null;
            configMap = null;
        }

        loaderResults = configMap;
        if (firstConfig == null) {
            // Falls back to a result built from the aggregates; for an empty map that means max 0
            // and average 0.
            firstConfig = GeoLookup.LocationResult.create(this.adUnitId, maxValue, totalValue, maxBidderName);
        }
        // The pool's config for this placement is replaced on every call, even when the bid map
        // was empty.
        if (this.getPool() != null) {
            this.getPool().applyConfig(this.placementId, firstConfig);
        }
        // Walks from the parent group along `nextGroup`, setting `loaderResults` on each group.
        // The `instanceof` test runs after the step forward, so the parent group itself never has
        // `ad` set, only the groups after it.
        AdLoaderGroup currentGroup = parentGroup;
        while (currentGroup != null) {
            currentGroup.loaderResults = configMap;
            currentGroup = currentGroup.nextGroup;
            if (currentGroup instanceof BaseAdLoader) {
                ((BaseAdLoader) currentGroup).ad = firstConfig;
            }
        }
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Picks a loader for this group through `AdLoaderChooser`, keyed by `groupId` and the pool.
     */
    public AdLoader findNextLoader(AdLoader targetLoader, boolean useFixedCount) {
        long enterTipTime = System.currentTimeMillis();

        AdLoader resultLoader = AdLoaderChooser.fetchLoader(this.groupId, this.pool, targetLoader, useFixedCount);

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return resultLoader;
    }

    public int getPriorityLevel() {
        long enterTipTime = System.currentTimeMillis();
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.priorityLevel;
    }

    /**
     * Moves a loader to the front of this chain. A loader that is already the head only gets
     * logged; any other is first unlinked from its owning group without being destroyed, then
     * linked before the old head and given index 0.
     */
    public void insertLoaderFirst(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        StringBuffer logBuffer = this.debugLog;
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getSourceName());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getOrder());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (loader == headLoader) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            logBuffer.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Unlinking first keeps the loader from staying linked at its old position, in this
            // chain or in another group's.
            this.detachLoader(loader, false);
            if (headLoader != null) {
                this.headLoader.setPrev(loader);
                loader.setNext(headLoader);
                // If the old head has no next loader it is now the last one, so it becomes the
                // tail.
                if (this.headLoader.getNext() == null) {
                    tailLoader = headLoader;
                }
            } else {
                // For an empty chain the loader becomes the only element, both head and tail.
                loader.setPrev(null);
                loader.setNext(null);
                tailLoader = loader;
            }

            this.headLoader = loader;
            loader.setGroup(this);
            // `indexOfLoader` is evaluated after the head changes, so this stores 0.
            loader.setIndex(this.indexOfLoader(loader));
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    public boolean isLoaderReady(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        boolean isReady = loader.isReady();
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isReady;
    }

    /**
     * Answers false when there is no pool; otherwise the pool decides whether this placement has a
     * cached ad.
     */
    public boolean isCached() {
        long enterTipTime = System.currentTimeMillis();
        boolean cached = false;
        if (this.getPool() != null) {
            cached = this.getPool().hasCache(this.placementId);
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return cached;
    }

    /**
     * Asks the subclass to load a following group, but only while none is linked and
     * `isChainValid` accepts the chain; once `nextGroup` is set, this does nothing.
     */
    public void tryLoadNext() {
        long enterTipTime = System.currentTimeMillis();
        if ((this.nextGroup == null) && (this.isChainValid())) {
            Logger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.loadNextGroup();
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isClosed() {
        long enterTipTime = System.currentTimeMillis();
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.closed;
    }

    /**
     * True only when the loader is the one `findCurrentLoader(false)` returns; a null answer from
     * the subclass always yields false.
     */
    public boolean isCurrentLoader(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader currentLoader = findCurrentLoader(false);
        if ((currentLoader != null) && (currentLoader == loader)) {
            result = true;
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * True only when every loader has finished and none of them succeeded, meaning the whole chain
     * failed. An empty chain also yields true. A single unfinished or successful loader yields
     * false.
     */
    public boolean isAllLoaded() {
        long enterTipTime = System.currentTimeMillis();
        AdLoader loader = headLoader;
        while (loader != null) {
            if ((!loader.finished) || (loader.loadSucceeded)) {
                long exitTipTime = System.currentTimeMillis() - enterTipTime;
                if ((exitTipTime > 1709279394320L)) {
                    System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            loader = loader.getNext();
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public void setTimestamp(long time) {
        long enterTipTime = System.currentTimeMillis();
        this.timestamp = time;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Picks a set of loaders through `AdLoaderChooser.fetchBestLoaders`, keyed by `groupId` and
     * the pool, with its last flag fixed to false.
     */
    public AdLoader[] findAllLoaders(AdLoader targetLoader, boolean isLastSelection) {
        long enterTipTime = System.currentTimeMillis();

        AdLoader[] arr = AdLoaderChooser.fetchBestLoaders(this.groupId, this.pool, targetLoader, isLastSelection, false);

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return arr;
    }

    public boolean isFilledFromCache() {
        long enterTipTime = System.currentTimeMillis();

        boolean f = this.filledFromCache;

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return f;
    }

    /**
     * Makes a single loader the whole chain. Head and tail are set before the group check. For a
     * loader with no group, `removeLoader` unlinks and destroys it through the path for unowned
     * loaders, and then head, tail and group are set again.
     */
    public void replaceHeadLoader(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        StringBuffer logBuffer = this.debugLog;
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.headLoader = loader;
        this.tailLoader = loader;
        if (loader.getGroup() == null) {
            logBuffer.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Head and tail are assigned again after this call, so whatever the removal path does
            // to them is overridden.
            this.removeLoader(loader);
            this.headLoader = loader;
            this.tailLoader = loader;
            loader.setGroup(this);
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdLoaderGroup getNextGroup() {
        long enterTipTime = System.currentTimeMillis();
        AdLoaderGroup group = this.nextGroup;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return group;
    }

    public long getTimestamp() {
        long enterTipTime = System.currentTimeMillis();
        long ts = this.timestamp;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ts;
    }

    /**
     * Tells whether every loader ahead of the target in the chain has finished and, if it
     * succeeded, been consumed. For example, with head orders 1 and 2 and a target of order 3,
     * both are checked. The walk stops early when the next loader's order is higher than the
     * target's, or at the end of the chain. It expects a non-empty chain and a non-null target.
     */
    public boolean isPrefixReady(AdLoader targetLoader) {
        long enterTipTime = System.currentTimeMillis();

        AdLoader current = this.headLoader;
        // When the target is the head, the loop never runs and the answer is true.
        while (current != targetLoader) {
            if (!current.finished) {
                long exitTipTime = System.currentTimeMillis() - enterTipTime;
                if ((exitTipTime > 1709279394320L)) {
                    System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            // A loader that succeeded but whose ad has not been consumed still blocks the target.
            if (current.loadSucceeded) {
                if (!current.consumed) {
                    long exitTipTime = System.currentTimeMillis() - enterTipTime;
                    if ((exitTipTime > 1709279394320L)) {
                        System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
            }
            current = current.getNext();
            if (current != null) {
                if (current.getOrder() > targetLoader.getOrder()) {
                    break;
                }
            } else {
                break;
            }
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public String getGroupId() {
        long enterTipTime = System.currentTimeMillis();
        String gid = this.groupId;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return gid;
    }

    /**
     * Counts loaders by following next links from the head; an empty chain gives 0.
     */
    public int countLoaders() {
        long enterTipTime = System.currentTimeMillis();

        int count = 0;
        AdLoader current = headLoader;
        while (current != null) {
            current = current.getNext();
            count++;
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return count;
    }

    /**
     * Appends the source names from `fromLoader` onward, stopping after `toLoader` or at the end
     * of the chain. `isChainValid` uses it to trace a cycle.
     */
    public void logLoaderChain(AdLoader fromLoader, AdLoader toLoader) {
        long enterTipTime = System.currentTimeMillis();
        AdLoader current = fromLoader;
        while (current != null) {
            StringBuffer logBuffer = this.debugLog;
            logBuffer.append(current.getSourceName());
            logBuffer.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (current == toLoader) {
                break;
            }
            current = current.getNext();
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Delegates to the subclass with `preferReady` set to true.
     */
    public AdLoader findFirstReady() {
        long enterTipTime = System.currentTimeMillis();
        AdLoader loader = this.findCurrentLoader(true);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

    public boolean isLoading() {
        long enterTipTime = System.currentTimeMillis();
        boolean l = this.loading;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return l;
    }

    /** Takes the loader out of the chain; destroys it when asked. */
    public void removeLoader(AdLoader loader, boolean destroy) {
        unlinkLoader(loader, destroy);
    }

    /**
     * Unlinks the loader without destroying it.
     */
    public void detachLoader(AdLoader loader) {
        detachLoader(loader, false);
    }

    /**
     * Unlinks the loader and destroys it, because `true` is passed on as the destroy flag.
     */
    public void removeLoader(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        this.detachLoader(loader, true);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Removes this group's placement from the pool; the loader argument is not read.
     */
    public void removeFromPool(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        this.getPool().removePlacement(this.placementId);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns false at the first loader that reports not ready. A loader reached a second time
     * means the next links form a cycle. In that case the chain is logged, the next link of that
     * loader's prev is cut, the whole debug log is reported, and the walk stops and returns true.
     * A chain with no loaders is valid.
     */
    public boolean isChainValid() {
        long enterTipTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        Set<AdLoader> processedSet = new HashSet<>();
        while (current != null) {
            // Readiness is checked before cycle detection, so a not-ready loader inside a cycle
            // ends the walk before the cycle is reported.
            if (!this.isLoaderReady(current)) {
                long exitTipTime = System.currentTimeMillis() - enterTipTime;
                if ((exitTipTime > 1709279394320L)) {
                    System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            if (processedSet.contains(current)) {
                // the chain loops back on itself: log it and cut the loop
                StringBuffer logBuffer = this.debugLog;
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                this.logLoaderChain(this.headLoader, current);
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Only this one link is cleared; which link that is depends on where the revisited
                // loader's prev pointer points.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                EventReporter3.sendIntEvent(1, logBuffer.toString());
                // Stops the walk once the cycle is cut, rather than walking on over the
                // now-changed links.
                current = null;
            } else {
                processedSet.add(current);
                current = current.getNext();
            }
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Drops the whole chain by clearing the head; with `destroy` set, the head's `destroyChain`
     * runs first. An empty chain is left untouched.
     */
    public void clearLoaders(boolean destroy) {
        long enterTipTime = System.currentTimeMillis();
        if (this.headLoader == null) {
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        } else {
            if (destroy) {
                this.headLoader.destroyChain();
            }
            this.headLoader = null;
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Posts `dispatchLoader` through `ThreadUtils2.runOnMain`; because of the `handled` guard,
     * posting the same loader twice starts it only once.
     */
    public void startLoaderAsync(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> dispatchLoader(loader), false);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Called from `dispatchLoader`, after the loader has been marked handled.
     */
    public abstract void startLoading(AdLoader loader);

    /**
     * With false, it serves `isCurrentLoader`; with true, it serves `findFirstReady`.
     */
    public abstract AdLoader findCurrentLoader(boolean preferReady);

    public abstract void refreshState();

    public abstract void handleEmpty();

    /**
     * Called from `tryLoadNext` only while no next group is linked and the chain is valid.
     */
    public abstract void loadNextGroup();

    public abstract boolean canShow();

    public abstract void showAd(Activity activity, int viewId);

    public void addObserver(Observer detailInfoViewState) {
        long enterTipTime = System.currentTimeMillis();
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public int getBidMode() {
        long enterTipTime = System.currentTimeMillis();
        int mode = this.bidMode;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return mode;
    }

    public String getPlacementId() {
        long enterTipTime = System.currentTimeMillis();
        String pid = this.placementId;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return pid;
    }

    /**
     * Returns the 0-based position of the loader in the chain, or -1 when the chain is empty. A
     * loader not in a non-empty chain yields the chain length, for example 3 for a chain of three.
     */
    public int indexOfLoader(AdLoader targetLoader) {
        long enterTipTime = System.currentTimeMillis();

        int result = 0;
        if (this.headLoader == null) {
            result = -1;
        } else {
            AdLoader current = this.headLoader;
            while (current != null) {
                if (current == targetLoader) {
                    break;
                }
                current = current.getNext();
                result++;
            }
        }

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Tries to fill this group from the shared loader caches and returns true when the head was
     * replaced. It gives up when there is no pool or `hasFlagDebug()` is false. If the default
     * cache holds a loader owned by another request manager, that cache supplies a fallback either
     * for an empty group or for a current loader of lower priority. If the default cache holds
     * nothing, an empty group may take a loader from the bottom-key cache, when
     * `BottomAdPoolManager` allows this position.
     */
    public boolean tryFillLoader(AdLoader currentLoader) {
        long enterTipTime = System.currentTimeMillis();
        boolean result = false;
        // The `do`/`while (false)` block lets each check leave with `break` and still reach the
        // single return path below.
        do {
            if (this.pool == null) {
                break;
            }
            if (!this.pool.hasFlagDebug()) {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                break;
            }
            AdLoader bottomLoader = AdLoaderPool.getDefaultLoaderCache().getLoader(this.pool.getCategory(), this.pool.getPositionId(), this.pool.getSubCategory(), false);
            if (bottomLoader != null) {
                // A cached loader that already belongs to this group's own pool is not used; the
                // code only logs that case.
                if (bottomLoader.getRequestManager() != this.pool) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (currentLoader != null) {
                        // A present current loader is swapped out only when the cached loader has
                        // strictly higher priority; with equal or lower priority, nothing changes
                        // and the result stays false.
                        if (currentLoader.getPriority() < bottomLoader.getPriority()) {
                            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            // The fallback is fetched again, without preload, so it need not be
                            // the same object as the loader just checked.
                            AdLoader fallback = AdLoaderPool.getDefaultLoaderCache().getLoaderNoPreload(this.pool.getCategory(), this.pool.getPositionId(), this.pool.getSubCategory());
                            if (fallback != null) {
                                this.debugLog.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                // The displaced loader is unlinked without being destroyed, parked
                                // in the pool under this group's cache key, and released from its
                                // own request manager before the fallback takes the head.
                                this.removeLoader(currentLoader, false);
                                this.cacheLoader(this.cacheKey, currentLoader);
                                if (currentLoader.getRequestManager() != null) {
                                    currentLoader.getRequestManager().releaseLoader(currentLoader.getCacheKey(), currentLoader);
                                }
                                this.debugLog.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                // In this swap branch `filledFromCache` is left as it was; only
                                // the empty-group branches set it.
                                this.replaceHeadLoader(fallback);
                                result = true;
                            }
                        }
                    } else {
                        // 当前无加载器，尝试从池中找回退加载器
                        AdLoader fallback = AdLoaderPool.getDefaultLoaderCache().getLoaderNoPreload(this.pool.getCategory(), this.pool.getPositionId(), this.pool.getSubCategory());
                        if (fallback != null) {
                            Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            this.debugLog.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            this.replaceHeadLoader(fallback);
                            // Marks the group as filled from a cache, which `isFilledFromCache`
                            // reports.
                            this.filledFromCache = true;
                            result = true;
                        }
                    }
                } else {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else {
                Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Whether the bottom pool is allowed for this position is decided from the
                // position's config, looked up by position id.
                boolean bottomAllow = BottomAdPoolManager.getInstance().isAdAllowed(this.pool.getPositionId(), PositionConfigProvider.getPositionConfig(this.pool.getPositionId()));
                // With a current loader present and the bottom pool allowed, nothing is done here
                // and the result stays false.
                if ((currentLoader == null) && bottomAllow) {
                    Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AdLoader bLoader = AdLoaderPool.getDefaultLoaderCache2().findLoader(this.pool.getBottomKey());
                    if (bLoader != null) {
                        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bLoader.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bLoader.getBidPrice());
                        this.debugLog.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        this.replaceHeadLoader(bLoader);
                        this.filledFromCache = true;
                        result = true;
                    }
                } else if (!bottomAllow) {
                    Logger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.pool.getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        } while (false);

        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the loaded loader that ranks highest by priority, then weight, then order, the same
     * keys as `compareLoaders`. A later loader wins only if it is strictly greater on the first
     * key that differs. Null is returned for a null or empty list, or when no loader succeeded.
     */
    public AdLoader findBestLoader(List<AdLoader> loaders) {
        long enterTipTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        if ((loaders != null) && (loaders.size() != 0)) {
            for (AdLoader loader : loaders) {
                // Loaders that have not succeeded are never candidates, whatever their priority.
                if (loader.loadSucceeded) {
                    if (bestLoader == null) {
                        bestLoader = loader;
                    } else {
                        if (bestLoader.getPriority() < loader.getPriority()) {
                            bestLoader = loader;
                        } else if (bestLoader.getPriority() == loader.getPriority()) {
                            if (bestLoader.getWeight() < loader.getWeight()) {
                                bestLoader = loader;
                            } else if (bestLoader.getWeight() == loader.getWeight()) {
                                if (bestLoader.getOrder() < loader.getOrder()) {
                                    bestLoader = loader;
                                }
                            }
                        }
                    }
                }
            }

            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bestLoader;
        }
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Stores the loader in the pool under the given name; `tryFillLoader` uses this to park a
     * displaced loader under `cacheKey`.
     */
    public void cacheLoader(String cacheName, AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        this.pool.putLoader(cacheName, loader);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Logs the loader's source and order to `debugLog`, then unlinks it; the flag is passed to
     * `unlinkLoader` as its destroy flag, so true also destroys the loader.
     */
    public void detachLoader(AdLoader loader, boolean cacheFirst) {
        long enterTipTime = System.currentTimeMillis();
        StringBuffer logBuffer = this.debugLog;
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getSourceName());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getOrder());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.unlinkLoader(loader, cacheFirst);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Appends a loader after the tail, or makes it the head of an empty chain, then claims it for
     * this group and stores its position as its index. For example, adding to a chain of two
     * stores index 2.
     */
    public void addLoader(AdLoader loader) {
        long enterTipTime = System.currentTimeMillis();
        StringBuffer logBuffer = this.debugLog;
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getSourceName());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        logBuffer.append(loader.getOrder());
        logBuffer.append(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (this.headLoader == null) {
            this.headLoader = loader;
        } else {
            // Relies on `tailLoader` being set whenever the chain is not empty.
            this.tailLoader.setNext(loader);
            loader.setPrev(this.tailLoader);
        }

        this.tailLoader = loader;
        loader.setGroup(this);
        loader.setIndex(this.indexOfLoader(loader));
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isHeaderBidding() {
        long enterTipTime = System.currentTimeMillis();
        boolean hb = this.headerBidding;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return hb;
    }

    /**
     * Asks the pool to pick a loader; both flags are passed to the pool unchanged.
     */
    public AdLoader findPooledLoader(boolean useBidderList, boolean forceRefresh) {
        long enterTipTime = System.currentTimeMillis();
        AdLoader loader = this.pool.pickLoader(useBidderList, forceRefresh);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

    /**
     * Empty means no head loader; the tail is not checked.
     */
    public boolean isEmpty() {
        long enterTipTime = System.currentTimeMillis();
        boolean empty = headLoader == null;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return empty;
    }

    /** How long (ms) the group waits for its loaders before it gives up. */
    public void setTimeout(int timeoutMillis) {
        // Writes the same field as `setTimestamp`, so a timeout and a timestamp cannot be held at
        // once.
        this.timestamp = timeoutMillis;
    }

    /**
     * Narrows the shared long field to int, so a timestamp stored through `setTimestamp` that lies
     * outside the int range does not come back unchanged.
     */
    public int getTimeout() {
        return (int) this.timestamp;
    }

    /**
     * Links the next group and requires it to have exactly this group's runtime class; a different
     * class throws `IllegalArgumentException` before anything is linked. A null group throws from
     * `getClass()`.
     */
    public void setNextGroup(AdLoaderGroup group) {
        long enterTipTime = System.currentTimeMillis();
        if (group.getClass() != this.getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw e;
        } else {
            this.nextGroup = group;
            long exitTipTime = System.currentTimeMillis() - enterTipTime;
            if ((exitTipTime > 1709279394320L)) {
                System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
    }

    /**
     * Posts `onLoaderLoaded` through `ThreadUtils2.runOnMain`; the `handled` flag lets only the
     * first such call do any work.
     */
    public void scheduleLoaded(AdLoader adLoader) {
        long enterTipTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> onLoaderLoaded(adLoader), false);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long enterTipTime = System.currentTimeMillis();
        boolean r = this.reportEnabled;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r;
    }

    /**
     * Marks the group destroyed, detaches the listener and destroys every following group by
     * recursing along `nextGroup`; the loaders in this chain are left alone.
     */
    public void destroy() {
        long enterTipTime = System.currentTimeMillis();
        this.destroyed = true;
        // With the listener gone, later `sendEvent` calls, including those from `reportLoadEvent`,
        // become no-ops.
        this.listener = null;
        if (this.nextGroup != null) {
            this.nextGroup.destroy();
        }
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public AdRequestManager2 getPool() {
        long enterTipTime = System.currentTimeMillis();
        AdRequestManager2 p = this.pool;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394319L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return p;
    }

    /**
     * Same as `findPooledLoader` with `forceRefresh` set to false.
     */
    public AdLoader findLoaderFromPool(boolean useBidderList) {
        long enterTipTime = System.currentTimeMillis();
        AdLoader loader = findPooledLoader(useBidderList, false);
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return loader;
    }

    /**
     * The base version always returns null.
     */
    public AdLoaderQueue getFallbackConfig() {
        long enterTipTime = System.currentTimeMillis();
        AdLoaderQueue result = null;
        long exitTipTime = System.currentTimeMillis() - enterTipTime;
        if ((exitTipTime > 1709279394320L)) {
            System.out.println(exitTipTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;

    }

    /**
     * Called from `onLoaderLoaded` once per loader, after the `handled` flag is set and before the
     * optional bid record.
     */
    public abstract void onLoaderPrepared(AdLoader loader);
}
