/*
 * Runs ad loading for one placement on top of AbstractAdController and hands loader bookkeeping to
 * an AdLoadScheduler kept in adListManager. handleEmpty resets the scheduler and the fetcher's
 * logging, then, unless getLoaderName returns true, asks adFetcher for ads. The callback stores
 * them in ads, passes them to the scheduler and runs prepareLoad, which either starts the
 * scheduler or refreshes state when there is nothing to load. The loader hooks startLoading and
 * onLoaderPrepared notify the scheduler before and after the superclass handling, and the
 * scheduler also answers the readiness and priority checks. Each concrete method apart from the
 * constructor wraps its body in the same wall-clock timing block, which prints only when the
 * elapsed time exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AbstractAdPosition extends AbstractAdController {
    /**
     * Class-wide tag returned by getLogTag. It is separate from the instance logTag field, which
     * the other log calls here use.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created in the constructor with this as its back-reference, so it exists before any other
     * method can run.
     */
    public final AdListManager adListManager;
    /**
     * Assigned only by onAdsLoaded and cleared by destroy. isEmpty treats null and an empty list
     * the same way.
     */
    public List<AdItem> ads;
    /**
     * Dereferenced without a null check in handleEmpty and resetAds, so it must be assigned before
     * either runs.
     */
    public AdLoadProcessor adFetcher;
    /**
     * Used here only as text in the debug log and in log messages.
     */
    public String positionId;

    /**
     * Passes config to the superclass, marks the position closed and builds its scheduler.
     */
    public AbstractAdPosition(AdRequestBuilder2 config, PositionConfigBean bean) {
        super(config);
        closed = true;
        adListManager = new AdLoadScheduler(this);
    }

    /**
     * Callback for adFetcher.loadAds. ads must be set before prepareLoad, because prepareLoad's
     * isEmpty check reads it.
     */
    private void onAdsLoaded(List ad) {
        long elapsedTime = System.currentTimeMillis();
        ads = ad;
        adListManager.setLoaders(ad);
        prepareLoad();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPartiallyFilled() {
        long elapsedTime = System.currentTimeMillis();
        // Needs both a stopped scheduler and more than one allowed loader, so a maxLoaders of 1 or
        // less always gives false.
        boolean result = adListManager.isStopped() && maxLoaders > 1;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Has no body apart from the timing block. handleEmpty calls it on its early-exit path.
     */
    public void reportTiming() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether the Logger is enabled. loadNextGroup uses it to decide whether to dump the
     * loader chain.
     */
    public boolean checkCacheValid() {
        long elapsedTime = System.currentTimeMillis();
        boolean result = Logger.isEnabled();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void prepareLoad() {
        long elapsedTime = System.currentTimeMillis();
        // A destroyed position returns at once and leaves the loaders untouched.
        if (destroyed) {
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            if (elapsedTime > 1709279394322L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The inherited loaders are cleared before the empty check, so both exits below leave that
        // collection empty.
        loaders.clear();
        // With no ads, it logs and refreshes state without starting the scheduler.
        if (isEmpty()) {
            Logger.debugChunked(logTag, logPrefix + StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
            refreshState();
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            if (elapsedTime > 1709279394322L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        debugLog.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The scheduler starts first, and then headLoader is marked as the queue's selected
        // loader.
        adListManager.startLoading();
        loaderQueue.selected = headLoader;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoading(AdLoader remove) {
        long elapsedTime = System.currentTimeMillis();
        adListManager.onLoadFinished(remove, false);
        super.startLoading(remove);
        adListManager.addLoader(remove, false);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so handleEmpty always continues past its cache check.
     */
    public boolean isCacheExpired() {
        long elapsedTime = System.currentTimeMillis();
        boolean result = false;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void handleEmpty() {
        long elapsedTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before any branch, so the scheduler and the fetcher's logging are reset on every
        // path through this method.
        resetAds();
        if (isCacheExpired()) {
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            if (elapsedTime > 1709279394322L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A true result skips fetching: it warns, calls reportTiming and refreshes state instead.
        if (getLoaderName()) {
            Logger.warn(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportTiming();
            refreshState();
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            if (elapsedTime > 1709279394322L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Loading continues in onAdsLoaded whenever the fetcher delivers the list.
        adFetcher.loadAds(list -> onAdsLoaded(list));
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass gate that handleEmpty checks; true means no fetch is made.
     */
    public abstract boolean getLoaderName();

    @Override
    public boolean isLoaderReady(AdLoader loader) {
        long elapsedTime = System.currentTimeMillis();
        // A loader counts as ready when the superclass says so or when the loader itself reports
        // it is loaded.
        boolean result = super.isLoaderReady(loader) || loader.isLoaded();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void resetState() {
        long elapsedTime = System.currentTimeMillis();
        // Delegates entirely to the scheduler.
        adListManager.clearLoaders();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNextGroup() {
        long elapsedTime = System.currentTimeMillis();
        // When logging is off, the chain dump is skipped and the superclass loads the next group
        // directly.
        if (!checkCacheValid()) {
            super.loadNextGroup();
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            if (elapsedTime > 1709279394322L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(getLogTag(),
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Walks the linked chain from headLoader through getNext until null. Each loader is logged
        // with its source, ad id and the scheduler's description.
        AdLoader current = headLoader;
        while (current != null) {
            String priorityInfo = adListManager.describeLoader(current);
            Logger.debugChunked(getLogTag(),
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + current.adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + priorityInfo);
            current = current.getNext();
        }

        // currentLoader can be null here, so its line is logged only when one is set.
        if (currentLoader != null) {
            Logger.info(getLogTag(),
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + currentLoader.getLoadInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Logger.debugChunked(getLogTag(),
                logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both paths end in the superclass call, so the logging above never changes what gets
        // loaded.
        super.loadNextGroup();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLogTag() {
        long elapsedTime = System.currentTimeMillis();
        String result = LOG_TAG;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Subclass hook that this class declares but never calls.
     */
    public abstract boolean checkAvailable();

    @Override
    public void scheduleRetry() {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkPreferredLoader(AdLoader loader) {
        long elapsedTime = System.currentTimeMillis();
        // Each condition calls isPrefixReady again, so the scheduler's tryLoad can run more than
        // once per call. For example, with maxLoaders 3, revision 1 starts a load at revision 1,
        // revision 3 only logs a banner, and a maxLoaders of 1 with revision 1 takes the last
        // branch.
        if (settings.getRevision() < maxLoaders && isPrefixReady(loader)) {
            Logger.infoBanner(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + settings.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListManager.onLoadStarted(loader, settings.getRevision());
        } else if (isPrefixReady(loader) && maxLoaders > 1 && settings.getRevision() >= maxLoaders) {
            Logger.infoBanner(logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + settings.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + maxLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isPrefixReady(loader) && maxLoaders <= 1) {
            Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAds() {
        long elapsedTime = System.currentTimeMillis();
        // The scheduler is reset before its logging is set up again, so the new tags apply to its
        // fresh state.
        adListManager.reset();
        adListManager.initLogging(logTag, logPrefix, getLogTag());
        adFetcher.setLogInfo(getLogTag(), logPrefix);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPrefixReady(AdLoader loader) {
        long elapsedTime = System.currentTimeMillis();
        // Readiness is whatever the scheduler's tryLoad returns for this loader.
        boolean result = adListManager.tryLoad(loader);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void clearLoaders(boolean b) {
        long elapsedTime = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderPrepared(AdLoader loader) {
        long elapsedTime = System.currentTimeMillis();
        // Same sequence as startLoading, but with the flag true for a prepared loader.
        adListManager.onLoadFinished(loader, true);
        super.onLoaderPrepared(loader);
        adListManager.addLoader(loader, true);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long elapsedTime = System.currentTimeMillis();
        // The superclass check comes first, and a null or empty ads list also counts as empty.
        boolean result = super.isEmpty() || ads == null || ads.size() == 0;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isHigherPrice(AdLoader r, AdLoader d) {
        long elapsedTime = System.currentTimeMillis();
        // The scheduler decides whether r ranks above d.
        boolean result = adListManager.isHigherPriority(r, d);
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long elapsedTime = System.currentTimeMillis();
        // The superclass tears down first, then the scheduler; with ads set to null, isEmpty
        // returns true afterwards.
        super.destroy();
        adListManager.destroy();
        ads = null;
        elapsedTime = System.currentTimeMillis() - elapsedTime;
        if (elapsedTime > 1709279394322L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
