package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载调度器抽象类.
 */
public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    private static final int RETRY_LIMIT = 25;
    public boolean adReady;
    public boolean preloadEnabled2;
    public boolean biddingEnabled;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * 最近一次传入的价格, 初始为 -1.
     */
    private double bestPrice = -1;

    /**
     * 上报加载成功事件.
     */
    private void reportLoadSuccess() {
        long startTime = System.currentTimeMillis();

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
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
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
        AdRequestManager2 requestManager = pool;
        if (requestManager != null) {
            requestManager.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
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

        bestPrice = price;
        if (adReady) {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (preloadEnabled2) {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isAvailable()) {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader current = findBestLoader();
        if (current != null) {
            if (current.getEcpm() >= price && price >= 0) {
                LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoaderFirst(current);
                executeLoad();
            } else {
                LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (debugEnabled) {
            dispatchLoader2(loader);
        } else {
            onAdLoaded(loader);
        }
        if (!preloadEnabled2 || biddingEnabled) {
            loadNextGroup();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
