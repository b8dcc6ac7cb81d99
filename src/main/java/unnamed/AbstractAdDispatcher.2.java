package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {
    private static final int RETRY_LIMIT = 25;

    /** Handler on the main Looper for posting UI-thread tasks. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean cancelled;
    public boolean fallbackEnabled;
    public boolean biddingEnabled;
    public boolean adReady;
    public boolean isStarted;
    public boolean preloadEnabled2;
    private AdLoader delayedLoader;


    public AdLoader currentLoader;

    private boolean loadInProgress;

    public AdLoaderGroup parentChain;

    private AdLoader chainHead;

    private void runAdSelection() {
        long t = System.currentTimeMillis();
        if (adReady) {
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
        if (!preloadEnabled2 && !isStarted) {
            if (!isChainValid()) {
                LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    , preloadEnabled);
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        LogHelper.info(logTag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader best = cancelled ? null : findHighestPriorityLoader();
        if (best == null) {
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getPriority() );
        }
        // Without bidding, the best loader must beat one of the parent's fallback loaders.
        boolean isBidded = false;
        AdLoader validLoader = null;
        if (!biddingEnabled) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            if (best != null) {
                AdLoaderGroup parentGroup = parentChain;
                if (parentGroup != null) {
                    AdLoaderQueue queues = parentGroup.getFallbackConfig();
                    AdLoader loader1 = queues.primary;
                    AdLoader loader2 = queues.backup;

                    double bidderPrice1 = best.getEcpm();

                    if (loader1 != null) {
                        double loader1Price = loader1.getEcpm();
                        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1Price);

                        if (bidderPrice1 >= loader1Price) {
                            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            validLoader = loader1;
                            isBidded = true;
                        } else if (!loader1.blocked) {
                            if (loader2 == null) {
                                LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                isBidded = true;
                            } else {
                                double loader2Price = loader2.getEcpm();
                                LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLoaderName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2Price);

                                if (bidderPrice1 >= loader2Price) {
                                    LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    validLoader = loader2;
                                    isBidded = true;
                                }
                            }
                        }
                    } else if (loader2 != null) {
                        double loader2Price = loader2.getEcpm();
                        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader2Price);

                        if (bidderPrice1 >= loader2Price) {
                            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            validLoader = loader2;
                            isBidded = true;
                        }
                    }
                }
            }
            if (!isBidded) {
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (best != null) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            boolean proceed = !pool.hasFlag64();
            boolean hasFlag = pool.hasFlag64();
            Double b1 = pool.getBidLimitEcpm();
            if (hasFlag) {
                if (b1 != null && best.getPriority() < b1) {
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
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
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getBidLimitEcpm(), preloadEnabled);
                    proceed = true;
                }
            }
            if (proceed) {
                if (isBidded || biddingEnabled && fallbackEnabled) {
                    if (isBidded) {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    }
                    if (biddingEnabled && fallbackEnabled) {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    }
                    AdLoader oldNext = findNextLoader(best);
                    AdLoader newNext = oldNext;
                    if (validLoader != null && validLoader.bidding && validLoader.blocked
                            && (oldNext == null || validLoader.getPriority() > oldNext.getPriority())) {
                        newNext = validLoader;
                    }
                    best.setNextLoader(newNext);
                    if (best.isValid() && best.canShow()) {
                        loadInProgress = true;
                    }
                    insertLoaderFirst(best);
                } else {
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + best.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPriority(), preloadEnabled);
                    if (best.getPriority() >= currentLoader.getPriority()) {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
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
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        filledFromCache = true;
                        if (pool.hasFlag64() && pool.getBidLimitEcpm() != null
                                && best.getEcpm() >= pool.getBidLimitEcpm()) {
                            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.getBidLimitEcpm(), preloadEnabled);
                            debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            removeLoader(best, false);
                            best.setNextLoader(null);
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
                                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                                    cacheLoader(cacheKey, best);
                                    removeFromPool(best);
                                }
                            }
                        }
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
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            if (fallbackEnabled) {
                startLoading2();
                long t2 = System.currentTimeMillis() - t;
                if (t2 > 1709279394316L) {
                    System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId, preloadEnabled);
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
        cancelOtherLoaders();
        if (loadInProgress) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            AdLoader temp = getCurrentLoader();
            if (temp == null) {
                if (!filledFromCache) {
                    LogHelper.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                temp.prepare();
            }
            if (temp instanceof BiddingAdLoader) {
                if (temp.isValid() && temp.canShow()) {
                    if (!temp.blocked) {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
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
        AdLoader first = findFirstReady();
        if (first != null) {
            if (first.isValid() || first.isExpired()) {
                switchLoader(first, currentLoader);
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
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log1, preloadEnabled);
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        tryFillLoader(first);
        first = findFirstReady();
        String log2 = "";
        if (first != null) {
            log2 = log2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSlotId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log2, preloadEnabled);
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
}
