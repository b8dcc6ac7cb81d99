/*
 * Fetches per-position ad configuration through AdConfigFetcher and delivers it to the listener
 * returned by ScoreReport.getRanking(). A locally cached config from PositionConfigProvider
 * replaces the server's config when the server sets the pre-strategy flag and a cached copy
 * exists. The cache is also used when the request fails and the report carries no scores. Before
 * delivery, dispatchConfig copies position-level fields and the report's title and note into every
 * ad and bid item. Server results are written back to the cache through save or cache depending on
 * isConfigUsable. Three more loaders use the same fetcher and fastjson parsing and report through
 * ResultCallback8: product-to-position mappings, high-eCPM pool configs and the preload config.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告配置管理器
 * 负责从服务器获取和管理广告位的投放配置
 */
public class PositionConfigManager {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 保存应用上下文，用于创建请求器
    private final Context appContext;
    // 请求器，用于从服务器获取配置
    private final AdConfigFetcher requester;
    private final BottomAdPoolLoader store;
    // 单例实例，使用 volatile 保证线程安全的双重检查锁
    private static volatile PositionConfigManager instance;

    // 私有构造方法，防止外部直接 new 创建实例
    private PositionConfigManager(Context context) {
        // 获取应用级别的 Context，避免内存泄漏
        this.appContext = context.getApplicationContext();
        // 使用应用上下文创建请求器
        this.requester = new AdConfigFetcher(appContext);
        this.store = new BottomAdPoolLoader();
    }

    /**
     * 双重检查锁定获取单例实例
     * @param context 上下文对象
     * @return 唯一的 PositionConfigManager 实例
     */
    public static PositionConfigManager getInstance(Context context) {
        long perf_start = System.currentTimeMillis();
        // 第一次检查：避免不必要的同步
        if (instance == null) {
            // The lock is on the class object, and the volatile field lets threads that skip the
            // lock see a fully built instance.
            synchronized (PositionConfigManager.class) {
                try {
                    // 第二次检查：确保只创建一个实例
                    if (instance == null) {
                        // The context is used only by the call that creates the instance. Later
                        // calls ignore whatever context they pass in.
                        instance = new PositionConfigManager(context);
                    }
                } catch (Throwable e) {
                    long perf_end = System.currentTimeMillis();
                    if (perf_end - perf_start > 1709279394202L) {
                        System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // The volatile field is read once into a local, so the returned value cannot change
        // between the check and the return.
        PositionConfigManager result = instance;
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求广告位配置，失败时使用本地缓存作为降级方案
     * @param report 配置参数对象
     */
    public void loadPositionConfig(final ScoreReport report) {
        long perf_start = System.currentTimeMillis();
        // On success the result goes to loadConfigWithLocalFallback, and on error to
        // onConfigError. In both paths the final listener is report.getRanking(), which may be
        // null.
        requester.requestAdConfig(
                report,
                // 成功回调：处理服务器返回的接口配置数据
                config -> loadConfigWithLocalFallback(report, config),
                error -> onConfigError(report, error)
        );
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理服务器返回的配置；配置要求使用预置策略时改用本地缓存中的配置
     * @param report 配置参数对象
     * @param config 服务器返回的广告位配置
     */
    private void loadConfigWithLocalFallback(final ScoreReport report, PositionConfigBean config) {
        long perf_start = System.currentTimeMillis();
        // The note is registered as shown before anything else, including when the server config
        // is null.
        PositionConfigProvider.addShownId(report.getNote());
        PositionConfigBean preConfig = null;
        if (config != null) {
            // The flag is cleared here so items coming from the server are not reported as cache
            // hits. onConfigError sets it to true for the local path.
            config.setLocalCacheConfig(false);
            // When the server asks for the pre-strategy, the config cached under the same note is
            // loaded. If one is found it is tagged with a reason string and dispatched instead of
            // the server config. On a cache miss the server config is still dispatched.
            if (config.isUsePreStg()) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + report.getNote());
                preConfig = PositionConfigProvider.loadPositionConfig(report.getNote());
                if (preConfig != null) {
                    if (SdkManager.isDebugEnabled()) {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(preConfig));
                    }
                    preConfig.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            config = null;
        }
        // The caller's listener is wrapped so the cache is updated before the result is forwarded.
        // dispatchConfig has already filled the item fields of the bean by the time onConfigLoaded
        // runs.
        dispatchConfig(report, new AdListener3() {
            @Override
            public void onConfigLoaded(PositionConfigBean loaded) {
                long perf_start_in = System.currentTimeMillis();
                if (loaded != null) {
                    // 按配置是否可用分别写入本地缓存
                    if (isConfigUsable(PositionConfigManager.this, report, loaded)) {
                        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + report.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        PositionConfigProvider.savePositionConfig(report.getNote(), loaded);
                    } else {
                        PositionConfigProvider.cachePositionConfig(report.getNote(), loaded);
                    }
                }
                // A null listener is tolerated. The config has already been written to the cache.
                if (report.getRanking() != null) {
                    report.getRanking().onConfigLoaded(loaded);
                }
                long perf_end_in = System.currentTimeMillis();
                if (perf_end_in - perf_start_in > 1709279394201L) {
                    System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onConfigFailed(int code, String msg) {
                long perf_start_in = System.currentTimeMillis();
                if (report.getRanking() != null) {
                    report.getRanking().onConfigFailed(code, msg);
                }
                long perf_end_in = System.currentTimeMillis();
                if (perf_end_in - perf_start_in > 1709279394201L) {
                    System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, preConfig != null ? preConfig : config);
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 服务器配置请求失败时，使用本地缓存中的配置作为降级方案
     *
     * @param report 配置参数对象
     * @param error 网络请求错误
     */
    private void onConfigError(ScoreReport report, VolleyError error) {
        long perf_start = System.currentTimeMillis();
        PositionConfigBean config = null;
        // 没有分数列表时才从本地缓存加载配置
        if (!report.hasScores()) {
            config = PositionConfigProvider.loadPositionConfig(report.getNote());
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 记录告警日志
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            config = null;
        }

        if (config != null) {
            // 标记本次配置数据来源于本地
            config.setLocalCacheConfig(true);
            Pair<Integer, String> result = buildErrorPair(error);
            config.setUseLocalStgReason(result.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.second);
            // The caller's listener is passed directly rather than wrapped, so a config that came
            // from the cache is not written back to it.
            dispatchConfig(report, report.getRanking(), config);
        } else {
            // 构建网络请求错误的回调结果（错误码和错误信息）
            Pair<Integer, String> result = buildErrorPair(error);
            AdListener3 listener = report.getRanking();
            if (listener != null) {
                // 将网络请求错误回调给上层业务
                listener.onConfigFailed(result.first, result.second);
            }
        }
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建网络请求错误的错误码和错误信息
     *
     * @param error 网络请求错误
     * @return Pair<错误码, 错误信息>
     */
    private Pair<Integer, String> buildErrorPair(VolleyError error) {
        long perf_start = System.currentTimeMillis();
        // The default result is code -1, with the message built from the error's simple class name
        // and getMessage(). Each branch below replaces the code and then prefixes, extends or
        // replaces the message. The first instanceof match wins.
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        int errorCode = -1;
        if (error instanceof YGServerError) {
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
            // The code comes from the server error object, and a fixed prefix is added to the
            // message.
            errorCode = ((YGServerError) error).getErrorCode();
        } else if (error instanceof ParseError) {
            // 解析错误，附上调用栈
            StringBuilder sb = new StringBuilder();
            // Every stack frame is appended after its own separator, so the message can grow long
            // for deep stacks.
            for (StackTraceElement stel : error.getStackTrace()) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(stel.toString());
            }
            errorCode = -500;
            errorMsg = errorMsg + sb.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500; // 超时错误
            // Example: a TimeoutError yields (500, fixed text). Its class name and original
            // message are discarded, unlike the other cases.
            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Pair<Integer, String> result = new Pair<>(errorCode, errorMsg);
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 分发广告位配置
     * @param report 配置参数对象
     * @param manager 回调监听器，用于通知配置结果
     * @param bean 广告位配置对象
     */
    private void dispatchConfig(ScoreReport report,
                                AdListener3 manager,
                                PositionConfigBean bean) {
        long perf_start = System.currentTimeMillis();
        // 算法策略时请求更新
        if (bean != null && bean.isAlgStrategy()) {
            AdStatusStore.getInstance().requestUpdate();
        }
        // Without a listener the bean is left unmodified and nothing is reported.
        if (manager == null) {
            long perf_end = System.currentTimeMillis();
            if (perf_end - perf_start > 1709279394202L) {
                System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null bean and an empty bean are treated alike and reported as onConfigFailed with code
        // -1.
        if (bean != null && !bean.isEmpty()) {
            // 配置中没有 ip 时补上
            if (TextUtils.isEmpty(bean.getIp())) {
                // The ip must be filled before fillItemFields, because that method copies
                // config.getIp() into every item.
                bean.setIp(AdConfigManager.getInstance().getConfigName());
            }
            // The report's title becomes each item's product ID and its note becomes the position
            // ID. Both the ad and bid lists are mutated in place before the listener sees the
            // bean.
            fillItemFields(report.getTitle(), report.getNote(), bean, bean.getAdConfig());
            // 填充竞价配置项
            fillItemFields(report.getTitle(), report.getNote(), bean, bean.getBidConfigs());
            manager.onConfigLoaded(bean);
            long perf_end = System.currentTimeMillis();
            if (perf_end - perf_start > 1709279394202L) {
                System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            manager.onConfigFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long perf_end = System.currentTimeMillis();
            if (perf_end - perf_start > 1709279394202L) {
                System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 判断配置是否可用
     *
     * @param adTransmitReport 配置参数对象
     * @param positionConfigBean 广告位配置信息
     * @return 是否可用
     */
    private boolean checkConfigUsable(ScoreReport adTransmitReport, final PositionConfigBean positionConfigBean) {
        long perf_start = System.currentTimeMillis();
        // 是否开启竞价策略
        final boolean bidStgNcImpl = positionConfigBean.isBidStrategy();
        // 开启竞价策略但没有分数列表
        final boolean astringStgReason = bidStgNcImpl && (adTransmitReport.getScores() == null || adTransmitReport.getScores().size() == 0);
        final boolean usePreStages = positionConfigBean.isUsePreStg();
        // A config is usable only when neither the pre-strategy flag nor the bid-without-scores
        // condition holds.
        final boolean result = !usePreStages && !astringStgReason;
        if (Logger.isEnabled() && !result) {
            // When both conditions hold, only the pre-strategy message is logged, because it is
            // checked first.
            if (usePreStages) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTransmitReport.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (astringStgReason) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTransmitReport.getNote() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The static entry point lets the anonymous listener reach the private check by passing
     * PositionConfigManager.this. The manager argument must be non-null.
     */
    public static boolean isConfigUsable(PositionConfigManager manager, ScoreReport adTransmitReport, final PositionConfigBean positionConfigBean) {
        long perf_start = System.currentTimeMillis();
        boolean result = manager.checkConfigUsable(adTransmitReport, positionConfigBean);
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 填充广告配置项的必要信息
     * @param adProductId 广告产品 ID
     * @param adPositionId 广告位 ID
     * @param config 广告配置
     * @param items 广告配置项列表
     */
    private void fillItemFields(String adProductId,
                                String adPositionId,
                                PositionConfigBean config,
                                ArrayList<PositionConfigBean.PositionConfigItem> items) {
        long perf_start = System.currentTimeMillis();
        // A null list is skipped. An empty list simply does nothing in the loop.
        if (items == null) {
            long perf_end = System.currentTimeMillis();
            if (perf_end - perf_start > 1709279394202L) {
                System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each item has 20 fields overwritten from the parent config, so any values the items
        // carried before are replaced. The parent's show limit is stored as the item's max show
        // count. A null product ID is copied as null, which is what prepareBeanItems passes.
        for (PositionConfigBean.PositionConfigItem it : items) {
            it.setVAdPosId(config.getVAdPosId());
            it.setVadPosName(config.getVadPosName());
            it.setAdProductID(adProductId);
            it.setAdPositionID(adPositionId);
            it.setStgId(config.getStgId());
            it.setStgName(config.getStgName());
            it.setCrowdId(config.getCrowdId());
            it.setModuleId(config.getModuleId());
            it.setModuleName(config.getModuleName());
            it.setCpAdPosId(config.getCpAdPosId());
            it.setAdPosName(config.getAdPosName());
            it.setAdPositionType(config.getAdPositionType());
            it.setAdPositionTypeName(config.getAdPositionTypeName());
            it.setMaxShowCount(config.getShowLimit());
            it.setEcpmLimit(config.getEcpmLimit());
            it.setMuted(config.getMuted());
            it.setIp(config.getIp());
            it.setAutoStrategyId(config.getAutoStrategyId());
            it.setAutoStrategyType(config.getAutoStrategyType());
            it.setBidStrategyType(config.getBidStrategyType());
        }

        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告产品 ID 与广告位 ID 的映射
     * @param callback 回调接口
     */
    public void loadAdProdIdMappings(final ResultCallback8<List<AdProdID2PosAdIDBean>> callback) {
        long perf_start = System.currentTimeMillis();
        requester.fetchSettings(response -> {
            long perf_start_in = System.currentTimeMillis();
            // The mappings are read from a single array under a fixed key in the settings
            // response.
            JSONArray allMappingsArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (allMappingsArr == null) {
                // A missing array and a network error both report onFailure(null), so the caller
                // cannot tell them apart.
                callback.onFailure(null);
            } else {
                // fastjson maps each array element to AdProdID2PosAdIDBean. The array's string
                // form is re-parsed rather than converted field by field.
                final List<AdProdID2PosAdIDBean> allMappings = JSON.parseArray(allMappingsArr.toString(), AdProdID2PosAdIDBean.class);
                callback.onSuccess(allMappings);
            }
            long perf_end_in = System.currentTimeMillis();
            if (perf_end_in - perf_start_in > 1709279394202L) {
                System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long perf_start_in = System.currentTimeMillis();
            callback.onFailure(null);
            long perf_end_in = System.currentTimeMillis();
            if (perf_end_in - perf_start_in > 1709279394202L) {
                System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载高 ECPM 广告位配置
     * @param callback 回调接口
     */
    public void loadHighEcpmConfig(final ResultCallback8<HighEcpmPositionConfigBean> callback) {
        long perf_start = System.currentTimeMillis();
        requester.requestConfig(response -> onHighEcpmResponse(callback, response), error -> {
            long perf_start_in = System.currentTimeMillis();
            // The error's message is passed through as is and may be null.
            callback.onFailure(error.getMessage());
            long perf_end_in = System.currentTimeMillis();
            if (perf_end_in - perf_start_in > 1709279394202L) {
                System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析高 ECPM 广告位配置并补全各广告池的配置项
     * @param callback 回调接口
     * @param response 服务器返回
     */
    private void onHighEcpmResponse(final ResultCallback8<HighEcpmPositionConfigBean> callback, JSONObject response) {
        long perf_start = System.currentTimeMillis();
        // A null parse result still reaches onSuccess as null. The caller must handle a successful
        // callback carrying no config.
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            // All four pool lists are prepared the same way, and each one may be null.
            prepareBeanItems(config.poolConfigs);
            prepareBeanItems(config.errorPoolConfigs);
            prepareBeanItems(config.bottomAdPoolConfigs);
            prepareBeanItems(config.errorBottomAdPoolConfigs);
        }
        callback.onSuccess(config);

        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 用广告池信息补全广告位配置
     * @param items 广告位配置集合
     */
    private void prepareBeanItems(List<? extends PositionConfigBean> items) {
        long perf_start = System.currentTimeMillis();
        if (items != null) {
            for (PositionConfigBean item : items) {
                // The pool id is copied into both ad position ids and the pool name into the
                // position name. This happens before fillItemFields, so each item then inherits
                // the pool id through getCpAdPosId and getVAdPosId.
                item.setCpAdPosId(item.getAdPoolId());
                item.setVAdPosId(item.getAdPoolId());
                item.setAdPosName(item.getAdPoolName());
                // fill item fields
                fillItemFields(null, item.getAdPoolId(), item, item.getAdConfig());
                fillItemFields(null, item.getAdPoolId(), item, item.getBidConfigs());
            }
        }

        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载预加载配置
     * @param callback 回调接口
     */
    public void loadPreLoadConfig(final ResultCallback8<PreLoadBean> callback) {
        long perf_start = System.currentTimeMillis();
        requester.reportOperationCount(res -> {
            long perf_start_in = System.currentTimeMillis();
            // The preload response is parsed with fastjson into PreLoadBean. Only a null parse
            // result counts as failure, and it is reported with a fixed message.
            final PreLoadBean preLoads = JSON.parseObject(res.toString(), PreLoadBean.class);
            if (preLoads != null) {
                callback.onSuccess(preLoads);

                long perf_end_in = System.currentTimeMillis();
                if (perf_end_in - perf_start_in > 1709279394202L) {
                    System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long perf_end_in = System.currentTimeMillis();
            if (perf_end_in - perf_start_in > 1709279394202L) {
                System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long perf_start_in = System.currentTimeMillis();
            // Network errors pass the error's message, which may be null.
            callback.onFailure(error.getMessage());

            long perf_end_in = System.currentTimeMillis();
            if (perf_end_in - perf_start_in > 1709279394202L) {
                System.out.println((perf_end_in - perf_start_in) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long perf_end = System.currentTimeMillis();
        if (perf_end - perf_start > 1709279394202L) {
            System.out.println((perf_end - perf_start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
