/*
 * Static registry that maps string keys to AdVersion values, filled by fifteen puts in the static
 * initializer, together with a cache of VersionInfo objects. resolveInfo builds VersionInfo from
 * the source config registered with AdSourceManager and caches it. getInfo skips the cache and
 * copies the target code and name from the AdVersion into a new object on every call. preloadAll
 * sends every registered key through resolveInfo to fill the cache ahead of use. Both maps are
 * plain HashMaps, and nothing here locks them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告版本映射注册表。
 * 维护 key 与 AdVersion 的映射，并缓存版本信息（targetCode / targetName）。
 */
public class AdVersionRegistry {

    public static final String KEY_ONE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TWO =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Public and mutable, so an entry put from outside after class initialisation is honoured by
     * preloadAll and by both lookups.
     */
    public static final Map<String, AdVersion> versionsByKey = new HashMap<>();

    /**
     * Only resolveInfo writes here and nothing removes entries, so a cached VersionInfo keeps the
     * config values seen at first resolution.
     */
    public static final Map<String, VersionInfo> infoCache = new HashMap<>();

    static {
        // Each key is a constant string; if two keys are equal, the later put replaces the earlier
        // version.
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.CSJ);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.GDT);

        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.KuaiShou);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.MOBVISTA);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.BAIDU);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Sigmob);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Vloveplay);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.MUSTANG);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.CSJMediation);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.TopOn);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.Bingomobi);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.OPPO);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.VIVO);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.TANX);
        versionsByKey.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                AdVersion.ZJ);
    }

    /**
     * 预加载所有已注册版本信息。
     */
    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        // Return values are discarded because the calls only fill infoCache; keys without a
        // registered config are not cached and are looked up again on each later resolveInfo call.
        for (String key : versionsByKey.keySet()) {
            resolveInfo(key);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394341L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order is: a key with no AdVersion gives null, a cached key returns its cached instance,
     * a missing config gives null without caching, and otherwise a new VersionInfo is cached. The
     * AdVersion is only checked for presence. For example, a key mapped to a version whose config
     * has targetCode 3 yields info with code 3, and a second call returns that same object.
     */
    public static VersionInfo resolveInfo(String key) {
        long startTime = System.currentTimeMillis();
        AdVersion version = versionsByKey.get(key);
        if (version == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (infoCache.containsKey(key)) {
            // The same instance goes to every caller, so mutating its public fields changes what
            // later callers see.
            VersionInfo versionInfo = infoCache.get(key);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return versionInfo;
        }

        AdSourceConfig config = AdSourceManager.getRegisteredConfig(key);
        // A missing config is not cached, so a config registered later is picked up on the next
        // call.
        if (config == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        VersionInfo info = new VersionInfo();
        info.targetCode = config.targetCode;
        info.targetName = config.targetName;
        infoCache.put(key, info);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394341L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /** 获取目标版本信息（若未注册则返回默认空对象）。 */
    @NonNull
    public static VersionInfo getInfo(String key) {
        long startTime = System.currentTimeMillis();
        VersionInfo fallback = new VersionInfo();
        AdVersion version = versionsByKey.get(key);
        if (version == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }

        // These values come from the AdVersion, whereas resolveInfo takes them from the registered
        // config, so the two methods can disagree for the same key.
        fallback.targetCode = version.getTargetCode();
        fallback.targetName = version.getTargetName();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394341L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Plain holder with public fields; its getters return the fields unchanged.
     */
    public static final class VersionInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long startTime = System.currentTimeMillis();
            String result = targetName;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getTargetCode() {
            long startTime = System.currentTimeMillis();
            int result = targetCode;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279394341L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
