/*
 * Decides whether an ad placement may be shown, using placement rules that arrive as a JSON array
 * and are stored as a raw string in MMKV. The rules are kept in memory as a map keyed by placement
 * name, built lazily from MMKV by loadCache or directly by updateCache. Only entries whose user
 * groups pass ChecksumUtils.matchesCheckDigit enter the map. canShowAd then reads the entry's
 * dayAndTimes as a day limit and a launch-count limit, and compares them with the days since the
 * account registered and the app's launch count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位缓存
 */
public class AdPlacementCache {

    private final static String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String classTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPlacementCache.class.getSimpleName();

    /**
     * Store that holds the serialized rule list under cacheKey; updateCache writes it and
     * loadCache reads it.
     */
    private final MMKV kvStore = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Stays null until a parse builds it, so a skipped or failed parse makes the next loadCache
     * read and parse the stored string again.
     */
    private Map<String, AdPlacementEntry> placementCache = null;

    /**
     * MMKV key
     */
    private final static String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AdPlacementCache() {
    }

    /**
     * Exceptions are swallowed, so a failed write leaves the in-memory map newer than the stored
     * string.
     */
    private void saveCache(String cacheStr) {
        try {
            kvStore.encode(cacheKey, cacheStr);
        } catch (Exception ignore) {
        }
    }

    public static AdPlacementCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * JVM class initialization creates the single instance once, on the first call to getInstance.
     */
    public static final class InstanceHolder {
        private final static AdPlacementCache instance = new AdPlacementCache();

        private InstanceHolder() {
        }

        public static AdPlacementCache getInstance() {
            return instance;
        }
    }

    /**
     * Reads storage only while the map is still null; the stored string defaults to empty when
     * nothing has been saved.
     */
    private Map<String, AdPlacementCache.AdPlacementEntry> loadCache() {
        if (placementCache == null) {
            String cache = kvStore.decodeString(cacheKey, "");
            parseCache(cache);
        }

        return placementCache;
    }

    /**
     * Without a device identifier it returns early and leaves any previous map untouched.
     */
    private void parseCache(String cache) {
        if (TextUtils.isEmpty(DeviceInfoHelper.getDeviceIdentifier(AppContextHolder.getApplication()))) {
            return;
        }
        if (cache != null) {
            try {
                List<AdPlacementEntry> parseCaches = JSON.parseArray(cache, AdPlacementEntry.class);
                if (parseCaches == null) {
                    return;
                }

                // A fresh map replaces the old one, so placements absent from the new JSON stop
                // showing; entries added before an exception stay in this map.
                placementCache = new HashMap<>();
                for (AdPlacementEntry entry : parseCaches) {
                    // One matching group is enough to keep an entry. Entries sharing a placement
                    // name overwrite each other, so the last matching one in the list wins.
                    for (String s : entry.splitUserGroups()) {
                        //判断是否匹配本地的用户分组结果
                        if (ChecksumUtils.matchesCheckDigit(s)) {
                            placementCache.put(entry.adPlacement, entry);
                        }
                    }


                }
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * Returns false when there is no map, the map is empty, the key is absent, the entry is null,
     * dayAndTimes cannot be parsed, or a limit is exceeded.
     */
    public boolean canShowAd(String adPlacement) {
        // The diagnostic strings built below are never output
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        Map<String, AdPlacementCache.AdPlacementEntry> cache = loadCache();
        if (cache == null) {
            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }

        if (cache.isEmpty()) {
            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }

        if (cache.containsKey(adPlacement)) {
            AdPlacementEntry entry = cache.get(adPlacement);
            if (entry != null) {
                logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                String daysTimes = entry.dayAndTimes;

                // dayAndTimes needs at least two parts, both integers. A null value, a missing
                // part or non-numeric text throws, and the catch below turns that into false.
                try {
                    String[] split = daysTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int diffDays = Integer.parseInt(split[0]);
                    int times = Integer.parseInt(split[1]);

                    logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + diffDays;

                    logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;

                    UserInfo3 userInfo = ComponentManager.Companion.getInstance()
                            .getAccountService()
                            .getUserInfo();
                    // With no user info, days are counted from the current moment instead of from
                    // the registration time.
                    long startTime = System.currentTimeMillis();
                    if (userInfo != null) {
                        startTime = userInfo.registerTime;
                    }
                    long days = TimeUtils2.daysBetween(startTime, System.currentTimeMillis());

                    logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days
                            + StringDecoder.decode(new byte[]{}, new byte[]{});

                    // The day limit is exclusive. With a limit of 7, day 6 passes and day 7
                    // returns false.
                    if (days < diffDays) {
                        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;

                        // A count of -1 allows every launch within the day window, so the launch
                        // count is not checked.
                        if (times == -1) {

                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;

                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            return true;
                        }

                        // Example with a count of 3: a launch count of 3 passes because 3 <= 3,
                        // and 4 returns false.
                        long launchTime = AppPrefs.getLaunchCount();

                        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + launchTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{});

                        if (launchTime <= times) {

                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + times;

                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            return true;
                        } else {
                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;

                            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            return false;
                        }
                    } else {
                        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;

                        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                        StringDecoder.decode(new byte[]{}, new byte[]{});

                        return false;
                    }
                } catch (Exception e) {
                    logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();

                    logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    return false;
                }
            }

            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});

            return false;
        }

        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        logContent = adPlacement + StringDecoder.decode(new byte[]{}, new byte[]{});

        StringDecoder.decode(new byte[]{}, new byte[]{});

        return false;
    }

    /**
     * Null or empty input is ignored. Parsing runs on the caller's thread, so canShowAd sees the
     * new rules at once, and the raw string is saved later through TaskExecutor even when the
     * parse was skipped.
     */
    public void updateCache(String cache) {
        if (!TextUtils.isEmpty(cache)) {
            parseCache(cache);
            TaskExecutor.post(() -> saveCache(cache));
        }
    }


    /**
     * fastjson fills these public fields from the JSON keys named in each annotation.
     */
    public static class AdPlacementEntry {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * A null userGroup gives an empty array, so that entry never enters the map.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return new String[0];
        }

    }
}
