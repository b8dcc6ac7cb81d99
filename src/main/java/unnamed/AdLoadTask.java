/*
 * Drives the load cycle of one ad session. canLoad, finishLoad and the begin-load runnable all
 * lead into load. load snapshots the best price per source and starts a load only if this
 * instance's atomic flag is still unset. Its result comes back through a wrapped callback, either
 * at once when position config is available or later through AdStrategyManager. onResult then
 * hands the price snapshot to a background thread, where applyResults updates the pool and bid
 * results and posts onLoaderReady to the main thread. Session state lives in the shared
 * AbstractAdDispatcher.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements AdConfig5 {

    private final AbstractAdDispatcher adSession;
    /**
     * Guards load; the first load call flips it from false to true, and a call that finds it
     * already true returns early.
     */
    private final AtomicBoolean loading;
    private final String logTag;
    private final String logPrefix;

    /**
     * The log tag and prefix references are captured once here, so every log line from this task
     * uses the session's values at construction time.
     */
    public AdLoadTask(AbstractAdDispatcher adSession) {
        this.adSession = adSession;
        loading = new AtomicBoolean(false);
        this.logTag = adSession.logTag;
        this.logPrefix = adSession.logPrefix;
    }

    /**
     * Runs on a background thread. The steps go in order: set the pool's enabled state, apply the
     * bid results, clear stats subscribers, and only then post onLoaderReady, so the main thread
     * sees the already-applied results.
     */
    private void applyResults(Map prices) {
        long start = System.currentTimeMillis();
        // The pool is enabled for this placement only when GeoLookup reports a match for the
        // session's priority, ad unit and priority level.
        updatePoolState(GeoLookup.hasMatch(adSession.priority, adSession.adUnitId, adSession.getPriorityLevel()));
        adSession.applyBidResults(prices, adSession.parentChain);
        new AdRequestManager2.StatsTracker(adSession.pool).clearSubscribers();
        ThreadUtils2.postToMain(this::onLoaderReady);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when the session has no pool.
     */
    private void updatePoolState(boolean canLoad) {
        long start = System.currentTimeMillis();
        if (adSession.getPool() != null) {
            adSession.getPool().setEnabledFor(adSession.placementId, canLoad);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Boolean result is not read; only the price snapshot taken when load was called is passed
     * on.
     */
    private void onResult(Map prices, Boolean result) {
        long start = System.currentTimeMillis();
        Logger.info(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        // The results are applied off the calling thread
        ThreadUtils2.execute(() -> applyResults(prices));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runBeginLoad() {
        long start = System.currentTimeMillis();
        // The session flag is set before load runs, and it is set even when the load guard makes
        // load return early.
        adSession.preloadEnabled2 = true;
        Logger.info(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        // With no parent chain, fallback and bidding are both switched on; with a parent chain,
        // they are left as they are and only a debug line is logged.
        if (adSession.parentChain == null) {
            adSession.fallbackEnabled = true;
            adSession.biddingEnabled = true;
        } else {
            Logger.debugChunked(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }

        // An empty session triggers load and reports false. For example, with no filled loaders,
        // canLoad starts a load and returns false; otherwise it returns true and starts nothing.
        if (adSession.isEmpty()) {
            Logger.info(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            load();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        // isBlocked makes only the first finishLoad on this session call load; later calls do
        // nothing.
        if (!adSession.isBlocked) {
            adSession.isBlocked = true;
            Logger.debugChunked(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            load();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createBeginLoadTask() {
        long start = System.currentTimeMillis();
        // Creating the runnable starts nothing; the load begins only when the caller runs it.
        Runnable runnable = this::runBeginLoad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void updateLoaderState() {
        long start = System.currentTimeMillis();
        // filledFromCache is true exactly when a best loader exists. When none exists, the loaders
        // are cleared with true, and in both cases a refresh is scheduled.
        adSession.filledFromCache = adSession.findBestLoader() != null;
        if (!adSession.filledFromCache) {
            adSession.clearLoaders(true);
        }
        adSession.scheduleRefresh();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady() {
        long start = System.currentTimeMillis();
        // A parent chain takes over the empty case. Without one, the cache flag is reset and the
        // session either schedules a refresh (debug) or runs ad selection on the main thread.
        if (adSession.parentChain != null) {
            adSession.parentChain.handleEmpty();
        } else {
            Logger.info(logTag, new StringBuilder(logPrefix).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            adSession.filledFromCache = false;
            if (adSession.debugEnabled) {
                adSession.scheduleRefresh();
            } else {
                adSession.runAdSelectionOnMain();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        // Prices are collected before the guard, so a call that returns early still walks the
        // loader chain.
        Map prices = collectPrices();

        // Only the first call starts a load
        if (!loading.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394345L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callback is wrapped twice: OnceResultCallback around the prices-bound handler, then
        // DelayedCallback built with 60 and a FALSE value.
        ResultCallback3<Boolean> resultCallback = b -> onResult(prices, b);
        OnceResultCallback<Boolean> lifecycleAwareCallback = new OnceResultCallback<>(resultCallback);
        DelayedCallback<Boolean> delayedCallback = new DelayedCallback<>(lifecycleAwareCallback, 60, Boolean.FALSE);
        // When position config is already available, TRUE is delivered at once through the wrapper
        // chain, and nothing is registered with AdStrategyManager.
        if (PositionConfigProvider.isConfigAvailable()) {
            delayedCallback.onResult(Boolean.TRUE);
        } else {
            // Unregister from the manager once a result has been delivered
            delayedCallback.setAfterResult(() -> {
                long callbackStart = System.currentTimeMillis();
                // Removing the callback after a result stops AdStrategyManager from keeping and
                // notifying a finished callback.
                AdStrategyManager.getInstance().removeCallback(delayedCallback);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394345L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AdStrategyManager.getInstance().addCallback(delayedCallback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the highest price per source over the loader chain;
     * loaders without a usable price count as -1.
     */
    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader i = adSession.headLoader;
        while (i != null) {
            // A loader is skipped only when it has neither succeeded nor completed; either state
            // alone is enough to count it.
            if (!i.isLoadSucceeded() && !i.isLoadCompleted()) {
                i = i.getNextLoader();
                continue;
            }
            String sourceType = i.getSource().getSourceType();
            // A confirmed price counts even without a valid price. Example: loaders for source x
            // with ecpm 2.0 (valid) and with no valid or confirmed price give x=2.0, because -1
            // never replaces 2.0.
            double price = (i.hasValidPrice() || i.priceConfirmed) ? i.getEcpm() : -1;
            if (!prices.containsKey(sourceType)) {
                prices.put(sourceType, price);
            } else {
                // A stored null counts as -1, so any real price, including 0, replaces it.
                double currentPrice = prices.get(sourceType) != null ? prices.get(sourceType) : -1d;
                if (price > currentPrice) {
                    prices.put(sourceType, price);
                }
            }
            i = i.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394345L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prices;
    }

}
