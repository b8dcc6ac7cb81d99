/*
 * Runs one ad placement's waterfall pass: it prices the loaders already held by the shared
 * dispatcher, sends those prices with a request for the position config, and routes the reply
 * onward. The usual order is canProceed, then start or startBidding. Bidding walks the loader
 * chain into a price map per source, posts a five-second timeout on the dispatcher's handler and
 * sends the request. A good reply lands in onConfigLoaded; a bad reply or the timeout lands in
 * onLoadFailed. Both end in dispatchNext, which hands off to the parent chain or turns on the
 * dispatcher's fallback and bidding flags.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts both as the waterfall stage and as the listener for its own config request, which is why
 * startBidding can pass this to reportResult.
 */
public class AdWaterfallLoader implements AdConfig5, AdListener3 {
    /**
     * Delay before timeoutTask fires after startBidding posts it; a config reply must arrive
     * within it to be used.
     */
    public static final int TIMEOUT_MS = 5000; // 最大等待时间

    /**
     * The dispatcher's pool, read for the bid limit, status, placement data and loading state, and
     * wrapped by a new StatsTracker at each report.
     */
    private final AdRequestManager2 adSource;
    private final AbstractAdDispatcher context;
    /**
     * Set by the first startBidding call; nothing in this class clears it, so any later call
     * returns at once.
     */
    private final AtomicBoolean running;
    /**
     * Set by markTimedOut after its failure report, after which onConfigLoaded and onLoadFailed
     * return early; volatile so the write from the handler task is seen by whichever thread
     * delivers the callbacks.
     */
    private volatile boolean timedOut;
    /**
     * Stored once so the postDelayed in startBidding and the removeCallbacks calls name the same
     * Runnable; a fresh lambda on each call could never be removed.
     */
    private final Runnable timeoutTask;
    /**
     * True only after onConfigLoaded accepts a non-empty config with an AdSlotBase parent;
     * dispatchNext reads it to choose the parent hand-off.
     */
    private volatile boolean configReceived;

    private String adPositionId;
    /**
     * Uptime taken just before the config request; used for the load duration and copied into the
     * failure snapshot.
     */
    private long requestStartUptime;
    private final String logTag;


    public AdWaterfallLoader(AbstractAdDispatcher context) {
        this.context = context;
        this.logTag = context.logTag;
        this.adSource = context.pool;
        this.running = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = this::markTimedOut;
    }

    private boolean isConfigReceived() {
        long startTime = System.currentTimeMillis();
        boolean received = configReceived;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return received;
    }

    /**
     * Body of the Runnable from getTimeoutTask: it logs and starts bidding, which does nothing if
     * bidding already began.
     */
    private void handleTimeout() {
        long startTime = System.currentTimeMillis();
        Logger.error(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        startBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both flags on the shared dispatcher; called from canProceed and dispatchNext, and
     * repeated calls leave the same state.
     */
    private void enableFallbackAndBidding() {
        long startTime = System.currentTimeMillis();
        context.fallbackEnabled = true;

        context.biddingEnabled = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 等待配置超时：按失败处理，并标记已超时
     */
    private void markTimedOut() {
        long startTime = System.currentTimeMillis();
        // Reports the failure before setting timedOut, because onLoadFailed returns early once
        // timedOut is true; in this order the report and dispatchNext still run, and only later
        // replies are dropped.
        onLoadFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集当前所有 Loader 的价格映射；同时上报最高价。
     */
    private Map<String, Double> collectPriceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> priceMap = new HashMap<>();
        // Walks the singly linked loader chain from the head through getNext until null.
        AdLoader node = context.headLoader;
        String bestType = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestPrice = 0.0;

        while (node != null) {
            // Only loaders that are expired or loaded are priced; all others are skipped.
            if (!node.isExpired() && !node.isLoaded()) {
                node = node.getNext();
                continue;
            }

            String type = node.getAdInfo().getSourceName();
            // A loader that is neither ready nor blocked counts as -1.0, so it can never become
            // the best, since bestPrice starts at 0.0.
            double price = (node.isReady() || node.blocked)
                    ? node.getPrice()
                    : -1.0;

            // Keeps the highest price per source name. Example: source A at 1.5, then an unready A
            // at -1.0, then B at 2.0 gives {A=1.5, B=2.0} with best B at 2.0.
            if (!priceMap.containsKey(type)) {
                priceMap.put(type, price);
            } else {
                // 已存在，只更新更大值
                Double existing = priceMap.get(type);
                double old = (existing != null) ? existing : -1.0;
                if (price > old) {
                    priceMap.put(type, price);
                }
            }


            // Strictly greater and starting from 0.0, so if no price exceeds zero, the initial
            // bestType and 0.0 are what gets reported.
            if (price > bestPrice) {
                bestPrice = price;
                bestType = type;
            }
            node = node.getNext();
        }

        // 上报 Loader 中的最高单价
        reportBestPrice(bestPrice, bestType, context.placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;

    }

    /**
     * Returns an empty string when the map is null or logging is off, which skips serialization;
     * otherwise returns the fastjson output.
     */
    private String mapToJson(Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        if (map == null || !Logger.isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String string = JSON.toJSONString(map);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * 上报拉取到的最高单价
     */
    private void reportBestPrice(double bestPrice, String bestType, String placementId) {
        long startTime = System.currentTimeMillis();
        // A new StatsTracker around the pool is made for each report.
        new AdRequestManager2.StatsTracker(adSource)
                .reportMetrics(bestPrice, bestType, placementId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Packs the price map and placement data into a ScoreReport and hands it to the position
     * config manager, with cb set through withRanking. requestStartUptime is set before the
     * request, so a reply delivered during loadPositionConfig still measures from it.
     */
    public void reportResult(Map<String, Double> priceMap, AdListener3 cb) {
        long startTime = System.currentTimeMillis();
        if (SdkManager.isDebugEnabled()) {
            // —— Debug 日志 —— //
            Logger.debugChunked(logTag, adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(priceMap));
        }
        // —— 构建评分上报对象 —— //
        ScoreReport report = ScoreReport.builder()
                .withTitle(context.appKey)
                .withLabel(context.getGroupId())
                .withNote(context.placementId)
                .withWeight(adSource.getBidLimitEcpm())
                .withCount(adSource.getStatus())
                .withKind(1)
                .withScores(priceMap)
                .withRanking(cb)
                .build();

        // 记录开始时间点（Uptime用于后续计算耗时）
        requestStartUptime = SystemClock.uptimeMillis();

        // —— 发起评分请求 —— //
        PositionConfigManager.getInstance(context.context).loadPositionConfig(report);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canProceed() {
        long startTime = System.currentTimeMillis();
        adPositionId = context.placementId;
        // Without a parent chain there is nothing to hand off to, so fallback and bidding are
        // turned on up front.
        if (context.parentChain == null) {
            enableFallbackAndBidding();
        }
        Logger.debugChunked(logTag, adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 为空时进入兜底流程并继续分发
        if (context.isEmpty()) {
            Logger.error(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            enableFallbackAndBidding();
            dispatchNext();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        // isBlocked on the shared dispatcher lets only the first start call per dispatcher begin
        // bidding; startBidding also has its own guard per instance.
        if (!context.isBlocked) {
            context.isBlocked = true;
            Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startBidding();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /*
     * 返回超时时执行的任务。
     */
    @Override
    public Runnable getTimeoutTask() {
        long startTime = System.currentTimeMillis();
        // A new Runnable is built on each call, separate from the timeoutTask field that this
        // class posts itself.
        Runnable task = () -> {
            // —— 到这里说明等待 Loader 超时，开始竞价 —— //
            handleTimeout();
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /*
     * 查找可用的 Loader，记录是否命中；未命中时清理 Loader，然后调度刷新。
     */
    @Override
    public void onLoaderReady() {
        long startTime = System.currentTimeMillis();
        // —— 尝试找命中的 Loader —— //
        AdLoader node = context.findBestLoader();
        // This assignment compiles, so the dispatcher type is an AdLoaderGroup.
        AdLoaderGroup slot = context;
        slot.filledFromCache = node != null;
        if (!slot.filledFromCache) {
            slot.clearLoaders(true);
        }
        context.scheduleRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Cancelling here means a reply that arrives within TIMEOUT_MS keeps markTimedOut from
        // reporting a second failure.
        context.loaderHandler.removeCallbacks(timeoutTask);
        // 如果任务已经触发超时，不再处理
        if (timedOut) {
            Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 无广告配置时按失败处理，错误码 -500
        if (config == null
                || config.getAdConfig() == null
                || config.getAdConfig().size() == 0) {
            Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // onLoadFailed reports this failure and then calls dispatchNext.
            onLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 父链不是 AdSlotBase 时按失败处理；否则记录耗时、写入配置并继续分发
            if (!(context.parentChain instanceof AdSlotBase)) {
                Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadFailed(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                configReceived = true;
                // Example: a request at uptime 10000 and a reply at 10350 give 350, which is
                // passed to setRefreshInterval.
                long loadDuration = SystemClock.uptimeMillis() - requestStartUptime;
                AdSlotBase adSlot = (AdSlotBase) context.parentChain;
                adSlot.setRefreshInterval(loadDuration);
                adSlot.setPositionConfig(config);
                // configReceived is now true and the parent chain is set, so dispatchNext hands
                // off to handleEmpty.
                dispatchNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /*
     * 已收到配置且有父链时交给父链处理；
     * 否则标记未命中缓存，启用兜底与竞价，并按 refreshOnFailure 调度刷新或重试。
     */
    @Override
    public void dispatchNext() {
        long startTime = System.currentTimeMillis();
        // The hand-off needs both a parent chain and an accepted config; each isConfigReceived
        // call is a plain read of the volatile flag.
        if (context.parentChain != null && isConfigReceived()) {
            Logger.debugChunked(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.parentChain.handleEmpty();
        } else {
            // 否则走自带降级 & 竞价
            if (!isConfigReceived()) {
                Logger.error(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.error(logTag, adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // On the local path the dispatcher is marked as not filled from cache, and fallback
            // and bidding are enabled.
            context.filledFromCache = false;
            enableFallbackAndBidding();

            // debugEnabled chooses between scheduleRefresh and runAdSelectionOnMain.
            if (context.debugEnabled) {
                context.scheduleRefresh();
            } else {
                context.runAdSelectionOnMain();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(int loadOrderIndex, String adMaterialSourceType) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, adPositionId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loadOrderIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + adMaterialSourceType);

        // —— 移除等待 config 超时任务 —— //
        context.loaderHandler.removeCallbacks(timeoutTask);
        // Skips the report and the dispatch after a timeout, when there is no pool, or while the
        // pool is loading.
        if (timedOut || adSource == null || adSource.isLoading()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // —— 构建上报对象并发送 —— //
        long requestEndUptime = SystemClock.uptimeMillis();

        AdPositionSnapshot op = new AdPositionSnapshot();
        // The snapshot holds the pool's hash code, both placement ids, the request start and
        // current uptimes, the two arguments, the pool's placement name and an offset fixed at 4.
        op.setStartIndex(adSource.hashCode());
        op.setPlacementId(context.placementId);
        op.setPositionId(adSource.getPlacementId());
        op.setShowTime(requestStartUptime);
        op.setLoadStartTime(requestEndUptime);
        op.setHeader(StringDecoder.decode(new byte[]{}, new byte[]{}));
        op.setOffset2(loadOrderIndex);
        op.setPageUrl(adMaterialSourceType);
        op.setUrl2(StringDecoder.decode(new byte[]{}, new byte[]{}));
        op.setPlacementName(adSource.getPlacementName());
        op.setOffset(4);
        // Sends the snapshot, then moves the waterfall on through dispatchNext.
        EventReporter3.sendReport2(op);
        dispatchNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // —— 立即标记正在竞价状态 —— //
        if (!running.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394344L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Prices are collected, and the best price reported, before the timeout is posted.
        Map<String, Double> map = collectPriceMap();

        // clearSubscribers is called on a new StatsTracker around the pool.
        new AdRequestManager2.StatsTracker(adSource).clearSubscribers();

        // Posted before the request, so a reply that arrives inside reportResult can already
        // cancel it.
        context.loaderHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        // Passes this as the callback for the config reply, which then arrives in onConfigLoaded
        // or onLoadFailed.
        reportResult(map, this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394344L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
