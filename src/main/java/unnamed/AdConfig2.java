package unnamed;

import java.util.List;

/**
 * The global ad config (from the global config fetch, see AdConfigConverter.toGlobalConfig): cache and frequency
 * rules, pools, impression limits, waterfall parallelism, risk and sampling settings.
 */
public class AdConfig2 {
    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public List<String> uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    public int bidCacheLimit;
    public String ip;
    public String ksMediaId;
    public int waterfallDropNum;
    public WaterfallParallelConfig waterfallParallel;
    public WaterfallParallelConfig parallelConfig;
    public List<AdSettingsSnapshot> positionAdTypes;
    public List<AdSettingsSnapshot> settings;
    public List<ImpressionGroup> impressionLimits;
    public List<AdGroup> groups;
    public CacheConfig freqConfig;
    public CacheConfig cacheConfig;
    public List<PositionFilter> basePoolConfigs;
    public List<PositionFilter> highPoolConfigs;
    public List<PositionFilter> positionFilters;
    public List<PositionFilter> filters;
    public RiskShowConfig riskShow;
    public RiskShowConfig riskConfig;
    public Integer sampleRate;
    public int retryCount;
    public List<String> whitelist;
    public List<String> tagList;
    public String ecpmRatio;
    public String priceRatio;
    public String adSourceJson;
    public String sessionTag;
    public String configKey;
    public String configName;
    public int status;
    public BidConfig bidConfig;
    /** How long a cached ad stays valid (minutes). */
    public int timeoutMinutes;
    /** How many ads of a position are preloaded at once. */
    public int preloadCount;

    /** Settings of one ad position type: its ad mode, load timeout, expiry and overtime. */
    public static class AdSettingsSnapshot {
        public int sourceId;
        public int adType;
        public int adMode;
        public int cacheTimeout;
        public long expireTime;
        public long overTime;

        public AdSettingsSnapshot create() {
            return new AdSettingsSnapshot();
        }

        /** The settings of a position type the server sent none for: its groups wait the core's longest load time. */
        public static AdSettingsSnapshot getDefault() {
            AdSettingsSnapshot settings = new AdSettingsSnapshot();
            settings.cacheTimeout = AdWaterfallLoader.TIMEOUT_MS;
            return settings;
        }
    }

    /** A platform limit of an impression group. */
    public static class AdSlot2 {
        public String slotKey;
        public boolean limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

    /** Slots limited together, by group name. */
    public static class AdGroup {
        public String groupName;
        public List<AdSlot2> slots;
    }

    /** Impression limits of one ad position type. */
    public static class ImpressionGroup {
        public int adPositionType;
        public List<AdSlot2> platformLimits;
    }

    /** High-price unshown ads kept for recycling: the price floor of a position type. */
    public static class AdPriceRule {
        public double ecpm;
        public int positionType;
        public int positionId;
        public double minPrice;
    }

    /** Cache and request-frequency rules. */
    public static class CacheConfig {
        public int cacheMode;
        public boolean enabled;
        public boolean preloadEnabled;
        public boolean blocked;
        public boolean flagEnabled;
        public List<String> trackedList;
        public double ecpmFloor;
        /** What the config asks TimedStore to drop: the entries of this key, group and type, but the listed ones. */
        public int key;
        public int group;
        public int type;
        public List<String> ttl;
        public int expireMinutes;
        public List<AdPriceRule> priceRules;
        public int fillSkipRate;
        public List<String> fillAudienceList;
        public long freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public boolean shareStatus;
        public boolean mergeStatus;
        public boolean firstUnshowRecycleStatus;
        public List<AdPriceRule> highPriceFields;
        public long highPriceCacheTime;
        public boolean highPriceBackendNotify;
        public boolean highPriceUnshowRecycleStatus;
        public boolean bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public boolean clientBid;
    }

    /** A pool (or a filter on it): the ad type, pool id, positions and ad ids it covers. */
    public static class PositionFilter {
        public int adType;
        public String poolId;
        public List<String> positionIdList;
        public int positionType;
        public List<String> adIds;
        public List<String> filterIds;
    }

    /** The bidding switch of the config (state 1 = bidding on). */
    public static class BidConfig {
        public int state;
    }

    public static class RiskShowConfig {
        public double riskEcpm;
    }

    /** How many loaders of each platform run in parallel in a waterfall, and the platforms' priorities. */
    public static class WaterfallParallelConfig {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
        public int firstPriority;
        public int secondPriority;
        public int thirdPriority;
        public int fourthPriority;
        public int fifthPriority;
    }
}
