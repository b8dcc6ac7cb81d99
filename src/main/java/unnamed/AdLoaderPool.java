/*
 * Keeps per-key sorted sets of cached ad loader entries and decides which cached loaders to hand
 * out, trim or drop. Writers (cacheLoader2, putLoaderSet and addLoaders) add entries to the shared
 * loaderSets map, and trimLoaders then caps the touched set by the configured retry count. Readers
 * (fetchLoader, takeLoaders and the has, count and get methods) usually call pruneSet first, which
 * drops and reports expired and discarded entries before anything is selected. Selection walks a
 * set in its sorted order, and pickBestCandidate can swap the first usable entry for an
 * equal-priority peer that better matches the request's tag or source id. When pruning or fetching
 * empties a set, notifyEmptyKey receives the index of the last loader visited. Each method also
 * times itself and prints the elapsed milliseconds to standard output only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Abstract base that owns the key-to-set map. notifyEmptyKey is public and not final, and its body
 * does nothing beyond timing itself, so a subclass can override it to react when a set becomes
 * empty.
 */
public abstract class AdLoaderPool {
    /**
     * Tag for every Logger call made through this instance. The suffix constructor extends it, so
     * instances built with different suffixes log under different tags.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only by trimLoaders. While true, trimLoaders returns without touching the set, so sets
     * are no longer capped at the retry count.
     */
    public boolean released = false;
    /**
     * Maps a slot key to its entries. Each ConcurrentSkipListSet keeps its entries in
     * AdCacheEntry's natural order, and the selection code prefers earlier entries.
     * ConcurrentHashMap rejects null keys, so the public readers return early on a null key. Sets
     * are changed in place by pruning and trimming while other threads may be iterating them; the
     * weakly consistent skip-list iterators allow this without ConcurrentModificationException.
     */
    public final Map<String, ConcurrentSkipListSet<AdCacheEntry>> loaderSets = new ConcurrentHashMap<>();

    public AdLoaderPool() {
    }

    /**
     * Refines a chosen entry: among the usable peers that share its priority, it returns the one
     * that best matches the request's tag, then its source id, preferring the smaller load time
     * within each group. It returns the given entry unchanged when there are no such peers or when
     * the request has neither a tag nor a source id. Both fetchLoader and takeLoaders rely on it,
     * and neither caller removes what it returns.
     */
    private AdCacheEntry pickBestCandidate(final AdSlotSettings adSlotSettings, AdCacheEntry adCacheEntry, ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        final String tag = adSlotSettings.getExtra();
        final String tag2 = adSlotSettings.getTag();
        final String sourceKey = adSlotSettings.getSourceId();
        boolean isPreload = adSlotSettings.isPreload();
        boolean isAutoShow = adSlotSettings.isAutoShow();
        // With neither a tag nor a source id there is nothing to match against, so the method
        // skips straight to the return of the given entry.
        if (!TextUtils.isEmpty(tag2) || !TextUtils.isEmpty(sourceKey)) {
            List<AdCacheEntry> arrayList = new ArrayList<>();
            // Only peers reached before the first eligible entry with a different priority are
            // compared, because the scan breaks there instead of skipping it.
            double priority = adCacheEntry.loader.getPriorityValue();
            Iterator<AdCacheEntry> adCacheEntryIterator = concurrentSkipListSet.iterator();
            while (adCacheEntryIterator.hasNext()) {
                AdCacheEntry next = adCacheEntryIterator.next();
                AdLoader adLoader = next.loader;
                // Entries that cannot be served are skipped: a missing loader, an expired or
                // discarded entry, or the given entry itself. The given entry is added separately
                // below, so it appears in the list exactly once.
                if (adLoader == null || next.isExpired() || adLoader.isDiscarded() || next == adCacheEntry) {
                    continue;
                }
                // When the config reports blocked and the request is not a preload, idle loaders
                // (nothing available and not detached) are logged and passed over without ending
                // the scan.
                if (!isPreload && isFlagEnabled() && isIdleLoader(adLoader)) {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (!isAutoShow || !AdLoadLimiter.isWithinInterval(adLoader)) {
                    // Reached only for entries not held back by the auto-show interval. Held-back
                    // entries neither join the list nor stop the scan.
                    if (priority == adLoader.getPriorityValue()) {
                        // The given entry is added lazily, just before the first peer. An empty
                        // list after the loop therefore means no peer was found, and the given
                        // entry wins by default.
                        if (arrayList.size() == 0) {
                            arrayList.add(adCacheEntry);
                        }
                        arrayList.add(next);
                    } else {
                        // Example: with the given entry at priority 5 and eligible entries at
                        // priorities 5, 5 and 3, the list collects the given entry and two peers,
                        // and the entry at 3 ends the loop.
                        break;
                    }
                }
            }

            if (arrayList.size() > 0) {
                // Sorts peers into three groups: tag matches first, then source-id matches, then
                // the rest. Within a group, the entry with the smaller load time comes first.
                // Example with request tag x: A (tag x, load 100), B (tag y, matching source, load
                // 50) and C (tag x, load 80) sort to C, A, B, so C is returned.
                Collections.sort(arrayList, (adCacheEntry1, adCacheEntry2) -> {
                    long compareStart = System.currentTimeMillis();
                    boolean tagMatch1 = adCacheEntry1.loader.getTag().equals(tag2);
                    boolean tagMatch2 = adCacheEntry2.loader.getTag().equals(tag2);
                    // A null source key counts as a non-match.
                    boolean srcIdMatch1 = adCacheEntry1.loader.getSourceKey() != null && adCacheEntry1.loader.getSourceKey().equals(sourceKey);
                    boolean srcIdMatch2 = adCacheEntry2.loader.getSourceKey() != null && adCacheEntry2.loader.getSourceKey().equals(sourceKey);
                    int result = -1;
                    if (tagMatch1 && tagMatch2) {
                        if (adCacheEntry1.getLoadTime() < adCacheEntry2.getLoadTime()) {
                            result = 1;
                        }
                        long elapsed = System.currentTimeMillis() - compareStart;
                        if (elapsed > 1709279394360L) {
                            PrintStream printStream = System.out;
                            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // result is 1 only when the first entry loaded earlier, which maps to -1
                        // and puts that entry ahead. Equal load times return 1 for either argument
                        // order.
                        return result == 1 ? -1 : 1;
                    }

                    if (tagMatch1) {
                        long elapsed = System.currentTimeMillis() - compareStart;
                        if (elapsed > 1709279394360L) {
                            PrintStream printStream = System.out;
                            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else if (tagMatch2) {
                        long elapsed = System.currentTimeMillis() - compareStart;
                        if (elapsed > 1709279394360L) {
                            PrintStream printStream = System.out;
                            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    } else {
                        if (srcIdMatch1 && srcIdMatch2) {
                            if (adCacheEntry1.getLoadTime() < adCacheEntry2.getLoadTime()) {
                                result = 1;
                            }
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream = System.out;
                                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result == 1 ? -1 : 1;
                        }

                        if (srcIdMatch1) {
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream = System.out;
                                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        } else if (srcIdMatch2) {
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream = System.out;
                                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        } else {
                            if (adCacheEntry1.getLoadTime() < adCacheEntry2.getLoadTime()) {
                                result = 1;
                            }
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream = System.out;
                                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result == 1 ? -1 : 1;
                        }
                    }
                });

                // The sorted ranking is logged before the head is taken, so the log shows the
                // whole ranking behind the choice.
                logSortedLoaders(arrayList, tag, tag2, sourceKey);
                // The head of the sorted list replaces the given entry. It can be the given entry
                // itself when that entry ranks first.
                adCacheEntry = arrayList.get(0);

                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getLoaderName());
            } else {
                // No peer shared the priority, so the given entry is kept and only logged.
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getLoaderName());
            }
        }

        // The same timing step closes every method here: the milliseconds since entry are printed
        // to standard output only if they exceed the fixed threshold.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheEntry;
    }

    /**
     * State 1 selects loaders that are loading or have failed; any other value selects the
     * opposite, loaders that are neither loading nor failed. findLoaderByPlacement passes its
     * caller's state through unchanged.
     */
    private boolean matchesLoaderState(AdLoader adLoader, int state) {
        long currentTimeMillis = System.currentTimeMillis();
        if (state == 1) {

            boolean z = adLoader.isLoading() || adLoader.isFailed();

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        boolean z2 = !adLoader.isLoading() && !adLoader.isFailed();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394359L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return z2;
    }

    /**
     * Returns the shared LoaderCache instance held by InstanceHolder, the same object on every
     * call.
     */
    public static AdLoaderManager getDefaultLoaderManager() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager instance = InstanceHolder.getLoaderManager();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Builds one info log line from the request's extra value, tag and source id, followed by each
     * entry's tag, source key, loader name, config name, eCPM and load time in list order. It only
     * reads the entries and leaves the list unchanged.
     */
    private void logSortedLoaders(List<AdCacheEntry> list, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str3);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (AdCacheEntry next : list) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.loader.getTag());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.loader.getSourceKey());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.loader.getLoaderName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.loader.getConfigKey().getName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(next.getLoadTime());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(logTag, sb.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream2 = System.out;
            printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Numbers the loaders in iteration order, starting at i. Example: a set of three entries with
     * i = 1 gets indices 1, 2 and 3. A null set is ignored. Only cacheLoader2 calls this, so
     * removals made elsewhere leave gaps in the numbering until the next cache call.
     */
    private void updateLoaderIndices(ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdCacheEntry next : concurrentSkipListSet) {
            next.loader.setLoaderIndex(i);
            i++;
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394360L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared LoaderManager instance, typed as AdLoaderCache2, from InstanceHolder.
     */
    public static AdLoaderCache2 getDefaultLoaderCache2() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache2 instance = InstanceHolder.getLoaderCache2();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Returns the shared AdCacheImpl instance, typed as AdLoaderCache, from InstanceHolder.
     */
    public static AdLoaderCache getDefaultLoaderCache() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache instance = InstanceHolder.getLoaderCache();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Caps a set at the configured retry count; a set at or below the count is left alone.
     * Unpinned entries are always kept, and so are pinned entries that still have ads available or
     * are discarded. Pinned expired entries are removed at once. The remaining pinned entries with
     * nothing available compete by eCPM: the top count stay, and the rest stay only if a request
     * or fallback manager accepts them or they report a positive remaining count.
     */
    private void trimLoaders(ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // A released pool never trims.
        if (!this.released) {
            if (concurrentSkipListSet != null && concurrentSkipListSet.size() >= 1) {
                // The reference loader's request manager decides whether over-limit entries may
                // stay. With no loader passed in, the loader of the set's first entry is used.
                AdLoader adLoader2 = adLoader == null ? concurrentSkipListSet.first().loader : adLoader;
                int count = AdConfigManager.getInstance().getRetryCount();
                // Example: a retry count of 2 with five entries starts trimming, while two entries
                // leave the set untouched.
                if (concurrentSkipListSet.size() > count) {
                    // Survivors are first gathered into a separate set. The live set is rewritten
                    // only after every entry has been decided.
                    ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet2 = new ConcurrentSkipListSet<>();
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.size());
                    // The head entry's loader is passed to logLoaderSelection as the comparison
                    // loader for every removal.
                    AdCacheEntry first = concurrentSkipListSet.first();
                    List<AdCacheEntry> arrayList = new ArrayList<>();
                    for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                        AdLoader loader = adCacheEntry.loader;
                        // Unpinned entries are never trimmed here, whatever their eCPM or age.
                        if (!loader.isPinned()) {
                            concurrentSkipListSet2.add(adCacheEntry);
                        } else if (adCacheEntry.isExpired()) {
                            // Expired pinned entries are removed from the live set right away, so
                            // they end up in neither set. The skip-list set allows removal during
                            // this for-each.
                            boolean remove = concurrentSkipListSet.remove(adCacheEntry);
                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adCacheEntry.hashCode()));

                            logLoaderSelection(loader, first.loader);
                        } else if (loader.getAvailableCount() != 0 || loader.isDiscarded()) {
                            // Pinned entries that still have ads available, or that are already
                            // discarded, are kept without competing for the capped slots.
                            concurrentSkipListSet2.add(adCacheEntry);
                        } else {
                            // Only pinned, unexpired, not discarded entries with zero available
                            // count reach the ranking below.
                            arrayList.add(adCacheEntry);
                        }
                    }

                    // Highest eCPM first; on a tie the older entry goes last.
                    Collections.sort(arrayList, (adCacheEntry1, adCacheEntry2) -> {
                        long compareStart = System.currentTimeMillis();

                        // Example: eCPMs 9, 7 (load 50), 7 (load 80) and 3 sort to 9, 7 (load 80),
                        // 7 (load 50), 3.
                        double eCPM1 = adCacheEntry1.loader.getEcpm();
                        double eCPM2 = adCacheEntry2.loader.getEcpm();
                        int result = -1;
                        if (eCPM1 > eCPM2) {
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream = System.out;
                                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        }

                        if (adCacheEntry1.loader.getEcpm() < adCacheEntry2.loader.getEcpm()) {
                            long elapsed = System.currentTimeMillis() - compareStart;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream2 = System.out;
                                printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }

                        if (adCacheEntry1.getLoadTime() <= adCacheEntry2.getLoadTime()) {
                            result = 1;
                        }
                        long elapsed = System.currentTimeMillis() - compareStart;
                        if (elapsed > 1709279394360L) {
                            PrintStream printStream3 = System.out;
                            printStream3.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    });

                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayList.size());
                    // Entries are dropped only when more candidates compete than the retry count
                    // allows. Otherwise every candidate is carried over.
                    if (arrayList.size() > count) {

                        // Example: with count 2 and ranked candidates 9, 7, 7 and 3, the 9 and the
                        // first 7 stay, and the second 7 and the 3 each go through the acceptance
                        // test below.
                        int i = 0;

                        for (AdCacheEntry adCacheEntry2 : arrayList) {
                            int i2 = i + 1;
                            // The first count candidates in eCPM order are kept unconditionally. i
                            // is incremented through i2 after each entry.
                            if (i < count) {
                                concurrentSkipListSet2.add(adCacheEntry2);
                            } else {
                                AdLoader adLoader3 = adCacheEntry2.loader;
                                // An over-limit entry can stay if the reference loader's request
                                // manager accepts it into its chain.
                                boolean accepts = adLoader2.getRequestManager() != null && adLoader2.getRequestManager().chainAccepts(adLoader3);
                                // It can also stay if its own fallback manager accepts it, or if
                                // it still reports a positive remaining count.
                                boolean fallbackAccepts = adLoader3.getFallbackManager() != null && adLoader3.getFallbackManager().chainAccepts(adLoader3);
                                if (accepts || fallbackAccepts || adLoader3.getRemainingCount() > 0) {
                                    concurrentSkipListSet2.add(adCacheEntry2);

                                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adCacheEntry2.hashCode()));
                                } else {
                                    // Otherwise the entry is removed from the live set, logged
                                    // with the result of the removal and reported through
                                    // logLoaderSelection against the head loader.
                                    boolean remove2 = concurrentSkipListSet.remove(adCacheEntry2);
                                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader3.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(adCacheEntry2.hashCode()));
                                    logLoaderSelection(adLoader3, first.loader);
                                }
                            }
                            i = i2;
                        }

                    } else {
                        concurrentSkipListSet2.addAll(arrayList);
                    }

                    // Removals above were already applied to the live set in place. This rewrite
                    // runs only when the survivor set is non-empty and its size differs from the
                    // live set, so an empty survivor set never clears the live set.
                    if (concurrentSkipListSet2.size() > 0 && concurrentSkipListSet2.size() != concurrentSkipListSet.size()) {
                        concurrentSkipListSet.clear();
                        concurrentSkipListSet.addAll(concurrentSkipListSet2);
                    }

                    // In debug mode each remaining entry is dumped with its tag, name, hash,
                    // whether nothing is available, its age in seconds (elapsedRealtime minus load
                    // time) and its eCPM.
                    if (SdkManager.isDebugEnabled()) {

                        for (AdCacheEntry adCacheEntry3 : concurrentSkipListSet) {
                            AdLoader adLoader4 = adCacheEntry3.loader;
                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getTag()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(Integer.toHexString(adCacheEntry3.hashCode())).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getAvailableCount() == 0).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append((SystemClock.elapsedRealtime() - adCacheEntry3.getLoadTime()) / 1000L).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader4.getEcpm()).toString());
                        }

                    }
                }

                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1709279394360L) {
                    PrintStream printStream4 = System.out;
                    printStream4.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1709279394360L) {
                PrintStream printStream5 = System.out;
                printStream5.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1709279394360L) {
            PrintStream printStream6 = System.out;
            printStream6.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a separate AdCacheManager for the name, with true as the second constructor
     * argument, unlike getDefaultCache, which returns the shared instance.
     */
    public static AdCache createCacheManager(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCacheManager adCacheManager = new AdCacheManager(name, true);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCacheManager;
    }

    /**
     * Builds a new LoaderCache named by the fixed prefix followed by the given name and returns it
     * through the AdLoaderManager type.
     */
    public static AdLoaderManager createLoaderCache(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderCache loaderCache = new LoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderCache;
    }

    /**
     * Returns the shared AdCacheManager instance, typed as AdCache, from InstanceHolder.
     */
    public static AdCache getDefaultCache() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCache instance = InstanceHolder.getCache();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Appends a separator and the suffix to the default tag, so logs from this instance can be
     * told apart from those of other instances.
     */
    public AdLoaderPool(String suffix) {
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix;
    }

    /**
     * Removes by loader identity when removal by the set's ordering found no equal entry. It
     * copies the set, drops the first entry whose loader is the same object as adCacheEntry's, and
     * stores a new set under key. References to the old set held elsewhere therefore still see the
     * removed entry. When nothing matches, the copy is stored anyway, replacing the instance with
     * identical contents.
     */
    private void removeLoaderFromSet(String key, ConcurrentSkipListSet<AdCacheEntry> list, AdCacheEntry adCacheEntry) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCacheEntry == null) {

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getLoaderName());

        List<AdCacheEntry> arrayList = new ArrayList<>(list);
        AdCacheEntry adCacheEntry2 = null;

        for (AdCacheEntry adCacheEntry3 : arrayList) {
            // Loaders are compared by reference, regardless of how the entries compare under the
            // set's ordering.
            if (adCacheEntry3.loader == adCacheEntry.loader) {
                adCacheEntry2 = adCacheEntry3;
                break;
            }
        }

        if (adCacheEntry2 != null) {
            arrayList.remove(adCacheEntry2);
        }

        // put replaces the mapping, so later lookups by key get the new instance rather than list.
        loaderSets.put(key, new ConcurrentSkipListSet<>(arrayList));

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prunes the set under s, then reports whether any remaining entry has a loader with at least
     * one available ad. A null or unknown key gives false.
     */
    private boolean hasReadyLoaders(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (s == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderSets.containsKey(s)) {
            ConcurrentSkipListSet<AdCacheEntry> loaderSet = loaderSets.get(s);
            if (loaderSet != null && !loaderSet.isEmpty()) {
                pruneSet(loaderSet);
            }
            List<AdCacheEntry> arrayList = new ArrayList<>();
            if (loaderSet != null) {
                for (AdCacheEntry adCacheEntry : loaderSet) {
                    AdLoader adLoader = adCacheEntry.loader;
                    if (adLoader != null && adLoader.getAvailableCount() > 0) {
                        arrayList.add(adCacheEntry);
                    }
                }
            }
            boolean isEmpty = arrayList.isEmpty();

            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return !isEmpty;
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394360L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Finds the best alternative to an entry across keys related to its request manager: the
     * prefixed index text, the prefixed request count and the slot id. For each matching non-empty
     * set it compares the first entry, and it returns the one with the highest eCPM. It returns
     * null if no key matches.
     */
    private AdCacheEntry findFallbackLoader(AdCacheEntry entry) {
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestManager2 requestManager = entry.loader.getRequestManager();
        String slotId = "";
        // Without a request manager, all three keys are the empty string, so only an empty key in
        // the map could match.
        String indexText = requestManager != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getRequestManager().getIndexText() : "";
        String requestCount = entry.loader.getRequestManager() != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getRequestManager().getRequestCount() : "";
        if (entry.loader.getRequestManager() != null) {
            slotId = entry.loader.getRequestManager().getSlotId();
        }

        AdCacheEntry max = null;
        try {

            // Keys are read from the live map, so sets added or removed concurrently may or may
            // not be seen.
            for (String s : loaderSets.keySet()) {
                if (s.equals(indexText) || s.equals(requestCount) || s.equals(slotId)) {
                    ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(s);
                    if (concurrentSkipListSet == null || concurrentSkipListSet.size() == 0) {
                        continue;
                    }
                    // Example: matching sets headed by eCPM 4 and 6 yield the entry with 6. A
                    // later set also headed by 6 does not replace it, because only a strictly
                    // higher value wins.
                    if (max == null) {
                        max = concurrentSkipListSet.first();
                    } else if (max.loader.getEcpm() < concurrentSkipListSet.first().loader.getEcpm()) {
                        max = concurrentSkipListSet.first();
                    }
                }
            }

        } catch (NoSuchElementException e) {
            // the set was emptied concurrently
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return max;
    }

    /**
     * Returns the loader with the higher eCPM, or the first one on a tie. If one argument is null
     * the other is returned, so two nulls give null.
     */
    private AdLoader pickHigherValue(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }

        if (adLoader2 == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394360L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        AdLoader adLoader3 = adLoader.getEcpm() >= adLoader2.getEcpm() ? adLoader : adLoader2;

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1709279394360L) {
            PrintStream printStream4 = System.out;
            printStream4.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader3;
    }

    /**
     * Sends a coded event for a loader; within this class, code 1 marks an expired entry and code
     * 2 a discarded one. A null loader is ignored.
     */
    private void reportLoaderEvent(AdLoader adLoader, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdPositionSnapshot snapshot = adLoader.getSnapshot();
        // pageName stays null without a request manager and is passed to the event call as it is.
        String pageName = adLoader.getRequestManager() != null ? adLoader.getRequestManager().getPageName() : null;
        // With a page name, the snapshot cookie is set to describeKey of that name (the loader
        // names cached under it) before the event is sent.
        if (!TextUtils.isEmpty(pageName)) {
            snapshot.setCookie(describeKey(pageName));
        }
        EventReporter3.sendCodedEvent(snapshot, pageName, i2, adLoader.getLoaderName());

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394359L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LoaderManager named by the fixed prefix followed by the given name and returns
     * it through the AdLoaderCache2 type.
     */
    public static AdLoaderCache2 createLoaderManager(String name) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderManager loaderManager = new LoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderManager;
    }

    /**
     * Logs why a loader left the cache, together with a second loader for comparison. When the
     * config is not blocked, only two debug lines are written. When it is blocked, a loader with
     * zero available count also goes through AdLoadHelper.logLoaderPair, or produces a warning if
     * it has no request manager. Both branches read adLoader's fields, so callers must pass a
     * non-null adLoader.
     */
    private void logLoaderSelection(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdConfigManager.getInstance().isBlocked()) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigKey().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + " " + adLoader.getLoaderName() + " " + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + " " + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // In the blocked case this is the only path that reaches AdLoadHelper. Loaders with ads
        // still available get just the single line at the end.
        if (adLoader != null && adLoader.getAvailableCount() == 0) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigKey().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + " " + adLoader.getLoaderName() + " " + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getRequestManager() != null) {
                AdLoadHelper.logLoaderPair(adLoader, adLoader2);
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigKey().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + " " + adLoader.getLoaderName() + " " + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394360L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfigKey().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + " " + adLoader.getLoaderName() + " " + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream4 = System.out;
            printStream4.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands out one cached loader for a request, or returns null. The key is the settings' extra
     * value. After pruning, it walks the set in order, removing and reporting expired and
     * discarded entries. For the first usable entry it asks pickBestCandidate for a better
     * equal-priority peer and returns that loader, unless the auto-show interval holds it back, in
     * which case the walk continues. The returned loader stays in the set.
     */
    public AdLoader fetchLoader(AdSlotSettings adSlotSettings) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adSlotSettings.getExtra();
        boolean isVerbose = adSlotSettings.isCloseable();
        String tag2 = adSlotSettings.getTag();
        String sourceKey = adSlotSettings.getSourceId();
        AdLoader loader = adSlotSettings.getLoader();
        boolean isAutoShow = adSlotSettings.isAutoShow();
        boolean isPreload = adSlotSettings.isPreload();

        // The key must be non-null, because ConcurrentHashMap.containsKey throws on null. An
        // unknown key returns null without creating a set.
        if (!loaderSets.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(tag);

        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            // The loop below still checks each entry for expiry and discard, because the set can
            // change between pruning and the walk.
            pruneSet(concurrentSkipListSet);
            if (concurrentSkipListSet.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394359L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // For a prefixed key with a whitelisted tag, only entries whose own tag or source key
            // equals the request's are considered. Other entries are skipped and left in place.
            boolean filterByTag = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isWhitelisted(tag2);
            Iterator<AdCacheEntry> adCacheEntryIterator = concurrentSkipListSet.iterator();
            // Index of the last entry visited, passed to notifyEmptyKey if the walk empties the
            // set.
            int loaderIndex = -1;
            boolean removedAny = false;
            // Set when the auto-show interval held back the request's own loader. If a different
            // loader is returned later, the own loader gets a session-info report at that point.
            boolean skippedOwnLoader = false;
            while (adCacheEntryIterator.hasNext()) {
                AdCacheEntry adCacheEntry = adCacheEntryIterator.next();
                AdLoader loader2 = adCacheEntry.loader;

                loaderIndex = loader2.getLoaderIndex();
                if (!filterByTag || (!TextUtils.isEmpty(loader2.getTag()) && loader2.getTag().equals(tag2)
                        || !TextUtils.isEmpty(loader2.getSourceKey()) && loader2.getSourceKey().equals(sourceKey))) {
                    String slotId = "";
                    // Expired entries are reported with code 1 and removed through the iterator,
                    // which ConcurrentSkipListSet supports during iteration.
                    if (adCacheEntry.isExpired()) {
                        if (SdkManager.isDebugEnabled()) {
                            if (isVerbose) {
                                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader2.getRequestManager() != null) {
                                    slotId = loader2.getRequestManager().getSlotId();
                                }
                                Logger.info(logTag, sb.append(slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader2.getRequestManager() != null) {
                                    slotId = loader2.getRequestManager().getSlotId();
                                }
                                Logger.info(logTag, sb.append(slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        reportLoaderEvent(loader2, 1);

                        adCacheEntryIterator.remove();

                        logLoaderSelection(loader2, null);
                    } else {
                        // A live entry: the branch below either returns a loader or moves on to
                        // the next entry.
                        if (!loader2.isDiscarded()) {

                            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
                            // Same idle rule as in pickBestCandidate: when blocked and not
                            // preloading, an idle loader is skipped.
                            if (!isPreload && isFlagEnabled() && isIdleLoader(loader2)) {
                                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getPriorityValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader2.getRequestManager() != null) {
                                    slotId = loader2.getRequestManager().getSlotId();
                                }
                                Logger.info(logTag, sb.append(slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                // continue also skips the removedAny flag, since nothing was
                                // removed.
                                continue;
                            }

                            // The chosen loader can differ from this entry, because
                            // pickBestCandidate may promote an equal-priority peer that better
                            // matches the tag or source id.
                            AdLoader loader3 = pickBestCandidate(adSlotSettings, adCacheEntry, concurrentSkipListSet).loader;

                            // pickBestCandidate leaves out held-back peers when auto-show is on,
                            // but always accepts the entry it is given, so the interval has to be
                            // checked again here. A held-back loader is never returned.
                            if (isAutoShow && AdLoadLimiter.isWithinInterval(loader3)) {
                                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getLoaderIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader3.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The request's own loader is skipped without a report and
                                // remembered instead.
                                if (loader != null && loader3 == loader) {
                                    skippedOwnLoader = true;
                                    continue;
                                }
                                // Any other held-back loader gets a session-info report with code
                                // 1, and the walk moves on.
                                EventReporter3.reportSessionInfo(loader3.getSnapshot(), 1);
                                continue;
                            }

                            // The skipped own loader is reported only now that a different loader
                            // is being returned.
                            if (skippedOwnLoader && loader3 != loader) {
                                EventReporter3.reportSessionInfo(loader.getSnapshot(), 1);
                            }

                            if (SdkManager.isDebugEnabled()) {
                                if (isVerbose) {
                                    Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getRequestManager() != null ? loader3.getRequestManager().getSlotId() : slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader3.getRequestManager() != null ? loader3.getRequestManager().getSlotId() : slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }

                            if (SdkManager.isDebugEnabled()) {
                                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                            }

                            // release() runs only when isCloseable() returned false for these
                            // settings.
                            if (!isVerbose) {
                                loader3.release();
                            }
                            // The snapshot threshold is reset to -1.0 on every loader handed out,
                            // both here and in takeLoaders.
                            loader3.getSnapshot().setThreshold(-1.0d);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1709279394359L) {
                                PrintStream printStream3 = System.out;
                                printStream3.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return loader3;
                        }
                        if (SdkManager.isDebugEnabled()) {
                            if (isVerbose) {
                                StringBuilder sb = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader2.getRequestManager() != null) {
                                    slotId = loader2.getRequestManager().getSlotId();
                                }
                                Logger.info(logTag, sb.append(slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                StringBuilder sb2 = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader2.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (loader2.getRequestManager() != null) {
                                    slotId = loader2.getRequestManager().getSlotId();
                                }
                                Logger.info(logTag, sb2.append(slotId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        // Discarded entries are reported with code 2 and removed through the
                        // iterator.
                        reportLoaderEvent(loader2, 2);
                        adCacheEntryIterator.remove();
                    }
                    // Reached by both removal branches; the skip paths use continue and never get
                    // here.
                    removedAny = true;
                }
            }
            // Only a set emptied by this walk triggers notifyEmptyKey here. A set emptied by
            // pruneSet makes the method return early above, after pruneSet's own notification.
            if (removedAny && concurrentSkipListSet.size() == 0) {
                notifyEmptyKey(loaderIndex);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no usable entry was found or every usable one was held back.
        return null;
    }

    /**
     * Returns the config's blocked state. Callers treat true as the signal to skip idle loaders
     * and to leave them out of availability checks.
     */
    public boolean isFlagEnabled() {
        long currentTimeMillis = System.currentTimeMillis();

        boolean b = AdConfigManager.getInstance().isBlocked();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Returns the live set for s, not a copy, so a caller's changes affect the cache. A null or
     * unknown key gives null. Pruning runs only when requested and the set is non-empty.
     */
    public Set<AdCacheEntry> getLoaderSet(String s, boolean pruning) {
        long currentTimeMillis = System.currentTimeMillis();
        if (s == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!loaderSets.containsKey(s)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394360L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(s);
        if (pruning && concurrentSkipListSet != null && concurrentSkipListSet.size() > 0) {
            pruneSet(concurrentSkipListSet);
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1709279394360L) {
            PrintStream printStream4 = System.out;
            printStream4.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return concurrentSkipListSet;
    }

    /**
     * Lists the loader names cached under s in set order, each followed by a separator. With no
     * set, only the leading text is returned. reportLoaderEvent stores this string as the snapshot
     * cookie.
     */
    public String describeKey(String s) {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(s);
        if (concurrentSkipListSet != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(s);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                sb.append(adCacheEntry.loader.getLoaderName());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String sb2 = sb.toString();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sb2;
    }

    /**
     * Merges a batch of entries into the set under key, creating the set if needed and leaving out
     * anything in the exclusion set set2. It then trims the merged set, using the batch's first
     * loader as the reference, and clears the caller's batch, so the call consumes set. A null or
     * empty batch is only logged.
     */
    public void putLoaderSet(String key, Set<AdCacheEntry> set, Set<AdCacheEntry> set2) {

        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (set == null || set.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Collect discarded entries so they are not added to the cache.
            if (set2 != null) {
                // set2 is changed in place: the batch's discarded entries stay in the caller's
                // collection after the call.
                for (AdCacheEntry next : set) {
                    if (next != null && next.loader.isDiscarded()) {
                        set2.add(next);
                    }
                }
            }

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(key);
            // A missing set is created and registered before entries are added, so the map holds
            // the same instance that receives them.
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<>();
                loaderSets.put(key, concurrentSkipListSet);
            }
            // With no exclusions the whole batch is added. Entries that compare equal to ones
            // already present are not added again by the skip-list set.
            if (set2 == null || set2.size() == 0) {
                concurrentSkipListSet.addAll(set);
            } else {
                for (AdCacheEntry adCacheEntry : set) {
                    // contains follows set2's own equality, so exclusion depends on the Set
                    // implementation the caller supplied.
                    if (!set2.contains(adCacheEntry)) {
                        concurrentSkipListSet.add(adCacheEntry);
                    } else {
                        Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCacheEntry.loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // Trimming runs after the merge and before the clear, because the reference loader
            // comes from the batch's first entry.
            trimLoaders(concurrentSkipListSet, set.iterator().next().loader);
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
            // Clearing empties the caller's collection, so callers cannot reuse its contents
            // afterwards.
            set.clear();
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Idle means a non-null loader with zero available ads that is not detached. A null loader is
     * never idle.
     */
    public boolean isIdleLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();

        boolean idleLoader = adLoader != null && adLoader.getAvailableCount() == 0 && !adLoader.isDetached();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return idleLoader;
    }

    /**
     * Calls putLoaderSet without an exclusion set, so discarded entries in the batch are added as
     * well and left for pruneSet to drop.
     */
    public void addLoaders(String s, Set<AdCacheEntry> set) {
        long currentTimeMillis = System.currentTimeMillis();
        putLoaderSet(s, set, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry for a loader from the set under s. A fresh entry is built with createNow
     * and removed by the set's ordering. If no stored entry compares equal, removeLoaderFromSet
     * searches by loader identity and replaces the set. A null or unknown key, or an empty set,
     * changes nothing.
     */
    public void removeLoader(String s, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
        if (s == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loaderSets.containsKey(s)) {
            ConcurrentSkipListSet<AdCacheEntry> loaderSet = loaderSets.get(s);

            if (SdkManager.isDebugEnabled()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
            }

            if (!loaderSet.isEmpty()) {
                AdCacheEntry createNow = AdCacheEntry.createNow(adLoader);
                // remove on a ConcurrentSkipListSet matches by comparison, not by reference, so
                // success depends on the fresh entry comparing equal to the stored one.
                boolean status = loaderSet.remove(createNow);
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
                if (status) {
                    Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(s).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (SdkManager.isDebugEnabled()) {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSet.toString());
                    }
                } else {

                    // After this the map holds a new set instance, which is why the debug log
                    // below reads loaderSets again instead of using loaderSet.
                    removeLoaderFromSet(s, loaderSet, createNow);
                    if (SdkManager.isDebugEnabled()) {
                        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderSets.get(s).toString());
                    }
                }
            }
        }

        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394360L) {
            PrintStream printStream2 = System.out;
            printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by pruneSet and fetchLoader with the index of the last loader visited, when their
     * removals leave a set empty. Here it only times itself; subclasses may override it.
     */
    public void notifyEmptyKey(int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Availability for the whole key, passing no tag or source id and passing includeIdle through
     * unchanged.
     */
    public boolean hasLoader(String key, boolean includeIdle) {
        long currentTimeMillis = System.currentTimeMillis();

        boolean hasAvailableLoader = hasAvailableLoader(key, null, null, includeIdle);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasAvailableLoader;
    }

    /**
     * Returns the first loader in set order that is not expired or discarded, has the given
     * placement id and matches the requested state (1 for loading or failed, otherwise neither).
     * It returns null if none qualifies. Unlike the fetch methods it does not prune, so expired
     * entries are only skipped, not removed.
     */
    public AdLoader findLoaderByPlacement(String key, String placementId, int state) {
        long currentTimeMillis = System.currentTimeMillis();

        if (placementId == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (!loaderSets.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream4 = System.out;
                printStream4.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        ConcurrentSkipListSet<AdCacheEntry> loadersSet = loaderSets.get(key);
        // A concurrent removal between containsKey and get can still produce null here.
        if (loadersSet == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394359L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (AdCacheEntry adCacheEntry : loadersSet) {
            if (!adCacheEntry.isExpired()) {
                AdLoader adLoader2 = adCacheEntry.loader;
                if (adLoader2 != null && !adLoader2.isDiscarded() && placementId.equals(adLoader2.getPlacementId()) && matchesLoaderState(adLoader2, state)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394359L) {
                        PrintStream printStream3 = System.out;
                        printStream3.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader2;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394359L) {
            PrintStream printStream5 = System.out;
            printStream5.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Prunes the set, then counts the entries that have a loader: all of them when queue is true,
     * otherwise only loaders that are not idle. Example: three entries, one of them idle, count 3
     * with queue true and 2 with queue false. A null or unknown key counts 0.
     */
    public int countLoaders(String key, boolean queue) {
        long currentTimeMillis = System.currentTimeMillis();
        if (key == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(key);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                pruneSet(concurrentSkipListSet);
            }
            List<AdCacheEntry> arrayList = new ArrayList<>();
            if (concurrentSkipListSet != null) {
                for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                    AdLoader loader = adCacheEntry.loader;
                    if (loader != null) {
                        if (queue) {
                            arrayList.add(adCacheEntry);
                        } else if (!isIdleLoader(loader)) {
                            arrayList.add(adCacheEntry);
                        }
                    }
                }

            }
            int size = arrayList.size();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394360L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }

        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1709279394360L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Text dump of every set whose key does not start with the prefix, written as the key, a
     * separator, the set's toString and a blank line.
     */
    public String dumpCache() {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdCacheEntry> loaderSet = loaderSets.get(key);
            if (loaderSet != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(loaderSet.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }

        String toString = stringBuffer.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toString;
    }

    /**
     * Text dump of only the sets whose key starts with the prefix, in the same format as
     * dumpCache.
     */
    public String dumpPrefixedCache() {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : loaderSets.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdCacheEntry> loaderSet = loaderSets.get(key);
                if (loaderSet != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(loaderSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }

        String toString = stringBuffer.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toString;
    }

    /**
     * Empties the set under str in place but keeps the key mapped. containsKey stays true, so
     * later fetches find an empty set and return null. Unlike pruning, no events are reported for
     * the removed entries.
     */
    public void clearLoaders(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderSets.containsKey(str)) {
            ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(str);
            if (concurrentSkipListSet != null) {
                concurrentSkipListSet.clear();
                if (SdkManager.isDebugEnabled()) {
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream2 = System.out;
            printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Availability check that takes the tag and source id into account. Idle loaders count only
     * while the config is not blocked.
     */
    public boolean hasMatchingLoader(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasGranularAvailableLoader = hasAvailableLoader(str, str2, str3, !isFlagEnabled());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasGranularAvailableLoader;
    }

    /**
     * Prunes, then answers whether the set under key can serve a request. For a prefixed key with
     * a whitelisted tag, an entry must match the tag or source key and must not be idle unless
     * includeIdle is set. Otherwise includeIdle alone makes any non-empty set count; without it,
     * some loader must have an available ad. A null key gives false.
     */
    public boolean hasAvailableLoader(String key, String tag, String sourceKey, boolean includeIdle) {
        long currentTimeMillis = System.currentTimeMillis();

        if (key == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loaderSets.containsKey(key)) {
            ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(key);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                pruneSet(concurrentSkipListSet);
            }
            // Checked again because pruning may have emptied the set.
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {

                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && AdConfigManager.getInstance().isWhitelisted(tag)) {

                    // A whitelisted request with no matching entry falls through to false without
                    // trying the general rule in the else branch.
                    for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                        AdLoader adLoader = adCacheEntry.loader;
                        if (includeIdle || !isIdleLoader(adLoader)) {
                            // Example: for request tag x and source s, an entry with tag y and
                            // source s qualifies, while an entry with an empty tag and source t
                            // does not.
                            if (!TextUtils.isEmpty(adLoader.getTag()) && adLoader.getTag().equals(tag) || (!TextUtils.isEmpty(adLoader.getSourceKey()) && adLoader.getSourceKey().equals(sourceKey))) {
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1709279394360L) {
                                    PrintStream printStream2 = System.out;
                                    printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    }
                } else {
                    // With idle loaders allowed, any entry left after pruning is enough.
                    if (includeIdle) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279394360L) {
                            PrintStream printStream3 = System.out;
                            printStream3.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
                        if (adCacheEntry.loader.getAvailableCount() > 0) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1709279394360L) {
                                PrintStream printStream4 = System.out;
                                printStream4.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }

                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394360L) {
            PrintStream printStream5 = System.out;
            printStream5.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Whole-key availability in which idle loaders count only while the config is not blocked.
     */
    public boolean hasLoaderFor(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasGranularAvailableLoader = hasAvailableLoader(str, null, null, !isFlagEnabled());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasGranularAvailableLoader;
    }

    /**
     * Removes expired and discarded entries from a set in place, reporting expired ones with code
     * 1 and discarded ones with code 2. For an expired entry, the best related alternative from
     * findFallbackLoader is passed to logLoaderSelection. If anything was removed and the set ends
     * up empty, notifyEmptyKey receives the index of the last loader visited.
     */
    public void pruneSet(ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet) {
        long currentTimeMillis = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        boolean removedAny = false;
        int loaderIndex = -1;
        // Removing while iterating is allowed by the skip-list set's weakly consistent iterator.
        for (AdCacheEntry adCacheEntry : concurrentSkipListSet) {
            AdLoader adLoader = adCacheEntry.loader;
            // Recorded for every entry, so notifyEmptyKey receives the index of the last entry in
            // order.
            loaderIndex = adLoader.getLoaderIndex();
            if (adCacheEntry.isExpired()) {
                reportLoaderEvent(adLoader, 1);
                // Looked up before the removal, so the expired entry's own set still contains it
                // while the first entries are compared.
                AdCacheEntry fallbackLoader = findFallbackLoader(adCacheEntry);
                boolean remove = concurrentSkipListSet.remove(adCacheEntry);
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriorityValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                AdLoader adLoader2 = fallbackLoader != null ? fallbackLoader.loader : null;
                logLoaderSelection(adCacheEntry.loader, adLoader2);
            } else {
                // Entries that are neither expired nor discarded are left alone and do not set
                // removedAny.
                if (!adLoader.isDiscarded()) {
                    continue;
                }
                reportLoaderEvent(adLoader, 2);
                concurrentSkipListSet.remove(adCacheEntry);
            }
            removedAny = true;
        }

        if (removedAny && concurrentSkipListSet.size() == 0) {
            notifyEmptyKey(loaderIndex);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394359L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Caches a ready loader's candidate under key. Null, unready or discarded loaders are ignored.
     * The request manager's flags decide whether the loader is activated, deactivated or suspended
     * and whether the set is trimmed. The candidate is then inserted as a new entry, the set is
     * optionally trimmed, its loader indices are renumbered and the set is stored back under key.
     */
    public void cacheLoader2(final String key, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String emptySlot = "";
        if (!adLoader.isReady()) {

            if (SdkManager.isDebugEnabled()) {
                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() != null ? adLoader.getRequestManager().getSlotId() : emptySlot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adLoader.isDiscarded()) {
            if (SdkManager.isDebugEnabled()) {
                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() != null ? adLoader.getRequestManager().getSlotId() : emptySlot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1709279394360L) {
                PrintStream printStream3 = System.out;
                printStream3.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final AdRequestManager2 requestManager = adLoader.getRequestManager();
        boolean shouldTrim;
        // Decision table: an ad already shown, or flag16, activates the loader and trims.
        // Otherwise flag64 deactivates without trimming; without flag1024 the set is trimmed and
        // the state left as is; with flag1024 the loader is suspended without trimming. With no
        // request manager the set is trimmed.
        if (requestManager != null) {
            if (!requestManager.isAdShown() && !requestManager.hasFlag16()) {
                if (requestManager.hasFlag64()) {
                    adLoader.deactivate();
                    shouldTrim = false;
                } else if (!requestManager.isFlag1024Set()) {
                    shouldTrim = true;
                } else {
                    adLoader.suspend();
                    shouldTrim = false;
                }
            } else {
                adLoader.activate();
                shouldTrim = true;
            }
        } else {
            shouldTrim = true;
        }
        // The stored entry is for getCandidate(), not necessarily adLoader itself; adLoader is
        // still used as trimLoaders' reference.
        AdLoader candidate = adLoader.getCandidate();

        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet;
        if (loaderSets.containsKey(key)) {

            concurrentSkipListSet = loaderSets.get(key);
            // ConcurrentHashMap holds no null values, so null here means a concurrent removal
            // after containsKey. The fresh set is registered by the put further down.
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<>();
            }
        } else {
            concurrentSkipListSet = new ConcurrentSkipListSet<>();
            loaderSets.put(key, concurrentSkipListSet);
        }

        // A candidate whose new entry compares equal to an existing one is not added again.
        concurrentSkipListSet.add(AdCacheEntry.createNow(candidate));
        if (SdkManager.isDebugEnabled()) {
            Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(candidate.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(candidate.getPriorityValue()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(candidate.getRequestManager() != null ? candidate.getRequestManager().getSlotId() : emptySlot).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

        if (shouldTrim) {
            trimLoaders(concurrentSkipListSet, adLoader);
        }
        // Indices start at 1 when the request manager has the debug flag and the loader has a
        // holder, otherwise at 0.
        updateLoaderIndices(concurrentSkipListSet, requestManager != null && requestManager.hasFlagDebug() && adLoader.getHolder() != null ? 1 : 0);
        // Stores the freshly created set when the race above happened; otherwise it puts back the
        // same instance.
        loaderSets.put(key, concurrentSkipListSet);
        if (SdkManager.isDebugEnabled()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream4 = System.out;
            printStream4.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Live view of the map's values: it reflects later changes, and the sets it contains are
     * mutable.
     */
    public Collection<? extends SortedSet<AdCacheEntry>> getAllSets() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdCacheEntry>> collectionValues = loaderSets.values();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return collectionValues;
    }

    /**
     * Same as getLoaderSet without pruning, so expired or discarded entries can be included.
     */
    public Set<AdCacheEntry> getLoaders(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<AdCacheEntry> loaderSet = getLoaderSet(key, false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394360L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderSet;
    }

    /**
     * Returns up to two loaders for a request. It prunes, walks the set in order removing matching
     * expired and discarded entries, skips loaders held back by the auto-show interval, and takes
     * the next usable ones. pickBestCandidate then runs on the last entry taken, and its choice is
     * merged into the result. Taken loaders stay in the set.
     */
    public AdLoader[] takeLoaders(AdSlotSettings adSlotSettings) {
        long currentTimeMillis = System.currentTimeMillis();
        final String tag = adSlotSettings.getExtra();
        boolean isVerbose = adSlotSettings.isCloseable();
        final String tag2 = adSlotSettings.getTag();
        final String sourceKey = adSlotSettings.getSourceId();
        AdLoader loader = adSlotSettings.getLoader();
        boolean isAutoShow = adSlotSettings.isAutoShow();
        // Always of length two; unused slots stay null, so callers must check each slot.
        AdLoader[] adLoaders = new AdLoader[2];
        if (!loaderSets.containsKey(tag)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394360L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaders;
        }

        ConcurrentSkipListSet<AdCacheEntry> concurrentSkipListSet = loaderSets.get(tag);
        AdCacheEntry adCacheEntry2 = null;
        int takenTotal = 0;
        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            pruneSet(concurrentSkipListSet);

            if (concurrentSkipListSet.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394360L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaders;
            }
            Iterator<AdCacheEntry> adCacheEntryIterator = concurrentSkipListSet.iterator();

            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Same prefix and whitelist filter as in fetchLoader: other entries are skipped
            // without being touched.
            boolean isMatchingLoader = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigManager.getInstance().isWhitelisted(tag2);
            int takenCount = 0;
            // Stops after two takes, so later entries are neither inspected nor removed.
            while (adCacheEntryIterator.hasNext() && takenCount < 2) {

                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + takenCount);
                AdCacheEntry adCacheEntry = adCacheEntryIterator.next();
                AdLoader adLoader = adCacheEntry.loader;
                if (!isMatchingLoader || ((!TextUtils.isEmpty(adLoader.getTag()) && adLoader.getTag().equals(tag2)) || (!TextUtils.isEmpty(adLoader.getSourceKey()) && adLoader.getSourceKey().equals(sourceKey)))) {
                    if (adCacheEntry.isExpired()) {
                        if (SdkManager.isDebugEnabled()) {
                            if (isVerbose) {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }

                        // Unlike fetchLoader and pruneSet, removals in this walk send no coded
                        // event; only logLoaderSelection runs.
                        adCacheEntryIterator.remove();

                        logLoaderSelection(adLoader, null);
                    } else if (adLoader.isDiscarded()) {
                        if (SdkManager.isDebugEnabled()) {
                            if (isVerbose) {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }

                        adCacheEntryIterator.remove();
                    } else if (isAutoShow && AdLoadLimiter.isWithinInterval(adLoader)) {

                        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The request's own held-back loader is only logged, while other held-back
                        // loaders get a session-info report with code 1. In both cases the loader
                        // is not taken.
                        if (loader != null && adLoader == loader) {
                            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter3.reportSessionInfo(adLoader.getSnapshot(), 1);
                        }
                    } else {

                        if (SdkManager.isDebugEnabled()) {
                            if (isVerbose) {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                Logger.info(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(tag).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getRequestManager() == null ? "" : adLoader.getRequestManager().getSlotId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }

                        if (SdkManager.isDebugEnabled()) {
                            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                        }
                        adLoader.getSnapshot().setThreshold(-1.0d);
                        adLoaders[takenCount] = adLoader;
                        // Remembers the last entry taken, so pickBestCandidate compares the peers
                        // at its priority.
                        adCacheEntry2 = adCacheEntry;
                        takenCount++;
                    }
                }
            }
            takenTotal = takenCount;
        }
        // Re-ranking needs a tag or source id; without either, the loaders stay in walk order.
        if (takenTotal > 0 && (!TextUtils.isEmpty(tag2) || !TextUtils.isEmpty(sourceKey))) {

            // If two loaders were taken, the candidate is chosen among the second loader's
            // priority peers.
            AdLoader loader2 = pickBestCandidate(adSlotSettings, adCacheEntry2, concurrentSkipListSet).loader;
            // With two loaders A and B taken and best choice C: if C is neither of them, C goes
            // first followed by A when A and B share a priority, otherwise C replaces B. If C is B
            // and the priorities match, the order becomes B, A; if C is A, nothing changes.
            // Example: A and B at 5 with C gives [C, A]; A at 5 and B at 3 with C gives [A, C].
            if (takenTotal == 2) {
                AdLoader adLoader2 = adLoaders[0];
                AdLoader adLoader3 = adLoaders[1];
                if (loader2 != adLoader2 && loader2 != adLoader3) {
                    if (adLoader2.getPriorityValue() == adLoader3.getPriorityValue()) {
                        adLoaders[0] = loader2;
                        adLoaders[1] = adLoader2;
                    } else {
                        adLoaders[1] = loader2;
                    }
                } else if (adLoader2.getPriorityValue() == adLoader3.getPriorityValue() && loader2 == adLoader3) {
                    adLoaders[0] = adLoaders[1];
                    adLoaders[1] = adLoader2;
                }
            } else {
                // With a single take, the best choice replaces it outright and may be the same
                // loader.
                adLoaders[0] = loader2;
            }
        }
        // Release happens after re-ranking, so it applies to the loaders actually returned, and
        // only when isCloseable() was false.
        if (!isVerbose) {
            for (int i3 = 0; i3 < 2; i3++) {
                AdLoader adLoader4 = adLoaders[i3];
                if (adLoader4 != null) {
                    adLoader4.release();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394360L) {
            PrintStream printStream3 = System.out;
            printStream3.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaders;
    }

    /**
     * Holds one shared instance of each manager type. The instances are created when this class is
     * initialized, on the first call to one of its getters. JVM class initialization runs that
     * creation once, even across threads.
     */
    public static class InstanceHolder {
        /**
         * Types cross over: a LoaderCache stands behind AdLoaderManager here, and a LoaderManager
         * behind AdLoaderCache2 below.
         */
        private static final AdLoaderManager loaderManagerInstance = new LoaderCache();
        private static final AdCache cacheInstance = new AdCacheManager();
        private static final AdLoaderCache loaderCacheInstance = new AdCacheImpl();
        private static final AdLoaderCache2 loaderCache2Instance = new LoaderManager();

        /**
         * Private constructor, since only the static members are used.
         */
        private InstanceHolder() {
        }

        /**
         * Returns the same LoaderCache instance on every call.
         */
        public static AdLoaderManager getLoaderManager() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager instance = loaderManagerInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        public static AdLoaderCache2 getLoaderCache2() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache2 instance = loaderCache2Instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        public static AdLoaderCache getLoaderCache() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache instance = loaderCacheInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        public static AdCache getCache() {
            long currentTimeMillis = System.currentTimeMillis();
            AdCache instance = cacheInstance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394359L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
