/*
 * Coordinates one group of ad loaders inside a chain of groups linked through nextGroup, and
 * decides when a finished loader is delivered, kept as a candidate or handed to the pool cache.
 * handleEmpty starts every loader in the group, and each result comes back through startLoading or
 * onLoaderPrepared into handleLoadedAd. A timeout posted on the main-thread Handler runs
 * tryLoadNext2, which falls back to a cached loader and sets reportEnabled, so that later results
 * are only pooled. When a group cannot deliver, refreshState starts the next group's handleEmpty;
 * in the last group it reports the outcome to the listener, or to observers when any are
 * registered. The shared flags filledFromCache, hasRequestedNext and reportEnabled, together with
 * the settings weight and revision counters, decide which branch each callback takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderGroup {
    /**
     * Holds the head and selected loader built by buildLoaderChain. getLoaderChain returns it only
     * when no following AbstractAdController group has a non-null head of its own.
     */
    public final AdLoaderQueue loaderQueue = new AdLoaderQueue();
    /**
     * Main-looper handler used only for the retry timeout posted by scheduleRetry. Calling
     * removeCallbacksAndMessages(null) on it cancels that pending tryLoadNext2 whenever a loader
     * is committed or the controller is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by addObserver. While it is null or has no observers, hasObservers is false
     * and results go straight to the listener and the pool instead of to observers.
     */
    public ObserverRegistry observable;
    /**
     * Holds either the loader committed for delivery or, while none is committed, the loaded
     * loader with the highest eCPM seen so far. handleBetterLoader falls back to it when a later
     * loader fails.
     */
    public AdLoader currentLoader;
    /**
     * Price of the last loader in the chain started by handleEmpty. The value -1 means no chain
     * has been started yet, and refreshState sends the value to observers only when it is zero or
     * more.
     */
    public double lastEcpm = -1;
    /**
     * Set once a loader has been delivered through the prefix-ready path or the end of the chain
     * has been reported. That path therefore runs at most once, because nothing in this class
     * resets the flag.
     */
    public boolean hasRequestedNext;
    public volatile boolean running = false;

    public AbstractAdController(AdRequestBuilder2 builder) {
        super(builder);
    }

    /**
     * Runs on the main thread, posted by notifyLoaderLoaded. It writes the first ready loader's
     * source, bid mode, eCPM, debug flag and ad unit to the pool log, then tells the listener.
     * findFirstReady is called a second time because the pool block is skipped when pool is null,
     * and the ad unit falls back to an empty string when no loader is ready.
     */
    private void notifyLoadSuccess() {
        long _timer = System.currentTimeMillis();

        if (pool != null) {
            AdLoader loader = findFirstReady();
            if (loader != null) {
                pool.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSource().getName());
                pool.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + bidMode);
                pool.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm());
                pool.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + pool.isDebugEnabled());
                pool.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId());
            }
        }
        AdLoader prepareLoader = findFirstReady();
        String adUnitId = prepareLoader != null ? prepareLoader.getAdUnitId() : "";
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + adUnitId + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
        AdListener2 adListener2 = listener;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Main-thread success report posted by notifyAdsUnavailable. It logs the loader captured when
     * the post was made rather than looking one up again, so the loader found then is the one
     * reported even if the ready set changes before the post runs.
     */
    private void dispatchLoaded(AdLoader safeLoader) {
        long _timer = System.currentTimeMillis();

        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + safeLoader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
        AdListener2 adListener2 = listener;
        if (adListener2 != null) {
            adListener2.onAdLoaded();
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True when the settings weight is positive and no greater than bidMode. For example, weight 2
     * with bidMode 3 gives true, while weight 0 or 4 gives false. handleEmpty skips the retry
     * timeout when this holds, and because a prefix-ready delivery sets the weight to bidMode, a
     * positive bidMode makes it true afterwards.
     */
    private boolean hasValidCachedAd() {
        long _timer = System.currentTimeMillis();

        boolean _result_ = settings.getWeight() > 0 && settings.getWeight() <= bidMode;

        long result = System.currentTimeMillis() - _timer;
        if (result > 1709279394318L) {
            System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return _result_;
    }

    /**
     * Main-thread failure report posted by notifyAdsUnavailable when no ready loader exists. It
     * appends to the pool log when a pool is set, then calls onAdFailed on the listener if there
     * is one.
     */
    private void notifyLoadFailed() {
        long _timer = System.currentTimeMillis();

        AdRequestManager2 adRequestManager2 = pool;
        if (adRequestManager2 != null) {
            adRequestManager2.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
        AdListener2 adListener2 = listener;
        if (adListener2 != null) {
            adListener2.onAdFailed(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Timeout callback posted by scheduleRetry. reportEnabled is set first, so any loader that
     * finishes after this point is sent by handleLoadedAd to addLoaderToPool and its failures stop
     * there, instead of competing for delivery. filledFromCache is cleared so that only a cache
     * hit below can set it again.
     */
    private void tryLoadNext2() {
        long _timer = System.currentTimeMillis();

        reportEnabled = true;
        filledFromCache = false;
        // The first candidate is the loader cached under cacheKey. The pool's current loader
        // replaces it when it serves the same placementId.
        AdLoader cacheLoader = getLoaderFromPool(cacheKey, 0);

        AdLoader pLoader = pool.getCurrentLoader2();
        if (pLoader != null && pLoader.getPlacementId().equals(placementId)) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            cacheLoader = pLoader;
        }

        // A cache hit is moved to the front of this group, marked as filled and announced.
        // loadNextGroup then decides whether the pool should show it.
        if (cacheLoader != null) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheLoader.getAdUnitId(), preloadEnabled);
            insertLoaderFirst(cacheLoader);
            filledFromCache = true;
            notifyLoaderLoaded(cacheLoader);
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            loadNextGroup();
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            // With no cached loader, only the last group of the chain searches the pool's groups,
            // starting at getConfig2 and following getNextGroup. It takes the best loader of the
            // first group that has any loaders and inspects no later groups. A group that has a
            // nextGroup skips both this search and loadNextGroup.
            if (nextGroup == null) {
                for (AdLoaderGroup group = getPool().getConfig2(); group != null; group = group.getNextGroup()) {

                    if (group.loaders.size() > 0) {
                        AdLoader bestLoader = findBestLoader(group.loaders);
                        if (bestLoader != null && bestLoader != null) {
                            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + bestLoader.getAdUnitId(), preloadEnabled);
                            insertLoaderFirst(bestLoader);
                            filledFromCache = true;
                            // Once a pool loader has been taken over, this group's own loaders
                            // list is emptied before the loader is announced.
                            loaders.clear();
                            notifyLoaderLoaded(bestLoader);
                            break;
                        }
                    }
                }
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                loadNextGroup();
            }
        }


        // refreshState moves on to the next group or reports the end of the chain. It runs when
        // nothing was filled, or when fewer successes have been counted than maxLoaders; for
        // example, revision 1 with maxLoaders 3 still advances even after a cache hit.
        if (!filledFromCache || settings.getRevision() < maxLoaders) {
            refreshState();
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394319L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True when the weight is positive but differs from bidMode, for example weight 1 with bidMode
     * 3. handleLoadedAd then caches and shows the loader without notifying. After
     * setWeight(bidMode) it stays false until the weight or bidMode changes.
     */
    public boolean isPartiallyFilled() {
        long _timer = System.currentTimeMillis();

        boolean _result_ = settings.getWeight() > 0 && settings.getWeight() != bidMode;

        long result = System.currentTimeMillis() - _timer;
        if (result > 1709279394318L) {
            System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return _result_;
    }

    /**
     * Central result handler reached from startLoading and onLoaderPrepared, for successes and
     * failures alike. The loaded flag chooses the path. A success is counted in the settings
     * revision and then pooled, partially filled, delivered at once or kept as a candidate. A
     * failure goes to handleBetterLoader unless reportEnabled is set.
     */
    public void handleLoadedAd(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        // An empty group has no chain to rank against. A usable, unexpired result is therefore
        // only detached and cached, and it is shown when isCached confirms it was stored. A failed
        // or expired result is dropped.
        if (isEmpty()) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            if (loader.loaded && !loader.isExpired()) {
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                if (isCached()) {
                    pool.showAd(cacheKey);
                }
            }

            long result = System.currentTimeMillis() - _timer;
            if (result > 1709279394318L) {
                System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // loaderQueue is rebuilt from the current chain before this result is logged or ranked, so
        // getLoaderChain sees state that includes this loader.
        buildLoaderChain();

        debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        debugLog.append(loader.getAdUnitId());
        debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        debugLog.append(loader.getEcpm());
        debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));

        if (loader.loaded) {
            // Only successes increment the revision counter. checkPreferredLoader and tryLoadNext2
            // compare that counter with maxLoaders to decide whether more groups should run.
            reportLoadEvent(loader);
            settings.incrementRevision();
            // After tryLoadNext2 has set reportEnabled, a success is not delivered here.
            // addLoaderToPool caches it and continues with tryLoadNext.
            if (reportEnabled) {
                addLoaderToPool(loader);

                long result = System.currentTimeMillis() - _timer;
                if (result > 1709279394318L) {
                    System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return;
            }
            // The first two branches below cancel the pending retry before committing, so
            // tryLoadNext2 cannot run after a loader was chosen. The last branch leaves the timer
            // running because it only records a candidate.
            if (isPartiallyFilled()) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxLoaders + StringDecoder.decode(new byte[] {}, new byte[] {}) + settings.getRevision());
                mainHandler.removeCallbacksAndMessages(null);
                filledFromCache = true;
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                insertLoaderFirst(loader);
                currentLoader = loader;
                if (isCached()) {
                    pool.showAd(cacheKey);
                }
            } else if (!hasRequestedNext && isPrefixReady(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                filledFromCache = true;
                debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
                insertLoaderFirst(loader);

                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId(), preloadEnabled);
                currentLoader = loader;
                notifyLoaderLoaded(loader);
                hasRequestedNext = true;
                settings.setWeight(bidMode);
            } else {
                // The loader is not yet deliverable, so whichever loaded loader has the higher
                // eCPM is kept as currentLoader. For example, 2.5 replaces 1.8, but an equal 1.8
                // does not. This loader is cached either way.
                if (currentLoader == null || isHigherPrice(loader, currentLoader)) {
                    currentLoader = loader;
                }
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId(), preloadEnabled);
                debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                detachLoader(loader);
                cacheLoader(cacheKey, loader);
            }
            // Runs for every success that was not pooled, and may call refreshState to start the
            // next group.
            checkPreferredLoader(loader);

            long result = System.currentTimeMillis() - _timer;
            if (result > 1709279394318L) {
                System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }

        // 失败
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId(), preloadEnabled);


        // Failure path. Once reportEnabled is set, failures are only logged. Before that,
        // handleBetterLoader may deliver the best earlier success or give up on this group.
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxLoaders + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + settings.getRevision());

        if (reportEnabled) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);

            long result = System.currentTimeMillis() - _timer;
            if (result > 1709279394318L) {
                System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }

        handleBetterLoader(loader);

        long result = System.currentTimeMillis() - _timer;
        if (result > 1709279394318L) {
            System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    public void onLoadFinished() {
        long _timer = System.currentTimeMillis();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Reports the outcome at the end of the chain. With observers, they receive a single
     * ObserverInfo and nothing else happens. Otherwise, a ready loader is delivered through
     * dispatchLoaded, or notifyLoadFailed runs when there is none; both are posted to the main
     * thread. In either case the pool is then asked to show the cacheKey entry.
     */
    public void notifyAdsUnavailable() {
        long _timer = System.currentTimeMillis();

        if (hasObservers()) {
            ObserverInfo observerInfo = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
            observable.notifyObservers(observerInfo);
        } else {
            // filledFromCache is set whenever tryFillLoader reports success, even if
            // findFirstReady then finds nothing.
            if (tryFillLoader(null)) {
                filledFromCache = true;
            }
            AdLoader safeLoader = findFirstReady();
            if (safeLoader != null) {
                loading = true;
                filledFromCache = true;
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
                // safeLoader is captured by the lambda, so dispatchLoaded receives exactly the
                // loader found here.
                ThreadUtils2.postToMain(() -> dispatchLoaded(safeLoader));
            } else {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
                ThreadUtils2.postToMain(() -> notifyLoadFailed());
            }

            AdRequestManager2 adRequestManager2 = pool;
            if (adRequestManager2 != null) {
                adRequestManager2.showAd(cacheKey);
            }
        }

        onLoadFinished();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Loader callback whose body matches onLoaderPrepared. It logs, routes the loader through
     * handleLoadedAd, and then, unless reportEnabled is set, either notifies observers when the
     * chain has no head loader or lets loadNextGroup decide whether the pool should show an ad.
     */
    @Override
    public void startLoading(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
        debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getEcpm()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        handleLoadedAd(loader);

        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    ObserverInfo info = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    observable.notifyObservers(info);
                }
            } else {
                loadNextGroup();
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Looks first for this group's own loader through pollLoader, then asks each following group
     * recursively. It returns null only when no group in the rest of the chain yields a loader.
     */
    @Override
    public AdLoader findCurrentLoader(boolean isRealtime) {
        long _timer = System.currentTimeMillis();

        AdLoader loader = pollLoader(isRealtime);
        if (loader != null) {
            long _result = System.currentTimeMillis() - _timer;
            if (_result > 1709279394318L) {
                System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return loader;
        }

        if (nextGroup != null) {
            loader = nextGroup.findCurrentLoader(isRealtime);

            long _result = System.currentTimeMillis() - _timer;
            if (_result > 1709279394318L) {
                System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return loader;
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return null;
    }

    /**
     * Advances past this group. Observers first receive lastEcpm as the weight once a chain has
     * been started. Then the next group starts all its loaders through handleEmpty, with the debug
     * log cleared. In the last group, the end of the chain is reported and hasRequestedNext is
     * set. Unlike in loadNextGroup, the observer notification does not stop the rest of the
     * method.
     */
    @Override
    public void refreshState() {
        long _timer = System.currentTimeMillis();

        if (hasObservers()) {
            if (lastEcpm >= 0) {
                ObserverInfo observerInfo = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
                observerInfo.weight = lastEcpm;
                observable.notifyObservers(observerInfo);
            }

        }
        if (nextGroup != null) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            debugLog.setLength(0);
            nextGroup.handleEmpty();
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            notifyAdsUnavailable();
            hasRequestedNext = true;
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    /**
     * Recurses down the chain and returns the queue of the deepest following AbstractAdController
     * whose head is set. For example, in groups A, B and C with only B's head set, A gets B's
     * queue. A nextGroup of another type ends the search, and this group's own queue is returned.
     */
    public AdLoaderQueue getLoaderChain() {
        long _timer = System.currentTimeMillis();

        if (nextGroup instanceof AbstractAdController) {
            AdLoaderQueue queue = ((AbstractAdController) nextGroup).getLoaderChain();
            if (queue.head != null) {
                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return queue;
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return loaderQueue;
    }

    public boolean hasObservers() {
        long _timer = System.currentTimeMillis();

        boolean _result_ = observable != null && observable.countObservers() > 0;

        long result = System.currentTimeMillis() - _timer;
        if (result > 1709279394318L) {
            System.out.println(result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return _result_;
    }

    /**
     * Walks the active part of the chain from headLoader and stops at the first inactive loader.
     * The first loader becomes the queue head, and while the head is unloaded, each later loader
     * that is not ready takes its place. For example, with L1 unloaded and not ready, L2 ready and
     * L3 not ready, L3 ends as head. The selected loader is currentLoader when set, else the
     * loader after the head, else the next group's head loader. With no active loader, nothing
     * changes.
     */
    public void buildLoaderChain() {
        long _timer = System.currentTimeMillis();

        AdLoader loader = headLoader;
        while (loader != null && loader.active) {
            if (loaderQueue.head != null) {
                if (!loaderQueue.head.loaded && !loader.isReady()) {
                    loaderQueue.head = loader;
                }
            } else {
                loaderQueue.head = loader;
            }
            loader = loader.getNext();
        }

        if (loaderQueue.head != null) {
            if (currentLoader != null) {
                loaderQueue.selected = currentLoader;
            } else {
                AdLoader bestLoader = loaderQueue.head.getNext();
                if (bestLoader != null) {
                    loaderQueue.selected = bestLoader;
                } else {
                    if (nextGroup != null) {
                        AdLoader headNext = nextGroup.headLoader;
                        if (headNext != null) {
                            loaderQueue.selected = headNext;
                        }
                    }
                }
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts this group. The loaders list is cleared first, and an empty group passes straight on
     * through refreshState. Otherwise every loader in the chain is loaded and counted against the
     * placement in the pool, and lastEcpm takes the price of the final loader. The retry timeout
     * is armed unless hasValidCachedAd already holds.
     */
    @Override
    public void handleEmpty() {
        long _timer = System.currentTimeMillis();

        loaders.clear();
        if (isEmpty()) {
            refreshState();
            long _result = System.currentTimeMillis() - _timer;
            if (_result > 1709279394318L) {
                System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        // This local variable shadows the currentLoader field, so the field is not changed by this
        // loop.
        AdLoader currentLoader = headLoader;
        while (currentLoader != null) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getSource().getName() + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(getGroupId()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            currentLoader.load();
            getPool().incrementLoadCount(placementId);
            AdLoader nextLoader = currentLoader.getNext();
            if (nextLoader == null) {
                lastEcpm = currentLoader.getPrice();
            }
            currentLoader = nextLoader;
        }
        if (!hasValidCachedAd()) {
            scheduleRetry();
        } else {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // The head of the chain becomes the selected loader once every load has been started.
        loaderQueue.selected = headLoader;

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void resetState() {
        long _timer = System.currentTimeMillis();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Decides whether the pool should load and show for this placement, and observers take
     * precedence and end the method. With every loader finished, only the last group asks the
     * pool. With loaders still pending, a valid chain not filled from cache also asks only in the
     * last group. After the timeout, a ready loader makes any group ask, and no ready loader makes
     * only the last group ask. The final isChainValid check can only succeed with filledFromCache
     * set, because a valid unfilled chain has already returned.
     */
    @Override
    public void loadNextGroup() {
        long _timer = System.currentTimeMillis();

        if (hasObservers()) {
            ObserverInfo info = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
            observable.notifyObservers(info);

            long _result = System.currentTimeMillis() - _timer;
            if (_result > 1709279394318L) {
                System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        if (isAllLoaded()) {
            if (nextGroup == null) {
                getPool().loadAndShowAd(placementId);
            }
        } else {
            if (isChainValid() && !filledFromCache) {
                if (nextGroup == null) {
                    getPool().loadAndShowAd(placementId);
                }

                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return;
            }

            if (reportEnabled) {
                AdLoader loaded = findFirstReady();
                if (loaded != null) {
                    getPool().loadAndShowAd(placementId);

                    long _result = System.currentTimeMillis() - _timer;
                    if (_result > 1709279394318L) {
                        System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    return;
                } else if (nextGroup == null) {
                    getPool().loadAndShowAd(placementId);

                    long _result = System.currentTimeMillis() - _timer;
                    if (_result > 1709279394318L) {
                        System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    return;
                }
            }

            if (isChainValid()) {
                getPool().loadAndShowAd(placementId);

                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return;
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Arms the timeout: tryLoadNext2 runs on the main looper after timestamp milliseconds, unless
     * a commit or destroy removes it first. Calling this twice queues two callbacks, since it
     * never removes an earlier one.
     */
    public void scheduleRetry() {
        long _timer = System.currentTimeMillis();

        mainHandler.postDelayed(this::tryLoadNext2, timestamp);

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the debugLog buffer itself, so text appended later by this group appears in it, and
     * refreshState's setLength(0) empties it for every holder.
     */
    public StringBuffer getLogBuffer() {
        long _timer = System.currentTimeMillis();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return debugLog;
    }

    /**
     * After a success, decides whether to pull in more groups. With a valid chain and fewer
     * counted successes than maxLoaders, it calls refreshState; for example, revision 1 with
     * maxLoaders 3 does so. Otherwise it only logs, warning when maxLoaders exceeds 1 and the
     * revision has reached it.
     */
    public void checkPreferredLoader(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        if (settings.getRevision() < maxLoaders && isChainValid()) {
            Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + settings.getRevision() + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxLoaders + StringDecoder.decode(new byte[] {}, new byte[] {}));
            refreshState();
        } else {
            if (isChainValid() && maxLoaders > 1 && settings.getRevision() >= maxLoaders) {
                Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + settings.getRevision() + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxLoaders + StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else if (isChainValid() && maxLoaders <= 1) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The comparison is strict, so on equal eCPM the loader already held keeps its place.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader other) {
        long _timer = System.currentTimeMillis();

        boolean _result_ = loader.getEcpm() > other.getEcpm();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return _result_;
    }

    /**
     * Pooling path used once reportEnabled is set. The loader is detached and cached under
     * cacheKey, then added back to this group and to loaders. headerBidding is set, and the pool
     * shows the cached entry if isCached confirms it. A null loader is only logged, and
     * tryLoadNext runs in both cases.
     */
    public void addLoaderToPool(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        if (loader != null) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId(), preloadEnabled);
            debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            detachLoader(loader);
            cacheLoader(cacheKey, loader);

            debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            addLoader(loader);
            headerBidding = true;
            loaders.add(loader);
            if (isCached()) {
                pool.showAd(cacheKey);
            }
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
        }
        tryLoadNext();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Creates the registry on first use. From then on hasObservers is true, and
     * notifyLoaderLoaded, notifyAdsUnavailable and loadNextGroup notify observers instead of the
     * listener or pool.
     */
    @Override
    public void addObserver(Observer observer) {
        long _timer = System.currentTimeMillis();

        if (observable == null) {
            observable = new ObserverRegistry();
        }
        observable.addObserver(observer);

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Yields a loader only after this group was filled. With a head loader, it returns
     * headLoader.pollNext(). Without one, a non-realtime call gets null, while a realtime call
     * pulls a loader from the pool and puts it at the front. It then recurses, returning through
     * the head branch if the insertion set headLoader, or else searching the pool again.
     */
    public AdLoader pollLoader(boolean isRealtime) {
        long _timer = System.currentTimeMillis();

        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader loader = headLoader.pollNext();
                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return loader;
            }

            if (!isRealtime) {
                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return null;
            }

            AdLoader targetLoader = findLoaderFromPool(false);
            if (targetLoader != null) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + targetLoader.getAdUnitId(), preloadEnabled);
                filledFromCache = true;
                insertLoaderFirst(targetLoader);
                AdLoader loader = pollLoader(isRealtime);

                long _result = System.currentTimeMillis() - _timer;
                if (_result > 1709279394318L) {
                    System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return loader;
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return null;
    }

    /**
     * Follow-up after a failure. If an earlier success is held in currentLoader and the
     * prefix-ready delivery has not happened yet, that loader is delivered now, without caching
     * because handleLoadedAd cached it when recording it. checkPreferredLoader then runs with the
     * failed loader. Otherwise, when every loader has finished and none was recorded, the retry is
     * cancelled and the group's loaders are cleared. Unless the timeout already fired,
     * refreshState then starts the next group.
     */
    public void handleBetterLoader(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        if (currentLoader != null && !hasRequestedNext && isPrefixReady(currentLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = true;
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + currentLoader.getAdUnitId(), preloadEnabled);
            insertLoaderFirst(currentLoader);

            notifyLoaderLoaded(currentLoader);
            hasRequestedNext = true;
            settings.setWeight(bidMode);

            checkPreferredLoader(loader);

            long _result = System.currentTimeMillis() - _timer;
            if (_result > 1709279394318L) {
                System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return;
        }
        if (isAllLoaded() && currentLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = false;
            resetState();
            clearLoaders(true);
            if (!reportEnabled) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
                refreshState();
            }
        }

        tryLoadNext();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses the same routing as startLoading and differs only in logging the loader's price, so
     * both callbacks feed handleLoadedAd identically.
     */
    @Override
    public void onLoaderPrepared(AdLoader loader) {
        long _timer = System.currentTimeMillis();

        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdUnitId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPrice(), preloadEnabled);
        debugLog.append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getAdType())
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getAdUnitId()).append(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .append(loader.getEcpm()).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        handleLoadedAd(loader);

        if (!reportEnabled) {
            if (headLoader == null) {
                if (hasObservers()) {
                    ObserverInfo info = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    observable.notifyObservers(info);
                }
            } else {
                loadNextGroup();
            }
        }

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Cancels the pending retry and removes all observers before the base class tears down, so no
     * queued tryLoadNext2 or observer notification reaches a destroyed group.
     */
    @Override
    public void destroy() {
        long _timer = System.currentTimeMillis();

        mainHandler.removeCallbacksAndMessages(null);
        if (observable != null) {
            observable.deleteObservers();
        }
        super.destroy();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Announces a delivered loader. Observers get an ObserverInfo that carries this group as
     * extras. Without observers, the first ready loader is prepared and tryFillLoader receives it,
     * even when it is null. notifyLoadSuccess is then posted to the main thread and the pool is
     * asked to show the cacheKey entry.
     */
    public void notifyLoaderLoaded(AdLoader currentLoader) {
        long _timer = System.currentTimeMillis();

        if (hasObservers()) {
            if (maxLoaders > 1) {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxLoaders + StringDecoder.decode(new byte[] {}, new byte[] {}) + settings.getRevision());
            }

            ObserverInfo info = new ObserverInfo(StringDecoder.decode(new byte[] {}, new byte[] {}));
            info.extras = this;
            observable.notifyObservers(info);
        } else {
            AdLoader safeLoader = findFirstReady();
            if (safeLoader != null) {
                safeLoader.prepare();
            }
            tryFillLoader(safeLoader);
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}), preloadEnabled);
            ThreadUtils2.postToMain(this::notifyLoadSuccess);

            AdRequestManager2 adRequestManager2 = pool;
            if (adRequestManager2 != null) {
                adRequestManager2.showAd(cacheKey);
            }
        }
        onLoadFinished();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to getLoaderChain, so the fallback is the deepest following group's queue that has
     * a head, or else this group's own queue.
     */
    @Override
    public AdLoaderQueue getFallbackConfig() {
        long _timer = System.currentTimeMillis();

        long _result = System.currentTimeMillis() - _timer;
        if (_result > 1709279394318L) {
            System.out.println(_result + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return getLoaderChain();
    }
}
