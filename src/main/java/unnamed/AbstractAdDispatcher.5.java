package unnamed;
import android.os.Message;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    private static final int RETRY_LIMIT = 25;

    private AdLoader chainHead;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public AbstractAdController adSource;

    public boolean preloadEnabled2;

    public boolean biddingEnabled;

    public AdLoaderGroup parentChain;

    public boolean isStarted;

    private boolean chainFinished = false;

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

    private void applyDelay(AdSlotInfo slotInfo) {
        long startTime = System.currentTimeMillis();
        handlePrice(slotInfo.weight);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private void updateLoadState() {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isPreloadAd = preloadEnabled2 || hasPreloadedAd();
        boolean activateLoad = false;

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
                    if (result == null && current.bidPrice != null) {
                        break;
                    }
                    if (current.bidPrice != null && current.bidPrice > result.bidPrice) {
                        break;
                    }
                }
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

    private void markLoaded(AdLoader loader) {
        long timeMillis = System.currentTimeMillis();
        loader.setLoaded(true);
        long timeMillis2 = System.currentTimeMillis();
        long elapsed = timeMillis2 - timeMillis;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
