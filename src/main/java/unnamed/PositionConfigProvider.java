/*
 * Stores ad configuration and ad show counters in MMKV key-value stores as fastjson strings, and
 * keeps two in-memory collections: a per-position config fallback map and a set of shown position
 * ids. Each public method wraps one read or write in the same timing check, which prints the
 * elapsed milliseconds plus a decoded suffix only when the duration exceeds a fixed threshold
 * constant. Loaders catch parse failures, report the raw text through EventReporter3 as an
 * ErrorInfo, and then either return null or rebuild a default object with empty
 * ConcurrentHashMaps. Counter saves run on a TaskExecutor task. Position configs can be written
 * synchronously, or on ThreadUtils2 with a callback posted to the main thread. All store ids and
 * keys are assigned in the static block at the end.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PositionConfigProvider {
    /**
     * Id of the MMKV store holding one PositionConfigBean JSON per ad-position key, kept apart
     * from the default store that the counter and source methods use.
     */
    private static final String positionCacheId;
    private static final String defaultStoreId;
    private static final String showCountKey;
    private static final String lastUpdateTimeKey;
    /**
     * Used both as the MMKV store id and as the single key inside that store, so the whole string
     * map lives under one entry.
     */
    private static final String stringMapStoreId;
    private static final String adSourceConfigKey;
    private static final String highEcpmConfigKey;
    private static final String positionShowCountKey;
    private static final String typeShowCountKey;
    private static final String sourceShowCountKey;
    public static final String cacheGroupKey;
    /**
     * Memory only: contents are lost when the process restarts, and adding the same position twice
     * keeps one entry.
     */
    private static final Set<String> shownPositionIds;
    /**
     * Memory-only fallback that getPositionConfig reads only after the persisted store yields
     * nothing for a position.
     */
    private static final Map<String, PositionConfigBean> positionConfigCache;

    /**
     * Adds only the timing check around AdDataStore; how a Catalog.Volume is written is decided
     * there, and the next three methods follow the same pattern.
     */
    public static void saveShowCounts(Catalog.Volume adShowCounts) {
        long startTime = System.currentTimeMillis();
        AdDataStore.saveRecordAsync(adShowCounts);
        long endTime = System.currentTimeMillis();
        // Elapsed wall-clock time is compared with the constant threshold, and the print runs only
        // when the call took longer than that; the check never changes the result.
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveTodayShowCounts(Catalog.Volume adShowCounts) {
        long startTime = System.currentTimeMillis();
        AdDataStore.updateRecord(adShowCounts);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveShowCountsBundle(Catalog adShowCounts) {
        long startTime = System.currentTimeMillis();
        AdDataStore.saveBundle(adShowCounts);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever AdDataStore.getBundle gives, with no default filling of its own.
     */
    public static Catalog getShowCounts() {
        long startTime = System.currentTimeMillis();
        Catalog adShowCounts = AdDataStore.getBundle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShowCounts;
    }

    public static boolean isConfigAvailable() {
        long startTime = System.currentTimeMillis();
        boolean hasData = AdDataStore.hasStoredData();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasData;
    }

    public static void saveAdSourceJson(String adSourceJson) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is skipped, so the previously stored source config stays in place.
        if (!TextUtils.isEmpty(adSourceJson)) {
            try {
                // The text passes through StringCipher.encrypt before being stored, and any
                // exception is swallowed, so a failed write also leaves the old value.
                MmkvProvider2.getMmkv(defaultStoreId).encode(adSourceConfigKey, StringCipher.encrypt(adSourceJson));
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long startTime = System.currentTimeMillis();
        // The returned map is never null; it stays empty when nothing is stored or parsing throws,
        // and unlike the other loaders no ErrorInfo is reported here.
        Map<String, AdSourceIDConfig> adSourceMap = new HashMap<>();
        try {
            String adSourceJson = MmkvProvider2.getMmkv(defaultStoreId).decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> adSourceList = JSON.parseArray(adSourceJson, AdSourceIDConfig.class);
            if (adSourceList != null) {
                for (AdSourceIDConfig adSource : adSourceList) {
                    if (adSource.platform != null) {
                        // Keys are upper-cased platform names, so "abc" and "ABC" collapse to
                        // "ABC" and the later list entry replaces the earlier one; entries without
                        // a platform are dropped.
                        adSourceMap.put(adSource.platform.toUpperCase(), adSource);
                    }
                }
            }
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceMap;
    }

    public static void saveAdSourceList(AdConfig2 adSourceList) {
        long startTime = System.currentTimeMillis();
        // A null holder or null or empty settings returns early without touching either the stored
        // list or its timestamp.
        if (adSourceList == null || adSourceList.settings == null || adSourceList.settings.isEmpty()) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394363L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            MMKV mmkv = MmkvProvider2.getMmkv(defaultStoreId);
            // The JSON and its timestamp are written in the same try, so if encoding the list
            // throws, the timestamp is not updated either.
            mmkv.encode(showCountKey, JSON.toJSONString(adSourceList));
            // 记录保存时间
            mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
        } catch (Exception e) {
        }
        long endTime2 = System.currentTimeMillis();
        if (endTime2 - startTime > 1709279394363L) {
            System.out.println((endTime2 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastUpdateTime() {
        long startTime = System.currentTimeMillis();
        // MMKV's decodeLong returns 0 for a key that was never written, so 0 means
        // saveAdSourceList has not stored a list yet.
        long lastUpdateTime = MmkvProvider2.getMmkv(defaultStoreId).decodeLong(lastUpdateTimeKey);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    public static AdConfig2 loadAdSourceList() {
        long startTime = System.currentTimeMillis();
        AdConfig2 adConfigHolder = null;
        String savedJson = null;
        try {
            // Reads the same key saveAdSourceList writes; a missing entry comes back as null and
            // leads to a null return.
            savedJson = MmkvProvider2.getMmkv(defaultStoreId).decodeString(showCountKey, null);
            adConfigHolder = JSON.parseObject(savedJson, AdConfig2.class);
        } catch (Exception e) {
            // Only failures inside the try reach here; the raw stored text goes into the report so
            // the bad value can be inspected.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = savedJson;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfigHolder;
    }

    /**
     * Callers rely on a non-null result: every path below either parses a stored object or builds
     * a fresh one.
     */
    @NonNull
    public static AdPositionCounts loadAdPositionCounts() {
        long startTime = System.currentTimeMillis();
        AdPositionCounts adPositionCounts = null;
        String adPositionCountsStr = null;
        try {
            adPositionCountsStr = MmkvProvider2.getMmkv(defaultStoreId).decodeString(positionShowCountKey);
            // An empty or missing string is not parsed at all, which leaves the object null and
            // falls through to the fresh default.
            if (!TextUtils.isEmpty(adPositionCountsStr)) {
                adPositionCounts = JSON.parseObject(adPositionCountsStr, AdPositionCounts.class);
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = adPositionCountsStr;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }

        // A fresh object gets the current time as creationTime and an empty ConcurrentHashMap, so
        // callers can increment counts without null checks.
        if (adPositionCounts == null) {
            adPositionCounts = new AdPositionCounts();
            adPositionCounts.creationTime = System.currentTimeMillis();
            adPositionCounts.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        // Covers stored JSON that parsed but lacked the map field, for example
        // "{\"creationTime\":5}", which yields an object whose map is null.
        if (adPositionCounts.adPositionShowCounts == null) {
            adPositionCounts.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionCounts;
    }

    public static void saveAdPositionCounts(AdPositionCounts adPositionCounts) {
        long startTime = System.currentTimeMillis();
        // The lambda captures the object, so the JSON is built when the task runs; any count
        // changes made between this call and the task running are included in what gets written.
        TaskExecutor.post(() -> {
            long inTime = System.currentTimeMillis();
            try {
                // Write failures are swallowed, so the in-memory counts may be ahead of what is
                // stored until the next successful save.
                MmkvProvider2.getMmkv(defaultStoreId).encode(positionShowCountKey, JSON.toJSONString(adPositionCounts));
            } catch (Exception e) {
            }
            long outTime = System.currentTimeMillis();
            if (outTime - inTime > 1709279394364L) {
                System.out.println((outTime - inTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: a missing or unparsable value yields a default object with a current
     * creationTime and three empty maps.
     */
    public static TypeShowCounts loadTypeShowCounts() {
        long startTime = System.currentTimeMillis();
        TypeShowCounts typeShowCounts = null;
        String str = null;
        try {
            str = MmkvProvider2.getMmkv(defaultStoreId).decodeString(typeShowCountKey);
            typeShowCounts = JSON.parseObject(str, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = str;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }

        if (typeShowCounts == null) {
            typeShowCounts = new TypeShowCounts();
            typeShowCounts.creationTime = System.currentTimeMillis();
            typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounts.todayTypeCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }

        // Each map is checked on its own because older or partial JSON may carry some of the three
        // fields and not others.
        if (typeShowCounts.todayTypeShowCounts == null) {
            typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (typeShowCounts.totalTypeShowCounts == null) {
            typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (typeShowCounts.todayTypeCountsExcludingBingomobi == null) {
            typeShowCounts.todayTypeCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return typeShowCounts;
    }

    public static void saveTypeShowCounts(TypeShowCounts typeShowCounts) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.post(() -> {
            long inTime = System.currentTimeMillis();
            try {
                MmkvProvider2.getMmkv(defaultStoreId).encode(typeShowCountKey, JSON.toJSONString(typeShowCounts));
            } catch (Exception e) {
            }
            long outTime = System.currentTimeMillis();
            if (outTime - inTime > 1709279394364L) {
                System.out.println((outTime - inTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same load-and-default scheme as the type counts, with one map keyed by source name.
     */
    public static SourceShowCounts loadSourceShowCounts() {
        long startTime = System.currentTimeMillis();
        SourceShowCounts sourceShowCounts = null;
        String str = null;
        try {
            str = MmkvProvider2.getMmkv(defaultStoreId).decodeString(sourceShowCountKey);
            sourceShowCounts = JSON.parseObject(str, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = str;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }

        // A fresh default starts its creationTime now, while a parsed object keeps the
        // creationTime it was saved with.
        if (sourceShowCounts == null) {
            sourceShowCounts = new SourceShowCounts();
            sourceShowCounts.creationTime = System.currentTimeMillis();
            sourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        if (sourceShowCounts.sourceShowCounts == null) {
            sourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowCounts;
    }

    public static void saveSourceShowCounts(SourceShowCounts sourceShowCounts) {
        long startTime = System.currentTimeMillis();
        // Serialization is deferred to the task exactly as in saveAdPositionCounts, so later
        // mutations of the same object may be written.
        TaskExecutor.post(() -> {
            long inAsyncTime = System.currentTimeMillis();
            try {
                MmkvProvider2.getMmkv(defaultStoreId).encode(sourceShowCountKey, JSON.toJSONString(sourceShowCounts));
            } catch (Exception e) {
            }
            long asyncOutTime = System.currentTimeMillis();
            if (asyncOutTime - inAsyncTime > 1709279394364L) {
                System.out.println((asyncOutTime - inAsyncTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when nothing is stored or parsing fails; unlike the counter loaders no default
     * object is built.
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String highEcpmStr = null;
        try {
            highEcpmStr = MmkvProvider2.getMmkv(defaultStoreId).decodeString(highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(highEcpmStr, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = highEcpmStr;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394364L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception is swallowed, leaving the previously saved high-eCPM config untouched.
            MmkvProvider2.getMmkv(defaultStoreId).encode(highEcpmConfigKey, JSON.toJSONString(highEcpmPositionConfigBean));
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void savePositionConfig(String adPosition, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            // Position configs live in their own store, keyed directly by the ad-position string.
            MMKV mmkv = MmkvProvider2.getMmkv(positionCacheId);
            String strToSave = JSON.toJSONString(positionConfigBean);
            // Logs the full serialized config through the chunked debug logger before the write,
            // so long JSON is not cut off in one log line.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + strToSave);
            mmkv.encode(adPosition, strToSave);
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void savePositionConfigAsync(String adPosition, PositionConfigBean positionConfigBean, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        // Serialization and the write both happen on the ThreadUtils2 worker, and the caller
        // returns before either is done.
        ThreadUtils2.execute(() -> {
            long inTime = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvProvider2.getMmkv(positionCacheId);
                mmkv.encode(adPosition, JSON.toJSONString(positionConfigBean));
            } catch (Exception e) {
            } finally {
                // Being in finally, the callback is posted to the main thread even when
                // serialization or the write throws, so it marks that the attempt ended, not that
                // it succeeded.
                ThreadUtils2.postToMain(runnable);
                long outTime = System.currentTimeMillis();
                if (outTime - inTime > 1709279394364L) {
                    System.out.println((outTime - inTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cachePositionConfig(String adPosition, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        // Memory only; getPositionConfig consults this entry only when the persisted store has
        // nothing usable for the same position.
        positionConfigCache.put(adPosition, positionConfigBean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 先读持久化缓存，没有时再取内存中的配置
    public static PositionConfigBean getPositionConfig(String adPosition) {
        long startTime = System.currentTimeMillis();
        // A stored value always wins over the memory entry, and it comes back flagged by
        // loadPositionConfig as coming from the cache.
        PositionConfigBean positionConfigBean = loadPositionConfig(adPosition);
        if (positionConfigBean != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394363L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        // Reached when the stored value is missing or failed to parse; the bean returned here is
        // not flagged as coming from the cache, and may be null.
        PositionConfigBean cachedBean = positionConfigCache.get(adPosition);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedBean;
    }

    public static PositionConfigBean loadPositionConfig(String adPosition) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        String str = null;
        try {
            // A missing entry comes back as null and takes the early return below without sending
            // any error report.
            str = MmkvProvider2.getMmkv(positionCacheId).decodeString(adPosition, null);
            if (str != null) {
                positionConfigBean = JSON.parseObject(str, PositionConfigBean.class);
            } else {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709279394363L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            // This report also carries the position key, so a bad stored config can be traced to
            // the position it belongs to.
            errorInfo.key = adPosition;
            errorInfo.raw = str;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }
        if (positionConfigBean != null) {
            // The flag is set only on beans parsed from storage, which lets callers tell a stored
            // config from a freshly fetched one.
            positionConfigBean.setConfigFromCache(true);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    public static String getStgIdForPosition(String adPosition) {
        long startTime = System.currentTimeMillis();
        // Only the persisted store is consulted; an entry placed by cachePositionConfig alone is
        // not seen here.
        PositionConfigBean positionConfigBean = loadPositionConfig(adPosition);
        // A non-empty limit strategy suppresses the id: with limitStg "x" the result is null,
        // while with limitStg "" and stgId "s1" the result is "s1".
        if (positionConfigBean == null || !TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394363L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = positionConfigBean.getStgId();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    public static void addShownId(String adposition) {
        long startTime = System.currentTimeMillis();
        shownPositionIds.add(adposition);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean containsShownId(String adposition) {
        long startTime = System.currentTimeMillis();
        // Only reflects ids added in this process since it started.
        boolean contains = shownPositionIds.contains(adposition);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public static void saveStringMap(Map<String, String> stringMap) {
        long startTime = System.currentTimeMillis();
        try {
            // Failures are swallowed, so a map that cannot be serialized or written leaves the
            // earlier saved map in place.
            MmkvProvider2.getMmkv(stringMapStoreId).encode(stringMapStoreId, JSON.toJSONString(stringMap));
        } catch (Exception e) {
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();
        String savedStr = null;
        Map<String, String> stringMap = null;
        try {
            savedStr = MmkvProvider2.getMmkv(stringMapStoreId).decodeString(stringMapStoreId, null);
            // The TypeReference makes fastjson build a HashMap of string to string; nothing stored
            // or a parse failure yields null, with the failure also reported.
            stringMap = JSON.parseObject(savedStr, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.raw = savedStr;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394363L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringMap;
    }

    public static class SourceShowCounts {
        /**
         * The JSONField names fix the stored keys, so renaming a Java field keeps the stored
         * format, while changing a name attribute makes old data load with that field at its
         * default.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
    }

    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * Keyed by integer type; only the map for today's counts carries the per-day key name,
         * next to the separate total map.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        /**
         * A third map kept alongside the other two; each is defaulted to empty independently when
         * loaded.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeCountsExcludingBingomobi;
    }

    public static class AdPositionCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * Maps a position id to its current show count under the stored key name given here.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionShowCounts;
    }

    static {
        // Every static final field of the class gets its one assignment in this block, which runs
        // when the class is first used, before any method above can read them.
        positionConfigCache = new HashMap<>();
        shownPositionIds = new HashSet<>();
        cacheGroupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        typeShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        stringMapStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
        showCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        defaultStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionCacheId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
