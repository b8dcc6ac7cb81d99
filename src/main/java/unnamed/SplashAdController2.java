/*
 * Decides whether a splash ad can be shown and shows it, choosing among the ad loaders in this
 * dispatcher's ordered list and a shared pool. canShow and showAd both start from findFirstReady.
 * When the head loader is unusable they swap in a pooled alternative with detachLoader and
 * insertLoaderFirst, then call themselves again on the new head. showAd also weighs the head
 * against a second candidate and a fallback, parks the loader it does not show in the pool under
 * cacheKey, and reports failures through sendEvent or the listener. compareLoaderPair moves a pair
 * of loaders into this dispatcher's cache and list order.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The loader list, pool, cacheKey, bidMode, listener, debugLog and logging fields used below are
 * not declared here and come from AbstractAdDispatcher.
 */
public class SplashAdController2 extends AbstractAdDispatcher{

    public SplashAdController2(AdRequestBuilder2 config) {
        super(config);
        // Built only after super(config) returns, so it can read the inherited placementId and
        // appKey; every log line in this class starts with this prefix.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})+placementId+ StringDecoder.decode(new byte[]{}, new byte[]{})+config.getName()+ StringDecoder.decode(new byte[]{}, new byte[]{})
                + appKey + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        // Each method records its entry time and, on every return path, prints the elapsed
        // milliseconds only when they exceed the fixed threshold.
        long enter = System.currentTimeMillis();
        AdLoader loader = findFirstReady();
        if (loader != null) {
            // Java precedence groups this as (not shown, not loaded and not bidding) OR (not
            // invalid and not expired), so a fresh, untouched loader passes even if it is invalid
            // or expired.
            if (!loader.isShown() && !loader.hasLoaded() && !loader.isBidding() || !loader.isInvalid() && !AdCacheEntry.isLoaderExpired(loader)) {
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // The head failed the check, so a pooled loader with the same bidding flag is sought
            // as a replacement.
            AdLoader alternative = findPooledLoader(loader.isBidding(), false);
            if (alternative != null) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternative.getSummary(), debugEnabled);
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                insertLoaderFirst(alternative);
                // The recursion re-runs the whole check against the new head, so the answer
                // reflects the replacement rather than the rejected loader.
                boolean canShow = canShow();
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return canShow;
            }
            // No usable head and no pooled replacement means nothing can be shown.
            long time = System.currentTimeMillis() - enter;
            if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long time = System.currentTimeMillis() - enter;
        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int interval) {
        long enter = System.currentTimeMillis();
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
        AdLoader loader = findFirstReady();
        if (loader == null) {
            // The dispatcher has no ready loader of its own, so the best pooled candidate for this
            // placement is taken. filledFromCache marks that the ad came from the pool.
            AdLoader[] loaders = AdLoaderChooser.fetchBestLoaders(placementId, pool, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                filledFromCache = true;
                insertLoaderFirst(loader);
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // This reads the inherited loaders list, not the array from the block above. Its first
        // entry becomes the second candidate for the comparisons below.
        AdLoader secondaryLoader = null;
        if (loaders.size() > 0) {
            secondaryLoader = loaders.get(0);
        }
        if (loader != null) {
            loader.setOwner(this);
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);

            boolean invalid = loader.isInvalid();
            boolean expired = AdCacheEntry.isLoaderExpired(loader);
            // An invalid loader is reported with the first message and an expired one with the
            // second. Invalid wins when both hold.
            if (invalid || expired) {
                String message = invalid?StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.infoAndSave(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary(), debugEnabled);
                if (secondaryLoader != null) {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSummary(), debugEnabled);
                } else {
                    detachLoader(loader);
                    secondaryLoader = findPooledLoader(loader.isBidding(), true);
                    // The pool may hand back the loader just detached, which must not count as a
                    // replacement.
                    if (secondaryLoader == loader) {
                        secondaryLoader = null;
                    }
                    if (secondaryLoader != null) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSummary(), debugEnabled);
                    }
                }

                if (secondaryLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader, false);
                    insertLoaderFirst(secondaryLoader);
                    // Recursing lets the replacement go through the same validity and ranking
                    // checks. The return below then stops this call from also showing the
                    // discarded loader.
                    showAd(activity, interval);
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
                    loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // With no replacement at all, the failure reason is stored on the loader and a
                    // 503 event carries the invalid or expired message.
                    sendEvent(new TaggedValue(503, message));
                }
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary());
            // hasConfig is passed to the fallback searches in both bid modes.
            boolean hasConfig = AdLoadLimiter.hasConfig(loader);

            AdLoader fallbackLoader;
            // bidMode 0 ranks loaders one pair at a time; any other mode gets a fallback and a bid
            // loader together from findAllLoaders.
            if (bidMode == 0) {
                // A negative comparison means the second candidate outranks the head, so it is
                // moved to the front and the rest of the path works on it.
                if (compareLoaders(loader, secondaryLoader) < 0) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(secondaryLoader);
                    insertLoaderFirst(secondaryLoader);
                    // 交换主备次序
                    loader = secondaryLoader;
                }

                // When a better fallback exists it takes the first slot. The outranked loader, if
                // unshown, is cached under cacheKey and handed to the pool's showAd.
                fallbackLoader = findNextLoader(loader, hasConfig);
                if (fallbackLoader != null) {
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    insertLoaderFirst(fallbackLoader);
                    if (!loader.isShown()) {
                        cacheLoader(cacheKey, loader);
                        getPool().showAd(cacheKey);
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No fallback and the loader is still within its interval: the show is
                    // refused. The session is reported, the loader is cached or released if
                    // already shown, and the listener gets -500.
                    if (AdLoadLimiter.isWithinInterval(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filledFromCache = false;
                        EventReporter3.reportSessionInfo(loader.getSessionInfo(), 1);
                        if (!loader.isShown()) {
                            cacheLoader(cacheKey, loader);
                            getPool().showAd(cacheKey);
                        } else {
                            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        if (listener != null) listener.onAdFailed(new TaggedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        long time = System.currentTimeMillis() - enter;
                        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Otherwise the head itself is shown.
                    fallbackLoader = loader;
                }
            } else {
                AdLoader bidLoader;
                // Index 0 is the fallback and index 1 the bid loader; both may be null.
                AdLoader[] fallbackLoaders = findAllLoaders(loader, hasConfig);
                fallbackLoader = fallbackLoaders[0];
                bidLoader = fallbackLoaders[1];

                if (fallbackLoader != null) {
                    // An already-shown head is released before being detached, because it cannot
                    // be cached for reuse.
                    if (loader.isShown()) {
                        loader.release();
                    }
                    debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    insertLoaderFirst(fallbackLoader);

                    if (!loader.isShown()) {
                        cacheLoader(cacheKey, loader);
                        getPool().showAd(cacheKey);
                    }
                    // The interval check only decides whether session info is reported here; it
                    // does not block the fallback.
                    if (AdLoadLimiter.isWithinInterval(loader)) {
                        EventReporter3.reportSessionInfo(loader.getSessionInfo(), 1);
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // This mirrors the refusal path of bidMode 0.
                    if (AdLoadLimiter.isWithinInterval(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        filledFromCache = false;
                        EventReporter3.reportSessionInfo(loader.getSessionInfo(), 1);
                        if (!loader.isShown()) {
                            cacheLoader(cacheKey, loader);
                            getPool().showAd(cacheKey);
                        } else {
                            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.release();
                        }

                        if (listener != null) listener.onAdFailed(new TaggedValue(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));

                        long time = System.currentTimeMillis() - enter;
                        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackLoader = loader;
                }

                if (pool != null) {
                    if (!fallbackLoader.isShown()) {
                        // Loader status is logged only when there is a pool and the chosen loader
                        // has not been shown yet.
                        AdLoadHelper.logLoaderStatus(fallbackLoader, loader, bidLoader);
                    }
                }
            }

            // Without a pool, or with an already-shown loader, only a load event is reported.
            // Otherwise this dispatcher takes ownership and shows the ad.
            if (pool == null || fallbackLoader.isShown()) {
                reportLoadEvent(fallbackLoader);
            } else {
                fallbackLoader.setOwner(this);
                fallbackLoader.show(activity, interval);
            }
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
            filledFromCache = false;
            int code;
            String message;
            // No loader at all: code 509 when the config manager reports a block, otherwise 500.
            if (AdConfigManager.getInstance().isBlocked()) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            sendEvent(new TaggedValue(code, message));
        }
        long time = System.currentTimeMillis() - enter;
        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void compareLoaderPair(AdLoader current, AdLoader secondary) {
        // The two loaders are not compared here; they are only moved. The secondary is detached
        // from whichever dispatcher owns it and cached if unshown.
        long enter = System.currentTimeMillis();

        if (secondary != null) {
            if (secondary.getOwner() != null) {
                debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                secondary.getOwner().detachLoader(secondary);
            }
            if (!secondary.isShown()) {
                cacheLoader(cacheKey, secondary);
            }
        }

        // An unshown current loader is detached, cached and reinserted at the head, so it is moved
        // to the front of this dispatcher's list as well as being cached. A shown one is left
        // where it is.
        if (!current.isShown()) {
            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            detachLoader(current);
            cacheLoader(cacheKey, current);
            insertLoaderFirst(current);
        }
        long time = System.currentTimeMillis() - enter;
        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
