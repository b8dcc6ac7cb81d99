package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 广告调度基类.
 */
public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    /** 主线程 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 加载器状态映射（用于追踪加载完成状态） */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /** 关联的加载器组，随本对象一起销毁 */
    public AdLoaderGroup parentChain;

    public boolean preloadEnabled2;

    public boolean biddingEnabled;


    public abstract void compareLoaderPair(AdLoader prev, AdLoader current);


    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderPrepared(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        LogHelper.infoAndSave(
                logTag,
                String.format(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        logPrefix,
                        Integer.valueOf(adLoader.getPriority()),
                        adLoader.loaderTag,
                        adLoader.getSourceName(),
                        adLoader.getAdInfo().getId()
                ),
                logExtra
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

        TaskRunner.runOnMain(this::runAdSelection, false);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709279394315L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        if (iterations == 0 && LogHelper.isEnabled()) {
            LogHelper.debugWithThrowable(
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
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(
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
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotInfo.weight);
            TaskRunner.postToMain(() -> applyDelay(slotInfo));

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709279394316L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(placementId)) {
            LogHelper.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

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
