/*
 * Builds the chain of ad loaders for one placement request from its PositionConfigBean and returns
 * the chain's entry point. loadAds first walks the bid list, creating each loader through
 * createLoader, which looks up the platform source and tries two factories in createAdLoader.
 * Loaders that pass every check and report isBidding are attached to one lazily created
 * dispatcher: BiddingLoadListener when bidMode is set, SplashAdController2 otherwise, with its
 * task implementation chosen by buildChain. It then walks the waterfall list, vetting each item
 * with loadSingleItem, and packs runs of equal priority into AdLoaderGroup objects linked through
 * setNextGroup. The dispatcher, when one exists, gets the first group as its parent chain and is
 * returned; otherwise the first group is returned, and that may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载助手：根据请求信息与广告位配置，构建广告加载链路。
 */
public class AdLoaderHelper {

    /**
     * 根据策略选择分发器使用的加载任务实现。
     */
    private static AdConfig5 buildChain(
            AbstractAdDispatcher parent,
            boolean isAutoStrategy,
            boolean isFillStrategy
    ) {

        long __start = System.currentTimeMillis();

        AdConfig5 result;
        // Auto strategy is checked first, so it wins when both flags are true. For example,
        // auto=true with fill=true gives AdLoadTask, auto=false with fill=true gives
        // AdWaterfallLoader, and only when both are false is AdLoadTask2 used. The parent
        // dispatcher is handed to the task, so the task is tied to the dispatcher that will call
        // setAdConfig with it.
        if (isAutoStrategy) {
            result = new AdLoadTask(parent);
        } else if (isFillStrategy) {
            result = new AdWaterfallLoader(parent);
        } else {
            result = new AdLoadTask2(parent);
        }

        // The elapsed-time check only feeds a console print and has no effect on which task is
        // returned.
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1709279394337L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 构建广告加载链并返回链路入口。
     *
     * @param request 统一的加载请求载体
     * @return 链路入口；有分发器时返回分发器，否则返回第一个优先级组
     */
    public static AdLoaderGroup loadAds(AdRequest request) {

        long __start = System.currentTimeMillis();

        // 输入状态与必要上下文
        String requestId = request.requestId; // 本次请求的标识
        boolean bidMode = request.bidMode; // 是否为竞价链路
        Context context = request.context; // 上下文
        PositionConfigBean positionConfig = request.positionConfig; // 广告位配置
        AdRequestManager2 adSlot = request.adSlot; // 广告位
        // request, request.positionConfig and request.adSlot must be non-null, because they are
        // dereferenced here with no guard. The placement string read here is reused for the
        // report, every loader and every loadInfo.
        String placementId = adSlot.getPlacementId(); // 广告位字符串
        String dataRecord = request.sessionId;
        AdCallback adListener = adSlot.getAdListener(); // 广告监听器
        ViewState callback = adSlot.getCallback(); // 加载回调
        StringHolder listener = request.listener;
        long requestTime = request.requestTime; // 发起时间戳

        int positionType = positionConfig.getAutoStrategyType(); // 自动策略类型
        boolean isAutoStrategy = positionConfig.isAutoStrategy(); // 是否自动策略
        boolean isBidStrategy = positionConfig.isBidStrategy(); // 是否竞价策略
        // Fill strategy needs all four conditions: bid strategy on, a non-null bid list, at least
        // one bid entry, and a config that was not read from cache. For example, a bid strategy
        // with two bid entries that came from cache still gives false, and control falls into the
        // warning branch below.
        boolean isFillStrategy = isBidStrategy &&
                positionConfig.getBidConfigs() != null &&
                positionConfig.getBidConfigs().size() > 0 &&
                !positionConfig.isConfigFromCache(); // 是否竞价填充策略

        // 启用了竞价策略但未走竞价填充时输出日志
        if (Logger.isEnabled() && isBidStrategy && !isFillStrategy) {
            // The two warnings separate the two reasons why a bid strategy did not become a fill
            // strategy: the config came from cache, or the bid list is missing or empty.
            if (positionConfig.isConfigFromCache()) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String positionLabel = positionConfig.getAutoStrategyId();
        AdLoadReporter report = new AdLoadReporter(placementId);
        int adPositionType = positionConfig.getAdPositionType();
        // The snapshot for this position type is assumed to be non-null. Its adMode becomes every
        // loader's ad mode, and its cacheTimeout becomes the timeout of the dispatcher, of every
        // group and of each waterfall loader's statistics.
        AdConfig2.AdSettingsSnapshot adSource = AdConfigManager.getInstance().getSource(adPositionType);
        int showMode = adSource.adMode;
        int timeoutMillis = adSource.cacheTimeout;

        // 广告加载链配置
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        // Null lists are replaced with empty ones, so both loops below simply run zero times
        // instead of throwing.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig() != null ? positionConfig.getAdConfig() : new ArrayList<>();

        // Under fill strategy the waterfall is replaced by one blank item. The second loop
        // therefore builds exactly one group and adds no loader to it, because per-item loaders
        // are skipped when isFillAdOrBuild is true.
        if (isFillStrategy) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // 广告过滤器（仅调试模式下启用）
        AdFilterStrategy filter = null;
        // When debug mode is off the filter stays null. Then no item is skipped by it, and
        // hasFilterAd can only become true through loadSingleItem, which also checks for null.
        if (SdkManager.isDebugEnabled()) {
            filter = new AdPlatformFilter();
        }

        // One Entry instance is shared by every AdRequestBuilder2 built below, both for the
        // dispatcher and for each group, so all of them carry the same listener key and request
        // time.
        AdRequestBuilder2.Entry dataChecker = new AdRequestBuilder2.Entry();
        dataChecker.setKey(listener);
        dataChecker.setTimestamp(requestTime);

        // Both dispatchers start as null and are created only when the first eligible bid loader
        // reaches its branch. If no bid item gets that far, both stay null and loadAds falls back
        // to returning the first group.
        SplashAdController2 splashListener = null;
        BiddingLoadListener biddingLoadListener = null;
        boolean hasFilterAd = false;

        // 竞价广告列表：逐个创建加载器并挂到对应的分发器上
        for (PositionConfigBean.PositionConfigItem item : bidConfigs) {
            // Skipped items only raise the flag here. The toast at the end is shown once, no
            // matter how many items were filtered.
            if (filter != null && filter.isAdBlocked(item)) {
                hasFilterAd = true;
                continue;
            }
            AdLoader loader = createLoader(requestId, context, item, adListener,
                    callback, listener, requestTime, placementId, adSlot, showMode);
            // 无法构造加载器，继续下一个
            if (loader == null) {
                // createLoader has already reported error 501 or 502 before returning null. This
                // branch only logs the platform and moves on to the next item.
                String platform = item.getAdPlatform();
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform);
                Logger.error(null, platform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }

            // The config is set on the loader before the block checks, so isBidding and
            // isBidModeSupported below run on a loader that already holds the full placement
            // config.
            loader.setPositionConfig(positionConfig);

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

            // 过滤拦截（竞价链）
            ItemFilter blackAdFilter = new ItemFilter();
            // The three checks run in order: platform, then position, then item. The first match
            // reports status 1, 2 or 3 and leaves the loader unattached. With the ItemFilter shown
            // here none of them matches, so control reaches the final else.
            if (blackAdFilter.isPlatformBlocked(item)) {
                EventReporter3.reportStatus(loader.getStatistics(), 1);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (blackAdFilter.isPositionBlocked(item)) {
                EventReporter3.reportStatus(loader.getStatistics(), 2);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (blackAdFilter.isItemBlocked(item)) {
                EventReporter3.reportStatus(loader.getStatistics(), 3);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Only loaders that report isBidding join a dispatcher. A non-bidding loader in
                // the bid list passes every check and is then dropped without any report.
                if (loader.isBidding()) {
                    // A fresh loadInfo is built for each bidding loader, but only the one built
                    // when the dispatcher is first created is used. Later loaders are only added
                    // to that dispatcher, and their loadInfo is discarded. Count is 0 here, while
                    // groups use their priority as count.
                    AdRequestBuilder2 loadInfo = new AdRequestBuilder2();
                    loadInfo.setData(adSlot);
                    loadInfo.setCount(0);
                    loadInfo.setTitle(placementId);
                    loadInfo.setDescription(dataRecord);
                    loadInfo.setListener(adListener);
                    loadInfo.setContext(context);
                    loadInfo.setStore(callback);
                    loadInfo.setName(positionConfig.getStgId());
                    loadInfo.setLimit(adPositionType);
                    loadInfo.setTag(requestId);
                    loadInfo.setSize(positionConfig.getFillAdTargetNum());
                    loadInfo.setEntry(dataChecker);
                    loadInfo.setReady(isAutoStrategy);
                    loadInfo.setPriority(positionType);
                    loadInfo.setPath(positionLabel);
                    loadInfo.setEnabled(isBidStrategy);

                    if (bidMode) {
                        // In bid mode, a loader without bid-mode support is marked unloadable and
                        // reported with code 508. continue then keeps it out of any dispatcher.
                        if (!loader.isBidModeSupported()) {
                            loader.setLoadable(false);
                            EventReporter3.reportError(loader.getStatistics(), 508,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdPlatform());
                            continue;
                        }
                        // On first creation the timeout is set, and then the task from buildChain
                        // is installed with this dispatcher as its parent. Later bidding loaders
                        // reuse the same dispatcher.
                        if (biddingLoadListener == null) {
                            biddingLoadListener = new BiddingLoadListener(loadInfo);
                            biddingLoadListener.setTimeout(timeoutMillis);
                            biddingLoadListener.setAdConfig(buildChain(biddingLoadListener, isAutoStrategy, isFillStrategy));
                        }
                        biddingLoadListener.addLoader(loader);
                        // The cache timeout is read back from the dispatcher instead of taking
                        // timeoutMillis directly. Each loader's statistics therefore match
                        // whatever timeout the dispatcher holds.
                        loader.getStatistics().setCacheTimeout(biddingLoadListener.getTimeout());
                    } else {
                        if (splashListener == null) {
                            splashListener = new SplashAdController2(loadInfo);
                            splashListener.setTimeout(timeoutMillis);
                            splashListener.setAdConfig(buildChain(splashListener, isAutoStrategy, isFillStrategy));
                        }
                        splashListener.addLoader(loader);
                        // The same pattern as the bid-mode branch, for the non-bid dispatcher.
                        // Since bidMode picks exactly one branch for the whole call, only one of
                        // the two dispatchers can ever be non-null.
                        loader.getStatistics().setCacheTimeout(splashListener.getTimeout());
                    }
                }
            }
        }

        // The start value of -1 forces the first item to open a new group, as long as no item has
        // priority -1. Only consecutive equal priorities merge. For example, priorities 1, 1, 2, 1
        // give three groups: [1, 1], then [2], then [1].
        int lastPriority = -1; // 上一个加载器的优先级
        AdLoaderGroup root = null; // 第一个加载器组
        AdLoaderGroup currentCascade = null; // 当前正在构建的加载器组
        // 瀑布流广告列表：按优先级分组串联
        for (PositionConfigBean.PositionConfigItem item : adConfig) {
            // The value is the same on every pass. Under auto or fill strategy no per-item loader
            // is built, and the items only shape how the groups are laid out.
            boolean isFillAdOrBuild = isAutoStrategy || isFillStrategy;

            AdLoader adShow;
            if (!isFillAdOrBuild) {
                // loadSingleItem runs the filter, fill-line, support, block and show-count checks.
                // An item that returns no loader is skipped without changing lastPriority, so the
                // next item with the same priority still joins the current group.
                ItemResult itemResult = loadSingleItem(request, item, adSource, filter);
                hasFilterAd |= itemResult.skipped;
                adShow = itemResult.loader;
                if (adShow == null) {
                    continue;
                }
                // Only real waterfall loaders are bound to the report. Auto and fill modes bind no
                // loader here.
                report.bindLoader(adShow);
            } else {
                adShow = null;
            }

            // 自动策略与竞价填充统一使用优先级 1
            int priority = item.getPriorityS();
            // Forcing priority 1 makes every item after the first reuse the same group. Auto and
            // fill strategies therefore build at most one group.
            if (isFillAdOrBuild) {
                priority = 1;
            }

            AdLoaderGroup group;
            // A new group is opened only when the priority differs from the previous kept item.
            // Otherwise the group currently being built is reused.
            if (lastPriority != priority) {
                AdRequestBuilder2 loadInfo = new AdRequestBuilder2();
                loadInfo.setData(adSlot);
                loadInfo.setCount(priority);

                loadInfo.setTitle(placementId);
                loadInfo.setDescription(dataRecord);

                loadInfo.setListener(adListener);

                loadInfo.setContext(context);
                loadInfo.setStore(callback);

                loadInfo.setName(positionConfig.getStgId());
                loadInfo.setTag(requestId);

                loadInfo.setEntry(dataChecker);
                loadInfo.setLimit(adPositionType);

                loadInfo.setSize(positionConfig.getFillAdTargetNum());
                loadInfo.setEntry(dataChecker);
                loadInfo.setReady(isAutoStrategy);
                loadInfo.setPriority(positionType);
                loadInfo.setPath(positionLabel);
                loadInfo.setEnabled(isBidStrategy);

                // 每个优先级一个加载器组
                if (isAutoStrategy) {
                    if (bidMode) {
                        group = new FallbackAdLoader(loadInfo, positionConfig);
                    } else {
                        group = new AdSlotImpl(loadInfo, positionConfig);
                    }
                } else if (isFillStrategy) {
                    if (bidMode) {
                        group = new PositionAdLoader(loadInfo, positionConfig);
                    } else {
                        group = new AdShowController(loadInfo, positionConfig);
                    }
                } else {
                    if (bidMode) {
                        group = new SplashAdHandler(loadInfo);
                    } else {
                        group = new CascadeAdLoader(loadInfo);
                    }
                }

                AbstractAdDispatcher dispatcher;
                // The dispatcher of the current mode observes every group. When the bid loop
                // attached nothing it is null, and the groups get no observer.
                if (bidMode) {
                    dispatcher = biddingLoadListener;
                } else {
                    dispatcher = splashListener;
                }
                if (dispatcher != null) {
                    group.addObserver(dispatcher);
                }

                group.setTimeout(timeoutMillis);

                // The first group becomes root, and each later group is linked from the previous
                // one. currentCascade is non-null whenever root is, because every earlier pass
                // ended by setting it.
                if (root == null) {
                    root = group;
                } else {
                    currentCascade.setNextGroup(group);
                }

                lastPriority = priority;
            } else {
                group = currentCascade;
            }

            // adShow is non-null here whenever isFillAdOrBuild is false, because null loaders were
            // skipped earlier. The extra check only guards against that.
            if (!isFillAdOrBuild && adShow != null) {
                group.addLoader(adShow);
            }

            // It must be updated on every kept item, so the next priority change links its new
            // group after this one.
            currentCascade = group;
        }

        if (hasFilterAd) {
            // Shown once if any item in either list was skipped by the debug filter.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AbstractAdDispatcher result;
        // This matches the dispatcher that the bid loop could have created for this mode. It is
        // null when no bidding loader was attached.
        if (bidMode) {
            result = biddingLoadListener;
        } else {
            result = splashListener;
        }

        if (!isAutoStrategy) {
            // Runs even when result is null. Under auto strategy the chain is not bound.
            report.bindChain(result, placementId);
        }

        // AbstractAdDispatcher is returned through an AdLoaderGroup return type, so the dispatcher
        // is itself a group. The waterfall root hangs beneath it as its parent chain, and the
        // dispatcher becomes the entry point.
        if (result != null) {
            if (root != null) {
                result.setParentChain(root);
            }

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1709279394337L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no dispatcher, the first group is returned. This is null when the waterfall list is
        // empty or every item was skipped.
        return root;
    }

    /**
     * 根据广告平台创建加载器并写入请求信息；平台未注册或只能得到兜底加载器时返回 {@code null}。
     */
    private static AdLoader createLoader(String requestId,
                                         Context context,
                                         PositionConfigBean.PositionConfigItem item,
                                         AdCallback adListener,
                                         ViewState callback,
                                         StringHolder listener,
                                         long requestTime,
                                         String placementId,
                                         AdRequestManager2 adSlot,
                                         int adMode) {

        long __start = System.currentTimeMillis();

        String adPlatform = item.getAdPlatform();
        // The source is looked up by platform name in the registry that is configured from
        // SdkManager.getConfig().
        AdLoaderBase source = AdSourceManager.getInstance(SdkManager.getConfig()).getSource(adPlatform);
        // For an unregistered platform, a throwaway PositionAdWrapper around an EmptyAdSource is
        // built only so that error 501 carries statistics for this item and placement. The caller
        // gets null.
        if (source == null) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            EmptyAdSource emptySource = new EmptyAdSource(adPlatform);
            EventReporter3.reportError(new PositionAdWrapper(context, emptySource, item, adListener, callback, placementId).getStatistics(), 501,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The loader is filled with the request data before the wrapper check. That way the 502
        // report below already carries the request id in its statistics.
        AdLoader loader = createAdLoader(context, source, item, adListener, callback, placementId);
        loader.setStringHolder(listener);
        loader.setRequestTime(requestTime);
        loader.setAdRequest(adSlot, requestId);
        loader.setRequestId(requestId);
        loader.setAdMode(adMode);
        loader.getStatistics().setRequestId(requestId);
        // createAdLoader returns a PositionAdWrapper only when neither factory produced a loader.
        // That fallback is reported as 502 and turned into null, so callers never receive a
        // wrapper from here.
        if (loader instanceof PositionAdWrapper) {
            EventReporter3.reportError(loader.getStatistics(), 502,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1709279394337L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 构建单个广告加载器并校验前置条件，返回加载器或跳过原因。
     */
    public static ItemResult loadSingleItem(AdRequest request,
                                            PositionConfigBean.PositionConfigItem item,
                                            AdConfig2.AdSettingsSnapshot adSource,
                                            @Nullable AdFilterStrategy filter) {

        long __start = System.currentTimeMillis();

        // The result starts with a null loader, skipped false and a null message. Every early
        // return below leaves the loader null, and only the debug-filter exit sets skipped.
        ItemResult result = new ItemResult();
        // 输入状态与必要上下文
        String requestId = request.requestId; // 本次请求的标识
        boolean bidMode = request.bidMode; // 是否为竞价链路
        Context context = request.context; // 上下文
        PositionConfigBean positionConfig = request.positionConfig; // 广告位配置
        AdRequestManager2 mAdSlot = request.adSlot; // 广告位
        String adPositionWord = mAdSlot.getPlacementId(); // 广告位字符串
        AdCallback originalExternalListener = mAdSlot.getAdListener(); // 广告监听器
        ViewState callback = mAdSlot.getCallback(); // 加载回调
        StringHolder listener = request.listener;
        long timestamp = request.requestTime; // 发起时间戳

        int showMode = adSource.adMode;
        // showMode is passed to createLoader. timeoutMillis is applied only to a loader that
        // passes every check.
        int timeoutMillis = adSource.cacheTimeout;

        // 命中过滤器：跳过
        if (filter != null && filter.isAdBlocked(item)) {
            // Only this exit sets skipped. loadAds uses that flag to decide whether to show its
            // toast.
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = item.getThirdEcpm();

        // 填充期间，第三方 ecpm 不高于当前水位线的广告被跳过
        if (mAdSlot.isFillMode() && mAdSlot.getCurrentFillLine() != null && thirdEcpm != null && mAdSlot.getCurrentFillLine() >= thirdEcpm) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mAdSlot.getCurrentFillLine()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 构建广告加载器
        AdLoader loader = createLoader(requestId, context, item, originalExternalListener,
                callback, listener, timestamp, adPositionWord, mAdSlot, showMode);
        // 无法构造加载器
        if (loader == null) {
            // The message is assigned inside the log call, so the logged text and result.message
            // are the same string.
            Logger.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        loader.setPositionConfig(positionConfig);

        // A bid-mode request with a loader that cannot bid marks the loader unloadable, reports
        // 508 and returns no loader. The same rule is applied in the bid loop of loadAds.
        if (bidMode && !loader.isBidModeSupported()) {
            loader.setLoadable(false);

            EventReporter3.reportError(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.error(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

        // 过滤拦截
        ItemFilter blackAdFilter = new ItemFilter();
        // The same ordered platform, position and item checks as the bid loop, except that each
        // match here ends the method with a message instead of only leaving the loader out.
        if (blackAdFilter.isPlatformBlocked(item)) {
            EventReporter3.reportStatus(loader.getStatistics(), 1);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (blackAdFilter.isPositionBlocked(item)) {
            EventReporter3.reportStatus(loader.getStatistics(), 2);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (blackAdFilter.isItemBlocked(item)) {
            EventReporter3.reportStatus(loader.getStatistics(), 3);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // The flag is reset to false first. It becomes true only when the ecpm threshold below is
        // reached.
        loader.setShowCountLimited(false);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取展示记录key
        String recordShowCountKey = item.getRecordShowCountKey();
        // A null key means no show-count limit is checked at all, and the loader goes on to be
        // returned.
        if (recordShowCountKey == null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);

            int ecpmLimit = positionConfig.getEcpmLimit();
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);

            // An ecpm limit of Integer.MAX_VALUE only takes the logging path, so no show-count
            // check is made.
            if (ecpmLimit == Integer.MAX_VALUE) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);

                if (thirdEcpm != null) {
                    // ecpm 达到限制时才检查展示次数
                    if (thirdEcpm >= ecpmLimit) {

                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));

                        int maxShowCount = item.getMaxShowCount();

                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        int currentNum = AdStatsCounter.getInstance().getTotalCount(recordShowCountKey);

                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNum);

                        // The flag is set before the cap comparison, so a loader that passes while
                        // under the cap is still marked as count-limited.
                        loader.setShowCountLimited(true);

                        // 当前展示次数达到上限时跳过该广告
                        if (currentNum >= maxShowCount) {

                            EventReporter3.reportStatus(loader.getStatistics(), 4);

                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});

                            long __duration = System.currentTimeMillis() - __start;
                            if (__duration > 1709279394337L) {
                                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The cache timeout from the position-type snapshot is set only on loaders that pass.
        // Because result.loader is assigned last, every earlier return leaves it null.
        loader.getStatistics().setCacheTimeout(timeoutMillis);

        result.loader = loader;
        long __duration = System.currentTimeMillis() - __start;
        if (__duration > 1709279394337L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过工厂创建广告加载器；两个工厂都无法创建时返回 {@link PositionAdWrapper}。
     *
     * @param context      上下文
     * @param source       广告平台来源
     * @param item         广告位配置项
     * @param adListener   广告监听器
     * @param callback     加载回调
     * @param placementId  广告位字符串
     * @return 广告加载器
     */
    public static AdLoader createAdLoader(Context context,
                                          AdLoaderBase source,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdListener2 adListener,
                                          ViewState callback,
                                          String placementId) {

        long __start = System.currentTimeMillis();

        {
            // The factories are tried in a fixed order: an AdLoaderFactory instance, then the
            // static AdLoaderFactory2, then the wrapper. The first non-null result wins, so this
            // method never returns null. createLoader passes an AdCallback here, so that type must
            // be assignable to AdListener2.
            AdLoader loader = new AdLoaderFactory().createAdLoader(context, source, item, adListener, callback, placementId);
            if (loader != null) {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1709279394337L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
        }

        {
            AdLoader headLoader = AdLoaderFactory2.createAdLoader(context, source, item, adListener, callback, placementId);
            if (headLoader != null) {
                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1709279394337L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headLoader;
            }
        }

        {
            // The wrapper is returned as a loader, but createLoader treats this outcome as a
            // failure and reports 502.
            PositionAdWrapper wrapper = new PositionAdWrapper(context, source, item, adListener, callback, placementId);
            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394337L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapper;
        }
    }

    /**
     * 请求级上下文载体，封装本次加载所需的输入状态。
     */
    public static final class AdRequest {
        /** 请求标识 */
        public String requestId;
        /** 上下文 */
        public Context context;
        /** 发起时间戳（毫秒） */
        public long requestTime;
        /**
         * Handed to each loader through setStringHolder and used as the key of the shared Entry in
         * loadAds.
         */
        public StringHolder listener;
        /** 广告位配置 */
        public PositionConfigBean positionConfig;
        /** 广告位 */
        public AdRequestManager2 adSlot;
        /** 是否为竞价链路 */
        public boolean bidMode;
        /**
         * Copied into the description of every loadInfo that loadAds builds, for both the
         * dispatcher and the groups.
         */
        public String sessionId;
    }

    /**
     * 单项构建结果。
     */
    public static final class ItemResult {
        /** 构建后的 {@link AdLoader} 实例；为 {@code null} 表示跳过或失败 */
        public AdLoader loader;
        /** 是否因命中过滤器而跳过 */
        public boolean skipped;
        /** 失败/跳过原因说明 */
        public String message;
    }

    /**
     * 广告项过滤器：判断某一候选项是否被屏蔽。
     */
    public static final class ItemFilter {

        /**
         * Private, yet AdLoaderHelper's own methods can still call it, because Java lets code in
         * the top-level class reach private members of its nested classes.
         */
        private ItemFilter() {}

        /**
         * 广告平台屏蔽（目前不屏蔽任何平台）。
         *
         * @param item 广告配置项
         * @return 是否被屏蔽（始终 false）
         */
        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem item) {
            long __start = System.currentTimeMillis();

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null platform name makes equals throw NullPointerException before either return is
            // reached. Both returns give the same false.
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1709279394336L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394336L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 广告项屏蔽（目前不屏蔽任何项）。
         *
         * @param item 当前项
         * @return 是否被屏蔽（始终 false）
         */
        public boolean isItemBlocked(PositionConfigBean.PositionConfigItem item) {
            long __start = System.currentTimeMillis();

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394336L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * 广告位屏蔽（目前不屏蔽任何位置）。
         *
         * @param item 当前项
         * @return 是否被屏蔽（始终 false）
         */
        public boolean isPositionBlocked(PositionConfigBean.PositionConfigItem item) {
            long __start = System.currentTimeMillis();

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            String alias = item.getAdPlatform();
            item.getAdPositionType();

            // As in isPlatformBlocked, a null platform alias throws here, and both returns give
            // false.
            if (alias.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long __duration = System.currentTimeMillis() - __start;
                if (__duration > 1709279394336L) {
                    System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long __duration = System.currentTimeMillis() - __start;
            if (__duration > 1709279394336L) {
                System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
