/*
 * Keeps the mapping from product ids to position ids, plus the sampling, whitelist, ratio and bid
 * settings taken from a remote or cached ad configuration, in one shared instance. start loads the
 * id mapping from the persisted map or a bundled asset and may schedule a remote mapping fetch.
 * initialize and fetchConfig pass an ad configuration through applyConfig, which fills the fields
 * that shouldShow, getBidType and the ratio getters read. getPosition and containsPosition share
 * cacheLock with the mapping writers and prefer the remote override map whenever it is non-empty.
 * A separate strategy request, guarded by the loading flag, is started from refreshIfDue,
 * refreshIfStale and requestOnce, and its outcome in lastSyncTime decides when the next one runs.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置管理器
 * 维护产品位 ID 映射表，并应用远程下发或 {@link PositionConfigProvider} 中缓存的广告配置。
 */
public class AdConfigManager {

    private static final long shortTimeoutMs = 5 * 60 * 1000;
    /** 远程配置刷新的间隔时长 */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000;
    /** 已触发过远程刷新的 productId，避免重复请求 */
    private static final Set<String> pendingRequests = new HashSet<>();

    /**
     * Guards positionMap and overridePositions: the asset loader and the remote mapping callback
     * take the write lock, while getPosition and containsPosition take the read lock for the whole
     * lookup.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();

    /**
     * Mapping filled by the remote mapping fetch; once it is non-empty it replaces positionMap for
     * every lookup, and it is the map that gets persisted for the next start.
     */
    private final Map<String, String> overridePositions = new HashMap<>();

    /**
     * Fallback mapping loaded at start from the persisted map or the bundled asset; it is cleared
     * once a remote mapping has arrived.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /** 各广告源的详细配置映射 */
    private final Map<Integer, AdConfig2.AdSettingsSnapshot> sourceById = new HashMap<>();

    /** 最近一次成功获取远程配置的时间 */
    private long lastFetchTime = -1;
    /** 最近一次同步标记，主要用于定时刷新判定 */
    private long lastSyncTime = -1;
    /** 采样率配置，用于控制随机抽样逻辑 */
    public int sampleRate = 100;
    /** 下发的重试次数 */
    public int retryCount = 3;
    /** 标记产品位映射需延后拉取 */
    private boolean needsRefresh = false;
    /** 标记远程配置是否正在请求，避免并发重复请求 */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /** 标记是否正在执行初始化流程 */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /** 命中即直接放行的 productId 白名单 */
    public List<String> whitelist;
    /** 竞价类型 */
    private Integer bidType;
    /** ECPM 系数 */
    private BigDecimal ecpmRatio;
    /** 价格系数 */
    private BigDecimal priceRatio;
    /** 缓存配置中下发的列表，供 isWhitelisted 判断 */
    private List<String> trackedList;
    /** 缓存配置中下发的开关标记 */
    private boolean flagEnabled;
    /** 标记强制屏蔽展示逻辑 */
    private boolean forced;
    /** 服务端下发的会话标识 */
    private String sessionTag;

    /** 读取缓存配置中的开关 */
    public static boolean isEnabled() {
        // Reads the persisted ad configuration on each call rather than a field, so the result
        // follows the last saved config even before applyConfig has run; it is false when nothing
        // is cached or cacheConfig is missing.
        long startTime = System.currentTimeMillis(); boolean result = false; try {
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null && config.cacheConfig != null) {
            result = config.cacheConfig.enabled;
        }
        return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 解析并应用配置，同时刷新采样控制所需的规则。
     */
    private void applyConfig(AdConfig2 config) {
        // A missing sampleRate is read as 100, which lets every sample pass in shouldShow; a null
        // config resets the whitelist to empty and the rate to 100 but leaves every other field as
        // it was.
        long startTime = System.currentTimeMillis(); try {
        if (config != null) {
            this.whitelist = config.whitelist;
            this.sampleRate = config.sampleRate == null ? 100 : config.sampleRate;
            if (config.cacheConfig != null) {
                this.trackedList = config.cacheConfig.trackedList;
                this.flagEnabled = config.cacheConfig.flagEnabled;
            }
            // If parsing either ratio throws, the exception is dropped and the failed ratio keeps
            // its previous value; ecpmRatio is set first, so a bad priceRatio still leaves the new
            // ecpmRatio in place.
            try {
                this.ecpmRatio = new BigDecimal(config.ecpmRatio);
                this.priceRatio = new BigDecimal(config.priceRatio);
            } catch (Exception ignored) {
            }
            String location = config.adSourceJson;
            this.sessionTag = config.sessionTag;
            // Only a non-empty source JSON triggers a reload: it is persisted, the source config
            // cache is emptied so the next read sees the new JSON, the configured sources are
            // reloaded and bidType is read again; any failure in this step is swallowed, and
            // bidType then keeps its old value.
            if (!TextUtils.isEmpty(location)) {
                PositionConfigProvider.saveAdSourceJson(location);
                AdSourceConfigCache.clearCache();
                try {
                    AdSourceManager.requireInstance().loadConfiguredSources();
                    applyBidType();
                } catch (Exception e) {
                }
            }
            // Snapshots are only added or overwritten by sourceId, never removed, so a source
            // dropped from a later config still answers getSource with its older snapshot.
            if(config.settings != null && !config.settings.isEmpty()) {
                for (AdConfig2.AdSettingsSnapshot settings : config.settings) {
                    sourceById.put(settings.sourceId, settings);
                }
            }
            AdLoadLimiter.applyConfig(config);
            // The raw value is stored here; getRetryCount turns anything below 1 into 3.
            this.retryCount = config.retryCount;
        } else {
            this.whitelist = new ArrayList<>();
            this.sampleRate = 100;
        }
        // The event is posted on both branches, so listeners also receive it when the config is
        // null.
        EventBus.getDefault().post(new HostStateChecker(config));
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 读取本地兜底的广告产品位配置。
     * <p>当缓存缺失时，会尝试读取打包在 assets 中的 json 文件。</p>
     */
    private void loadLocalPositions() {
        long startTime = System.currentTimeMillis(); try {
        List<AdProdID2PosAdIDBean> refConfig = null;
        // If the asset cannot be read, content is null and nothing is loaded; a parse error is
        // printed and also leaves the map unchanged.
        String content = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (content != null) {
            try {
                refConfig = JSON.parseArray(content,AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(refConfig != null) {
                try {
                    // Entries go in with put, so when the asset lists the same productID twice,
                    // the later entry wins.
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < refConfig.size(); i++) {
                        AdProdID2PosAdIDBean bean = refConfig.get(i);
                        positionMap.put(bean.productID, bean.positionId);
                    }
                } finally { cacheLock.writeLock().unlock(); }
            }
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 优先从缓存加载产品位配置，缓存为空时改为读取本地文件。
     */
    private void loadPositions() {
        long startTime = System.currentTimeMillis(); try {
        // A persisted mapping is copied in directly; only when it is null or empty is the bundled
        // asset read, on TaskExecutor, so positionMap may still be empty right after start
        // returns.
        Map<String, String> cachePosConfig = PositionConfigProvider.loadStringMap();
        if(cachePosConfig == null || cachePosConfig.isEmpty()) {
            TaskExecutor.post(() -> loadLocalPositions());
        }else {
            positionMap.putAll(cachePosConfig);
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public static Double getEcpmFloor() {
        // Read from the persisted config on each call; null when nothing is cached or cacheConfig
        // is missing.
        long startTime = System.currentTimeMillis(); Double result = null; try {
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null && config.cacheConfig != null) {
            result = config.cacheConfig.ecpmFloor;
        }
        return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    private void applyBidType() {
        long startTime = System.currentTimeMillis(); try {
        // Looks up a single source config; when none is found, bidType keeps its current value,
        // and getBidType treats a null as 1.
        AdSourceIDConfig config = AdSourceConfigCache.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(config != null) {
            this.bidType = config.bidType;
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 返回远程拉取的产品位映射表。
     */
    public static Map getOverridePositions(AdConfigManager manager) {
        // Hands out the live map, so the mapping callback writes straight into it and must hold
        // the write lock while doing so.
        long startTime = System.currentTimeMillis(); Map result = null; try {
        result = manager.overridePositions; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 远程配置加载成功回调，保存配置并记录同步时间。
     */
    private void onConfigLoaded(Catalog response) {
        long startTime = System.currentTimeMillis(); try {
        // Clearing loading lets the next requestRemoteConfig through; lastSyncTime becomes the
        // elapsed-realtime stamp that refreshIfStale measures the 12 hour interval from.
        if(Logger.isEnabled()) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyMapper.serialize(response));
        }
        loading.set(false);
        PositionConfigProvider.saveShowCountsBundle(response);
        this.lastSyncTime = SystemClock.elapsedRealtime();
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 拉取远程产品位映射并更新内存与缓存。
     */
    private void fetchProductPositions() {
        long startTime = System.currentTimeMillis(); try {
        // The start time is taken here; each callback adds the end time and a result code, 0 on
        // success and -1 on failure, before reporting.
        PositionConfigBean stats = new PositionConfigBean();
        stats.setStartTime(SystemClock.uptimeMillis());
        PositionConfigManager.getInstance(SdkManager.getContext()).loadAdProdIdMappings(new ResultCallback8<List<AdProdID2PosAdIDBean>>() {
                @Override
                public void onSuccess(List<AdProdID2PosAdIDBean> data) {
                    long startTime = System.currentTimeMillis(); try {
                    // An empty list returns before anything is reported or changed, so the current
                    // mapping stays in use and no stats event is sent.
                    if(data.isEmpty()) { return; }
                    stats.setEndTime(SystemClock.uptimeMillis());
                    stats.setResultCode(0);
                    EventReporter3.report(stats);
                    try {
                        // New entries are merged into overridePositions with put, so ids from
                        // earlier fetches that are absent from this list remain mapped.
                        AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().lock();
                        for (int i = 0; i < data.size(); i++) {
                            AdProdID2PosAdIDBean bean = data.get(i);
                            AdConfigManager.getOverridePositions(AdConfigManager.this).put(bean.productID, bean.positionId);
                        }
                        // Once overrides exist, the fallback map is cleared and the override map
                        // is persisted, so the next start loads it through loadPositions.
                        if (!AdConfigManager.getOverridePositions(AdConfigManager.this).isEmpty()) {
                            AdConfigManager.getPositionMap(AdConfigManager.this).clear();
                            PositionConfigProvider.saveStringMap(AdConfigManager.getOverridePositions(AdConfigManager.this));
                        }
                    } finally {
                        AdConfigManager.getCacheLock(AdConfigManager.this).writeLock().unlock();
                    }
                    } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394367L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                }
                @Override
                public void onFailure(String errorMsg) {
                    long startTime = System.currentTimeMillis(); try {
                    stats.setResultCode(-1);
                    stats.setEndTime(SystemClock.uptimeMillis());
                    EventReporter3.report(stats);
                    } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394367L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                }
            });
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * The instance is created when InstanceHolder is first initialized; the JVM does that once and
     * thread-safely, on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdConfigManager instance = new AdConfigManager();

        public static AdConfigManager getInstance() { long startTime = System.currentTimeMillis(); AdConfigManager result = null; try {
            result = InstanceHolder.instance; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
        }

        private InstanceHolder() {
        }
    }

    /**
     * 获取管理器的单例实例。
     */
    public static AdConfigManager getInstance() { long startTime = System.currentTimeMillis(); AdConfigManager result = null; try {
        result = AdConfigManager.InstanceHolder.getInstance();
        return result; }
    finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * Static bridge that lets the anonymous callback in fetchConfig reach the private applyConfig.
     */
    public static void applyConfigTo(AdConfigManager manager, AdConfig2 response) {
        long startTime = System.currentTimeMillis(); try {
        manager.applyConfig(response);
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public static Map getPositionMap(AdConfigManager manager) {
        long startTime = System.currentTimeMillis(); Map result = null; try {
        // Like getOverridePositions, this returns the live fallback map, not a copy.
        result = manager.positionMap; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public static ReadWriteLock getCacheLock(AdConfigManager manager) {
        long startTime = System.currentTimeMillis(); ReadWriteLock result = null; try {
        // Lets the mapping callback hold the write lock across both its merge and the persist
        // step.
        result = manager.cacheLock; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 网络请求失败时的处理逻辑。
     */
    private void onFetchError(VolleyError error) {
        // Setting lastSyncTime to 0 marks the sync as failed, so the next refreshIfStale call
        // requests again at once instead of waiting 12 hours; loading is cleared so that request
        // can start.
        long startTime = System.currentTimeMillis(); try {
        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        lastSyncTime = 0;
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public static long setLastFetchTime(AdConfigManager manager, long time) {
        long startTime = System.currentTimeMillis(); try {
        // A stamp of 0 marks a failed fetch, while the initial -1 means no fetch has finished yet;
        // shouldShow uses this difference.
        manager.lastFetchTime = time;
        return time; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 上次同步失败或已超过刷新间隔时重新请求远程配置。
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis(); try {
        // A lastSyncTime of -1 (no sync finished or failed yet) does not trigger; 0 (last request
        // failed) does; a positive stamp triggers only after more than 12 hours, so a stamp at
        // 1,000,000 ms needs elapsedRealtime above 44,200,000 ms.
        boolean needsSync = lastSyncTime == 0 || lastSyncTime > 0 && (SystemClock.elapsedRealtime() - lastSyncTime > refreshIntervalMs);
        if (needsSync) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestRemoteConfig();
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public static void fetchProductPositionsFor(AdConfigManager manager) {
        long startTime = System.currentTimeMillis(); try {
        manager.fetchProductPositions();
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public AdConfig2.AdSettingsSnapshot getSource(int sourceId) {
        long startTime = System.currentTimeMillis(); AdConfig2.AdSettingsSnapshot result = null; try {
        // Known ids return the snapshot stored by applyConfig; any other id takes the getDefault
        // path below.
        if (sourceById.containsKey(sourceId)) {
            result = sourceById.get(sourceId);
            return result;
        }
        return ((AdConfig2.AdSettingsSnapshot) null).getDefault();
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 判断给定值是否在缓存配置下发的列表中。
     */
    public boolean isWhitelisted(String value) {
        long startTime = System.currentTimeMillis(); try {

        // This checks trackedList from cacheConfig, not the whitelist field that shouldShow uses;
        // an empty value, or a missing or empty list, gives false.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (this.trackedList != null && this.trackedList.size() > 0) {
            boolean contains = this.trackedList.contains(value);
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            return contains;
        }
        return false;
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 根据缓存配置得到ECPM换算比率，默认为1。 */
    public BigDecimal getEcpmRatio() {
        long startTime = System.currentTimeMillis(); BigDecimal result = null; try {
        // A missing ratio is replaced by 1 and kept, so later calls return that same value until
        // applyConfig sets a new one.
        if (ecpmRatio == null) {
            ecpmRatio = BigDecimal.valueOf(1L);
        }
        result = ecpmRatio; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 返回缓存配置中的开关标记。 */
    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis(); boolean result = false; try {
        result = flagEnabled; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 返回缓存配置中的 key，无缓存时为空串。 */
    public String getConfigKey() {
        long startTime = System.currentTimeMillis(); String result = null; try {
        // Read from the persisted config on each call; the empty string comes back only when
        // nothing is cached, otherwise whatever configKey holds.
        String location = "";
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null) {
            location = config.configKey;
        }
        result = location; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 主动拉取远程配置，并在结束后维护缓存状态。 */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis(); try {
        // On success the config is applied, persisted and lastFetchTime stamped; on failure the
        // persisted config is applied again instead, which may be null and then resets the
        // whitelist and sample rate, and lastFetchTime is set to 0.
        AdRepository.getInstance(SdkManager.getContext()).fetchAds(new ResultCallback8<AdConfig2>() {
            @Override
            public void onSuccess(AdConfig2 config) {
                long startTime = System.currentTimeMillis(); try {
                AdConfigManager.applyConfigTo(AdConfigManager.this, config);
                PositionConfigProvider.saveAdSourceList(config);
                AdConfigManager.setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                // When cacheConfig is present, its key, group, type and ttl are handed to
                // TimedStore.removeEntries after the new config is saved.
                if(config.cacheConfig != null) {
                    TimedStore.removeEntries(config.cacheConfig.key, config.cacheConfig.group, config.cacheConfig.type, config.cacheConfig.ttl);
                }
                } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394367L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
            }
            @Override
            public void onFailure(String msg) {
                long startTime = System.currentTimeMillis(); try {
                AdConfig2 config = PositionConfigProvider.loadAdSourceList();
                AdConfigManager.applyConfigTo(AdConfigManager.this, config);
                // With lastFetchTime at 0, shouldShow calls fetchConfig again on every call once
                // elapsedRealtime exceeds 12 hours, until a fetch succeeds.
                AdConfigManager.setLastFetchTime(AdConfigManager.this, 0);
                } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394367L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
            }
        });
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 根据缓存刷新策略判断是否需要重新拉取远程配置。 */
    public void refreshIfDue() {
        long startTime = System.currentTimeMillis(); try {
        boolean pullNow = false;
        // No cached config, or debug mode, always pulls; otherwise two checks can skip the pull,
        // and each skip stamps lastSyncTime so refreshIfStale also holds off for 12 hours.
        if (!PositionConfigProvider.isConfigAvailable() || SdkManager.isDebugEnabled()) {
            pullNow = true;
        } else {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            // On RomDetector.isRomTypeOne devices, local times from 00:00 through 00:10 skip the
            // pull; minute >= 0 always holds, so only the hour and the upper minute bound decide.
            if (RomDetector.isRomTypeOne() && hour == 0 && minute >= 0 && minute <= 10) {
                Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastSyncTime = SystemClock.elapsedRealtime();
                return;
            }
            long lastApply = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The stored timestamp is in wall-clock milliseconds; a value of 0 or less, or one at
            // least 7,200,000 ms (2 hours) old, pulls, so a stamp at 10:00 skips at 11:59 and
            // pulls at 12:00.
            if (lastApply <= 0 || System.currentTimeMillis() - lastApply >= 7200000L) {
                pullNow = true;
            } else {
                Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastSyncTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        if (pullNow) {
            requestRemoteConfig();
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 遇到指定 productId 时触发一次远程刷新，避免重复请求。 */
    public synchronized void requestOnce(String productId) {
        // Synchronized, so two callers with the same productId cannot both pass the
        // pendingRequests check; the decoded id, an id already recorded, a request in flight or no
        // network each return without requesting.
        long startTime = System.currentTimeMillis(); try {


        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(productId)) {
            return;
        }
        // pendingRequests is static and nothing in this class removes from it, so each productId
        // can trigger at most one request for the life of the process.
        if (AdConfigManager.pendingRequests.contains(productId)) {
            return;
        }
        if (loading.get()) {
            return;
        }
        Context context = SdkManager.getContext();
        // The offline return comes before the id is recorded, so a later call with the same id can
        // still trigger a request.
        if (!DeviceInfoUtils.isNetworkConnected(context)) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdConfigManager.pendingRequests.add(productId);
        requestRemoteConfig();
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public void touch() {
        long startTime = System.currentTimeMillis(); try {
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 根据白名单和采样率判断是否允许展示。 */
    public boolean shouldShow(String productId) {
        long startTime = System.currentTimeMillis(); try {
        // A lastFetchTime of -1 skips this; any non-negative stamp older than 12 hours starts
        // fetchConfig, which runs asynchronously, so this call still decides with the current
        // whitelist and rate.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > refreshIntervalMs) {
            fetchConfig();
        }
        refreshIfStale();
        if (whitelist != null && whitelist.contains(productId)) {
            Logger.debugChunked(EventReporter3.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        // nextInt(99) yields 0 to 98, so with sampleRate 30 the values 0 to 29 pass, 30 of 99; a
        // rate of 99 or more always passes and 0 or less never does.
        int rand = new Random().nextInt(99);
        System.out.println(rand);
        Logger.debugChunked(EventReporter3.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (rand < sampleRate) {
            Logger.debugChunked(EventReporter3.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Logger.debugChunked(EventReporter3.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 初始化配置：30 分钟内的缓存直接使用，否则拉取远程配置。 */
    public void initialize() {
        long startTime = System.currentTimeMillis(); try {
        initializing.set(true);
        // A missing cache or debug mode fetches remotely; a cache updated less than 1,800,000 ms
        // (30 minutes) ago is applied directly and lastFetchTime stamped, so shouldShow waits 12
        // hours before fetching; anything older fetches.
        AdConfig2 cached = PositionConfigProvider.loadAdSourceList();
        if(cached == null || SdkManager.isDebugEnabled()){
            initializing.set(false);
            fetchConfig();
            return;
        }
        long mills = PositionConfigProvider.getLastUpdateTime();
        // getLastUpdateTime is compared with wall-clock time, and a value of 0 or less counts as
        // stale.
        if(mills > 0 && System.currentTimeMillis() - mills < 30 * 60 * 1000) {
            //30分钟内， 使用之前的配置
            initializing.set(false);
            applyConfig(cached);
            this.lastFetchTime = SystemClock.elapsedRealtime();
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        initializing.set(false);
        fetchConfig();
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 判断缓存配置是否允许广告预加载。 */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis(); boolean result = false; try {

        // False when nothing is cached or cacheConfig is missing; read fresh from the persisted
        // config on each call.
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null && config.cacheConfig != null) {
            result = config.cacheConfig.preloadEnabled;
        }
        return result;
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 判断是否被强制屏蔽或缓存配置主动关闭广告展示逻辑。 */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis(); boolean result = false; try {
        // forced takes precedence over the cached flag, and because markForced only sets it, once
        // set it stays true for this instance.
        if (forced) {
            Logger.info(EventReporter3.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null && config.cacheConfig != null) {
            result = config.cacheConfig.blocked;
        }
        return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 启动配置管理器，加载产品位缓存，并按条件延迟拉取远程产品位映射。
     */
    public void start() {
        long startTime = System.currentTimeMillis(); try {
        // The source config cache is refreshed and the local mapping loaded first, so lookups have
        // a fallback before any remote mapping arrives.
        AdSourceConfigCache.refresh();
        loadPositions();
        ABTestManager sdkConfigManager = SdkManager.getAbTestManager();
        // The remote mapping is fetched only when the AB test manager is enabled: if the SDK is
        // ready and the AB test is not pending it runs on the main thread after 3000 ms; otherwise
        // needsRefresh defers it to refreshIfNeeded.
        if(sdkConfigManager.isEnabled()) {


            if (SdkManager.isReady() && !SdkManager.getAbTestManager().isPending()) {
                ThreadUtils2.postMainDelayed(() -> fetchProductPositions(), 3000);
            }else{
                needsRefresh = true;
            }



        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 读取竞价类型，必要时从缓存中补齐，缺省为1。 */
    public int getBidType() {
        long startTime = System.currentTimeMillis(); int result = 0; try {
        // A null bidType triggers a lookup through applyBidType on every call until one succeeds;
        // if it is still null, 1 is returned.
        if (this.bidType == null) {
            applyBidType();
        }
        Integer array = this.bidType;
        result = array == null ? 1 : array;
        return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 校验指定 productId 是否存在可用的产品位 ID。 */
    public boolean containsPosition(String productId) {
        long startTime = System.currentTimeMillis(); try {
        // Picks the same source as getPosition, overrides when non-empty and the fallback map
        // otherwise; an id mapped to an empty position still counts here, whereas getPosition
        // returns the productId for it.
        cacheLock.readLock().lock();
        Map<String, String> source = positionMap;
        if (overridePositions != null && !overridePositions.isEmpty()) {
            source = overridePositions;
        }
        if (source == null) return false;
        return source.containsKey(productId);
        } finally { cacheLock.readLock().unlock(); long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 获取重试次数，小于1时返回3。 */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis(); int result = 0; try {
        // A config retryCount of 0 or -2 gives 3, while 5 gives 5.
        result = retryCount; if (retryCount < 1) {
            result = 3;
            return result;
        }
        return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 读取缓存配置中的风险配置。
     */
    public AdConfig2.RiskShowConfig getSwitchConfig() {
        long startTime = System.currentTimeMillis(); try {
        // Null when no config is cached; otherwise riskConfig exactly as stored, which may itself
        // be null.
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        return ((config == null) ? null : config.riskConfig);
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public void refreshIfNeeded() {
        long startTime = System.currentTimeMillis(); try {

        // Consumes the flag that start set when it deferred the fetch; clearing it before posting
        // means repeat calls post only one fetch per deferral.
        if(needsRefresh) {
            needsRefresh = false;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis(); try {
                    fetchProductPositions();
                    } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394367L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
                }
            });
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 返回缓存中记录的配置名称，无缓存时为空串。 */
    public String getConfigName() {
        long startTime = System.currentTimeMillis(); String result = null; try {
        String location = "";
        // Read from the persisted config on each call; the empty string comes back only when
        // nothing is cached.
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        if(config != null) {
            location = config.configName;
        }
        result = location; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    public void requestRemoteConfig() {
        // compareAndSet lets only one caller start a strategy request; the flag is cleared again
        // by onConfigLoaded or onFetchError, and calls made in between do nothing.
        long startTime = System.currentTimeMillis(); try {
        // 避免重复请求
        if (loading.compareAndSet(false, true)) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Both method references are bound to this instance, so the result reaches
            // onConfigLoaded and any network error reaches onFetchError.
            AdStrategyManager.getInstance().requestStrategy(this::onConfigLoaded, this::onFetchError);
        }
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 将管理器标记为强制屏蔽状态。
     */
    public void markForced() {
        long startTime = System.currentTimeMillis(); try {
        this.forced = true;
        } finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 返回价格比例，默认为1。 */
    public BigDecimal getPriceRatio() {
        long startTime = System.currentTimeMillis(); BigDecimal result = null; try {
        // As with the ECPM ratio, a missing value becomes 1 and is kept until applyConfig replaces
        // it.
        if (priceRatio == null) {
            priceRatio = BigDecimal.valueOf(1L);
        }
        result = priceRatio; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /**
     * 根据 productId 返回真实的 positionId。
     * 若不存在映射或映射为空则直接返回原值。
     */
    public String getPosition(String productId) {
        long startTime = System.currentTimeMillis(); try {
        // With overrides {"a":"p1","b":""}, "a" gives "p1" while "b" and "c" come back unchanged;
        // the fallback map is ignored whenever the override map is non-empty.
        cacheLock.readLock().lock();
        Map<String, String> source = positionMap;
        if (overridePositions != null && !overridePositions.isEmpty()) {
            source = overridePositions;
        }
        if (source == null || !source.containsKey(productId)) {
            return productId;
        }
        String frinds = source.get(productId);
        if(TextUtils.isEmpty(frinds)) {
            return productId;
        }
        return frinds;
        } finally { cacheLock.readLock().unlock(); long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    /** 返回服务端下发的会话标识。 */
    public String getSessionTag() {
        long startTime = System.currentTimeMillis(); String result = null; try {
        result = sessionTag; return result; }
        finally { long durationMillis = System.currentTimeMillis() - startTime; if(durationMillis > 1709279394368L) { System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));}}
    }

    private AdConfigManager() {
    }
}
