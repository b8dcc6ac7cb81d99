/*
 * Keeps one shared registry of ad loaders, keyed by platform or ad type, and decides which of them
 * get loaded. Building the single instance fills the registry from the config provider's
 * parameters, and it starts loading only when the SDK config is present and the session flag is
 * clear. Later calls add platforms from the config cache, either by instantiating a registered
 * adapter class or through the loader factory. Callers then look up, load, refresh or toggle
 * loaders by key. The loader map, the set of loaded keys and the init flag are shared by every
 * method, and the two static maps are shared across the process.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理器
 * <p>
 * 核心职责：
 * - 管理所有广告源的生命周期
 * - 处理广告源初始化和状态维护
 * - 提供广告源获取和统计的统一接口
 */
public class AdSourceManager {
    // 广告源基础 Key 列表 - 预定义的平台标识
    private final String[] sourceKeys = {};

    // 广告源名称与广告类型的映射表
    private Map<String, AdLoaderBase> adSources; // 已实例化的广告源 Map

    // 是否已完成初始化
    private boolean allInitialized = false;

    // 配置提供者
    private AdConfig4 configProvider; // 广告配置提供者

    // 单例实例
    private static AdSourceManager instance; // 单例实例
    /**
     * Holds the platform keys of loaders that were really created, always upper-cased as they are
     * added; placeholder loaders are never recorded here.
     */
    private Set<String> loadedKeys; // 已加载的广告源 Key 集合

    /**
     * 广告源适配器映射注册表
     */
    private static final Map<String, Class<? extends AdLoaderBase>> adapterClasses = new HashMap<>();

    /**
     *  注册广告配置到全局集合中
     */
    private static final Map<String, AdSourceConfig> registeredConfigs = new HashMap<>(); // 全局注册的广告配置映射表

    /**
     * 私有构造函数
     */
    private AdSourceManager(AdConfig4 configProvider) {
        // The provider must be stored before initSources runs, because every registration there
        // reads its parameters from it.
        this.configProvider = configProvider; // 保存配置提供者
        this.loadedKeys = new HashSet<>(); // 初始化已加载广告源 Key 集合
        // Runs once, since the constructor is only reached through the singleton factory, so the
        // registry is filled at the moment the instance is first built.
        initSources(); // 初始化广告源
    }

    /**
     * 注册广告源到 Map 中，记录版本校验和注册统计。
     *
     * @param source 广告源标识
     * @param parts 注册参数
     * @return 注册结果
     */
    private boolean registerSource(String source, String... parts) {
        long startTime = System.currentTimeMillis();
        // 空值检查
        if (anyEmpty(parts)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // --- 实例化广告源 ---
        boolean used = storeSource(source);
        // Only a real loader whose version check passes is recorded as loaded, with its key
        // upper-cased, so "abc" is stored as "ABC".
        if (used && checkVersion(source)) {
            loadedKeys.add(source.toUpperCase());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return used;
    }

    private boolean storeSource(String source) {
        long startTime = System.currentTimeMillis();
        // findOrCreateSource never returns null; an unknown name yields a placeholder loader
        // instead.
        AdLoaderBase adSource = findOrCreateSource(source);
        // An entry already under the same key is replaced.
        adSources.put(source, adSource);
        // The result is false only for the placeholder type, which is what keeps placeholder keys
        // out of loadedKeys in registerSource.
        boolean hasValue = !(adSource instanceof SimpleAdSource);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasValue;
    }

    /**
     * 获取当前已注册的广告配置实例
     *
     * @param name 广告标识
     * @return AdSourceConfig 当前注册的广告配置对象
     */
    @Nullable
    public static AdSourceConfig getRegisteredConfig(String name) {
        long startTime = System.currentTimeMillis();
        // Plain lookup in the static map that registerConfig fills; an unknown name or one never
        // registered gives null.
        AdSourceConfig item = registeredConfigs.get(name);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * 获取单例实例（需要传入配置提供者）
     *
     * 使用双重检查锁定确保线程安全
     *
     * @param configProvider 广告配置提供者
     * @return AdSourceManager 单例实例
     */
    public static AdSourceManager getInstance(AdConfig4 configProvider) {
        long startTime = System.currentTimeMillis();
        // The lock is taken only while no instance exists yet, and the second null check inside it
        // stops two threads that raced past the first check from each building a manager.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    // The provider given on the first successful call is the only one ever used;
                    // later calls return the existing instance and ignore their argument.
                    instance = new AdSourceManager(configProvider);
                }
            }
        }
        AdSourceManager result = instance;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取单例实例（保证必须先调用getInstance初始化）
     *
     * 如果实例未初始化，抛出异常
     *
     * @return AdSourceManager 单例实例
     * @throws RuntimeException 如果单例未初始化
     */
    public static AdSourceManager requireInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceManager value = instance;
        // Unlike getInstance this never builds the manager, so getInstance must have been called
        // first or this throws.
        if (value == null) {
            RuntimeException rethrown = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw rethrown;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 通过适配器实例化方式创建广告源，失败时记录警告。
     *
     * @param key 广告源标识
     * @param parts 实例化参数
     */
    private void instantiateAdapter(String key, String... parts) {
        long startTime = System.currentTimeMillis();
        // The key has to have been put into adapterClasses beforehand; an unregistered key throws
        // at once, before any parameter is checked.
        Class<? extends AdLoaderBase> cls = adapterClasses.get(key);
        if (cls == null) {
            IllegalArgumentException thrown = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw thrown;
        }
        // An empty parameter only logs a warning and creates nothing, while a call with no
        // parameters still goes on to instantiate, because anyEmpty treats an empty array as
        // having nothing empty.
        if (!anyEmpty(parts)) {
            AdLoaderBase instance;
            try {
                // Needs a public no-argument constructor; any failure is printed and logged, and
                // the method then continues with no instance.
                instance = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn(null, cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                instance = null;
            }
            if (instance != null) {
                // The loader is stored under the ad type it reports about itself, not under the
                // key it was looked up with, while loadedKeys gets the key upper-cased.
                adSources.put(instance.getAdType(), instance);
                loadedKeys.add(key.toUpperCase());
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
            }
        } else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告配置注册到全局集合中
     *
     * 在运行时注册新的广告配置，供后续广告源创建时使用。
     *
     * @param config 待注册的广告配置（为 null 或名称为空时忽略）
     */
    public static void registerConfig(AdSourceConfig config) {
        long startTime = System.currentTimeMillis();
        // Null configs and configs with an empty source key are dropped silently; a later config
        // with the same key replaces the earlier one.
        if (config == null || TextUtils.isEmpty(config.sourceKey)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        registeredConfigs.put(config.sourceKey, config);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过注册表获取最新版本信息并与配置中的版本号比较
     *
     * @param key 广告标识符
     * @return 始终为 true；调试模式下版本过低时抛出异常
     */
    private boolean checkVersion(String key) {
        long startTime = System.currentTimeMillis();
        // Versions are compared only in debug mode; in any other mode the method returns true at
        // once.
        if (SdkManager.isDebugEnabled()) {
            // Both versions come from AdVersionRegistry, and the check is skipped when resolveInfo
            // has nothing for this key.
            AdVersionRegistry.VersionInfo info = AdVersionRegistry.resolveInfo(key);
            // 通过注册表获取最新版本信息
            AdVersionRegistry.VersionInfo newestVersion = AdVersionRegistry.getInfo(key);
            if (info != null) {
                // A lower target code than the newest one throws and stops the caller's
                // registration. For example, 3 against a newest of 5 throws, and 5 against 5
                // passes.
                if (info.getTargetCode() < newestVersion.getTargetCode()) {
                    RuntimeException thrown = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newestVersion.getTargetName());
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1709279394392L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw thrown;
                }
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void notifyCallback(AdLoadCallback callback, boolean ok, String message) {
        long startTime = System.currentTimeMillis();
        // A null callback is allowed and simply means nobody is told the result.
        if (callback == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        callback.onResult(ok, message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean anyEmpty(String... values) {
        long startTime = System.currentTimeMillis();
        // Null or zero-length input counts as not empty, so a caller with no parameters is treated
        // as fully configured.
        if (values == null || values.length == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean hasEmpty = false;
        for (String value : values) {
            // Stops at the first null or empty string. For example, ("a", "", "b") returns true
            // after the second value.
            if (TextUtils.isEmpty(value)) {
                hasEmpty = true;
                break;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasEmpty;
    }

    /**
     * Static bridge that lets the anonymous listener in initSource reach the private
     * notifyCallback on the given manager.
     */
    public static void dispatchCallback(AdSourceManager adSourceManager, AdLoadCallback callback, boolean success, String message){
        long startTime = System.currentTimeMillis();
        // 回调结果给调用方
        adSourceManager.notifyCallback(callback, success, message);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSources() {
        long startTime = System.currentTimeMillis();
        // Reuses the map if it already exists, so every entry left from an earlier fill is dropped
        // before the registrations run.
        if (adSources == null) {
            adSources = new HashMap<>();
        } else {
            adSources.clear();
        }
        // 从 configProvider 解析并注册所有广告源参数
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveAppKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveAppSecret());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveSplashId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveSdkVersion(), configProvider.resolvePackageName());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveTitle());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveDspName(), configProvider.resolveKeyWithAppKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveBannerId());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.getRemoteConfig());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolvePageUrl());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveDebugKey(), configProvider.resolveCacheKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveHost());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveAppId());
        // This entry's parameter is a fixed value rather than one read from the provider.
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveDspKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveBidKey());
        registerSource(StringDecoder.decode(new byte[]{}, new byte[]{}), configProvider.resolveBannerKey(), configProvider.resolveTitleKey());
        // --- 校验 SDK 状态并决定是否继续初始化入口 ---
        if (canInit()) {
            initAll();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean canInit() {
        long startTime = System.currentTimeMillis();
        // Without an SDK config there is nothing to pass to the loaders, so loading is deferred.
        if (SdkManager.getConfig() == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // When the session manager reports its flag as set, loading is also held back.
        if (AppSessionManager.getInstance().resolveFlag()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 按 Key 加载已注册的广告适配器并缓存实例。
     *
     * @param source 广告源标识
     * @param adapterClass 适配器类
     */
    private void loadAdapter(String source, Class<? extends AdLoaderBase> adapterClass) {
        long startTime = System.currentTimeMillis();
        AdLoaderBase success;
        try {
            // Builds the adapter through its no-argument constructor; a failure is printed and
            // leaves the registry unchanged.
            success = adapterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            success = null;
        }
        if (success != null) {
            // Same storage rule as instantiateAdapter: the map key is the loader's own ad type,
            // and loadedKeys gets the given source key upper-cased.
            adSources.put(success.getAdType(), success);
            loadedKeys.add(source.toUpperCase());
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取已成功加载的广告源集合（防止外部修改）
     * <p>
     * 返回的集合是原集合的不可修改视图，外部只能读取不能修改。
     *
     * @return Set<String> 已加载的广告源 Key 集合（不可修改）
     */
    public Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        // 返回不可修改的集合，防止外部篡改
        Set set = Collections.unmodifiableSet(loadedKeys);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 按广告源标识查找并创建对应广告源实例。
     *
     * @param source 广告源标识
     * @return 广告投放对象
     */
    public AdLoaderBase findOrCreateSource(String source) {
        long startTime = System.currentTimeMillis();
        // Resolves the loader by name through the factory; null means the factory does not know
        // the name.
        AdLoaderBase adBase = AdLoaderFactory2.createSourceByName(source);
        if (adBase != null) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The placeholder keeps the name, so the map still holds an entry for it, and
            // storeSource uses its type to report that nothing real was created.
            adBase = new SimpleAdSource(source);
        }
        AdLoaderBase result = adBase;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化所有已注册的广告源
     *
     * 遍历 sourceKeys 中的每个 Key，调用对应广告源的 doLoad() 方法加载广告。
     * 在初始化前会检查广告源是否存在和是否已加载，避免重复初始化。
     */
    public void initAll() {
        long startTime = System.currentTimeMillis();
        // 已完成初始化则跳过，避免重复执行
        if (allInitialized) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 遍历所有平台的名称
        for (String sourceKey : sourceKeys) {
            AdLoaderBase source = getSource(sourceKey);
            // Missing or already loaded sources are skipped before any lock is taken.
            if (source == null || source.isLoaded()) continue;
            synchronized (sourceKey) {  // 获取指定广告源实例的同步锁，确保单一线程执行
                // 再次判断广告平台是否未加载，若是则进入方法
                if (!source.isLoaded() && !source.isExpired()) {
                    source.doLoad(SdkManager.getApplication(), SdkManager.getConfig());  // 加载广告源
                }
            }
        }
        // 标记为已完成初始化
        allInitialized = true;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按需初始化指定广告源并通过回调返回结果。
     *
     * @param adType 广告类型
     * @param callback 初始化结果回调
     */
    public void initSource(String adType, AdLoadCallback callback) {
        long startTime = System.currentTimeMillis();
        // 根据搜索的广告源标识获取广告源实例
        AdLoaderBase source = getSource(adType);
        // An unknown ad type fails at once through the callback instead of throwing.
        if (source == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 未加载完成，进入加载逻辑
        if (!source.isLoaded()) {
            // Locks on the ad type string, and the check is repeated inside so that two callers on
            // the same type do not both start a load.
            synchronized (adType) {
                // 再次判断是否未加载，若未加载，进入加载逻辑
                if (!source.isLoaded()) {
                    // The callback is not called here; it runs when the loader reports through
                    // onLoadResult, with that loader's success flag and message.
                    source.loadAd(SdkManager.getApplication(), SdkManager.getConfig(), new AdLoaderBase.LoadListener() {
                        @Override
                        public void onLoadResult(boolean success, String errorMsg) {
                            long startTime = System.currentTimeMillis();
                            // 回调结果
                            dispatchCallback(AdSourceManager.this, callback, success, errorMsg);
                            long cost = System.currentTimeMillis() - startTime;
                            if (cost > 1709279394391L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    // A source that finished loading while this thread waited for the lock is
                    // reported as a success with an empty message.
                    notifyCallback(callback, true, "");
                }
            }
        } else {
            // An already loaded source succeeds right away with an empty message and starts no new
            // load.
            notifyCallback(callback, true, "");
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据广告源标识获取广告源实例
     *
     * 在 adSources Map 中查找指定的广告源。
     *
     * @param adType 广告源标识
     * @return AdLoaderBase 对应的广告源实例，如果不存在则返回 null
     */
    public AdLoaderBase getSource(String adType) {
        long startTime = System.currentTimeMillis();
        // The map always exists once the constructor has run; a key with no entry gives null, and
        // a placeholder loader is returned like any other entry.
        AdLoaderBase item = adSources.get(adType);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * 动态加载新的配置广告源到广告源管理器中
     * <p>
     * 使用新的 AdSourceIDConfig 配置加载额外的广告源。
     * 支持运行时动态添加新的广告平台，无需修改固定的 sourceKeys 列表。
     * 遍历配置中的所有广告源，跳过已加载的源。
     */
    public void loadConfiguredSources() {
        long startTime = System.currentTimeMillis();
        // 获取广告配置缓存，返回广告平台标识符和对应配置的映射
        Map<String, AdSourceIDConfig> map = AdSourceConfigCache.getInstance().getConfigMap();
        // 遍历所有广告平台
        for (String key : map.keySet()) {
            // 获取指定key的配置
            AdSourceIDConfig config = map.get(key);
            // 广告平台已加载或无配置时跳过当前循环
            if (loadedKeys.contains(key) || config == null) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            // 收集非空的初始化参数
            List<String> existing = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {  // 判断是否配置appId
                existing.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {  // 判断是否配置appKey
                existing.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {  // 判断是否配置appSecret
                existing.add(config.appSecret);
            }
            String[] parts = existing.toArray(new String[0]);
            // 调试模式下，输出配置信息（参数只输出个数，不输出密钥内容）
            if (SdkManager.isDebugEnabled()) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + parts.length);
            }
            // 已注册适配器类时通过适配器实例化
            if (adapterClasses.containsKey(key)) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // instantiateAdapter throws if config.platform itself has no registered adapter
                // class.
                instantiateAdapter(config.platform, parts);
            } else {  // 创建默认加载器
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Goes through the factory path; with an empty parts list registerSource still
                // stores the loader, because anyEmpty is false for zero values.
                registerSource(config.platform, parts);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有已注册的广告源列表
     *
     * 返回当前缓存的所有广告源实例列表。
     *
     * @return List<AdLoaderBase> 所有广告源实例的列表
     */
    public List<AdLoaderBase> getAllSources() {
        long startTime = System.currentTimeMillis();
        // A new list each call, so callers may change it freely; its order follows the HashMap and
        // is not fixed.
        List<AdLoaderBase> list = new ArrayList<>(adSources.values());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 将同一个开关状态传递给所有广告源
     *
     * @param enabled 开关状态
     */
    public void setAllEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Guard for a missing map, which logs a warning and returns without touching any loader.
        if (adSources == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709279394392L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoaderBase source : adSources.values()) {
            // Every loader in the map gets the same status, placeholders included.
            source.reportStatus(enabled);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新指定广告源（如果未加载则加载）
     *
     * 利用同步锁保证线程安全。
     *
     * @param adType 要刷新的广告源标识
     */
    public void refreshSource(String adType) {
        long startTime = System.currentTimeMillis();
        // 获取指定 key 的广告源
        AdLoaderBase source = getSource(adType);
        // 广告源存在且未加载时进入 {} 逻辑
        if (source != null && !source.isLoaded()) {
            // Same per-type lock and second check as initSource, so a refresh and a load of the
            // same type do not both start a load at once.
            synchronized (adType) {
                // 再次判断广告源是否已经加载，若未加载进入 {} 逻辑
                if (!source.isLoaded()) {
                    source.doLoad(SdkManager.getApplication(), SdkManager.getConfig());
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279394392L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
