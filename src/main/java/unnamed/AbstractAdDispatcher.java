/*
 * Chooses which ad loader in a linked chain of loaders is served and drives its loading, acting as
 * an Observer whose update method receives AdSlotInfo notifications and routes them by placementId
 * into ad selection, adoption of a controller, or a price floor. Selection has two parallel paths,
 * chosen by the inherited debugEnabled flag: runAdSelection paired with onAdLoaded, or
 * runAdSelection2 paired with dispatchLoader2. Loader callbacks such as startLoading(AdLoader),
 * onLoaderPrepared and loadAd choose between the two paths the same way. Both paths compare bid
 * prices, ecpm and priorities against the current loader, the parent chain's fallback queue and
 * the pool's bid limit, then reorder the chain with insertLoaderFirst and report through the
 * listener. The flags adReady, filledFromCache, loadInProgress and cancelled, the loaderStates
 * map, and two main-Looper handlers that carry delayed starts are the state these methods share.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Extends the loader group so that headLoader, the loader chain operations, pool, cacheKey,
 * listener and the log fields are inherited. The Observer side receives price, source and refresh
 * signals.
 */
public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {
    /**
     * Tag used by dispatchLoader2 and startLoading2. The other methods log under the inherited
     * logTag.
     */
    private static final String TAG = "AbstractAdDispatcher";
    /**
     * The "what" code that loaderHandler acts on. sendLoadMessage and dispatchLoader2 pass the
     * literal 1 instead of this constant, so all three must stay equal or the delayed mark is
     * never applied or never removed.
     */
    public static final int MSG_AD_LOADED = 1;
    public static final int STATUS_NONE = -1;
    /**
     * Caps how many chain nodes canLoadNext visits, so a very long or cyclic chain cannot keep the
     * walk running.
     */
    private static final int RETRY_LIMIT = 25;
    /**
     * The loader that runAdSelection scheduled for a delayed startLoadingWith after it lost to the
     * current loader but beat the bid limit. onAdLoaded treats a report from exactly this loader
     * separately and clears the field once that loader has loaded.
     */
    private AdLoader delayedLoader;
    private AdLoader cachedLoader;
    /**
     * Set when the chosen loader is valid and can show, or has a bid and a price. loadNextGroup
     * reads it to hold back the next group while a load is pending, and runAdSelection reads it to
     * decide whether to start a bidding loader after a delay.
     */
    private boolean loadInProgress;
    /**
     * Latches true after cancelOtherLoaders has pruned the chain down to the current loader. This
     * private flag is never reset in this class, so the pruning runs at most once per instance.
     */
    private boolean chainFinished = false;
    /**
     * Set by startLoad. It makes runAdSelection treat the best loader as null, and it lets
     * loadNextGroup continue while loadInProgress is set.
     */
    private boolean cancelled;
    /**
     * Supplied through setAdConfig. refreshState, handleEmpty and dispatchLoader2 dereference it
     * without a null check, so it must be set before any of them runs.
     */
    private AdConfig5 adConfig;
    /**
     * Controller adopted from AdSlotInfo.extras in setAdSource. updateLoadState and loadNextGroup
     * consult its chain validity and cache state.
     */
    public AbstractAdController adSource;
    /** 关联的加载器组，随本对象一起销毁 */
    public AdLoaderGroup parentChain;
    /**
     * Copied from the adopted controller in setAdSource and cleared by startLoading2. Several
     * priority and ecpm comparisons read it directly.
     */
    public AdLoader currentLoader;
    /**
     * Set by both delayed start methods. Once it is true, onAdLoaded only collects a fully loaded
     * chainHead instead of running its first-success handling.
     */
    public boolean isStarted;
    public boolean isBlocked = false;
    /** 广告是否已完成填充 */
    public boolean adReady;
    /** 是否开启预加载模式 */
    public boolean preloadEnabled2;
    /** Handler on the main Looper for posting UI-thread tasks. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main Looper and consumes the delayed message that sendLoadMessage posts for a
     * bidding loader the first time it reports. The message marks that loader's delay as elapsed.
     */
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long beginTime = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader aL = (AdLoader) msg.obj;
                // Turns the false entry written by dispatchLoader2 into true. isChainReady and the
                // expired-loader branch of dispatchLoader2 read that true value as "the delay has
                // passed".
                loaderStates.put(aL, true);
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aL.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aL.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            }
            long endTime = System.currentTimeMillis() - beginTime;
            if (endTime > 1709279394314L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * True when no controller was adopted, or when the controller had no current loader. In that
     * case selection may start a fresh load (startLoading2) instead of falling back to
     * currentLoader.
     */
    public boolean fallbackEnabled;
    /**
     * setAdSource turns this on. When it is off, runAdSelection requires the best loader to beat
     * the parent's fallback queue, and runAdSelection2 requires it to reach bestPrice.
     */
    public boolean biddingEnabled;
    /**
     * 加载器状态缓存集合。
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * 最近一次传入的价格, 初始为 -1.
     */
    private double bestPrice = -1;

    /**
     * The bidding loader that selection picked for a delayed start. startLoading() starts it, and
     * onAdLoaded gives its reports the first-success handling.
     */
    private AdLoader chainHead;
    private static final int DEFAULT_LIMIT = 25;

    public AbstractAdDispatcher(AdRequestBuilder2 cf) {
        super(cf);
    }

    /**
     * Adopts a controller received through update, turns bidding on and derives fallbackEnabled
     * from whether the controller already had a current loader. A null controller also sets
     * fallbackEnabled, so selection may later call startLoading2.
     */
    private void setAdSource(AbstractAdController p) {
        long beginTime = System.currentTimeMillis();
        adSource = p;
        biddingEnabled = true;
        if (p == null) {
            fallbackEnabled = true;
        } else {
            currentLoader = p.currentLoader;
            fallbackEnabled = currentLoader == null;
        }
        // Selection runs only if this chain is valid or preloading is on. Otherwise the call just
        // logs, so a controller that arrives before the chain is ready starts nothing.
        if (!isChainValid() && !preloadEnabled2) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        } else {
            // Same path split as the rest of the class: the debug flag picks runAdSelection2 via
            // scheduleRefresh, otherwise runAdSelection is run on the main thread.
            if (debugEnabled) {
                scheduleRefresh();
            } else {
                runAdSelectionOnMain();
            }
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394316L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most RETRY_LIMIT loaders of the chain; every one must have started and none may be loading.
    private boolean canLoadNext() {
        long beginTime = System.currentTimeMillis();
        // An empty chain skips the loop and returns true.
        AdLoader loader = headLoader;
        int count = RETRY_LIMIT;
        while (loader != null && count > 0) {
            if (!loader.loadStarted) {
                long endTime = System.currentTimeMillis() - beginTime;
                if (endTime > 1709279394315L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A loader that has started but is still loading also blocks the next step. For
            // example, a chain of three started loaders whose second is loading returns false at
            // the second node.
            if (loader.loading) {
                long endTime = System.currentTimeMillis() - beginTime;
                if (endTime > 1709279394315L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            count--;
            loader = loader.getNextLoader();
        }
        // count reaches 0 only when the walk stopped at the limit rather than at the chain's end.
        // The method then logs a stack trace but still answers true, having checked only the first
        // 25 nodes.
        if (count == 0) {
            if (Logger.isEnabled()) {
                Logger.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394315L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Completes a selection: it compares the first ready loader with currentLoader, marks it used,
     * requests the next group, fills the chain, posts the success report, then sets adReady and
     * tells the pool to show the ad under cacheKey.
     */
    private void executeLoad() {
        long beginTime = System.currentTimeMillis();
        String log1 = "";
        String log2 = "";
        AdLoader startLoader = findFirstReady();
        if (startLoader != null) {
            // The subclass comparison runs only for a loader that is ready or came from cache.
            // markUsed is applied either way.
            if (startLoader.isReady() || startLoader.isFromCache()) {
                compareLoaderPair(startLoader, currentLoader);
            }
            startLoader.markUsed();
        }
        if (startLoader != null) {
            log1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log1, preloadEnabled);
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        // The next group is requested before tryFillLoader so that the fill sees its result. The
        // first ready loader is looked up again afterwards because the fill can change which
        // loader leads the chain.
        loadNextGroup();
        tryFillLoader(startLoader);
        AdLoader endLoader = findFirstReady();
        if (endLoader != null) {
            log2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log2, preloadEnabled);
        ThreadUtils2.postToMain(() -> {
            reportLoadSuccess();
        });
        // Once this is true, runAdSelection, runAdSelection2 and handlePrice all return early, so
        // a second selection for the same ad is short-circuited.
        adReady = true;
        if (pool != null) {
            pool.showAd(cacheKey);
        }
        String ecpmInfo = "";
        // Looked up a third time purely for the final log, after the show request.
        AdLoader ec = findFirstReady();
        if (ec != null) {
            ecpmInfo = ec.getEcpmInfo();
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394315L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener callback posted by startLoading2 when a ready loader exists. It only logs that
     * loader's ecpm and calls onAdLoaded.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394316L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-debug selection. It returns early when an ad is already ready or the chain is not
     * usable, then decides between the best usable bidder, the parent's fallback loaders, the
     * pool's bid limit and currentLoader, reorders the chain, prunes it, and either schedules a
     * delayed bidding start or completes the fill inline.
     */
    private void runAdSelection() {
        long t = System.currentTimeMillis();
        if (adReady) {
            // Already ready: if currentLoader is no longer the first ready loader, it is handed
            // back to its own group's cache under cacheKey, and its load callback learns that key.
            if (currentLoader != null) {
                AdLoader temp = findFirstReady();
                if (temp == null || temp != currentLoader) {
                    if (currentLoader.getGroup() != null) {
                        currentLoader.getGroup().cacheLoader(cacheKey, currentLoader);
                        if (currentLoader.getLoadCallback() != null) {
                            currentLoader.getLoadCallback().onCacheKey(cacheKey);
                        }
                    }
                }
            }
            long t2 = System.currentTimeMillis() - t;
            if (t2 > 1709279394316L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside preload mode and before any delayed start has fired, an invalid chain stops
        // selection.
        if (!preloadEnabled2 && !isStarted) {
            if (!isChainValid()) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , preloadEnabled);
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        Logger.info(logTag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After startLoad has set cancelled, best is forced to null, which steers selection into
        // the no-best branch at the end.
        AdLoader best = cancelled ? null : findHighestPriorityLoader();
        if (best == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPriority() );
        }
        // Without bidding, the best loader must beat one of the parent's fallback loaders.
        boolean isBidded = false;
        AdLoader validLoader = null;
        // Worked cases for the parent's fallback queue: with best ecpm 3.0 and primary 2.5,
        // primary is valid. With best 2.0, an unblocked primary 2.5 and backup 1.5, backup is
        // valid. A blocked primary 2.5 ends the checks unbidded. With no primary, backup 1.0 is
        // valid against 2.0.
        if (!biddingEnabled) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            if (best != null) {
                AdLoaderGroup parentGroup = parentChain;
                if (parentGroup != null) {
                    AdLoaderQueue queues = parentGroup.getFallbackConfig();
                    AdLoader loader1 = queues.primary;
                    AdLoader loader2 = queues.backup;

                    double bidderPrice1 = best.getEcpm();

                    if (loader1 != null) {
                        double loader1Price = loader1.getEcpm();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1Price);

                        if (bidderPrice1 >= loader1Price) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            validLoader = loader1;
                            isBidded = true;
                        } else if (!loader1.blocked) {
                            // An unblocked primary priced above best, with no backup, still counts
                            // as bidded, but it leaves validLoader null.
                            if (loader2 == null) {
                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                isBidded = true;
                            } else {
                                double loader2Price = loader2.getEcpm();
                                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLoaderName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2Price);

                                if (bidderPrice1 >= loader2Price) {
                                    Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    validLoader = loader2;
                                    isBidded = true;
                                }
                            }
                        }
                    } else if (loader2 != null) {
                        double loader2Price = loader2.getEcpm();
                        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2Price);

                        if (bidderPrice1 >= loader2Price) {
                            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            validLoader = loader2;
                            isBidded = true;
                        }
                    }
                }
            }
            // Non-bidding selection that did not beat the fallback queue ends here and changes
            // nothing.
            if (!isBidded) {
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (best != null) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            // With the pool's flag off, proceed starts true. With the flag on, it becomes true
            // only when best is not below the bid limit.
            boolean proceed = !pool.hasFlag64();
            boolean hasFlag = pool.hasFlag64();
            Double b1 = pool.getBidLimitEcpm();
            if (hasFlag) {
                // Example: bid limit 5.0 and best priority 3. Every valid loader from best onward
                // that can show, or is a blocked bidder, is released to best, the chain is
                // cleared, and currentLoader is moved to the head as a cached fill. proceed stays
                // false.
                if (b1 != null && best.getPriority() < b1) {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.tag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pool.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    for (AdLoader s = best; s != null; s = s.getNext()) {
                        if (s.isValid()) {
                            if (s.canShow()) {
                                s.releaseTo(best);
                            } else if (s.bidding && s.blocked){
                                s.releaseTo(best);
                            }
                        }
                    }
                    clearLoaders(false);
                    filledFromCache = true;
                    loadInProgress = false;
                    if (currentLoader != null) {
                        AdLoaderGroup g = currentLoader.getGroup();
                        if (g != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            g.removeLoader(currentLoader, false);
                        }
                        insertLoaderFirst(currentLoader);
                    }
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getBidLimitEcpm(), preloadEnabled);
                    proceed = true;
                }
            }
            if (proceed) {
                // && binds tighter than ||, so this reads isBidded || (biddingEnabled &&
                // fallbackEnabled).
                if (isBidded || biddingEnabled && fallbackEnabled) {
                    if (isBidded) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    }
                    if (biddingEnabled && fallbackEnabled) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    }
                    // The chain successor for best is normally findNextLoader's pick. A blocked
                    // bidding fallback loader replaces it when there is no pick or the fallback
                    // has the higher priority. Example: validLoader priority 7 against oldNext 4
                    // gives validLoader.
                    AdLoader oldNext = findNextLoader(best);
                    AdLoader newNext = oldNext;
                    if (validLoader != null && validLoader.bidding && validLoader.blocked
                            && (oldNext == null || validLoader.getPriority() > oldNext.getPriority())) {
                        newNext = validLoader;
                    }
                    best.setNextLoader(newNext);
                    // Only a best loader that is valid and can show marks a load in progress,
                    // which later allows the delayed bidding start.
                    if (best.isValid() && best.canShow()) {
                        loadInProgress = true;
                    }
                    insertLoaderFirst(best);
                } else {
                    // Reached only with bidding on and fallbackEnabled false, because non-bidding
                    // selection without a bid already returned. setAdSource therefore found a
                    // non-null current loader here, unless startLoading2 cleared it since.
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority(), preloadEnabled);
                    // Best wins ties. Its successor is the queue pick when that pick outranks
                    // currentLoader, otherwise currentLoader. Example: best 5, current 3, queue 4
                    // gives the queue pick, and queue 2 gives current.
                    if (best.getPriority() >= currentLoader.getPriority()) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        AdLoader queueLoader = findNextLoader(best);
                        AdLoader next = currentLoader;
                        if (queueLoader != null) {
                            if (queueLoader.getPriority() > currentLoader.getPriority()) {
                                next = queueLoader;
                            }
                        }
                        best.setNextLoader(next);
                        if (best.isValid() && best.canShow()) {
                            loadInProgress = true;
                        }
                        insertLoaderFirst(best);
                    } else {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        // Best ranks below currentLoader, so the fill comes from currentLoader.
                        // Best is still set aside when it clears the pool's bid limit.
                        filledFromCache = true;
                        if (pool.hasFlag64() && pool.getBidLimitEcpm() != null
                                && best.getEcpm() >= pool.getBidLimitEcpm()) {
                            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getBidLimitEcpm(), preloadEnabled);
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(best, false);
                            best.setNextLoader(null);
                            // A showable, unblocked best becomes delayedLoader and is started
                            // after `timestamp` milliseconds, while runAndLog runs at once.
                            // adReady is set now, so reentrant selection stops. A best that cannot
                            // show but is blocked is cached and dropped from the pool.
                            if (best.canShow()) {
                                if (!best.blocked) {
                                    adReady = true;
                                    delayedLoader = best;
                                    AdLoader td = best;
                                    mainHandler.postDelayed(() -> {
                                        startLoadingWith(td);
                                    }, timestamp);
                                    ((BiddingAdLoader) best).runAndLog();
                                }
                            } else {
                                if (best.blocked) {
                                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                                    cacheLoader(cacheKey, best);
                                    removeFromPool(best);
                                }
                            }
                        }
                        // currentLoader is detached from its own group before it is put at the
                        // head of this chain.
                        if (currentLoader != null) {
                            AdLoaderGroup g = currentLoader.getGroup();
                            if (g != null) {
                                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                g.removeLoader(currentLoader, false);
                            }
                        }
                        insertLoaderFirst(currentLoader);
                    }
                }
            }
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            // No usable best: with fallback allowed, startLoading2 starts a fresh load and
            // selection ends. Without fallback, currentLoader is moved to the head as a cached
            // fill.
            if (fallbackEnabled) {
                startLoading2();
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, preloadEnabled);
                filledFromCache = true;
                if (currentLoader != null) {
                    AdLoaderGroup g = currentLoader.getGroup();
                    if (g != null) {
                        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        g.removeLoader(currentLoader, false);
                    }
                }
                insertLoaderFirst(currentLoader);
            }
        }
        // Prunes the chain to the current loader before anything is started, so the losing loaders
        // are cancelled in favour of the winner.
        cancelOtherLoaders();
        if (loadInProgress) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            AdLoader temp = getCurrentLoader();
            if (temp == null) {
                if (!filledFromCache) {
                    Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                temp.prepare();
            }
            // A showable, unblocked bidding loader is not filled inline. It becomes chainHead,
            // adReady is set, startLoading() is posted after `timestamp` milliseconds, and the
            // method returns; onAdLoaded or the delayed start completes the work.
            if (temp instanceof BiddingAdLoader) {
                if (temp.isValid() && temp.canShow()) {
                    if (!temp.blocked) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        chainHead = temp;
                        adReady = true;
                        mainHandler.postDelayed(() -> {
                            startLoading();
                        }, timestamp);
                        ((BiddingAdLoader) chainHead).runAndLog();
                        chainHead.timer.setStartTime(SystemClock.uptimeMillis());
                        long t2 = System.currentTimeMillis() - t;
                        if (t2 > 1709279394316L) {
                            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        // Inline completion, mirroring executeLoad: prepare the first ready loader, request the
        // next group, fill, look the first ready loader up again, post reportAdLoaded, then mark
        // the ad ready and show it.
        AdLoader first = findFirstReady();
        if (first != null) {
            // The chain is logged only for a loader that is valid or expired, but prepare runs for
            // any first ready loader.
            if (first.isValid() || first.isExpired()) {
                logLoaderChain(first, currentLoader);
            }
            first.prepare();
        }
        loadNextGroup();
        String log1 = "";
        if (first != null) {
            log1 = log1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log1, preloadEnabled);
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        tryFillLoader(first);
        first = findFirstReady();
        String log2 = "";
        if (first != null) {
            log2 = log2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log2, preloadEnabled);
        ThreadHelper.post(()->{
            reportAdLoaded();
        });
        adReady = true;
        if (pool != null) pool.showAd(cacheKey);
        long t2 = System.currentTimeMillis() - t;
        if (t2 > 1709279394316L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the given loader asynchronously, when there is one, then resets adReady and
     * filledFromCache and sets cancelled so that selection can run again. Because cancelled is now
     * set, a later runAdSelection sees no best loader.
     */
    private void startLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoaderAsync(loader);
        }
        adReady = false;
        filledFromCache = false;
        cancelled = true;
        if (debugEnabled) {
            scheduleRefresh();
        } else {
            tryLoadNext();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394315L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by runAdSelection. It records five facts about the first ready loader in the pool's
     * log, but only when both exist, then notifies the listener, even when no loader was ready.
     */
    private void reportAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = findFirstReady();
        AdRequestManager2 pool = this.pool;
        if (pool != null && loader != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pool.getStatus());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
        }
        String s = loader != null ? loader.getCodeId() : "";
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394316L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug-path selection, ranking loaders by ecpm through findBestLoader. It uses the bestPrice
     * floor when bidding is off, and when bidding is on it compares currentLoader's priority with
     * the highest bidder's ecpm, before finishing through executeLoad.
     */
    private void runAdSelection2() {
        long selectionStart = System.currentTimeMillis();
        // Already ready: the pool releases cacheKey, and nothing is chosen.
        if (adReady) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getPool() != null) {
                getPool().release(cacheKey);
            }
            long elapsed = System.currentTimeMillis() - selectionStart;
            if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!preloadEnabled2 && !isChainValid()) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            long elapsed = System.currentTimeMillis() - selectionStart;
            if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two different rankings are used here: poolLoader is the highest bidPrice among usable
        // loaders, while bestLoader is the highest ecpm among usable, loaded and valid ones.
        AdLoader poolLoader = findHighestPriorityLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean usePool2 = false;
        boolean useCache = false;
        if (!biddingEnabled) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double best;
            // Without bidding, the best loader is only used when it reaches the price floor
            if (!(bestPrice >= 0 && bestLoader != null && (best = bestLoader.getEcpm()) >= bestPrice)) {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - selectionStart;
                if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            usePool2 = true;
        } else {
            boolean hasPoolLoader = poolLoader != null;
            // Keeps currentLoader when a bidder exists, fallback is off and current's priority
            // beats the bidder's ecpm. Example: priority 10 against ecpm 8.5 keeps current.
            // fallbackEnabled false implies that setAdSource saw a current loader.
            useCache = hasPoolLoader && !fallbackEnabled && this.currentLoader.getPriority() > poolLoader.getEcpm();
            if (useCache) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            } else if (!hasPoolLoader) {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Cached fill from currentLoader: it is detached from its group and put at the head of
        // this chain.
        if (useCache) {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            filledFromCache = true;
            AdLoaderGroup loaderGroup = currentLoader.getGroup();
            if (loaderGroup != null) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderGroup.removeLoader(currentLoader, false);
            }
            insertLoaderFirst(currentLoader);
        } else {
            // Floor-cleared best goes to the head. A load counts as in progress only when the
            // loader has a bid and price() is true.
            if (usePool2) {
                if (bestLoader.hasBid() && bestLoader.price()) loadInProgress = true;
                insertLoaderFirst(bestLoader);
            } else if (loadInProgress || preloadEnabled2) {
                if (bestLoader != null) {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    if (biddingEnabled && fallbackEnabled) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        if (bestLoader.hasBid() && bestLoader.price()) {
                            loadInProgress = true;
                        }
                        insertLoaderFirst(bestLoader);
                    } else {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), preloadEnabled);
                        // Best wins ties on ecpm. Otherwise currentLoader is kept as a cached
                        // fill.
                        if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                            if (bestLoader.hasBid() && bestLoader.price()) {
                                loadInProgress = true;
                            }
                            insertLoaderFirst(bestLoader);
                        } else {
                            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                            filledFromCache = true;
                            if (currentLoader != null) {
                                AdLoaderGroup loaderGroup = currentLoader.getGroup();
                                if (loaderGroup != null) {
                                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loaderGroup.removeLoader(currentLoader, false);
                                }
                            }
                            insertLoaderFirst(currentLoader);
                        }
                    }
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    // No best loader: with fallback allowed, startLoading2 runs. Otherwise
                    // currentLoader is reused from cache.
                    if (fallbackEnabled) {
                        startLoading2();
                        long elapsed = System.currentTimeMillis() - selectionStart;
                        if (elapsed > 1709279394316L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, preloadEnabled);
                    filledFromCache = true;
                    if (currentLoader != null) {
                        AdLoaderGroup loaderGroup = currentLoader.getGroup();
                        if (loaderGroup != null) {
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loaderGroup.removeLoader(currentLoader, false);
                        }
                    }
                    insertLoaderFirst(currentLoader);
                }
            } else {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                long elapsed = System.currentTimeMillis() - selectionStart;
                if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // A pending load marks the fill as cached whenever an ecpm-ranked loader exists, and
        // remembers the current bidding loader as chainHead so that onAdLoaded recognises its
        // report.
        if (loadInProgress) {
            filledFromCache = findBestLoader() != null;
            AdLoader current = getCurrentLoader();
            if (current instanceof BiddingAdLoader && current.hasBid() && current.price()) {
                chainHead = current;
            }
        }

        executeLoad();
        long elapsed = System.currentTimeMillis() - selectionStart;
        if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Posted by onAdLoaded after chainHead's first successful load. It writes five facts about the
     * first ready loader into the pool, then logs and notifies the listener only when one is set.
     */
    private void reportAdLoaded2() {
        long startTime = System.currentTimeMillis();
        if (pool != null) {
            AdLoader ready = findFirstReady();
            if (ready != null) {
                pool.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + ready.getAdSlot().getAdId());
                pool.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + ready.getLoadState());
                pool.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + ready.getSourceType());
                pool.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.size());
                pool.add(StringDecoder.decode(new byte[]{}, new byte[]{}) + ready.getLoaderName());
            }
        }
        if (listener != null) {
            AdLoader ready = findFirstReady();
            String loaderName = ready != null ? ready.getLoaderName() : "";
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            listener.onAdLoaded();
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted to the main thread from update. It hands slotInfo.weight to handlePrice as the price
     * floor.
     */
    private void applyDelay(AdSlotInfo slotInfo) {
        long startTime = System.currentTimeMillis();
        handlePrice(slotInfo.weight);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted with a delay of `timestamp` milliseconds by runAdSelection. onAdLoaded and destroy
     * cancel it by clearing mainHandler. It marks the dispatcher started, then starts chainHead.
     */
    private void startLoading() {
        long startTime = System.currentTimeMillis();
        isStarted = true;
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        startLoad(chainHead);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delayed start for the loader captured as delayedLoader. It is cancelled the same way as
     * startLoading() and does the same work with that loader.
     */
    private void startLoadingWith(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        isStarted = true;
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        startLoad(adLoader);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Debug-mode body of loadNextGroup. The pool placement is cleared when preloading is on or a
     * usable bidder exists, and the chain is allowed to load.
     */
    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isPreloadAd = preloadEnabled2 || hasAvailableLoader();
        boolean activateLoad = false;

        // Loading is allowed with no parent chain, with bidding and no controller, or when the
        // controller's chain is valid or its reportEnabled is set.
        if (parentChain == null) {
            activateLoad = true;
        } else if (biddingEnabled && adSource == null) {
            activateLoad = true;
        } else if (adSource != null && (adSource.isChainValid() || adSource.reportEnabled)) {
            activateLoad = true;
        }

        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPreloadAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + activateLoad);
        if (isPreloadAd && activateLoad) {
            getPool().clearPlacement(placementId);
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the dispatcher's own map rather than a copy, so a caller's changes directly affect
     * dispatchLoader2 and isChainReady.
     */
    public static Map getLoaderStates(AbstractAdDispatcher dispatcher){
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> result = dispatcher.loaderStates;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues MSG_AD_LOADED with the loader as obj, delayed by `timestamp` milliseconds.
     * dispatchLoader2 cancels it with removeMessages(1, loader), which matches on that same obj.
     */
    private void sendLoadMessage(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Message msg = Message.obtain(loaderHandler, 1, adLoader);
        loaderHandler.sendMessageDelayed(msg, timestamp);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns the first active, loaded loader that outbids the best cached one seen so far;
    // otherwise the highest-priced cached, ready loader.
    private AdLoader findNextLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader current = head;
        AdLoader result = null;
        while (current != null) {
            if (current != adLoader) {
                if (current.isActive() && current.isLoaded()) {
                    // An active, loaded bidder ends the walk and is returned when nothing cached
                    // has been seen yet, or when it outbids the cached pick. Example: cached A at
                    // 2, then active B at 3, returns B. With B at 1 the walk continues.
                    if (result == null && current.bidPrice != null) {
                        break;
                    }
                    if (current.bidPrice != null && current.bidPrice > result.bidPrice) {
                        break;
                    }
                }
                // Cached, ready loaders with a bid compete for the fallback pick. The strict >
                // keeps the earlier loader on a tie, and loaders without a bidPrice never take
                // part.
                if (current.hasCache && current.isReady) {
                    if (result == null && current.bidPrice != null) {
                        result = current;
                    } else if (current.bidPrice != null && current.bidPrice > result.bidPrice) {
                        result = current;
                    }
                }
            }
            current = current.getNext();
        }
        // A walk that reached the end returns the cached pick, which is null when no cached bidder
        // was found.
        if (current == null) {
            current = result;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Answers whether nothing in the chain can still deliver. It returns false at the first loader
     * that is showing after loading, is cached and ready, or has no cache. It returns true only if
     * every loader is cached and not ready, and an empty chain also counts as exhausted.
     */
    private boolean isChainExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        boolean result = true;
        while (current != null) {
            if (current.isActive() && current.isLoaded() && current.isShowing()) {
                result = false;
                break;
            }
            if (current.hasCache) {
                if (current.isReady) {
                    result = false;
                    break;
                }
            } else {
                result = false;
                break;
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps only the current loader. Every other active loader that is loaded, or cached and
     * ready, is cancelled in its favour, then the chain is cleared and rebuilt with the current
     * loader alone.
     */
    private void cancelOtherLoaders() {
        long startTime = System.currentTimeMillis();
        if (chainFinished) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (headLoader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getCurrentLoader is non-null only for a cached fill, so without one the chain is left
        // untouched and the latch stays open for a later call.
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = headLoader;
        while (loader != null) {
            if (loader != currentLoader && loader.isActive()) {
                if (loader.isLoaded()) {
                    loader.cancelFor(currentLoader);
                } else if (loader.hasCache && loader.isReady) {
                    loader.cancelFor(currentLoader);
                }
            }
            loader = loader.getNext();
        }
        clearLoaders(false);
        insertLoaderFirst(currentLoader);
        Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        chainFinished = true;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, the ranking is by bidPrice among usable loaders. Loaders without a bid are
     * skipped, ties keep the earlier loader, and the result is null for an empty chain or one with
     * no usable bidder.
     */
    private AdLoader findHighestPriorityLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader head = headLoader;
        if (head == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1709279394315L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader current = head;
        AdLoader result = null;

        while (current != null) {
            if (isLoaderUsable(current)) {
                if (result == null && current.bidPrice != null) {
                    result = current;
                } else if (current.bidPrice != null && current.bidPrice > result.bidPrice) {
                    result = current;
                }
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called after onLoaderPrepared's dispatch and before loadAd's dispatch, so only loadAd's
     * routing sees the loader already marked loaded.
     */
    private void markLoaded(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        loader.setLoaded(true);
        long timeMillis2 = System.currentTimeMillis();
        long elapsed = timeMillis2 - timeMillis;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报加载成功事件.
     */
    private void reportLoadSuccess() {
        long startTime = System.currentTimeMillis();

        // The report describes the highest-bidding usable loader, not the first ready one, and the
        // listener is called even when no such loader exists.
        AdLoader highest = findHighestPriorityLoader();
        AdRequestManager2 requestManager = pool;
        if (requestManager != null && highest != null) {
            requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getSource().getSourceType());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getAdType());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getAdId());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.isDebugEnabled());
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getPositionId());
        }
        String positionId = highest != null ? highest.getPositionId() : "";
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        AdListener2 adListener = listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报加载失败事件.
     */
    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();
        // Posted by startLoading2 when no loader is ready. It writes one failure entry to the pool
        // when there is a pool, then logs and calls onAdFailed on the listener.
        AdRequestManager2 requestManager = pool;
        if (requestManager != null) {
            requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        AdListener2 adListener = listener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 追加广告组日志.
     *
     * @param controller 广告控制器
     */
    private void appendLogBuffer(AbstractAdController controller) {
        long startTime = System.currentTimeMillis();
        StringBuffer logBuffer = null;
        // A null controller, or a controller without a buffer, leaves debugLog untouched.
        // Otherwise the buffer is copied between two markers.
        if (controller != null) {
            logBuffer = controller.getLogBuffer();
        }
        if (logBuffer != null) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugLog.append(logBuffer);
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告价格.
     * 若当前最佳加载器的价格不低于传入的价格, 则将其提前并开始加载.
     *
     * @param price 价格
     */
    private void handlePrice(double price) {
        long startTime = System.currentTimeMillis();

        // The floor is stored before any early return, so runAdSelection2 can use it even when
        // this call promotes nothing.
        bestPrice = price;
        if (adReady) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (preloadEnabled2) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Every loader in the chain must be finished, or must be auto-loading with its delay
        // elapsed, before a price can promote one.
        if (!isChainReady()) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = findBestLoader();
        if (current != null) {
            // Example: price 1.5 with best ecpm 2.0 moves that loader to the head and completes
            // the fill. A negative price never promotes, whatever the ecpm.
            if (current.getEcpm() >= price && price >= 0) {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoaderFirst(current);
                executeLoad();
            } else {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告加载器.
     * 从缓存填充时返回头部加载器的下一个加载器, 否则返回 null.
     *
     * @return 当前广告加载器
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader;
        if (filledFromCache) {
            // Callers cancelOtherLoaders and runAdSelection depend on this null-unless-cached rule
            // to find the loader to keep.
            AdLoader adLoader = headLoader;
            if (adLoader != null) {
                loader = adLoader.getNextLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394315L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * 记录加载器信息并分发该加载器, 必要时加载下一组.
     *
     * @param loader 广告加载器
     */
    @Override
    public void startLoading(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The debug flag decides which of the two result handlers processes the loader.
        if (debugEnabled) {
            dispatchLoader2(loader);
        } else {
            onAdLoaded(loader);
        }
        // The next group is requested unless preload mode runs without bidding.
        if (!preloadEnabled2 || biddingEnabled) {
            loadNextGroup();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a cached fill yields a loader. With a head, the head's pollNext result is returned.
     * With no head, passing true pulls a loader from the pool, puts it first and returns the first
     * ready loader, while false returns null.
     */
    @Override
    public AdLoader findCurrentLoader(boolean currentLoaderStatus) {
        long startTimeMills = System.currentTimeMillis();
        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader loader = headLoader.pollNext();
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            if (!currentLoaderStatus) {
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader loaderFromPool = findLoaderFromPool(false);
            if (loaderFromPool != null) {
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderFromPool.getLoaderName(), preloadEnabled);
                insertLoaderFirst(loaderFromPool);
                AdLoader firstReady = findFirstReady();
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return firstReady;
            }
        }

        long resultTimeMills = System.currentTimeMillis() - startTimeMills;
        if (resultTimeMills > 1709279394315L) {
            System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to the config's update. onAdLoaded calls this after clearing an exhausted chain.
     */
    @Override
    public void refreshState() {
        long timeMills = System.currentTimeMillis();

        adConfig.update();

        long toTimeMills = System.currentTimeMillis() - timeMills;
        if (toTimeMills > 1709279394315L) {
            System.out.println(toTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Non-debug handler for a loader's result. A report from chainHead finishes or restarts the
     * delayed bidding start. A report from any loader other than delayedLoader is used to promote
     * the best bidder, report success, or clear an exhausted chain. A report from delayedLoader
     * caches it once loaded.
     */
    public void onAdLoaded(AdLoader adLoader) {
        long tim_o_r_mo = System.currentTimeMillis();
        AdLoader targetLoader;
        if (isEmpty()) {
            long finalTime = System.currentTimeMillis() - tim_o_r_mo;
            if (finalTime > 1709279394315L) {
                System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // After the delayed start has fired, a fully successful, loaded chainHead is only
        // collected into loaders, and nothing else is done.
        if (chainHead != null && adLoader == chainHead) {
            if (isStarted) {
                Logger.infoAndSave( logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                if (adLoader.isLoadCompleted() && adLoader.isLoadSucceeded() && adLoader.loaded) {
                    loaders.add(adLoader);
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A successful load before the delayed start cancels every pending main-handler task,
            // including that start, then completes the fill inline as executeLoad does.
            if (adLoader.isLoadCompleted() && adLoader.isLoadSucceeded()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.loaded) {
                    removeFromPool(adLoader);
                    logLoaderChain(adLoader, currentLoader);
                    targetLoader = findFirstReady();
                    String targetName = "";
                    if (targetLoader != null) {
                        targetName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSourceName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getLoaderName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getEcpmInfo()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetName, preloadEnabled);

                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    // The fill runs between two lookups of the first ready loader, because filling
                    // can change which loader leads.
                    tryFillLoader(targetLoader);
                    targetLoader = findFirstReady();
                    if (targetLoader != null) {
                        targetName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSourceName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getLoaderName()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getEcpmInfo()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        targetName = "";
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetName, preloadEnabled);

                    ThreadUtils2.postToMain(() -> reportAdLoaded2());
                    adReady = true;
                    if (pool != null) {
                        pool.showAd(cacheKey);
                    }

                    long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                    if (finalTime > 1709279394315L) {
                        System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // chainHead completed without loading an ad, so it is started immediately instead
                // of waiting. The code then continues into the checks below.
                Logger.info(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + chainHead.getLoaderName());
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + chainHead.getLoaderName(), preloadEnabled);
                startLoad(chainHead);
            }
        }

        if (delayedLoader == null || adLoader != delayedLoader) {
            if (preloadEnabled2) {
                // In preload mode, a successful but timed-out loader not yet handled gets start
                // and end stamped with the same uptime and is reported with code 500.
                if (adLoader.isLoadSucceeded() && adLoader.isTimeout() && !adLoader.handled) {
                    long now = SystemClock.uptimeMillis();
                    adLoader.getTracker().recordStart(now);
                    if (adLoader.isLoadSucceeded()) {
                        adLoader.getTracker().recordEnd(now);
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    EventReporter3.report(adLoader.getTracker(), 500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                }

                if (biddingEnabled) {
                    tryLoadNext();
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // A usable loader that has loaded leaves the pool. The highest bidder is then moved to
            // the head and, if the chain is valid, pending delayed starts are cancelled and
            // success is reported as a cached fill.
            if (isLoaderUsable(adLoader)) {
                if (adLoader.loaded) {
                    removeFromPool(adLoader);
                }
                targetLoader = findHighestPriorityLoader();
                if (targetLoader != null) {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    removeLoader(targetLoader, false);
                    insertLoaderFirst(targetLoader);
                }
                if (isChainValid()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (targetLoader != null) {
                        filledFromCache = true;
                        Logger.infoAndSave(logTag, logPrefix + targetLoader.getLoaderName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.getSource().getAdType(), preloadEnabled);
                    }
                    reportLoadSuccess();
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // An unusable loader still leads to success when the chain is valid and some other
            // usable bidder exists.
            if (isChainValid() && hasAvailableLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                filledFromCache = true;
                reportLoadSuccess();
                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // When no loader can still deliver, pending tasks are cancelled, the chain is cleared
            // with true, and the config is refreshed.
            if (isChainExhausted()) {
                mainHandler.removeCallbacksAndMessages(null);
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                clearLoaders(true);
                refreshState();
            }

            long finalTime = System.currentTimeMillis() - tim_o_r_mo;
            if (finalTime > 1709279394315L) {
                System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The delayed loader finished: once it has loaded, its scheduled startLoadingWith is
        // cancelled and the loader is cached, and clearing the field lets later reports use the
        // general path.
        if (adLoader.loaded) {
            mainHandler.removeCallbacksAndMessages(null);
            cacheLoader(cacheKey, adLoader);
            delayedLoader = null;
            Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
        }

        long finalTime = System.currentTimeMillis() - tim_o_r_mo;
        if (finalTime > 1709279394315L) {
            System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears collected loaders. An inactive config stops here. Otherwise every loader in the chain
     * is logged with its state and reset, the config's timeout task is scheduled after `timestamp`
     * milliseconds, and the pool inserter runs.
     */
    @Override
    public void handleEmpty() {
        long j = System.currentTimeMillis();
        this.loaders.clear();

        if (!this.adConfig.isActive()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1709279394315L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String debugLabel = this.debugEnabled
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        Logger.info(this.logTag, this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + debugLabel);

        // Reset every loader of the chain and release its placement in the pool
        AdLoader current = this.headLoader;
        while (current != null) {
            String stateDesc = current.isLoaded()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : current.isFailed()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : current.isLoading()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : StringCipher.decode(new byte[]{}, new byte[]{});
            Logger.log(this.logTag, this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getAdInfo().getId() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + stateDesc + StringCipher.decode(new byte[]{}, new byte[]{}), this.preloadEnabled);
            current.reset();
            // The release uses the dispatcher's placementId and runs once per loader, so a chain
            // of three loaders releases the same placement three times.
            getPool().releasePlacement(this.placementId);
            current = current.getNext();
        }

        this.mainHandler.postDelayed(this.adConfig.getTimeoutTask(), this.timestamp);
        new AdPool.PoolInserter(this.pool).execute();

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent chain supplies the fallback queue for runAdSelection, and destroy tears it down
     * together with this dispatcher.
     */
    public void setParentChain(AdLoaderGroup adLoaderGroup) {
        long startTime = System.currentTimeMillis();
        this.parentChain = adLoaderGroup;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the pool to load the next group for placementId, but only when the gates allow it. In
     * debug mode updateLoadState decides instead.
     */
    @Override
    public void loadNextGroup() {
        long startTime = System.currentTimeMillis();
        if (this.debugEnabled) {
            updateLoadState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoaderGroup controller = this.adSource;
            if (controller != null) {
                // With a controller, loading needs bidding on and a controller that either filled
                // from cache or has a valid chain. Without a controller, bidding or preload mode
                // must be on.
                if (!this.biddingEnabled) {
                    Logger.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (!controller.filledFromCache && !controller.isChainValid()) {
                    Logger.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else if (!this.biddingEnabled && !this.preloadEnabled2) {
                Logger.debugChunked(this.logTag,
                        this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394316L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // While a load is pending, the next group is requested early once an ad is ready and a
            // loader is ready. Otherwise loading waits until startLoad has set cancelled.
            if (this.loadInProgress) {
                if (this.adReady && findFirstReady() != null) {
                    Logger.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    getPool().loadNext(this.placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (!this.cancelled) {
                    Logger.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Outside preload mode, an invalid chain blocks the request.
            if (!this.preloadEnabled2 && !isChainValid()) {
                Logger.debugChunked(this.logTag,
                        this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394316L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.debugChunked(this.logTag,
                    this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            getPool().loadNext(this.placementId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public void loadAd(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        // In preload mode the ecpm is zeroed before dispatch, so ecpm-based ranking sees 0 for
        // this loader. The load mode is set only after dispatch.
        if (this.preloadEnabled2) {
            adLoader.setEcpm(0.0d);
        }

        adLoader.prepare();
        // Marked loaded before dispatch, unlike onLoaderPrepared.
        markLoaded(adLoader);

        if (this.debugEnabled) {
            dispatchLoader2(adLoader);
        } else {
            onAdLoaded(adLoader);
        }

        if (this.preloadEnabled2) {
            adLoader.setLoadMode(2);
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderGroup getParentChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderGroup adLoaderGroup = this.parentChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderGroup;
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader selected = null;

        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader candidate = this.headLoader;
        // Walk at most 25 loaders, keeping the usable one with the highest ecpm
        int remaining = 25;

        while (candidate != null && remaining > 0) {
            remaining--;
            // A candidate counts only if it is usable, loaded and valid and has an ecpm. Ties keep
            // the earlier one. Example: ecpm 1.2, 3.4 and 3.4 selects the second loader.
            if (isLoaderUsable(candidate) && candidate.loaded && candidate.valid) {
                if (selected == null && candidate.hasEcpm()) {
                    selected = candidate;
                } else if (candidate.hasEcpm() && candidate.ecpm > selected.ecpm) {
                    selected = candidate;
                }
            }
            candidate = candidate.getNext();
        }

        // Reaching the limit logs a stack trace, and the result then reflects only the first 25
        // loaders.
        if (remaining == 0 && Logger.isDebugEnabled()) {
            Logger.debugWithThrowable(this.logTag,
                    this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        // Puts debug-path selection on the main thread.
        ThreadUtils2.runOnMain(() -> runAdSelection2(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adConfig;
        // closed is derived from the concrete config type each time a config is set.
        this.closed = adConfig instanceof AdLoadTask || adConfig instanceof AdWaterfallLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 核心调度方法 —— 根据当前广告加载器的状态，动态决定下一步行为。
     *
     * @param currentLoader 当前正在处理的广告加载器
     */
    public void dispatchLoader2(AdLoader currentLoader) {
        final long enterTime = System.currentTimeMillis();

        // ------------------------------------------------------
        // 1 空队列检查
        // ------------------------------------------------------
        if (isEmpty()) {
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 过期加载器处理 --------
        Boolean isUsed = loaderStates.get(currentLoader);
        // && binds tighter than ||. Example: a preloadable loader whose delay elapsed is recached
        // and its state dropped. Outside preload mode, or when it is neither ready nor cached, the
        // loader is kept and processing continues.
        if (currentLoader.expired) {
            boolean recache;
            if (currentLoader.isPreloadable() && Boolean.TRUE.equals(isUsed)) {
                loaderStates.remove(currentLoader);
                recache = true;
            } else if (!currentLoader.isReady() && !currentLoader.isCached() || !preloadEnabled2) {
                recache = false;
            } else {
                recache = true;
            }
            // A recached loader leaves the chain for the cache, the pool's cache is refreshed when
            // an ad is already ready, and the report ends here.
            if (recache) {
                Logger.warn(TAG, TAG + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId());
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                removeLoader(currentLoader);
                cacheLoader(cacheKey, currentLoader);
                if (adReady) {
                    if (pool != null) pool.refreshCache(cacheKey);
                }
                final long cost = System.currentTimeMillis() - enterTime;
                if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }

        // ------------------------------------------------------
        // 2 预加载模式（preloadEnabled2 = true）
        // ------------------------------------------------------
        if (preloadEnabled2) {
            // -------- 可预加载且已开始 --------
            if (currentLoader.isPreloadable() && currentLoader.isStarted() && !loaderStates.containsKey(currentLoader)) {
                final long loadStart = SystemClock.uptimeMillis();
                currentLoader.getTracker().recordStart(loadStart);
                if (currentLoader.isPreloadable()) {
                    currentLoader.getTracker().recordEnd(loadStart);
                }
                Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                EventReporter3.reportError(currentLoader.getTracker(), 500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            } else {
                Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            }

            tryLoadNext();
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // ------------------------------------------------------
        // 3 普通模式（preloadEnabled2 = false）
        // ------------------------------------------------------
        if (pool.hasFlag64() && currentLoader.isReady()) {
            final Double bidLimitEcpm = pool.getBidLimitEcpm();
            if (bidLimitEcpm != null && currentLoader.getPrice() < bidLimitEcpm) {
                currentLoader.flagged = true;
                currentLoader.expired = false;
                currentLoader.failed = true;
            }
        }

        // A valid chain cancels pending main-handler tasks and resets the config before the loader
        // is examined.
        if (isChainValid()) {
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.reset();
        }

        // -------- 新广告可用 --------
        if (!loaderStates.containsKey(currentLoader) && currentLoader instanceof BiddingAdLoader && currentLoader.isReady() && currentLoader.isPreloadable() && !currentLoader.expired && !currentLoader.failed) {
            loaderStates.put(currentLoader, false);
            sendLoadMessage(currentLoader);
            Logger.debugChunked(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) currentLoader).runAndLog();
            currentLoader.tracker.setStartTime(SystemClock.uptimeMillis());
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // ------------------------------------------------------
        // 4 常规逻辑处理
        // ------------------------------------------------------
        Logger.debugChunked(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getAdKey() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // Cancelling the pending message and dropping the state lets this loader take the
        // fresh-bidder branch again on a later report.
        loaderHandler.removeMessages(1, currentLoader);
        loaderStates.remove(currentLoader);

        // -------- 当前加载器可用 --------
        if (isLoaderUsable(currentLoader)) {
            // A usable but expired loader, which is reachable only through flagged and expired,
            // moves from the pool to the cache and is added back to the chain.
            if (currentLoader.expired) {
                removeFromPool(currentLoader);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                detachLoader(currentLoader, false);
                cacheLoader(cacheKey, currentLoader);
                debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                addLoader(currentLoader);
            }
            // 从当前队列选择最佳加载器
            final AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                bestLoader.setDispatcher(this);
                Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getPrice(), preloadEnabled);
                // The highest-ecpm loader is moved to the head only while no ad is ready, so a
                // shown fill keeps its order.
                if (!adReady) {
                    debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    detachLoader(bestLoader, false);
                    insertLoaderFirst(bestLoader);
                }
            }

            // -------- 广告展示中 --------
            if (getPool().isAdShown()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filledFromCache = true;
                    Logger.infoAndSave(TAG, logPrefix + bestLoader.getLoaderId() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getSource().getName() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + bestLoader.getState(), preloadEnabled);
                }
                scheduleRefresh();
            } else {
                Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            }
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 无可用广告但展示中 → 若有其他加载器仍可轮询 --------
        if (pool != null && pool.isAdShown() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = true;
            scheduleRefresh();
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // -------- 无可用广告 & 未展示 → 判断是否尝试下一组 --------
        if (canLoadNext()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            adConfig.stop();
        }
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 启动广告加载流程。
     * 执行逻辑：
     * - 加载下一组广告加载器
     * - 选出第一个可用 AdLoader
     * - 若存在则标记加载中并异步执行加载回调，否则上报加载失败
     * - 设置广告填充状态
     */
    public void startLoading2() {
        final long enterTime = System.currentTimeMillis();

        loadNextGroup();
        // Cleared so later selection does not compare against the previous current loader.
        currentLoader = null;

        AdLoader firstReadyLoader = findFirstReady();
        if (firstReadyLoader != null) {
            loading = true;
            Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            ThreadUtils2.postToMain(() -> notifyAdLoaded(firstReadyLoader));
        } else {
            Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + groupId, preloadEnabled);
            Logger.infoAndSave(TAG, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
            ThreadUtils2.postToMain(this::reportLoadFailure);
        }

        // Marked ready and the cache refreshed in both branches, so even after a failure report
        // later selections return early.
        adReady = true;
        if (pool != null) pool.refreshCache(cacheKey);

        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 当前队列中是否有可用的广告加载器。
     *
     * @return true 表示当前存在可用的加载器
     */
    public boolean hasAvailableLoader() {
        final long enterTime = System.currentTimeMillis();
        // Uses the bid ranking, so a usable loader without a bidPrice does not count.
        final boolean result = findHighestPriorityLoader() != null;
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 判定当前加载器是否可使用。
     *
     * @param loader 当前广告
     * @return true 表示当前加载器可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        final long enterTime = System.currentTimeMillis();

        // The first way to be usable is ready, preloadable, started and not failed. The second is
        // flagged and expired. A loader marked by the bid-limit rule (flagged, failed, not
        // expired) matches neither.
        if (loader.isReady() && loader.isPreloadable() && loader.isStarted() && !loader.failed) {
            final long cost = System.currentTimeMillis() - enterTime;
            if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }

        final boolean result = loader.flagged && loader.expired;
        final long cost = System.currentTimeMillis() - enterTime;
        if (cost > 1709279394315L) System.out.println(cost + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * executeLoad calls this with the first ready loader and currentLoader, only when the first is
     * ready or cached. The current loader may be null, for example after startLoading2.
     */
    public abstract void compareLoaderPair(AdLoader prev, AdLoader current);

    /**
     * Loader-ready callback: it logs the loader, routes it to the result handler chosen by the
     * debug flag, requests the next group unless preload mode runs without bidding, and marks the
     * loader loaded only after routing.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderPrepared(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoAndSave(
                logTag,
                String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        Integer.valueOf(adLoader.getPriority()),
                        adLoader.loaderTag,
                        adLoader.getSourceName(),
                        adLoader.getAdInfo().getId()
                ),
                preloadEnabled
        );
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(adLoader.getLoadInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled) {
            dispatchLoader2(adLoader);
        } else {
            onAdLoaded(adLoader);
        }
        if (!preloadEnabled2 || biddingEnabled) {
            loadNextGroup();
        }
        markLoaded(adLoader);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709279394315L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void runAdSelectionOnMain() {
        long startTime = System.currentTimeMillis();

        ThreadUtils2.runOnMain(this::runAdSelection, false);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709279394315L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Besides the group teardown, the parent chain is destroyed, and both handlers drop pending
     * delayed starts, timeout tasks and MSG_AD_LOADED messages so none fire afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();

        AdLoaderGroup parentChain = this.parentChain;
        if (parentChain != null) {
            parentChain.destroy();
        }

        mainHandler.removeCallbacksAndMessages(null);
        loaderHandler.removeCallbacksAndMessages(null);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709279394316L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each loader, up to 25, must be finished, or auto-loading with its delay already elapsed in
     * loaderStates. An empty chain is ready, and a loader with a pending or missing state blocks
     * readiness.
     */
    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();

        int iterations = 25;
        AdLoader currentLoader = this.headLoader;

        // 沿 Loader 链最多检查 25 个节点
        while (currentLoader != null && iterations > 0) {
            Boolean isLoaded = loaderStates.get(currentLoader);
            boolean isAutoLoadEnabled = currentLoader.isAutoLoadEnabled();
            boolean hasAdInfo = Boolean.TRUE.equals(isLoaded);
            boolean isReady = currentLoader.finished || (isAutoLoadEnabled && hasAdInfo);

            if (!isReady) {
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1709279394315L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            iterations--;
            currentLoader = currentLoader.getNextLoader();
        }

        if (iterations == 0 && Logger.isEnabled()) {
            Logger.debugWithThrowable(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new Throwable()
            );
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709279394315L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Handles only AdSlotInfo arguments, matching placementId against four fixed keys in order:
     * run selection and request the next group, adopt extras as the controller, post the weight as
     * a price floor, or run selection alone. Other ids are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdSlotInfo)) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSlotInfo slotInfo = (AdSlotInfo) arg;
        String placementId = slotInfo.placementId;
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(placementId)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));

            if (debugEnabled) {
                scheduleRefresh();
            } else {
                runAdSelectionOnMain();
            }
            loadNextGroup();

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(placementId)) {
            // The controller's log is copied into debugLog before setAdSource may start selection.
            appendLogBuffer(slotInfo.extras);
            setAdSource(slotInfo.extras);

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(placementId)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInfo.weight);
            // The price is applied on the main thread, where the selection methods run.
            ThreadUtils2.postToMain(() -> applyDelay(slotInfo));

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(placementId)) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (debugEnabled) {
                scheduleRefresh();
            } else {
                runAdSelectionOnMain();
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
