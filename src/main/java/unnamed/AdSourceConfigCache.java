/*
 * Holds a lazily created singleton whose map links string keys to AdSourceIDConfig entries loaded
 * from PositionConfigProvider. reload, refresh and clearCache each end by rebuilding that map.
 * getInstance throws until one of them has run, so a reload must come before any lookup. getConfig
 * returns null for a missing map or key, and getConfigMap returns an empty map when none is
 * loaded. Each public method times itself and prints the elapsed value when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位到广告源ID的映射缓存
 */
public class AdSourceConfigCache {

    /**
     * Null until reload first runs, which is why getInstance throws before any reload.
     */
    private static AdSourceConfigCache instance;
    // 日志TAG
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced wholesale on each reload rather than merged, and it may hold whatever the provider
     * returns, so the getters guard against null.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    private AdSourceConfigCache() {
    }

    /**
     * 创建单例（如不存在）并重新加载广告源配置
     */
    @Deprecated
    public static void reload(Context cxt) {
        long startTime = System.currentTimeMillis();
        // The instance is created once and reused; later reloads only swap its map.
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }

        instance.configMap = PositionConfigProvider.loadAdSourceConfigs();
        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        // 耗时超过阈值时输出耗时
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearCache() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigCache cache = instance;
        if (cache != null) {
            // Empties the current map in place, so a caller still holding the map from
            // getConfigMap sees it empty; refresh then installs a newly loaded map.
            cache.configMap.clear();
        }
        refresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告配置
     */
    public static void refresh() {
        long startTime = System.currentTimeMillis();
        // Passes a null context, which works because reload never reads its argument.
        reload(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSourceConfigCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigCache cache = instance;
        // Throws rather than creating the instance, so callers must have reloaded first; the
        // timing check still runs before the throw.
        if (cache == null) {
            IllegalStateException e = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * 获取配置缓存数据
     *
     * @return 配置映射
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configMap;
        // A null map yields a new empty map that is not stored, so changes made to it are lost.
        if (map == null) {
            HashMap<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyMap;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 获取单个配置
     */
    public AdSourceIDConfig getConfig(String key) {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configMap;
        if (map == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // A missing key returns null, the same result a caller gets for a key mapped to null.
        if (!map.containsKey(key)) {
            // 没有此广告位的配置
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394306L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdSourceIDConfig config = this.configMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394306L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }
}
