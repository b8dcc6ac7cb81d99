/*
 * Implements the AdCache operations on top of the inherited AdLoaderPool: nearly every method
 * delegates to one pool method and times the call, printing the elapsed milliseconds only when
 * they exceed a fixed threshold. The one piece of its own logic is pruneLoaders. It checks a
 * channel's cached entries against the configured eCPM floor, moves qualifying loaders into the
 * default cache and drops expired ones. It then hands the remaining and removed sets back to the
 * pool through putLoaderSet. The logTag and released state it touches are inherited fields set up
 * by the constructors.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告缓存管理类
 */
public final class AdCacheManager extends AdLoaderPool implements AdCache {

    /**
     * Prunes one channel's entries taken from the given cache, not from this pool. Expired loaders
     * are removed. Loaders whose eCPM is at or above the floor are copied into the default cache
     * and removed here. Loaders below the floor, or with no eCPM, stay in the set.
     */
    @Override
    public void pruneLoaders(String adChannelId, AdCacheBase cache) {
        long st = System.currentTimeMillis();
        //广告Set
        Set<AdCacheEntry> loadersSet = cache.findLoaders(adChannelId);
        // An empty or null set is only logged, and putLoaderSet is skipped entirely for this
        // channel.
        if (loadersSet == null || loadersSet.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[] {

            }, new byte[] {
            }) + adChannelId + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        } else {
            //需要被清除的广告
            Set<AdCacheEntry> needClearSet = new HashSet<>();
            // When the config is disabled or no floor is set, needClearSet stays empty, so
            // putLoaderSet at the end receives the set unchanged.
            if (AdConfigManager.isEnabled()) {
                //ecpm底线
                Double ecpmFloor = AdConfigManager.getEcpmFloor();
                if (ecpmFloor != null) {
                    // Unboxed once so the comparisons in the loop below use a primitive double.
                    double ecpmFloor2 = ecpmFloor;
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[] {

                    }, new byte[] {
                    }) + ecpmFloor2);
                    for (AdCacheEntry entry : loadersSet) {
                        AdLoader loader = entry.loader;
                        // Expiry is checked before eCPM, so an expired loader is cleared even if
                        // its eCPM would meet the floor.
                        if (loader.isExpired()) {
                            needClearSet.add(entry);
                        } else {
                            // The pool type becomes the default-cache key; for example, a pool
                            // type of 3 stores the loader under "3".
                            int cpmFromAllAd = loader.getPoolType();
                            // The comparison is inclusive: with a floor of 10.0, a loader whose
                            // eCPM is exactly 10.0 qualifies and is moved.
                            if (loader.hasEcpm() && loader.getEcpm() >= ecpmFloor2) {
                                Logger.debugChunked(logTag,
                                        loader.getPositionId() + StringDecoder.decode(new byte[] {

                                        }, new byte[] {
                                        }) + loader.getEcpm() + StringDecoder.decode(new byte[] {

                                        }, new byte[] {
                                        }) + ecpmFloor2);
                                //将广告存储到默认缓存池
                                AdLoaderPool.getDefaultCache().addLoader(String.valueOf(cpmFromAllAd), entry.loader);
                                // The entry is also marked for removal, so a qualifying loader
                                // ends up only in the default cache and not in this channel's set.
                                needClearSet.add(entry);
                            } else if (!loader.hasEcpm()) {
                                // A loader without an eCPM is only logged; it is neither moved nor
                                // cleared.
                                Logger.debugChunked(logTag, StringDecoder.decode(new byte[] {

                                }, new byte[] {
                                }) + loader.getSource()
                                        + StringDecoder.decode(new byte[] {

                                        }, new byte[] {
                                        }) + loader.getPositionId()
                                        + StringDecoder.decode(new byte[] {

                                        }, new byte[] {

                                        }));
                            }
                        }
                    }
                    if (!needClearSet.isEmpty()) {
                        // removeAll returns false when the set did not change, and in that case
                        // each entry is removed individually as a second attempt.
                        if (!loadersSet.removeAll(needClearSet)) {//逐个移除需要被清除的广告
                            for (AdCacheEntry entry : needClearSet) {
                                loadersSet.remove(entry);
                            }
                        }
                    }
                    // Logs how many entries remain after pruning.
                    Logger.debugChunked(logTag,
                            StringDecoder.decode(new byte[] {

                            },
                                    new byte[] {
                                    }) + loadersSet.size() + StringDecoder.decode(new byte[] {

                            }, new byte[] {
                            }));
                } else {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[] {

                    }, new byte[] {
                    }));
                }
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[] {

                }, new byte[] {
                }));
            }
            // Both the remaining set and the removed entries are passed on, so the pool can update
            // its channel mapping and handle what was cleared.
            putLoaderSet(adChannelId, loadersSet, needClearSet);
        }
        // The same timing pattern wraps every delegating method below: measure with the wall clock
        // and print only above the threshold.
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    /**
     * Drops every cached loader for the channel through clearLoaders.
     */
    @Override
    public void removeLoaders(String adChannelId) {
        long st = System.currentTimeMillis();
        clearLoaders(adChannelId);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    /**
     * Reports whether the pool holds any loader for the channel; the result is returned unchanged
     * after timing.
     */
    @Override
    public boolean hasCache(String adChannelId) {
        long st = System.currentTimeMillis();
        boolean result = hasLoaderFor(adChannelId);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Returns the pool's entry set for the channel as given by getLoaders, or null when the pool
     * has none.
     */
    @Override
    public Set<AdCacheEntry> findLoaders(String adChannelId) {
        long st = System.currentTimeMillis();
        Set<AdCacheEntry> result = getLoaders(adChannelId);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    @Override
    public void putLoader(String adChannelId, AdLoader loader) {
        long st = System.currentTimeMillis();
        removeLoader(adChannelId, loader);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    /**
     * Exposes every per-channel sorted set held by the pool.
     */
    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllGroups() {
        long st = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> result = getAllSets();
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * needNotNull is forwarded to getLoaderSet, which decides whether a missing channel yields a
     * set or null.
     */
    @Override
    public Set<AdCacheEntry> fetchLoaders(String adChannelId, boolean needNotNull) {
        long st = System.currentTimeMillis();
        Set<AdCacheEntry> result = getLoaderSet(adChannelId, needNotNull);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    @Override
    public AdLoader loadAd(String adChannelId, boolean needNotNull) {
        long st = System.currentTimeMillis();
        // The settings are closeable, have no replacement loader and autoShow off, and needNotNull
        // is passed as the preload flag.
        AdLoader result = fetchLoader(AdSlotSettings.Builder.of(adChannelId).withCloseable(true).withLoader(null).withAutoShow(false).withPreload(needNotNull).build());
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    /**
     * Adds only timing around the pool's own pruning of a single concurrent set.
     */
    @Override
    public void pruneSet(ConcurrentSkipListSet<AdCacheEntry> loadersSet) {
        long st = System.currentTimeMillis();
        super.pruneSet(loadersSet);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    /**
     * Goes through storeLoader, so the loader is stored via cacheLoader2 and that call is timed as
     * well.
     */
    @Override
    public void addLoader(String adChannelId, AdLoader loader) {
        long st = System.currentTimeMillis();
        storeLoader(adChannelId, loader);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    @Override
    public AdLoader obtainLoader(String key, String adChannelId, int adType) {
        long st = System.currentTimeMillis();
        AdLoader result = findLoaderByPlacement(key, adChannelId, adType);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    @Override
    public AdLoader[] loadAds(String adChannelId, @Nullable AdLoader loaderVo, boolean needNotNull) {
        long st = System.currentTimeMillis();
        // Unlike buildLoader, the tag and source id are explicitly null, preload is always true
        // and needNotNull drives autoShow; takeLoaders can return several loaders at once.
        AdLoader[] result = takeLoaders(AdSlotSettings.Builder.of(adChannelId).withCloseable(true).withTag(null).withSourceId(null).withLoader(loaderVo).withAutoShow(needNotNull).withPreload(true).build());
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    @Override
    public void storeLoader(String adChannelId, AdLoader loader) {
        long st = System.currentTimeMillis();
        cacheLoader2(adChannelId, loader);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
    }

    /**
     * Shorthand for buildLoader with no loader to replace and both flags false.
     */
    @Override
    public AdLoader createLoader(String adChannelId) {
        long st = System.currentTimeMillis();
        AdLoader result = buildLoader(adChannelId, null, false, false);
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    @Override
    public AdLoader buildLoader(String adChannelId, @Nullable AdLoader loaderToReplace, boolean needNotNull, boolean isPreload) {
        long st = System.currentTimeMillis();
        // loaderToReplace is carried inside the settings, so fetchLoader can substitute it.
        // needNotNull maps to autoShow and isPreload maps to preload.
        AdLoader result = fetchLoader(AdSlotSettings.Builder.of(adChannelId).withCloseable(true).withLoader(loaderToReplace).withAutoShow(needNotNull).withPreload(isPreload).build());
        long et = System.currentTimeMillis() - st;
        if (et > 1709279394357L) {
            System.out.println(et + StringDecoder.decode(new byte[] {

            }, new byte[] {
            }));
        }
        return result;
    }

    public AdCacheManager() {
        super();
        String ttt = StringDecoder.decode(new byte[] {

        }, new byte[] {
        });
        // The default constructor extends the inherited tag with a decoded suffix so that its log
        // lines can be told apart.
        logTag = logTag + ttt;
    }

    /**
     * Keeps the caller's tag as given, with no suffix added.
     */
    public AdCacheManager(String logTag) {
        super(logTag);
    }

    public AdCacheManager(String logTag, boolean isReleased) {
        super(logTag);
        // Sets the inherited released flag directly after the superclass has been constructed.
        this.released = isReleased;
    }

}
