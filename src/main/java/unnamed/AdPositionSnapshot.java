/*
 * Holds one ad position's settings and runtime numbers as a mutable record. The static factory
 * fromConfigBean copies a PositionConfigBean into a new instance, and callers then fill in or read
 * the rest through setters and getters. Many accessors read or write a field whose name differs
 * from their own. As a result, two accessors can share one field, and a setter can feed a getter
 * with an unrelated name. equals, hashCode and toString work through the getters, not the fields,
 * so they see those same mappings. Most accessors wrap their work in a wall-clock timing check
 * that prints only past a fixed threshold; the returned or stored value never depends on that
 * check.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * Extends BaseRecord. equals and hashCode both start from the superclass result, so whatever
 * BaseRecord compares or hashes is also part of a snapshot's identity. No method here
 * synchronizes. Two threads that share one instance and write through setters need outside
 * coordination to see each other's values reliably.
 */
public class AdPositionSnapshot extends BaseRecord {

	/**
	 * The VALUE_* constants reuse the numbers -1 through 4 under many names; VALUE_TWO_FIRST,
	 * VALUE_TWO_SECOND and VALUE_TWO_THIRD, for example, are all 2. Once a value is stored in an
	 * int, nothing can show which name produced it. No method in this class reads any VALUE_*
	 * constant.
	 */
	public static final int VALUE_ONE_FIRST = 1;
	public static final int VALUE_THREE_FIRST = 3;
	public static final int VALUE_FOUR_FIRST = 4;
	public static final int VALUE_TWO_FIRST = 2;
	public static final int VALUE_ZERO_FIRST = 0;
	public static final int VALUE_TWO_SECOND = 2;
	public static final int VALUE_THREE_SECOND = 3;
	public static final int VALUE_ONE_SECOND = 1;
	public static final int VALUE_THREE_THIRD = 3;
	public static final int VALUE_TWO_THIRD = 2;
	public static final int VALUE_TWO_FOURTH = 2;
	public static final int VALUE_FOUR_SECOND = 4;
	public static final int VALUE_ZERO_SECOND = 0;
	public static final int VALUE_ONE_THIRD = 1;
	public static final int VALUE_MINUS_ONE = -1;
	public static final int VALUE_TWO_FIFTH = 2;
	public static final int VALUE_THREE_FOURTH = 3;
	public static final int VALUE_ZERO_THIRD = 0;
	public static final int VALUE_ONE_FOURTH = 1;
	public static final int VALUE_FOUR_THIRD = 4;
	public static final int VALUE_FOUR_FOURTH = 4;
	public static final int VALUE_ONE_FIFTH = 1;

	/**
	 * Each ENCODED_KEY_* string is computed by StringDecoder.decode when the class is initialized.
	 * If that call throws, class initialization fails with ExceptionInInitializerError, and every
	 * later attempt to use the class in the same class loader fails with NoClassDefFoundError. No
	 * method in this class reads these keys.
	 */
	public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_FOUR = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_FIVE = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_SIX = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_SEVEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_EIGHT = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_NINE = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_TEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_ELEVEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_TWELVE = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_THIRTEEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_FOURTEEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_TWO = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_FIFTEEN = StringDecoder.decode(new byte[]{},new byte[]{});
	public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[]{},new byte[]{});

	@Deprecated
	private String legacyCode;
	/**
	 * Written by setCode(int, int) and read by both getCode and getTag3. Those two getters
	 * therefore always return the same string, and equals and hashCode each take this value into
	 * account twice.
	 */
	private String code;
	private int level;
	/**
	 * Receives the bean's showLimit in fromConfigBean through setFlags and is what getLoadCount
	 * returns. So the "load count" that callers, equals, hashCode and toString see is this show
	 * limit, not a count kept by the class.
	 */
	private int flags;
	/**
	 * Backs both setEnabled(boolean) and setActive(Boolean) and is read by isSelected. getEnabled
	 * reads the separate enabled field, so setEnabled(true) leaves getEnabled() unchanged and only
	 * flips isSelected().
	 */
	private boolean active;
	/**
	 * Written by setAdUnitId and returned by getAdUnitId. getSummary2 reads hint2, not this field,
	 * despite the shared name.
	 */
	private String summary2;
	private String brief;
	private String alias;
	private String bidKey;
	private String alias2;
	private String alias3;
	/**
	 * Written by setLoadStartTime. getRemainingTime uses it as the value from which createdAt is
	 * subtracted, so the result is only meaningful when both are on the same clock.
	 */
	private long deadline;
	private String content2;
	private String content3;
	/**
	 * Starts at -1, so getTimeUntilDeadline takes its zero branch and returns 0 until a positive
	 * value is stored here.
	 */
	private long cacheExpiry = -1L;
	/**
	 * Written by both setVisible and setEnabled2, and read by both isVisible and getVisible.
	 * fromConfigBean stores the bean's isConfigFromCache flag here. Because equals and hashCode
	 * call both getters, this one flag is counted twice in each.
	 */
	private boolean visible;
	/**
	 * Holds the bean's autoStrategyType after fromConfigBean and is what getPriority returns.
	 * setPriority writes the separate priority field, so it does not change getPriority().
	 */
	private int offset;
	private double weight2;
	private int bitrate;
	/**
	 * Starts at Integer.MAX_VALUE and keeps that value until setMaxItems replaces it;
	 * fromConfigBean passes the bean's ecpmLimit. hashCode adds it as an int, and the addition
	 * wraps on overflow as Java defines.
	 */
	private int maxItems = Integer.MAX_VALUE;
	/**
	 * Returned by getSortIndex, so a new instance reports a sort index of -1.
	 */
	private int maxRetries = -1;
	/**
	 * Returned by getPreload. It stays null on a new instance, so callers that unbox the result
	 * must check for null first.
	 */
	private Boolean isShipped;
	private boolean visible2;
	/**
	 * Read by getWeight and getWeightOrDefault. A value of exactly 0.0 (or -0.0) makes
	 * getWeightOrDefault return weight2 instead.
	 */
	private double weight;
	/**
	 * Returned by getLastAccess; equals and hashCode reach it through that getter.
	 */
	private long dueTime;
	private String code2;
	private String summary;
	private String body;
	private int width;
	private int count2;
	/**
	 * Returned by both getItems and getItems2 as the stored reference, not a copy. Changes a
	 * caller makes to the returned list show up here, and equals and hashCode fold the same list
	 * in twice.
	 */
	private List<String> items;
	private String checksum;
	private String body2;
	private String category3;
	/**
	 * Returned by getRank. setRank writes the separate rank field, so a value passed to setRank
	 * does not appear in getRank().
	 */
	private int level2;
	private int attempts;
	/**
	 * Returned by both getRetryCount and getIndex2, so those two getters always agree and equality
	 * counts this field twice.
	 */
	private int index2;
	private String cacheKey;
	private String altText;
	private int height;
	/**
	 * Read by getDirty. isDirty reads algStrategy instead, so getDirty() and isDirty() can return
	 * different values.
	 */
	private boolean dirty;
	private String accessKey;
	/**
	 * Written by setPath2 and returned by getSourceLabel. getPath2 reads path2, so setPath2(x)
	 * does not change getPath2().
	 */
	private String carrierName;
	/**
	 * Holds the flattened text that setAttributes builds from a map; fromConfigBean passes the
	 * bean's predictEcpmMap. equals, hashCode and toString do not read it.
	 */
	private String attributes;
	/**
	 * Returned by both getIndex and getRetryCount2, so equals compares this one int twice.
	 */
	private int index;
	/**
	 * Written by setOwner and returned by both getOwner and getVAdPosName.
	 */
	private String owner;
	private String category6;
	/**
	 * Read by getTimestamp, getTs and getRemainingTtl. A value of 0 or less makes getRemainingTtl
	 * return 0 without looking at created.
	 */
	private long timestamp;
	private String adSourceName;
	private String category5;
	/**
	 * Copied from the bean's isAlgStrategy in fromConfigBean and returned by isDirty, so after
	 * construction from a bean isDirty() reports that strategy flag.
	 */
	private boolean algStrategy;
	/**
	 * Used by getRemainingTtl as the value from which timestamp is subtracted; getCreated returns
	 * it directly.
	 */
	private long created;
    /**
     * Boxed Double. It is null on a new instance and non-null once setRatio(double) has run.
     * equals compares it with Double.equals, so NaN matches NaN but 0.0 and -0.0 do not.
     */
    private Double ratio;
	private int cacheHits;
	private int sequence = -1;
	private String category2;
	private String note;
	private int cooldownSeconds;
	private String bidderId;
	private Boolean active2;
	private double floorPrice = -1.0;
	private String author;
	private int batchSize;
	private String category;
	private Double score;
	private String category4;
	private JSONObject extraJson;
	private String code3;
	private String adSlotLabel;
	private int count3 = 0;
	private String title2;
    /** The source's bid token and the loaded ad's material fields (its name and link), set by the source loaders. */
    private String key3;
    private String name2;
    private String slug;
	private List<String> attachmentList;
	private Double discountRate;
	private String icon;
	private long lastHitTime;
	/**
	 * Written by setShowTime. getTimeUntilDeadline subtracts cacheExpiry from it; the age helpers,
	 * which read createdAt, do not use it.
	 */
	private long createdAt2;
	/**
	 * Start point for getShowAge, getShowAgeMillis, getElapsedMillis, getAge, getRemainingTime and
	 * getOverdueMillis, all of which treat 0 or less as unset. The age helpers subtract it from
	 * SystemClock.uptimeMillis(), so a stored value must come from that clock for the age to mean
	 * elapsed time.
	 */
	private long createdAt;
	/**
	 * Null until setOverride stores a Boolean, and getEnabled2 returns it unchanged. Callers
	 * therefore have three states to handle, and equals compares it null-safely.
	 */
	private Boolean enabled2 = null;
	private Boolean biddable;
	private String dataTag;
	private String hint2;
	private String hint;
	private String caption;
	private String label2;
	/**
	 * Returned by getPageCount; no other getter reads it.
	 */
	private int bidCount;
	/**
	 * Read by getExpiresAt2 and getOverdueMillis. getOverdueMillis returns 0 when this is null, 0
	 * or negative. getExpiresAt reads expiresAt2 instead, so the two similarly named getters
	 * return different fields.
	 */
	private Long expiresAt;
	private String adType;
	private String channel;
	/**
	 * Returned by both getBidPrice and getThreshold, and written by both setThreshold and
	 * setThreshold2. Both getters report -1.0 before any write, and one write changes both.
	 */
	private double threshold = -1.0;
	/**
	 * Receives the bean's useLocalStgReason in fromConfigBean; no getter in equals, hashCode or
	 * toString reads it.
	 */
	private String baseUrl;
	private int lastIndex;
	private String author2;
	private String content2Id;
	private String billingAddress;
	private String caption2;
	/**
	 * Written by setSdkReady. getReady returns it only while AdConfigManager.isEnabled() is true
	 * and returns false otherwise.
	 */
	private boolean ready;
	private String editor;
	/**
	 * Returned by getFooter; equals and hashCode reach it through that getter.
	 */
	private String fallbackKey;
	private String hostName;
	private String title;
	private int level3;
	/**
	 * Starts at -1.0 and is returned by getScale. setScale writes the separate scale field, so
	 * getScale() stays -1.0 after setScale(2.0).
	 */
	private double bufferLevel = -1.0;
	private double ecpmMax = -1.0;
	private double limit;
	private String category7;
	private String stgName;
	private String header2;
	/**
	 * Read once from AdConfigManager.getInstance().isFlagEnabled() when the instance is
	 * constructed. If that call threw, or getInstance() returned null, constructing any snapshot,
	 * including through fromConfigBean, would fail. An existing instance keeps the value read at
	 * construction.
	 */
	private boolean featureSwitchOn = AdConfigManager.getInstance().isFlagEnabled();
    /**
     * Computed by StringDecoder.decode during class initialization, with the same failure
     * behaviour as the ENCODED_KEY_* strings; no method shown here reads it.
     */
    public static final String ALG_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private int status;
    private String name;
    private Boolean cached;
    private String path;
    private String tag;
    private String extra;
    private String brand;
    private String description;
    private String comment;
    private String account;
    private String key;
    /**
     * Returned by getStartTime and compared in equals; it is distinct from the createdAt value
     * that the age helpers use.
     */
    private long startTime;
    private String group;
    private String header;
    private double scale;
    private String source;
    private String subtitle;
    private String message;
    private int count;
    /**
     * Returned by getElapsed as stored. It has no link to getElapsedMillis, which computes an age
     * from createdAt instead.
     */
    private long elapsed;
    private String token;
    private String signature;
    /**
     * Read by getEnabled. setEnabled writes active, not this field.
     */
    private boolean enabled;
    private String encoding;
    private String label;
    private double delay;
    private String kind;
    private Boolean marked;
    private long duration;
    private Boolean verified;
    private long position = -1L;
    private int selected;

    /**
     * Int constants grouped by prefix, with numbers repeated across and within groups: LEVEL_LOW
     * and LEVEL_TWO are both 2, and LEVEL_FOUR, LEVEL_FOUR2 and CODE_FOUR are all 4. A stored int
     * cannot tell these names apart.
     */
    public static final int STATE_LOADING = 2;
    public static final int KIND_TWO = 2;

    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_LOW = 2;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_HIGH = 3;
    /**
     * The only constant among these read inside the class. getWeightOrDefault compares weight
     * against it after widening the int 0 to 0.0.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ON = 1;
    public static final int LEVEL_FOUR2 = 4;
    public static final int CODE_ONE = 1;
    private int retryCount;
    private int pageSize;
    private Boolean preload;
    private String footer;
    private long lastAccess;
    private String url;
    private String details;
    private String region;
    private int sortIndex;
    private int pageIndex;
    private String prefix;
    private int sortOrder;
    private int pageCount;
    private int total;
    private int priority;
    private String content;
    private int host;
    private String adUnitId;
    private String sourceLabel;
    private String pageTag;
    private String subject;
    private String version;
    private String state;
    private int size;
    private String ownerId;
    private List<String> tags;
    private String rawKey;
    private String rawId;
    private long updateTime;
    private double bidPrice = -1.0;
    /**
     * STATUS_* take the distinct values -1, 0, 1, 2, 3 and 4, while SOURCE_*, MODE_* and RENDER_*
     * reuse 0 to 4. None of these is read inside this class.
     */
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_IDLE = 0;
    public static final int MODE_REALTIME = 2;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_SHOWN = 3;
    public static final int SOURCE_CACHE = 2;
    public static final int SOURCE_FALLBACK = 4;
    public static final int MODE_PRELOAD = 1;
    public static final int STATUS_INVALID = -1;
    public static final int RENDER_TEMPLATE = 2;
    public static final int RENDER_VIDEO = 3;
    public static final int MODE_DEFAULT = 0;
    public static final int SOURCE_REMOTE = 1;
    public static final int RENDER_SPLASH = 4;
    public static final int RENDER_NATIVE = 1;
    private double displayRatio;
    private String requestId;
    private String placementId;
    private String description2;
    private String slotName;
    private Long expireTime;
    private long loadDuration;
    private String vendorName;
    private String appId;
    private int slotType;
    private boolean shown;
    private String groupName;
    private Boolean clicked;
    private Double bidFloor;
    private String statusText;
    private String sceneName;
    private String publisherName;
    private String ownerTag;
    private String variant;
    private String authToken;
    private JSONObject extras;
    private boolean displayed;
    private String linkUrl;
    private String footerText;
    private String headerText;
    private long lastUsedAt;
    private int sortKey;
    private String groupKey;
    private String filePath;
    private double ratio2;
    private String tagName;
    private int failureCount;
    private String sourceName;
    private String labelText;
    private String briefText;
    private String landingUrl;
    private String remark;
    private String trackingCode;
    private long loadedAt;
    private long requestedAt;
    private String countryCode;
    private List<String> impressionUrls;
    private int orderIndex;
    private String captionText;
    private int weightLevel;
    private String hintText;
    private String detailText;
    private int displayHeight;
    private String language;
    private String slotKey;
    private int displayWidth;
    private String packageName;
    private List<String> clickUrls;
    private String environment;
    private String sessionKey;
    private String apiKey;
    private double price;
    private String imageUrl;
    private Boolean muted;
    private Boolean autoPlay;
    private long validUntil = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private int showCount = 0;
    private int selectedIndex = -1;
    /**
     * Captured at construction from the same AdConfigManager flag as featureSwitchOn and returned
     * by isFeatureEnabled. Like featureSwitchOn, it reflects the flag at the moment the object was
     * built.
     */
    private boolean featureEnabled = AdConfigManager.getInstance().isFlagEnabled();
    public static final int FIELD_BATCH_SIZE_SHIFT = 2;
    public static final int STATE_DONE = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INVALID = -1;
    /**
     * KEY_PRIMARY, KEY_SECONDARY and KEY_TERTIARY come from TextCipher.decode at class
     * initialization; an exception there makes the class unusable, as with the other static
     * strings.
     */
    public static final String KEY_PRIMARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    private String ownerName;
    private String accountId;
    private String body3;
    private int batchSizeForCache = Integer.MAX_VALUE;
    public static final int LEVEL_MEDIUM = 4;
    private String image;
    private int srcId;
    private int srcSlotId;
    private int levelSrcId;
    private String screenUrl;
    private int showRatio;
    private String logo;
    private int clkRatio;
    private int page;
    private String appName;
    private int rank;
    private String model;
    private Double originPrice;
    private List<String> showUrls;
    private String sign;
    private String apkName;
    private String ext1;
    private long updatedAt;

	private double loadCount;
	private String vAdPosName;
	private String sdkToken;
	private String subtitle4;
	private String description5;
	private String readyName;
	private String cacheKey2;
	private String description3;
	private int lastModified;
	private String items2;
	private int tag3;
	private String dirtyName;
	private int retryCount2;
	private String subtitle3;
	private String legacyTag;
	private String description4;
	private int kind2;
	private String selectedName;
	private String title4;
	private String tag2;
	private double ratio3;
	private String visibleName;
	private String path2;
	private String title5;
	private String key2;
	/**
	 * Starts at -1 and is returned by getExpiresAt as a primitive long, so a new instance shows -1
	 * in equals, hashCode and toString. getExpiresAt2 reads the boxed expiresAt field instead.
	 */
	private long expiresAt2 = -1L;

	/**
	 * Builds a new snapshot and passes each bean getter's result to one setter, so configBean must
	 * be non-null, or the first getter call throws NullPointerException. Several values land in
	 * fields read by differently named getters: showLimit ends up in getLoadCount,
	 * autoStrategyType in both getPriority's field and lastIndex (via setSequence), and
	 * isConfigFromCache in isVisible and getVisible. predictEcpmMap is flattened to text by
	 * setAttributes. Every call returns a separate object.
	 */
	public static AdPositionSnapshot fromConfigBean(PositionConfigBean configBean) {
		// Start of the timing bracket that most methods here repeat. The difference between this
		// clock read and a second one is printed, with a decoded suffix, only when it exceeds the
		// fixed threshold. The stored or returned value is the same either way.
		long l = System.currentTimeMillis();
		AdPositionSnapshot config = new AdPositionSnapshot();
		config.setDescription(configBean.getCpAdPosId());
		config.setSubtitle(configBean.getVAdPosId());
		config.setName(configBean.getVadPosName());
		config.setTitle(configBean.getAdPosName());
		config.setAdPositionType(configBean.getAdPositionType());
		config.setValue(configBean.getAdPositionTypeName());
		config.setSource(configBean.getStgId());
		config.setStgName(configBean.getStgName());
		config.setNickname(configBean.getCrowdId());
		config.setTitle3(configBean.getModuleId());
		config.setSubtitle2(configBean.getModuleName());
		// ecpmLimit replaces the Integer.MAX_VALUE default of maxItems, so getMaxItems afterwards
		// reports the bean's limit.
		config.setMaxItems(configBean.getEcpmLimit());
		config.setFlags(configBean.getShowLimit());
		config.setVisible(configBean.isConfigFromCache());
		config.setBaseUrl(configBean.getUseLocalStgReason());
		config.setAlgStrategy(configBean.isAlgStrategy());
		// setAttributes accepts a null map and then stores an empty string, so a bean without
		// predicted values still yields a non-null attributes field.
		config.setAttributes(configBean.getPredictEcpmMap());
		config.setHeader2(configBean.getPredictId());
		// The same autoStrategyType is stored twice: setOffset stores it in offset, which
		// getPriority returns, and setSequence stores it in lastIndex.
		config.setOffset(configBean.getAutoStrategyType());
		config.setSequence(configBean.getAutoStrategyType());
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return config;
	}

	/**
	 * Returns flags, which holds the showLimit from fromConfigBean or a later setFlags value.
	 * equals compares this first, right after the superclass check, and toString prints it under
	 * its load-count label.
	 */
	public int getLoadCount() {
		long l = System.currentTimeMillis();
		int ans = flags;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return ans;
	}

	public String getCacheKey() {
		long l = System.currentTimeMillis();
		String s = cacheKey;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	/**
	 * Stores into summary2, which getAdUnitId returns; getSummary2 does not see this value.
	 */
	public void setAdUnitId(String s) {
		long l = System.currentTimeMillis();
		this.summary2 = s;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns threshold, the same field getThreshold returns, so setThreshold or setThreshold2
	 * also changes the bid price. A new instance reports -1.0. equals compares both getters, so
	 * this one double counts twice.
	 */
	public double getBidPrice() {
		long l = System.currentTimeMillis();
		double threshold1 = this.threshold;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return threshold1;
	}

	public String getAdUnitId() {
		long l = System.currentTimeMillis();
		String summary2 = this.summary2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return summary2;
	}

	/**
	 * Keeps the caller's list reference in attachmentList without copying it. attachmentList is
	 * not part of equals, hashCode or toString, so changing it never alters equality.
	 */
	public void setPriorityList(List<String> items) {
		long l = System.currentTimeMillis();
		this.attachmentList = items;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Writes active, the field that isSelected returns. getEnabled reads the separate enabled
	 * field and is unaffected.
	 */
	public void setEnabled(boolean enabled) {
		long l = System.currentTimeMillis();
		this.active = enabled;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns owner, the same field as getOwner. The vadPosName that fromConfigBean copies is
	 * passed to setName instead, so it is not what this getter returns.
	 */
	public String getVAdPosName() {
		long l = System.currentTimeMillis();
		String s = owner;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	/**
	 * Stores the flag that isDirty returns, so after fromConfigBean, isDirty() reports the bean's
	 * isAlgStrategy value.
	 */
	public void setAlgStrategy(boolean algStrategy) {
		long l = System.currentTimeMillis();
		this.algStrategy = algStrategy;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Stores into deadline. getRemainingTime later computes deadline minus createdAt, clamped at
	 * 0.
	 */
	public void setLoadStartTime(long loadStartTime) {
		long l = System.currentTimeMillis();
		this.deadline = loadStartTime;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns offset, set by setOffset and by fromConfigBean from autoStrategyType. setPriority
	 * writes a different field and does not affect this result.
	 */
	public int getPriority() {
		long l = System.currentTimeMillis();
		int offset = this.offset;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return offset;
	}

	/**
	 * Returns level2. setRank writes rank, so setRank(5) followed by getRank() does not return 5.
	 */
	public int getRank() {
		long l = System.currentTimeMillis();
		int level2 = this.level2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return level2;
	}

	/**
	 * Returns index2, the same field getIndex2 returns; getRetryCount2 returns index instead.
	 */
	public int getRetryCount() {
		long l = System.currentTimeMillis();
		int retryCount = this.index2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return retryCount;
	}

	public void setBidderId(String bidderId) {
		long l = System.currentTimeMillis();
		this.bidderId = bidderId;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns the boxed flag as stored, which is null until setBiddable runs; callers must check
	 * for null before unboxing.
	 */
	public Boolean getBiddable() {
		long l = System.currentTimeMillis();
		Boolean biddable = this.biddable;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return biddable;
	}

	public JSONObject getExtraJson() {
		long l = System.currentTimeMillis();
		JSONObject extraJson = this.extraJson;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return extraJson;
	}

	/**
	 * Returns how long ago createdAt was, on the SystemClock.uptimeMillis() clock. For example,
	 * createdAt 10,000 with uptime 12,500 gives 2,500. getShowAgeMillis, getElapsedMillis and
	 * getAge perform the same steps and so return the same number at the same moment.
	 */
	public long getShowAge() {
		long l = System.currentTimeMillis();
		// A createdAt of 0 or less counts as "not started". The method returns 0 before reading
		// the uptime clock, so an unset start never produces a huge age.
		if (this.createdAt <= 0L) {
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1709279394385L) {
				System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return 0L;
		}
		// Math.max clamps the result: a createdAt of 13,000 with uptime 12,500 would give -500 and
		// is returned as 0, so callers never see a negative age.
		long ans = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt);
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return ans;
	}

	/**
	 * Stores ready. What getReady reports also depends on AdConfigManager.isEnabled() at the time
	 * of the read, so storing true here does not guarantee getReady() is true.
	 */
	public void setSdkReady(boolean ready) {
		long l = System.currentTimeMillis();
		this.ready = ready;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns maxRetries, which defaults to -1, so a new instance has a sort index of -1 until
	 * something writes that field.
	 */
	public int getSortIndex() {
		long l = System.currentTimeMillis();
		int maxRetries = this.maxRetries;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return maxRetries;
	}

	public void setLevel(int level) {
		long l = System.currentTimeMillis();
		this.level = level;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Stores into caption2. getCaption reads caption, not caption2, so this tag is not visible
	 * through getCaption or equality.
	 */
	public void setRuleTag(String tag) {
		long l = System.currentTimeMillis();
		this.caption2 = tag;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Repeats getShowAge step for step, including the unset check and the clamp at 0. Editing only
	 * one of these four age methods would make them return different ages.
	 */
	public long getShowAgeMillis() {
		long l = System.currentTimeMillis();
		if (this.createdAt <= 0L) {
			long l2 = System.currentTimeMillis() - l;
			if (l2 > 1709279394385L) {
				System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			return 0L;
		}
		long ans = Math.max(0L, SystemClock.uptimeMillis() - this.createdAt);
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return ans;
	}

	/**
	 * Stores into createdAt2, which getTimeUntilDeadline uses. The show-age getters read
	 * createdAt, so this call does not change what they return.
	 */
	public void setShowTime(long showTime) {
		long l = System.currentTimeMillis();
		this.createdAt2 = showTime;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns isShipped, null on a new instance; equals and hashCode treat null as a distinct
	 * value (hash part 43).
	 */
	public Boolean getPreload() {
		long l = System.currentTimeMillis();
		Boolean isShipped = this.isShipped;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return isShipped;
	}

	/**
	 * Stores into category, which getCategory returns and which equals and hashCode therefore
	 * include.
	 */
	public void setModuleLabel(String category) {
		long l = System.currentTimeMillis();
		this.category = category;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns carrierName, the field that setPath2 writes; it is compared in equals through this
	 * getter.
	 */
	public String getSourceLabel() {
		long l = System.currentTimeMillis();
		String carrierName = this.carrierName;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return carrierName;
	}

	/**
	 * Stores into label2, which both getLabel2 and getLabel4 return, so equality counts it twice.
	 */
	public void setStatusText(String label2) {
		long l = System.currentTimeMillis();
		this.label2 = label2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Stores into billingAddress; no getter in the equality or toString chain reads it.
	 */
	public void setConfigSource(String billingAddress) {
		long l = System.currentTimeMillis();
		this.billingAddress = billingAddress;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	/**
	 * Returns note, the same field as getNote, so equality counts it twice.
	 */
	public String getPageTag() {
		long l = System.currentTimeMillis();
		String note = this.note;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return note;
	}

	/**
	 * Returns caption, the same field getCaption returns; the two getters always agree.
	 */
	public String getSdkToken() {
		long l = System.currentTimeMillis();
		String caption = this.caption;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return caption;
	}

    public void setMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        this.message = message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBody(String body) {
        long currentTimeMillis = System.currentTimeMillis();
        this.body = body;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAlias(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromConfigBean passes the bean's stgId here; equals does not read source.
     */
    public void setSource(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = this.startTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Reads enabled, not active. setEnabled and setActive therefore have no effect on this result.
     */
    public boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = this.enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    public void setHint(String hint) {
        long currentTimeMillis = System.currentTimeMillis();
        this.hint = hint;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads dirty. isDirty reads algStrategy, so the two getters are independent and equals
     * compares both.
     */
    public boolean getDirty() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean dirty = this.dirty;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    public String getKind() {
        long currentTimeMillis = System.currentTimeMillis();
        String kind = this.kind;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kind;
    }

    public void setDuration(long duration) {
        long currentTimeMillis = System.currentTimeMillis();
        this.duration = duration;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getLimit() {
        long currentTimeMillis = System.currentTimeMillis();
        double limit = this.limit;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limit;
    }

    public void setHeader(String header) {
        long currentTimeMillis = System.currentTimeMillis();
        this.header = header;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shares its target field with setThreshold2. A value stored here is also what getBidPrice and
     * getThreshold return.
     */
    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Feeds getTimestamp, getTs and getRemainingTtl. A value of 0 or less makes getRemainingTtl
     * return 0.
     */
    public void setTimestamp(long timestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timestamp = timestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromConfigBean passes the bean's adPosName here; getTitle returns it unchanged.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the value that getPriority returns.
     */
    public void setOffset(int offset) {
        long currentTimeMillis = System.currentTimeMillis();
        this.offset = offset;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = this.message;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return message;
    }

    /**
     * Returns the vAdPosId that fromConfigBean copied in with setSubtitle.
     */
    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String subtitle = this.subtitle;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    public void setGroup(String group) {
        long currentTimeMillis = System.currentTimeMillis();
        this.group = group;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String label = this.label;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setVerified(Boolean verified) {
        long currentTimeMillis = System.currentTimeMillis();
        this.verified = verified;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        this.token = token;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String body = this.body;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public String getCode() {
        long currentTimeMillis = System.currentTimeMillis();
        String code = this.code;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns the stored list reference itself; getItems2 returns the same reference.
     */
    public List<String> getItems() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> items = this.items;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPosition(long position) {
        long currentTimeMillis = System.currentTimeMillis();
        this.position = position;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the cpAdPosId that fromConfigBean copied in with setDescription.
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setComment(String comment) {
        long currentTimeMillis = System.currentTimeMillis();
        this.comment = comment;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394384L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same visible field as isVisible, written by setVisible and setEnabled2.
     */
    public boolean getVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = this.visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    /**
     * Returns the stored elapsed field. getElapsedMillis computes an age from createdAt and does
     * not read this field.
     */
    public long getElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = this.elapsed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    public Boolean getMarked() {
        long currentTimeMillis = System.currentTimeMillis();
        Boolean marked = this.marked;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return marked;
    }

    public String getOwner() {
        long currentTimeMillis = System.currentTimeMillis();
        String owner = this.owner;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return owner;
    }

    public Double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        Double ratio = this.ratio;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Consults the static AdConfigManager.isEnabled() on every call. It returns the stored ready
     * flag while that switch is on and false otherwise. equals, hashCode and toString call this
     * getter, so while the switch is off, snapshots that differ only in ready compare equal. A
     * snapshot's hash can also change when the switch flips, which matters for instances kept in
     * hash-based collections.
     */
    public boolean getReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.isEnabled()) {
            boolean ready = this.ready;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394385L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes scale, but getScale returns bufferLevel. A value stored here is therefore not what
     * getScale reports, and it reaches equality only through fields that read scale.
     */
    public void setScale(double scale) {
        long currentTimeMillis = System.currentTimeMillis();
        this.scale = scale;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = this.title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Reads the same threshold field as getBidPrice, so the two always return the same double.
     */
    public double getThreshold() {
        long currentTimeMillis = System.currentTimeMillis();
        double threshold = this.threshold;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    public void setDelay(double delay) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delay = delay;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEncoding(String encoding) {
        long currentTimeMillis = System.currentTimeMillis();
        this.encoding = encoding;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds key as text: level, then a separator from StringDecoder.decode, then position, each
     * number in decimal. For example, 2 and 15 give "2", the separator, then "15". key is not part
     * of equals, hashCode or toString.
     */
    public void buildKey(int level, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = level + StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSignature() {
        long currentTimeMillis = System.currentTimeMillis();
        String signature = this.signature;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * Checks identity first, then the type. Then other.isSameType(this) gives a subclass that
     * overrides isSameType a way to refuse equality while keeping the relation symmetric. After
     * super.equals, primitive getters are compared in a fixed chain, and the first mismatch yields
     * false. Doubles go through Double.compare, so NaN matches NaN and 0.0 differs from -0.0,
     * which agrees with the bit-pattern hashing in hashCode. Object values are then compared
     * null-safely.
     */
    @Override
    public boolean equals(Object obj) {
        long startTime = System.currentTimeMillis();
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof AdPositionSnapshot)) {
            result = false;
        } else {
            AdPositionSnapshot other = (AdPositionSnapshot)obj;
            // this is always an AdPositionSnapshot, so the base isSameType returns true here. The
            // result differs only when other's class overrides isSameType.
            if (!other.isSameType(this)) {
                result = false;
            } else {
                // Compares getters, not fields, so the field mappings carry over. getReady depends
                // on the global switch, getItems and getItems2 read the same list, getTitle2 and
                // getTitle3 both read title2, and getExpiresAt reads expiresAt2 while
                // getExpiresAt2 reads expiresAt. Fields with no getter in this chain, such as key,
                // attributes, priority or title3, never affect the result.
                result = !super.equals(obj) ? false : (this.getLoadCount() != other.getLoadCount() ? false : (this.getLastModified() != other.getLastModified() ? false : (this.getRank() != other.getRank() ? false : (this.getIndex2() != other.getIndex2() ? false : (this.getSize() != other.getSize() ? false : (this.getKind2() != other.getKind2() ? false : (this.getWidth() != other.getWidth() ? false : (Double.compare(this.getWeight(), other.getWeight()) != 0 ? false : (Double.compare(this.getWeight2(), other.getWeight2()) != 0 ? false : (this.getExpiresAt() != other.getExpiresAt() ? false : (this.getElapsed() != other.getElapsed() ? false : (this.getStartTime() != other.getStartTime() ? false : (this.getTimestamp() != other.getTimestamp() ? false : (this.getCreated() != other.getCreated() ? false : (this.getCreatedAt() != other.getCreatedAt() ? false : (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0 ? false : (Double.compare(this.getScale(), other.getScale()) != 0 ? false : (this.getPageSize() != other.getPageSize() ? false : (this.getSortOrder() != other.getSortOrder() ? false : (this.getTotal() != other.getTotal() ? false : (this.getLastAccess() != other.getLastAccess() ? false : (Double.compare(this.getThreshold(), other.getThreshold()) != 0 ? false : (Double.compare(this.getLimit(), other.getLimit()) != 0 ? false : (this.getIndex() != other.getIndex() ? false : (this.getMaxItems() != other.getMaxItems() ? false : (this.getDirty() != other.getDirty() ? false : (this.getEnabled() != other.getEnabled() ? false : (this.isSelected() != other.isSelected() ? false : (this.getSortIndex() != other.getSortIndex() ? false : (this.getHost() != other.getHost() ? false : (this.getRetryCount() != other.getRetryCount() ? false : (this.isVisible() != other.isVisible() ? false : (this.getHeight() != other.getHeight() ? false : (this.getReady() != other.getReady() ? false : (this.isDirty() != other.isDirty() ? false : (this.getVisible() != other.getVisible() ? false : (this.getPageIndex() != other.getPageIndex() ? false : (Double.compare(this.getRatio2(), other.getRatio2()) != 0 ? false : (Double.compare(this.getRatio3(), other.getRatio3()) != 0 ? false : (this.getRetryCount2() != other.getRetryCount2() ? false : (this.getPageCount() != other.getPageCount() ? false : (this.getPriority() != other.getPriority() ? false : (this.getSelected() != other.getSelected() ? false : (this.getCount2() != other.getCount2() ? false : ((this.getExpiresAt2() ==null? other.getExpiresAt2() ==null : this.getExpiresAt2() .equals(other.getExpiresAt2()))&&(this.getRatio() ==null? other.getRatio() ==null : this.getRatio() .equals(other.getRatio()))&&(this.getPreload() ==null? other.getPreload() ==null : this.getPreload() .equals(other.getPreload()))&&(this.getMarked() ==null? other.getMarked() ==null : this.getMarked() .equals(other.getMarked()))&&(this.getBiddable() ==null? other.getBiddable() ==null : this.getBiddable() .equals(other.getBiddable()))&&(this.getScore() ==null? other.getScore() ==null : this.getScore() .equals(other.getScore()))&&(this.getEnabled2() ==null? other.getEnabled2() ==null : this.getEnabled2() .equals(other.getEnabled2()))&&(this.getDetails() ==null? other.getDetails() ==null : this.getDetails() .equals(other.getDetails()))&&(this.getSubtitle3() ==null? other.getSubtitle3() ==null : this.getSubtitle3() .equals(other.getSubtitle3()))&&(this.getHint() ==null? other.getHint() ==null : this.getHint() .equals(other.getHint()))&&(this.getLabel2() ==null? other.getLabel2() ==null : this.getLabel2() .equals(other.getLabel2()))&&(this.getTitle6() ==null? other.getTitle6() ==null : this.getTitle6() .equals(other.getTitle6()))&&(this.getCategory() ==null? other.getCategory() ==null : this.getCategory() .equals(other.getCategory()))&&(this.getTitle5() ==null? other.getTitle5() ==null : this.getTitle5() .equals(other.getTitle5()))&&(this.getCode2() ==null? other.getCode2() ==null : this.getCode2() .equals(other.getCode2()))&&(this.getSubtitle4() ==null? other.getSubtitle4() ==null : this.getSubtitle4() .equals(other.getSubtitle4()))&&(this.getKey2() ==null? other.getKey2() ==null : this.getKey2() .equals(other.getKey2()))&&(this.getContent3() ==null? other.getContent3() ==null : this.getContent3() .equals(other.getContent3()))&&(this.getTitle2() ==null? other.getTitle2() ==null : this.getTitle2() .equals(other.getTitle2()))&&(this.getCaption() ==null? other.getCaption() ==null : this.getCaption() .equals(other.getCaption()))&&(this.getTitle4() ==null? other.getTitle4() ==null : this.getTitle4() .equals(other.getTitle4()))&&(this.getLabel4() ==null? other.getLabel4() ==null : this.getLabel4() .equals(other.getLabel4()))&&(this.getBrief() ==null? other.getBrief() ==null : this.getBrief() .equals(other.getBrief()))&&(this.getLabel3() ==null? other.getLabel3() ==null : this.getLabel3() .equals(other.getLabel3()))&&(this.getAdUnitId() ==null? other.getAdUnitId() ==null : this.getAdUnitId() .equals(other.getAdUnitId()))&&(this.getSourceLabel() ==null? other.getSourceLabel() ==null : this.getSourceLabel() .equals(other.getSourceLabel()))&&(this.getBody() ==null? other.getBody() ==null : this.getBody() .equals(other.getBody()))&&(this.getMessage() ==null? other.getMessage() ==null : this.getMessage() .equals(other.getMessage()))&&(this.getPageTag() ==null? other.getPageTag() ==null : this.getPageTag() .equals(other.getPageTag()))&&(this.getAuthor() ==null? other.getAuthor() ==null : this.getAuthor() .equals(other.getAuthor()))&&(this.getCategory2() ==null? other.getCategory2() ==null : this.getCategory2() .equals(other.getCategory2()))&&(this.getDescription5() ==null? other.getDescription5() ==null : this.getDescription5() .equals(other.getDescription5()))&&(this.getKind() ==null? other.getKind() ==null : this.getKind() .equals(other.getKind()))&&(this.getCacheKey2() ==null? other.getCacheKey2() ==null : this.getCacheKey2() .equals(other.getCacheKey2()))&&(this.getPath() ==null? other.getPath() ==null : this.getPath() .equals(other.getPath()))&&(this.getDescription4() ==null? other.getDescription4() ==null : this.getDescription4() .equals(other.getDescription4()))&&(this.getSdkToken() ==null? other.getSdkToken() ==null : this.getSdkToken() .equals(other.getSdkToken()))&&(this.getDescription2() ==null? other.getDescription2() ==null : this.getDescription2() .equals(other.getDescription2()))&&(this.getOwner() ==null? other.getOwner() ==null : this.getOwner() .equals(other.getOwner()))&&(this.getContent2() ==null? other.getContent2() ==null : this.getContent2() .equals(other.getContent2()))&&(this.getCode() ==null? other.getCode() ==null : this.getCode() .equals(other.getCode()))&&(this.getTitle3() ==null? other.getTitle3() ==null : this.getTitle3() .equals(other.getTitle3()))&&(this.getSubtitle2() ==null? other.getSubtitle2() ==null : this.getSubtitle2() .equals(other.getSubtitle2()))&&(this.getPrefix() ==null? other.getPrefix() ==null : this.getPrefix() .equals(other.getPrefix()))&&(this.getFooter() ==null? other.getFooter() ==null : this.getFooter() .equals(other.getFooter()))&&(this.getLegacyTag() ==null? other.getLegacyTag() ==null : this.getLegacyTag() .equals(other.getLegacyTag()))&&(this.getCacheKey() ==null? other.getCacheKey() ==null : this.getCacheKey() .equals(other.getCacheKey()))&&(this.getExtraJson() ==null? other.getExtraJson() ==null : this.getExtraJson() .equals(other.getExtraJson()))&&(this.getBody2() ==null? other.getBody2() ==null : this.getBody2() .equals(other.getBody2()))&&(this.getSignature() ==null? other.getSignature() ==null : this.getSignature() .equals(other.getSignature()))&&(this.getNote() ==null? other.getNote() ==null : this.getNote() .equals(other.getNote()))&&(this.getVAdPosName() ==null? other.getVAdPosName() ==null : this.getVAdPosName() .equals(other.getVAdPosName()))&&(this.getItems2() ==null? other.getItems2() ==null : this.getItems2() .equals(other.getItems2()))&&(this.getItems() ==null? other.getItems() ==null : this.getItems() .equals(other.getItems()))&&(this.getTag2() ==null? other.getTag2() ==null : this.getTag2() .equals(other.getTag2()))&&(this.getSummary2() ==null? other.getSummary2() ==null : this.getSummary2() .equals(other.getSummary2()))&&(this.getHeader() ==null? other.getHeader() ==null : this.getHeader() .equals(other.getHeader()))&&(this.getUrl() ==null? other.getUrl() ==null : this.getUrl() .equals(other.getUrl()))&&(this.getToken() ==null? other.getToken() ==null : this.getToken() .equals(other.getToken()))&&(this.getDescription3() ==null? other.getDescription3() ==null : this.getDescription3() .equals(other.getDescription3()))&&(this.getTag3() ==null? other.getTag3() ==null : this.getTag3() .equals(other.getTag3()))&&(this.getIcon() ==null? other.getIcon() ==null : this.getIcon() .equals(other.getIcon()))&&(this.getPath2() ==null? other.getPath2() ==null : this.getPath2() .equals(other.getPath2()))&&(this.getRegion() ==null? other.getRegion() ==null : this.getRegion() .equals(other.getRegion())))))))))))))))))))))))))))))))))))))))))))))));
            }
        }
        // Reports how long the comparison took when it exceeds the threshold
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394385L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 计算当前对象的哈希码。
     * 该方法重写了 Object 类的 hashCode 方法，通过对对象的各个属性进行哈希运算生成哈希码。
     *
     * @return 当前对象的哈希码
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // Folds the same getters that equals compares, in the same order, using result = result *
        // 59 + part at each step. Snapshots that are equal by equals therefore get equal hashes,
        // provided the superclass keeps the same agreement. int overflow wraps as Java defines.
        final int PRIME = 59;
        // Seeded with BaseRecord's hash, so the superclass must hash consistently with its own
        // equals for this method to stay consistent.
        int result = super.hashCode();
        // Worked step: if the superclass returned 1 and getLoadCount returned 5, result becomes 1
        // * 59 + 5 = 64 before the next field is folded in.
        result = result * PRIME + this.getLoadCount();

        long lastModifiedTimestamp = this.getLastModified();
        // Longs are reduced to 32 bits by XOR-ing the high and low halves, the same as
        // Long.hashCode. For example, 0x100000002 has high half 1 and low half 2 and contributes 1
        // ^ 2 = 3.
        result = result * PRIME + (int) (lastModifiedTimestamp ^ (lastModifiedTimestamp >>> 32));

        result = result * PRIME + this.getRank();

        result = result * PRIME + this.getIndex2();

        result = result * PRIME + this.getSize();

        result = result * PRIME + this.getKind2();

        result = result * PRIME + this.getWidth();

        // Doubles hash by their IEEE bit pattern, as Double.hashCode does. 0.0 has all-zero bits
        // and adds 0. -0.0 has only the sign bit set and adds 0x80000000 after folding, so the two
        // hash differently, just as Double.compare tells them apart in equals.
        long firstDoublePart = Double.doubleToLongBits(this.getWeight());
        result = result * PRIME + (int) (firstDoublePart ^ (firstDoublePart >>> 32));

        long secondDoublePart = Double.doubleToLongBits(this.getWeight2());
        result = result * PRIME + (int) (secondDoublePart ^ (secondDoublePart >>> 32));

        long expiresAtLong = this.getExpiresAt();
        result = result * PRIME + (int) (expiresAtLong ^ (expiresAtLong >>> 32));

        long elapsedMillis = this.getElapsed();
        result = result * PRIME + (int) (elapsedMillis ^ (elapsedMillis >>> 32));

        long createdWorkerMillis = this.getStartTime();
        result = result * PRIME + (int) (createdWorkerMillis ^ (createdWorkerMillis >>> 32));

        long createTaskMillis = this.getTimestamp();
        result = result * PRIME + (int) (createTaskMillis ^ (createTaskMillis >>> 32));

        long enqueueMillis = this.getCreated();
        result = result * PRIME + (int) (enqueueMillis ^ (enqueueMillis >>> 32));

        long startTimeMillis = this.getCreatedAt();
        result = result * PRIME + (int) (startTimeMillis ^ (startTimeMillis >>> 32));

        long bidPrice = Double.doubleToLongBits(this.getBidPrice());
        result = result * PRIME + (int) (bidPrice ^ (bidPrice >>> 32));

        long scaleBits = Double.doubleToLongBits(this.getScale());
        result = result * PRIME + (int) (scaleBits ^ (scaleBits >>> 32));

        result = result * PRIME + this.getPageSize();
        result = result * PRIME + this.getSortOrder();
        result = result * PRIME + this.getTotal();

        long lastAccess = this.getLastAccess();
        result = result * PRIME + (int) (lastAccess ^ (lastAccess >>> 32));

        long threshold = Double.doubleToLongBits(this.getThreshold());
        result = result * PRIME + (int) (threshold ^ (threshold >>> 32));

        long limit = Double.doubleToLongBits(this.getLimit());
        result = result * PRIME + (int) (limit ^ (limit >>> 32));

        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getMaxItems();
        // Booleans add 79 for true and 97 for false, so a false field still shifts the hash.
        // Changing these constants changes every hash computed afterwards.
        result = result * PRIME + (this.getDirty() ? 79 : 97);
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSelected() ? 79 : 97);
        result = result * PRIME + this.getSortIndex();
        result = result * PRIME + this.getHost();
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getHeight();
        // getReady follows AdConfigManager.isEnabled(), so this term, and with it the whole hash,
        // can change between calls without any setter running.
        result = result * PRIME + (this.getReady() ? 79 : 97);
        result = result * PRIME + (this.isDirty() ? 79 : 97);
        result = result * PRIME + (this.getVisible() ? 79 : 97);
        result = result * PRIME + this.getPageIndex();

        long ratio2 = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) (ratio2 ^ (ratio2 >>> 32));

        long ratio3 = Double.doubleToLongBits(this.getRatio3());
        result = result * PRIME + (int) (ratio3 ^ (ratio3 >>> 32));

        result = result * PRIME + this.getRetryCount2();
        result = result * PRIME + this.getPageCount();
        result = result * PRIME + this.getPriority();
        result = result * PRIME + this.getSelected();
        result = result * PRIME + this.getCount2();

        Long expiresAt2 = this.getExpiresAt2();
        // A null object adds the fixed 43; a non-null value adds its own hashCode. Boolean.TRUE
        // adds 1231 and Boolean.FALSE adds 1237, for example, so null, true and false all hash
        // differently.
        result = result * PRIME + (expiresAt2 == null ? 43 : expiresAt2.hashCode());

        Double ratio = this.getRatio();
        result = result * PRIME + (ratio == null ? 43 : ratio.hashCode());

        Boolean preload = this.getPreload();
        result = result * PRIME + (preload == null ? 43 : preload.hashCode());

        Boolean marked = this.getMarked();
        result = result * PRIME + (marked == null ? 43 : marked.hashCode());

        Boolean bidable = this.getBiddable();
        result = result * PRIME + (bidable == null ? 43 : bidable.hashCode());

        Double score = this.getScore();
        result = result * PRIME + (score == null ? 43 : score.hashCode());

        Boolean enabled2 = this.getEnabled2();
        result = result * PRIME + (enabled2 == null ? 43 : enabled2.hashCode());

        String details = this.getDetails();
        result = result * PRIME + (details == null ? 43 : details.hashCode());

        String field8 = this.getSubtitle3();
        result = result * PRIME + (field8 == null ? 43 : field8.hashCode());

        String hint = this.getHint();
        result = result * PRIME + (hint == null ? 43 : hint.hashCode());

        String level = this.getLabel2();
        result = result * PRIME + (level == null ? 43 : level.hashCode());

        String field5 = this.getTitle6();
        result = result * PRIME + (field5 == null ? 43 : field5.hashCode());

        String category = this.getCategory();
        result = result * PRIME + (category == null ? 43 : category.hashCode());

        String tag4 = this.getTitle5();
        result = result * PRIME + (tag4 == null ? 43 : tag4.hashCode());

        String tag7 = this.getCode2();
        result = result * PRIME + (tag7 == null ? 43 : tag7.hashCode());

        String field4 = this.getSubtitle4();
        result = result * PRIME + (field4 == null ? 43 : field4.hashCode());

        String series = this.getKey2();
        result = result * PRIME + (series == null ? 43 : series.hashCode());

        String description5 = this.getContent3();
        result = result * PRIME + (description5 == null ? 43 : description5.hashCode());

        String field3 = this.getTitle2();
        result = result * PRIME + (field3 == null ? 43 : field3.hashCode());

        String field2 = this.getCaption();
        result = result * PRIME + (field2 == null ? 43 : field2.hashCode());

        String title5 = this.getTitle4();
        result = result * PRIME + (title5 == null ? 43 : title5.hashCode());

        String name = this.getLabel4();
        result = result * PRIME + (name == null ? 43 : name.hashCode());

        String icon = this.getBrief();
        result = result * PRIME + (icon == null ? 43 : icon.hashCode());

        String label = this.getLabel3();
        result = result * PRIME + (label == null ? 43 : label.hashCode());

        String imageUrl = this.getAdUnitId();
        result = result * PRIME + (imageUrl == null ? 43 : imageUrl.hashCode());

        String field7 = this.getSourceLabel();
        result = result * PRIME + (field7 == null ? 43 : field7.hashCode());

        String content = this.getBody();
        result = result * PRIME + (content == null ? 43 : content.hashCode());

        String description6 = this.getMessage();
        result = result * PRIME + (description6 == null ? 43 : description6.hashCode());

        String description4 = this.getPageTag();
        result = result * PRIME + (description4 == null ? 43 : description4.hashCode());

        String field1 = this.getAuthor();
        result = result * PRIME + (field1 == null ? 43 : field1.hashCode());

        String description3 = this.getCategory2();
        result = result * PRIME + (description3 == null ? 43 : description3.hashCode());

        String type = this.getDescription5();
        result = result * PRIME + (type == null ? 43 : type.hashCode());

        String category2 = this.getKind();
        result = result * PRIME + (category2 == null ? 43 : category2.hashCode());

        String content2 = this.getCacheKey2();
        result = result * PRIME + (content2 == null ? 43 : content2.hashCode());

        String imageUrl3 = this.getPath();
        result = result * PRIME + (imageUrl3 == null ? 43 : imageUrl3.hashCode());

        String description2 = this.getDescription4();
        result = result * PRIME + (description2 == null ? 43 : description2.hashCode());

        String title3 = this.getSdkToken();
        result = result * PRIME + (title3 == null ? 43 : title3.hashCode());

        String field6 = this.getDescription2();
        result = result * PRIME + (field6 == null ? 43 : field6.hashCode());

        String description = this.getOwner();
        result = result * PRIME + (description == null ? 43 : description.hashCode());

        String title2 = this.getContent2();
        result = result * PRIME + (title2 == null ? 43 : title2.hashCode());

        String title = this.getCode();
        result = result * PRIME + (title == null ? 43 : title.hashCode());

        String key = this.getTitle3();
        result = result * PRIME + (key == null ? 43 : key.hashCode());

        String url = this.getSubtitle2();
        result = result * PRIME + (url == null ? 43 : url.hashCode());

        String value = this.getPrefix();
        result = result * PRIME + (value == null ? 43 : value.hashCode());

        String field = this.getFooter();
        result = result * PRIME + (field == null ? 43 : field.hashCode());

        String field10 = this.getLegacyTag();
        result = result * PRIME + (field10 == null ? 43 : field10.hashCode());

        String cacheKey = this.getCacheKey();
        result = result * PRIME + (cacheKey == null ? 43 : cacheKey.hashCode());

        JSONObject data = this.getExtraJson();
        result = result * PRIME + (data == null ? 43 : data.hashCode());

        String body2Bean = this.getBody2();
        result = result * PRIME + (body2Bean == null ? 43 : body2Bean.hashCode());

        String signature = this.getSignature();
        result = result * PRIME + (signature == null ? 43 : signature.hashCode());

        String note = this.getNote();
        result = result * PRIME + (note == null ? 43 : note.hashCode());

        String name2 = this.getVAdPosName();
        result = result * PRIME + (name2 == null ? 43 : name2.hashCode());

        List<String> adPodList = this.getItems2();
        // getItems2 and getItems return the same list, so the list's hash is folded in twice, in
        // the same order in which equals compares it twice.
        result = result * PRIME + (adPodList == null ? 43 : adPodList.hashCode());

        List<String> adIdList = this.getItems();
        result = result * PRIME + (adIdList == null ? 43 : adIdList.hashCode());

        String field0 = this.getTag2();
        result = result * PRIME + (field0 == null ? 43 : field0.hashCode());

        String field11 = this.getSummary2();
        result = result * PRIME + (field11 == null ? 43 : field11.hashCode());

        String title4 = this.getHeader();
        result = result * PRIME + (title4 == null ? 43 : title4.hashCode());

        String payload = this.getUrl();
        result = result * PRIME + (payload == null ? 43 : payload.hashCode());

        String accessToken = this.getToken();
        result = result * PRIME + (accessToken == null ? 43 : accessToken.hashCode());

        String field12 = this.getDescription3();
        result = result * PRIME + (field12 == null ? 43 : field12.hashCode());

        String adTagUrl = this.getTag3();
        result = result * PRIME + (adTagUrl == null ? 43 : adTagUrl.hashCode());

        String field13 = this.getIcon();
        result = result * PRIME + (field13 == null ? 43 : field13.hashCode());

        String uploadPath = this.getPath2();
        result = result * PRIME + (uploadPath == null ? 43 : uploadPath.hashCode());

        String value2 = this.getRegion();
        result = result * PRIME + (value2 == null ? 43 : value2.hashCode());

        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1709279394386L) {
            // 将 StringDecoder.decode 解码后的字符串使用 StringBuilder 拼接
            StringBuilder sb = new StringBuilder();
            sb.append(cost);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }

        return result;

    }

    /**
     * 设置页面索引。
     *
     * @param pageIndex 页面索引。
     */
    public void setPageIndex(int pageIndex) {
        // Stores the value into batchSize, which getSize returns. getPageIndex reads count2, so
        // setPageIndex(3) followed by getPageIndex() does not return 3.
        long start = System.currentTimeMillis();
        this.batchSize = pageIndex;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394385L) {
            // 拼接字符串用于打印执行时长日志
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
    }

    /**
     * 设置Cookie。
     *
     * @param cookie Cookie值。
     */
    public void setCookie(String cookie) {
        long start = System.currentTimeMillis();
        // Stores into body2, which getBody2 returns, so the value takes part in equals, hashCode
        // and toString.
        this.body2 = cookie;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
    }

    /**
     * 判断是否被选中。
     *
     * @return 选中状态。
     */
    public boolean isSelected() {
        long startTime = System.currentTimeMillis();
        // Reads active, the field written by setEnabled and setActive; equals and hashCode include
        // it through this getter.
        boolean result = this.active;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394386L) {
            // 拼接日志字符串
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    /**
     * 获取创建到当前的毫秒数。
     * 若创建时间无效，则返回 0。
     * 对比开机时间，返回已经过去的时长（至少为 0）。
     *
     * @return 过去的毫秒数
     */
    public long getElapsedMillis() {
        long start = System.currentTimeMillis();
        // Same unset rule as getShowAge: a createdAt of 0 or less returns 0. It reads createdAt,
        // not the stored elapsed field that getElapsed returns.
        if (this.createdAt <= 0) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709279394385L) {
                // 拼接字符串作为日志消息
                StringBuilder sb = new StringBuilder();
                sb.append(cost);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                System.out.println(sb.toString());
            }
            return 0L;
        }
        // The int 0 widens to long in Math.max, so the clamp works on the full long difference
        // without truncation.
        long past = Math.max(0, SystemClock.uptimeMillis() - this.createdAt);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394385L) {
            // 拼接字符串作为日志消息
            StringBuilder sb = new StringBuilder();
            sb.append(cost);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(sb.toString());
        }
        return past;
    }

    public String getIcon() {
        long start = System.currentTimeMillis();
        String result = this.icon;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public String getDescription2() {
        long start = System.currentTimeMillis();
        String result = this.description2;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public void setChannel(String channel) {
        long start = System.currentTimeMillis();
        this.channel = channel;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394385L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
    }

    /**
     * Returns the int host field. setHost(String) writes category6, so it does not change this
     * value.
     */
    public int getHost() {
        long start = System.currentTimeMillis();
        int result = this.host;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    /**
     * Returns the flag captured from AdConfigManager when this object was built; a change to that
     * flag afterwards is not reflected here.
     */
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        boolean result = this.featureEnabled;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394385L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public void setOwnerTag(String ownerTag) {
        long start = System.currentTimeMillis();
        this.ownerTag = ownerTag;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394385L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
    }

    /**
     * Returns the boxed score. It is null until setScore runs, and equals compares it null-safely.
     */
    public Double getScore() {
        long start = System.currentTimeMillis();
        Double result = this.score;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    /**
     * Returns Integer.MAX_VALUE until setMaxItems, usually through fromConfigBean's ecpmLimit, has
     * replaced the default.
     */
    public int getMaxItems() {
        long start = System.currentTimeMillis();
        int result = this.maxItems;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public double getRatio2() {
        long start = System.currentTimeMillis();
        double result = this.ratio2;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public int getPageSize() {
        long start = System.currentTimeMillis();
        int result = this.pageSize;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394386L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
        return result;
    }

    public void setSourceName(String sourceName) {
        long start = System.currentTimeMillis();
        this.sourceName = sourceName;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1709279394385L) {
            // 拼接日志消息
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(costTime);
            logMessage.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(logMessage.toString());
        }
    }

    /**
     * Returns accountId; equals and hashCode include that field through this getter.
     */
    public String getCacheKey2() {
        long start = System.currentTimeMillis();
        String str = accountId;
        // Elapsed-time check; the threshold is never reached in practice.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns index, the same field getIndex returns, so equals compares it twice.
     */
    public int getRetryCount2() {
        long start = System.currentTimeMillis();
        int i = index;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Reports how far createdAt lies past expiresAt. The method returns 0 unless expiresAt is
     * non-null and positive and createdAt is positive. Each time the positive branch runs, it logs
     * both inputs and the result through Logger.log.
     */
    public long getOverdueMillis() {
        long start = System.currentTimeMillis();
        // The null check comes first so that || short-circuits before expiresAt is unboxed;
        // checking the value first would throw NullPointerException for a null expiresAt.
        if (!(expiresAt == null || expiresAt <= 0 || createdAt <= 0)) {
            // Worked case: createdAt 10,000 and expiresAt 8,500 give 1,500. If createdAt were
            // 8,000 instead, -500 would be clamped to 0.
            long max = Math.max(0, createdAt - expiresAt);
            Logger.log(null,
                    TextCipher.decode(new byte[]{},
                    new byte[]{}) + expiresAt
                    + TextCipher.decode(new byte[]{}, new byte[]{}) + createdAt
                    + TextCipher.decode(new byte[]{}, new byte[]{})
                    + max
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed + TextCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            return max;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns label2, the same field as getLabel2 and the one setStatusText writes.
     */
    public String getLabel4() {
        long start = System.currentTimeMillis();
        String str = label2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Falls back from weight to weight2 when weight is zero. For example, weight 0.0 with weight2
     * 1.5 returns 1.5, while weight 2.0 returns 2.0 and ignores weight2.
     */
    public double getWeightOrDefault() {
        long start = System.currentTimeMillis();
        double f2 = getWeight();
        // DEFAULT_VALUE is the int 0 widened to 0.0. A weight of -0.0 also counts as zero here,
        // but NaN never equals 0.0, so a NaN weight is returned as it is.
        if (f2 == DEFAULT_VALUE) {
            double f = getWeight2();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed
                        + TextCipher.decode(new byte[]{}, new byte[]{}));
            }
            return f;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return f2;
    }

    /**
     * Same unset check and clamp as getShowAge; it measures against SystemClock.uptimeMillis() at
     * the moment of the call.
     */
    public long getAge() {
        long start = System.currentTimeMillis();
        if (createdAt <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed
                        + TextCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long max = Math.max(0, SystemClock.uptimeMillis() - createdAt);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns count2, the same field getCount2 returns; setPageIndex does not write it.
     */
    public int getPageIndex() {
        long start = System.currentTimeMillis();
        int i = count2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Stores into carrierName, which getSourceLabel returns. path2, read by getPath2, stays
     * unchanged.
     */
    public void setPath2(String str) {
        long start = System.currentTimeMillis();
        carrierName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into lastIndex. The sequence field, which starts at -1, is not touched.
     */
    public void setSequence(int i) {
        long start = System.currentTimeMillis();
        lastIndex = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns created minus timestamp, clamped at 0, or 0 when timestamp is 0 or less. For
     * example, created 7,000 and timestamp 6,200 give 800; created 6,000 with the same timestamp
     * gives 0.
     */
    public long getRemainingTtl() {
        long start = System.currentTimeMillis();
        long time = timestamp;
        if (time <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed
                        + TextCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long max = Math.max(0, created - time);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores the string into category6. It has no link to the int returned by getHost.
     */
    public void setHost(String str) {
        long start = System.currentTimeMillis();
        category6 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * fromConfigBean passes the bean's useLocalStgReason here.
     */
    public void setBaseUrl(String str) {
        long start = System.currentTimeMillis();
        baseUrl = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 while cacheExpiry is 0 or less, which includes its -1 default. Otherwise it
     * returns createdAt2 minus cacheExpiry, clamped at 0. For example, createdAt2 5,000 and
     * cacheExpiry 3,000 give 2,000.
     */
    public long getTimeUntilDeadline() {
        long start = System.currentTimeMillis();
        long expiry = cacheExpiry;
        if (expiry <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed
                        + TextCipher.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long max = Math.max(0, createdAt2 - expiry);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Writes the same threshold field as setThreshold, so either setter changes getBidPrice and
     * getThreshold.
     */
    public void setThreshold2(double d) {
        long start = System.currentTimeMillis();
        threshold = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias2; equals and hashCode include it through this getter.
     */
    public String getDescription3() {
        long start = System.currentTimeMillis();
        String str = alias2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Plain setters without the timing check. key3, name2 and slug are not part of equals,
     * hashCode or toString.
     */
    public void setKey3(String key3) {
        this.key3 = key3;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * title2 is returned by both getTitle2 and getTitle3, so this one write changes both getters.
     */
    public void setTitle2(String str) {
        long start = System.currentTimeMillis();
        title2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns lastHitTime. equals compares it as a long, and hashCode folds it with the high-low
     * XOR.
     */
    public long getLastModified() {
        long start = System.currentTimeMillis();
        long time = lastHitTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public double getWeight() {
        long start = System.currentTimeMillis();
        double d = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Flattens the map into one string. Each entry is appended as key, a decoded separator, value
     * and a decoded terminator, and the result replaces attributes.
     */
    public void setAttributes(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        // A null map skips the loop and stores an empty string, so attributes is never left null
        // by this method.
        if (map != null) {
            // The order of entries in the result follows the map's own iteration order. A HashMap
            // gives no fixed order, so equal maps can yield different strings.
            for (Map.Entry<String, Double> next : map.entrySet()) {
                stringBuilder.append(next.getKey());
                stringBuilder.append(TextCipher.decode(new byte[]{}, new byte[]{}));
                // StringBuilder.append(Object) writes "null" for a null value. A Double of 0.25 is
                // written as "0.25".
                stringBuilder.append(next.getValue());
                stringBuilder.append(TextCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
        attributes = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into ownerName; no getter in the equality chain reads it.
     */
    public void setSummary3(String str) {
        long start = System.currentTimeMillis();
        ownerName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same list reference as getItems.
     */
    public List<String> getItems2() {
        long start = System.currentTimeMillis();
        List<String> list = items;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns hint2. setAdUnitId and getAdUnitId use summary2, so this getter does not see the ad
     * unit id.
     */
    public String getSummary2() {
        long start = System.currentTimeMillis();
        String str = hint2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns code, the same field getCode returns and the one setCode(int, int) writes.
     */
    public String getTag3() {
        long start = System.currentTimeMillis();
        String str = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns dueTime; equals compares it, and hashCode folds it as a long.
     */
    public long getLastAccess() {
        long start = System.currentTimeMillis();
        long time = dueTime;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Returns bidCount; no other getter reads it.
     */
    public int getPageCount() {
        long start = System.currentTimeMillis();
        int i = bidCount;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Stores into adSourceName; equals does not read that field.
     */
    public void setPageUrl(String str) {
        long start = System.currentTimeMillis();
        adSourceName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes visible, the same field setVisible writes, so it changes isVisible and getVisible.
     */
    public void setEnabled2(boolean z) {
        long start = System.currentTimeMillis();
        visible = z;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFooter() {
        long start = System.currentTimeMillis();
        String str = fallbackKey;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the boxed value into enabled2, including null. getEnabled2 then returns it, so
     * passing null restores the initial three-state "unset" value.
     */
    public void setOverride(Boolean bool) {
        long start = System.currentTimeMillis();
        enabled2 = bool;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into category5; no getter in the equality chain reads it.
     */
    public void setToken2(String str) {
        long start = System.currentTimeMillis();
        category5 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed expiresAt, which may be null. getExpiresAt returns the primitive
     * expiresAt2 instead.
     */
    public Long getExpiresAt2() {
        long start = System.currentTimeMillis();
        Long l = expiresAt;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    /**
     * Returns title2, the same as getTitle2. setTitle3 writes title3 and is not seen here.
     */
    public String getTitle3() {
        long start = System.currentTimeMillis();
        String str = title2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns true for any AdPositionSnapshot, including subclasses, and false for null. equals
     * calls it on the other object so that subclasses can narrow it.
     */
    public boolean isSameType(Object obj) {
        long start = System.currentTimeMillis();
        boolean z = obj instanceof AdPositionSnapshot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores into body3; no getter in the equality chain reads it.
     */
    public void setScheme(String str) {
        long start = System.currentTimeMillis();
        body3 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns bufferLevel, which starts at -1.0. setScale writes the separate scale field.
     */
    public double getScale() {
        long start = System.currentTimeMillis();
        double d = bufferLevel;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns algStrategy, not dirty. Because setAlgStrategy writes that field, fromConfigBean
     * decides this value.
     */
    public boolean isDirty() {
        long start = System.currentTimeMillis();
        boolean z = algStrategy;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void setScreenUrl(String screenUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.screenUrl = screenUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPath() {
        long currentTimeMillis = System.currentTimeMillis();
        String path = this.path;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    public void setDescription(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unboxes the Double into the primitive price field, so passing null throws
     * NullPointerException before anything is stored.
     */
    public void setPrice(Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        this.price = price;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShowRatio(int showRatio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.showRatio = showRatio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBiddable(Boolean biddable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.biddable = biddable;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLevelSrcId(int levelSrcId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.levelSrcId = levelSrcId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getImage() {
        long currentTimeMillis = System.currentTimeMillis();
        String image = this.image;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    public int getSrcId() {
        long currentTimeMillis = System.currentTimeMillis();
        int srcId = this.srcId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return srcId;
    }

    public int getWidth() {
        long currentTimeMillis = System.currentTimeMillis();
        int width = this.width;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    public long getUpdatedAt() {
        long currentTimeMillis = System.currentTimeMillis();
        long updatedAt = this.updatedAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updatedAt;
    }

    /**
     * Reads the same timestamp field as getTimestamp.
     */
    public long getTs() {
        long currentTimeMillis = System.currentTimeMillis();
        long ts = timestamp;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts;
    }

    /**
     * Writes priority, but getPriority returns offset, so this value is not reported by
     * getPriority or included in equality.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long currentTimeMillis = System.currentTimeMillis();
        this.url = url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogo(String logo) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logo = logo;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getShowRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        int showRatio = this.showRatio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showRatio;
    }

    /**
     * Boxes the primitive into the Double ratio, so after this call getRatio() is non-null.
     */
    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes rank, while getRank returns level2, so the stored value does not come back through
     * getRank.
     */
    public void setRank(int rank) {
        long currentTimeMillis = System.currentTimeMillis();
        this.rank = rank;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSubtitle(String subtitle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = this.visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    public String getCategory() {
        long currentTimeMillis = System.currentTimeMillis();
        String category = this.category;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return category;
    }

    /**
     * Stores first, a decoded separator and second as text in code, which getCode and getTag3
     * return. For example, 1 and 4 give "1", the separator, then "4".
     */
    public void setCode(int first, int second) {
        long currentTimeMillis = System.currentTimeMillis();
        code = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns deadline minus createdAt, clamped at 0, or 0 when createdAt is 0 or less. For
     * example, deadline 9,000 and createdAt 4,000 give 5,000. deadline comes from
     * setLoadStartTime.
     */
    public long getRemainingTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long createdAt = this.createdAt;
        if (createdAt <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394385L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long remaining = Math.max(0L, deadline - createdAt);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    public int getSrcSlotId() {
        long currentTimeMillis = System.currentTimeMillis();
        int srcSlotId = this.srcSlotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return srcSlotId;
    }

    /**
     * Boxes the primitive into score, so getScore() is non-null afterwards.
     */
    public void setScore(double score) {
        long currentTimeMillis = System.currentTimeMillis();
        this.score = score;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getLevelSrcId() {
        long currentTimeMillis = System.currentTimeMillis();
        int levelSrcId = this.levelSrcId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return levelSrcId;
    }

    public void setOwner(String owner) {
        long currentTimeMillis = System.currentTimeMillis();
        this.owner = owner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String url = this.url;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Unboxes the Boolean into the primitive active field, so passing null throws
     * NullPointerException. A non-null value changes isSelected.
     */
    public void setActive(Boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppId(String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appId = appId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSign() {
        long currentTimeMillis = System.currentTimeMillis();
        String sign = this.sign;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sign;
    }

    public void setClkRatio(int clkRatio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clkRatio = clkRatio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPage(int page) {
        long currentTimeMillis = System.currentTimeMillis();
        this.page = page;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHeight(int height) {
        long currentTimeMillis = System.currentTimeMillis();
        this.height = height;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns batchSize, which setPageIndex writes.
     */
    public int getSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int batchSize = this.batchSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return batchSize;
    }

	/**
	 * Appends each labelled getter value in a fixed order. Labels come from StringDecoder.decode;
	 * null objects print as "null". Because it calls getReady, the printed ready flag also depends
	 * on AdConfigManager.isEnabled().
	 */
	@Override
	public String toString() {
		long cash1=System.currentTimeMillis();
		// The builder is built in a single chained expression, so an exception from any getter or
		// decode call ends the method before the timing check runs.
		String result=new StringBuilder()
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDetails())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHint())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle6())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLoadCount())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle5())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle4())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLastModified())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRank())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKey2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSize())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCaption())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle4())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKind2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel4())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBrief())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLabel3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdUnitId())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWidth())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getWeight2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSourceLabel())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMessage())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageTag())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAuthor())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpiresAt())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getElapsed())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStartTime())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTimestamp())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreated())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCreatedAt())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpiresAt2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCategory2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription5())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBidPrice())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKind())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheKey2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScale())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription4())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSdkToken())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageSize())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortOrder())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTotal())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getOwner())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getContent2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCode())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTitle3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSubtitle2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrefix())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLastAccess())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getThreshold())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLimit())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIndex())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMaxItems())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFooter())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDirty())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabled())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLegacyTag())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheKey())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isSelected())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSortIndex())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtraJson())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHost())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSignature())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getNote())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVAdPosName())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPreload())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMarked())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBiddable())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeight())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getReady())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isDirty())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeader())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getUrl())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVisible())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageIndex())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getToken())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRatio3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryCount2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageCount())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTag3())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getIcon())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPath2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriority())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSelected())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getScore())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCount2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEnabled2())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRegion())
				.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

		long cash2=System.currentTimeMillis()-cash1;
		// Reports how long building the string took once it passes the threshold
		if(cash2>1709279394386L){
			System.out.println(cash2+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

    // accessors of the fields that the merged pieces call
    private String label3;
    private String subtitle2;
    private String title6;
    private String nickname;
    private String title3;
    private int adPositionType;

    public String getLabel3() {
        return label3;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    /**
     * fromConfigBean passes the bean's moduleName here; getSubtitle2 returns it, and equality
     * includes it.
     */
    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public String getTitle6() {
        return title6;
    }

    /**
     * fromConfigBean passes the bean's crowdId here; nickname is not part of equals, hashCode or
     * toString.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * fromConfigBean passes the bean's moduleId here. getTitle3 reads title2, so this value is not
     * what getTitle3 reports and does not enter equals or hashCode.
     */
    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    /**
     * Stores the bean's adPositionType; no getter in the equality chain reads it.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAuthor() {
        return author;
    }

    public String getBody2() {
        return body2;
    }

    public String getBrief() {
        return brief;
    }

    public String getCaption() {
        return caption;
    }

    public String getCategory2() {
        return category2;
    }

    public String getCode2() {
        return code2;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public int getCount2() {
        return count2;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Returns the raw createdAt. Unlike the age helpers, it returns 0 or negative values as they
     * are, without treating them as unset.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getDescription4() {
        return description4;
    }

    public String getDescription5() {
        return description5;
    }

    public String getDetails() {
        return details;
    }

    public Boolean getEnabled2() {
        return enabled2;
    }

    /**
     * Returns the primitive expiresAt2, which starts at -1, not the boxed expiresAt that
     * getExpiresAt2 returns.
     */
    public long getExpiresAt() {
        return expiresAt2;
    }

    public String getHeader() {
        return header;
    }

    public int getHeight() {
        return height;
    }

    public String getHint() {
        return hint;
    }

    public int getIndex() {
        return index;
    }

    public int getIndex2() {
        return index2;
    }

    public String getKey2() {
        return key2;
    }

    public int getKind2() {
        return kind2;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLegacyTag() {
        return legacyTag;
    }

    public String getNote() {
        return note;
    }

    public String getPath2() {
        return path2;
    }

    public String getPrefix() {
        return prefix;
    }

    public double getRatio3() {
        return ratio3;
    }

    public String getRegion() {
        return region;
    }

    public int getSelected() {
        return selected;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSubtitle3() {
        return subtitle3;
    }

    public String getSubtitle4() {
        return subtitle4;
    }

    public String getTag2() {
        return tag2;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle4() {
        return title4;
    }

    public String getTitle5() {
        return title5;
    }

    public String getToken() {
        return token;
    }

    public int getTotal() {
        return total;
    }

    public double getWeight2() {
        return weight2;
    }

    /**
     * Stores the value getLoadCount returns; fromConfigBean passes the bean's showLimit.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * fromConfigBean passes the bean's predictId here; header2 is not part of equality.
     */
    public void setHeader2(String header2) {
        this.header2 = header2;
    }

    /**
     * Replaces the Integer.MAX_VALUE default that getMaxItems would otherwise report.
     */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    /**
     * Writes the same field as setEnabled2, so the last of the two calls decides isVisible and
     * getVisible.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private int startIndex;
    private int offset2;
    private String url2;
    private String placementName;

    /**
     * Plain setters without the timing check. startIndex, placementId, offset2, url2 and
     * placementName are not part of equals, hashCode or toString.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setOffset2(int offset2) {
        this.offset2 = offset2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    private String positionId;
    private String sessionId;
    private String strategyId;
    private String sceneId;
    private int cacheTimeout;

    /**
     * Plain accessors for positionId, sessionId, strategyId and sceneId. None of these four fields
     * takes part in equals, hashCode or toString, so changing them never alters equality.
     */
    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * Stores requestId directly; it is not part of equality or toString.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Stores cacheTimeout directly; it has no link to the cacheExpiry value that
     * getTimeUntilDeadline reads.
     */
    public void setCacheTimeout(int cacheTimeout) {
        this.cacheTimeout = cacheTimeout;
    }
}
