package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SplashAdController2 extends AbstractAdDispatcher{

    public SplashAdController2(AdRequestBuilder2 config) {
        super(config);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{})+placementId+ StringDecoder.decode(new byte[]{}, new byte[]{})+config.getName()+ StringDecoder.decode(new byte[]{}, new byte[]{})
                + requestKey + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long enter = System.currentTimeMillis();
        AdLoader loader = findFirstReady();
        if (loader != null) {
            if (!loader.isShown() && !loader.hasLoaded() && !loader.isBidding() || !loader.isInvalid() && !AdCacheEntry.isLoaderExpired(loader)) {
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            AdLoader alternative = findAlternative(loader.isBidding());
            if (alternative != null) {
                Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternative.getSummary(), debugEnabled);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loader);
                useLoader(alternative);
                boolean canShow = canShow();
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return canShow;
            }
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
            AdLoader[] loaders = AdLoaderChooser.fetchBestLoaders(placementId, requestManager, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }
            if (loader != null) {
                filledFromCache = true;
                useLoader(loader);
            } else {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader secondaryLoader = null;
        if (loaders.size() > 0) {
            secondaryLoader = loaders.get(0);
        }
        if (loader != null) {
            loader.setOwner(this);
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);

            boolean invalid = loader.isInvalid();
            boolean expired = AdCacheEntry.isLoaderExpired(loader);
            if (invalid || expired) {
                String message = invalid?StringDecoder.decode(new byte[]{}, new byte[]{}): StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.infoAndSave(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary(), debugEnabled);
                if (secondaryLoader != null) {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSummary(), debugEnabled);
                } else {
                    detachLoader(loader);
                    secondaryLoader = findLoaderByGroup(loader.isBidding(), true);
                    if (secondaryLoader == loader) {
                        secondaryLoader = null;
                    }
                    if (secondaryLoader != null) {
                        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getSummary(), debugEnabled);
                    }
                }

                if (secondaryLoader != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader, false);
                    useLoader(secondaryLoader);
                    showAd(activity, interval);
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
                    loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    sendEvent(new TaggedValue(503, message));
                }
                long time = System.currentTimeMillis() - enter;
                if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSummary());
            boolean hasConfig = AdLoadLimiter.hasConfig(loader);

            AdLoader fallbackLoader;
            if (!bidOnly) {
                if (compareLoaders(loader, secondaryLoader) < 0) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(secondaryLoader);
                    useLoader(secondaryLoader);
                    // 交换主备次序
                    loader = secondaryLoader;
                }

                fallbackLoader = findFallbackLoader(loader, hasConfig);
                if (fallbackLoader != null) {
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    useLoader(fallbackLoader);
                    if (!loader.isShown()) {
                        cacheLoader(cacheKey, loader);
                        getPool().showAd(cacheKey);
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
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
            } else {
                AdLoader bidLoader;
                AdLoader[] fallbackLoaders = findLoaderPair(loader, hasConfig);
                fallbackLoader = fallbackLoaders[0];
                bidLoader = fallbackLoaders[1];

                if (fallbackLoader != null) {
                    if (loader.isShown()) {
                        loader.release();
                    }
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader);
                    useLoader(fallbackLoader);

                    if (!loader.isShown()) {
                        cacheLoader(cacheKey, loader);
                        getPool().showAd(cacheKey);
                    }
                    if (AdLoadLimiter.isWithinInterval(loader)) {
                        EventReporter3.reportSessionInfo(loader.getSessionInfo(), 1);
                    }
                    Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackLoader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getRankInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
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

                if (requestManager != null) {
                    if (!requestManager.isBelowEcpmLimit(null, fallbackLoader)) {
                        AdLoadHelper.logLoaderStatus(fallbackLoader, loader, bidLoader);
                    }
                }
            }

            if (requestManager == null || requestManager.isBelowEcpmLimit(null, fallbackLoader)) {
                startLoader(fallbackLoader);
            } else {
                AdLoader finalLoader = fallbackLoader.duplicate(context, getPool(), eventReporter, slotId, listener);
                finalLoader.setOwner(this);
                finalLoader.show(activity, interval);
            }
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), debugEnabled);
            filledFromCache = false;
            int code;
            String message;
            if (getPool().isSlotReady(slotId)) {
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
    public void releaseLoaders(AdLoader current, AdLoader secondary) {
        long enter = System.currentTimeMillis();

        if (secondary != null) {
            if (secondary.getOwner() != null) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                secondary.getOwner().detachLoader(secondary);
            }
            if (!secondary.isShown()) {
                cacheLoader(cacheKey, secondary);
            }
        }

        if (!current.isShown()) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            detachLoader(current);
            cacheLoader(cacheKey, current);
            useLoader(current);
        }
        long time = System.currentTimeMillis() - enter;
        if (time > 1709279394334L) System.out.println(time+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
