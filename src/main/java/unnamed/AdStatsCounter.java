/*
 * Keeps ad load counters in three persisted records from PositionConfigProvider: per-type counts
 * (today, today filtered, and cumulative), per-source counts, and per-position counts. Each record
 * is loaded lazily on first use. Its time-slot counters are replaced with empty maps whenever
 * TimeUtils2 says the stored creationTime falls in a different slot than now. recordLoad and
 * increment are the writers: they read through the lazy getters, add one to the matching keys and
 * save the whole record back. The get methods read the same maps and return 0 for absent keys, and
 * every caller shares one instance reached through getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PositionConfigProvider.AdPositionCounts;
import unnamed.PositionConfigProvider.SourceShowCounts;
import unnamed.PositionConfigProvider.TypeShowCounts;

/**
 * Instances are only made by SingletonHolder, so the three cached records below are shared by
 * every caller.
 */
public class AdStatsCounter {

    /**
     * Per-position record, null until getTotalCounts first loads it; increment saves this field
     * directly, so it must be read through getTotalCounts first.
     */
    private AdPositionCounts totalStats = null;
    /**
     * Per-source record, loaded lazily by getSessionStats and saved after each recordLoad whose
     * loader has a base.
     */
    private SourceShowCounts sessionStats;
    /**
     * Per-type record holding the today, filtered today and cumulative maps, loaded lazily by
     * getDayStats.
     */
    private TypeShowCounts dayStats;

    private AdStatsCounter() {
    }

    /**
     * Returns the holder's instance. The timing check around it prints only when the measured
     * milliseconds exceed the fixed constant and never changes the result; every method here uses
     * the same pattern.
     */
    public static AdStatsCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdStatsCounter instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取当前时间段的类型统计数据，超出时间段时清零当天的计数
     *
     * @return TypeShowCounts
     */
    private TypeShowCounts getDayStats() {
        // Loads the record once, then on a slot change stamps the current time and swaps in empty
        // today and filtered maps. totalTypeShowCounts is left as is, so cumulative counts survive
        // the reset while getDayLoadCount and getSessionIntCount start again from 0.
        long startTime = System.currentTimeMillis();
        if (dayStats == null) {
            dayStats = PositionConfigProvider.loadTypeShowCounts();
        }
        // 是不是同一个时间段
        if (!TimeUtils2.isSameTimeSlot(System.currentTimeMillis(), dayStats.creationTime)) {
            dayStats.creationTime = System.currentTimeMillis();
            // New maps replace the old ones rather than being cleared, so a caller still holding a
            // reference to an old map keeps seeing the old counts.
            dayStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            dayStats.todayTypeCountsExcludingBingomobi = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TypeShowCounts result = dayStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告位的统计次数，如果为空，就初始化一份
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getTotalCounts() {
        // Unlike the other two getters, this one also replaces a null position map, which is what
        // lets it return a non-null result; the slot reset empties this map too, so position
        // counts cover the current slot only.
        long startTime = System.currentTimeMillis();
        if (totalStats == null) {
            totalStats = PositionConfigProvider.loadAdPositionCounts();
        }
        // 是不是同一个时间段
        if (!TimeUtils2.isSameTimeSlot(System.currentTimeMillis(), totalStats.creationTime)) {
            totalStats.creationTime = System.currentTimeMillis();
            totalStats.adPositionShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (totalStats.adPositionShowCounts == null) {
            totalStats.adPositionShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> result = totalStats.adPositionShowCounts;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取当前时间段的广告来源统计数据
     *
     * @return SourceShowCounts
     */
    private SourceShowCounts getSessionStats() {
        // Same lazy load and slot reset as getDayStats, applied to the per-source map only.
        long startTime = System.currentTimeMillis();
        if (sessionStats == null) {
            sessionStats = PositionConfigProvider.loadSourceShowCounts();
        }
        // 是不是同一个时间段
        if (!TimeUtils2.isSameTimeSlot(System.currentTimeMillis(), sessionStats.creationTime)) {
            sessionStats.creationTime = System.currentTimeMillis();
            sessionStats.sourceShowCounts = new ConcurrentHashMap<>();
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        SourceShowCounts result = sessionStats;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds one load for the loader's type to the per-type maps and saves them. Then, when the
     * loader has a base, it adds one to that base's source key and to a fixed key and saves the
     * source record. Example: with todayTypeShowCounts {3=4} and type 3, the stored value becomes
     * 5; an absent or null entry starts at 1.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 按类型计数加一
        int adId = adLoader.getAdType();
        // Read through getDayStats so that a slot change resets the today maps before this load is
        // counted.
        TypeShowCounts dayStats = getDayStats();
        ConcurrentHashMap<Integer, Integer> todayStats = dayStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayAdStats = dayStats.todayTypeCountsExcludingBingomobi;

        int todayAdIdCount;
        // An absent key and a null value both mean no earlier load, so the count starts at 1.
        if (todayStats.isEmpty() || !todayStats.containsKey(adId) || todayStats.get(adId) == null) {
            todayAdIdCount = 1;
        } else {
            todayAdIdCount = todayStats.get(adId) + 1;
        }

        todayStats.put(adId, todayAdIdCount);

        // 累加当天筛选后的广告加载次数
        if (adLoader.getAdLoaderBase() == null || !StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(adLoader.getAdLoaderBase().getAdType())) {
            // The filtered map only counts loads whose base is null or whose base type differs
            // from a fixed decoded string; other loads still reach the today and cumulative maps.
            int todayFilteredCount;
            if (todayAdStats.isEmpty() || !todayAdStats.containsKey(adId) || todayAdStats.get(adId) == null) {
                todayFilteredCount = 1;
            } else {
                todayFilteredCount = todayAdStats.get(adId) + 1;
            }
            todayAdStats.put(adId, todayFilteredCount);
        }

        // This local shadows the totalStats field: it is the cumulative per-type map, which the
        // slot reset never empties. All three type maps are written out together by the single
        // saveTypeShowCounts call after the logging.
        ConcurrentHashMap<Integer, Integer> totalStats = dayStats.totalTypeShowCounts;
        int totalAdIdCount;
        if (totalStats.isEmpty() || !totalStats.containsKey(adId) || totalStats.get(adId) == null) {
            totalAdIdCount = 1;
        } else {
            totalAdIdCount = totalStats.get(adId) + 1;
        }
        totalStats.put(adId, totalAdIdCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + todayAdIdCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + totalAdIdCount);
        // 保存统计
        PositionConfigProvider.saveTypeShowCounts(dayStats);

        // 按广告来源计数
        AdLoaderBase adLoaderBase = adLoader.getAdLoaderBase();
        // Source counting needs the base's type as its key, so loaders without a base skip this
        // whole section.
        if (adLoaderBase != null) {
            String adPositionId = adLoaderBase.getAdType();
            SourceShowCounts sessionStats = getSessionStats();
            ConcurrentHashMap<String, Integer> sessionAdPositionIdShowCounts = sessionStats.sourceShowCounts;

            // Both counters default to 1 and are raised only when the map is non-empty and holds a
            // non-null value, so a source at 2 becomes 3.
            int allSourcesCount = 1;
            int adPositionIdCount = 1;
            if (!sessionAdPositionIdShowCounts.isEmpty()) {
                if (sessionAdPositionIdShowCounts.containsKey(adPositionId) && sessionAdPositionIdShowCounts.get(adPositionId) != null) {
                    adPositionIdCount = sessionAdPositionIdShowCounts.get(adPositionId) + 1;
                }

                // The fixed key is raised on every call that reaches this point, whatever the
                // source, and it is written before the source key.
                if (sessionAdPositionIdShowCounts.containsKey(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    Integer currentAllSourcesCount = sessionAdPositionIdShowCounts.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (currentAllSourcesCount != null) {
                        allSourcesCount = currentAllSourcesCount + 1;
                    }
                }
            }
            sessionAdPositionIdShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    allSourcesCount);
            // If getAdType returned null, this put throws NullPointerException because
            // ConcurrentHashMap rejects null keys; the day record has already been saved by then.
            sessionAdPositionIdShowCounts.put(adPositionId, adPositionIdCount);
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + allSourcesCount);
            Logger.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adPositionIdCount);
            // 保存统计
            PositionConfigProvider.saveSourceShowCounts(sessionStats);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current slot's count for a source key, or 0 when the key is absent or mapped to
     * null. getSessionStats runs first, so a slot change yields 0. A null sourceId throws from
     * containsKey unless the map is empty.
     */
    public int getCount(String sourceId) {
        long startTime = System.currentTimeMillis();
        SourceShowCounts sessionStats = getSessionStats();
        ConcurrentHashMap<String, Integer> adPositionIdShowCounts = sessionStats.sourceShowCounts;
        int count = 0;
        // The isEmpty check short-circuits before containsKey, so an empty map returns 0 without
        // looking up the key.
        if (!adPositionIdShowCounts.isEmpty() && adPositionIdShowCounts.containsKey(sourceId)) {
            Integer result = adPositionIdShowCounts.get(sourceId);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 获取今日指定类型经过来源筛选后的广告次数
     *
     * @param showType 广告的int类型
     * @return 次数
     */
    public int getSessionIntCount(int showType) {
        // Reads the filtered today map, which recordLoad fills only for loads passing its
        // base-type check, so the result can be lower than getDayLoadCount for the same type.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalAdShowCounts = getDayStats().todayTypeCountsExcludingBingomobi;
        int count = 0;
        if (!totalAdShowCounts.isEmpty() && totalAdShowCounts.containsKey(showType)) {
            Integer result = totalAdShowCounts.get(showType);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 获取今日指定类型的广告展示次数
     *
     * @param showType 广告的int类型
     * @return 展示次数
     */
    public int getDayLoadCount(int showType) {
        long startTime = System.currentTimeMillis();
        // Counts every recorded load of the type in the current slot, whether or not the load
        // passed the filter.
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = getDayStats().todayTypeShowCounts;
        int count = 0;
        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(showType)) {
            Integer result = todayTypeCounts.get(showType);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 获取指定类型的广告累计展示次数
     *
     * @param showType 广告的int类型
     * @return 展示次数
     */

    public int getDayIntCount(int showType) {
        long startTime = System.currentTimeMillis();
        // 总统计次数
        ConcurrentHashMap<Integer, Integer> todayTypeCounts = getDayStats().totalTypeShowCounts;
        // Despite the local name, the map read here is totalTypeShowCounts, the cumulative map
        // that slot changes leave intact.
        int count = 0;
        if (!todayTypeCounts.isEmpty() && todayTypeCounts.containsKey(showType)) {
            Integer result = todayTypeCounts.get(showType);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    public int getTotalCount(String adPositionId) {
        long startTime = System.currentTimeMillis();
        // 总统计次数
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        // Reads the per-position map filled by increment, returning 0 when the key is missing or
        // mapped to null.
        int count = 0;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adPositionId)) {
            Integer result = totalCounts.get(adPositionId);
            if (result != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394342L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return result;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 记录广告位进入记录，次数加一
     *
     * @param adPositionId 广告位的Id
     */
    public void increment(String adPositionId) {
        // Adds one to a position's count and saves the record. A null id returns early, so nothing
        // is loaded or saved.
        long startTime = System.currentTimeMillis();
        // 空的广告位不记录
        if (adPositionId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394342L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // getTotalCounts must run before the save below, because it is what makes the totalStats
        // field non-null and current for this slot.
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        int totalAdPositionIdCount = 1;
        // A missing key or null value starts at 1; otherwise the count is the stored value plus
        // one, so 7 becomes 8.
        if (!totalCounts.isEmpty() && totalCounts.containsKey(adPositionId)) {
            Integer result = totalCounts.get(adPositionId);
            if (result != null) {
                totalAdPositionIdCount = result + 1;
            }
        }
        totalCounts.put(adPositionId, totalAdPositionIdCount);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalAdPositionIdCount);
        // 保存统计
        PositionConfigProvider.saveAdPositionCounts(totalStats);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one entry per position with a non-null count: the key, a fixed decoded separator and
     * the count, followed by two newlines. Order follows the map's iteration, and an empty map
     * gives an empty string.
     */
    public String toReport() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> totalCounts = getTotalCounts();
        Set<String> keys = totalCounts.keySet();
        for (String key : keys) {
            Integer integer = totalCounts.get(key);
            if (integer != null) {
                sb.append(key).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(integer).append("\n").append("\n");
            }
        }
        String report = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return report;
    }

    public int getAllSourcesCount() {
        long startTime = System.currentTimeMillis();
        // Delegates to getCount with a fixed decoded key, so the result shares getCount's slot
        // reset and its 0 default.
        int count = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394342L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Holds the single instance. The JVM initialises this nested class once, on first use, which
     * is when INSTANCE is created.
     */
    public static class SingletonHolder {
        private static final AdStatsCounter INSTANCE = new AdStatsCounter();

        private SingletonHolder() {
        }

        /**
         * Returns the same INSTANCE to every caller.
         */
        public static AdStatsCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdStatsCounter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394342L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

}
