package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

// Part 4 of 10 of the AbstractAdDispatcher class. It holds the ad selection routine, which picks
// the best and highest priority loaders, decides whether to start, replace or keep the current
// loader, and logs each step. The other parts declare the members below, which this part uses:
//   private void executeLoad()
//   private AdLoader findHighestPriorityLoader()
//   public AdLoader getCurrentLoader()
//   public AdLoader findBestLoader()
//   public void startLoading2()
//   public boolean hasPendingLoad()
public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    private static final int    RETRY_LIMIT               = 25;

    private double bestPrice = -1;
    public AdLoader currentLoader;
    private AdLoader chainHead;

    private boolean loadInProgress;
    public boolean preloadEnabled2;

    public boolean adReady;

    public boolean fallbackEnabled;
    public boolean biddingEnabled;
    private void runAdSelection2() {
        long selectionStart = System.currentTimeMillis();
        if (adReady) {
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getPool() != null) {
                getPool().release(cacheKey);
            }
            long elapsed = System.currentTimeMillis() - selectionStart;
            if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!preloadEnabled2 && !isChainValid()) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            long elapsed = System.currentTimeMillis() - selectionStart;
            if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader poolLoader = findHighestPriorityLoader();
        AdLoader bestLoader = findBestLoader();
        if (bestLoader == null) {
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm());
        }
        boolean usePool2 = false;
        boolean useCache = false;
        if (!biddingEnabled) {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            double best;
            // Without bidding, the best loader is only used when it reaches the price floor
            if (!(bestPrice >= 0 && bestLoader != null && (best = bestLoader.getEcpm()) >= bestPrice)) {
                LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - selectionStart;
                if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            LogHelper.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            usePool2 = true;
        } else {
            boolean hasPoolLoader = poolLoader != null;
            useCache = hasPoolLoader && !fallbackEnabled && this.currentLoader.getPriority() > poolLoader.getEcpm();
            if (useCache) {
                LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            } else if (!hasPoolLoader) {
                LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (useCache) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            cacheHit = true;
            AdLoaderGroup loaderGroup = currentLoader.getGroup();
            if (loaderGroup != null) {
                pendingActions.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderGroup.removeLoader(currentLoader, false);
            }
            insertLoaderFirst(currentLoader);
        } else {
            if (usePool2) {
                if (bestLoader.hasBid() && bestLoader.price()) loadInProgress = true;
                insertLoaderFirst(bestLoader);
            } else if (hasPendingLoad() || preloadEnabled2) {
                if (bestLoader != null) {
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    if (biddingEnabled && fallbackEnabled) {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                        if (bestLoader.hasBid() && bestLoader.price()) {
                            loadInProgress = true;
                        }
                        insertLoaderFirst(bestLoader);
                    } else {
                        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getEcpm(), preloadEnabled);
                        if (bestLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                            if (bestLoader.hasBid() && bestLoader.price()) {
                                loadInProgress = true;
                            }
                            insertLoaderFirst(bestLoader);
                        } else {
                            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                            cacheHit = true;
                            if (currentLoader != null) {
                                AdLoaderGroup loaderGroup = currentLoader.getGroup();
                                if (loaderGroup != null) {
                                    pendingActions.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    loaderGroup.removeLoader(currentLoader, false);
                                }
                            }
                            insertLoaderFirst(currentLoader);
                        }
                    }
                } else {
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                    if (fallbackEnabled) {
                        startLoading2();
                        long elapsed = System.currentTimeMillis() - selectionStart;
                        if (elapsed > 1709279394316L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId, preloadEnabled);
                    cacheHit = true;
                    if (currentLoader != null) {
                        AdLoaderGroup loaderGroup = currentLoader.getGroup();
                        if (loaderGroup != null) {
                            pendingActions.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loaderGroup.removeLoader(currentLoader, false);
                        }
                    }
                    insertLoaderFirst(currentLoader);
                }
            } else {
                LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
                long elapsed = System.currentTimeMillis() - selectionStart;
                if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }

        if (loadInProgress) {
            cacheHit = findBestLoader() != null;
            AdLoader current = getCurrentLoader();
            if (current instanceof BiddingAdLoader && current.hasBid() && current.price()) {
                chainHead = current;
            }
        }

        executeLoad();
        long elapsed = System.currentTimeMillis() - selectionStart;
        if (elapsed > 1709279394316L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
