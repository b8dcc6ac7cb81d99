package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSnapshot extends BaseRecord {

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
	private String code;
	private int level;
	private int flags;
	private boolean active;
	private String summary2;
	private String brief;
	private String alias;
	private String bidKey;
	private String alias2;
	private String alias3;
	private long deadline;
	private String content2;
	private String content3;
	private long cacheExpiry = -1L;
	private boolean visible;
	private int offset;
	private double weight2;
	private int bitrate;
	private int maxItems = Integer.MAX_VALUE;
	private int maxRetries = -1;
	private Boolean isShipped;
	private boolean visible2;
	private double weight;
	private long dueTime;
	private String code2;
	private String summary;
	private String body;
	private int width;
	private int count2;
	private List<String> items;
	private String checksum;
	private String body2;
	private String category3;
	private int level2;
	private int attempts;
	private int index2;
	private String cacheKey;
	private String altText;
	private int height;
	private boolean dirty;
	private String accessKey;
	private String carrierName;
	private String attributes;
	private int index;
	private String owner;
	private String category6;
	private long timestamp;
	private String adSourceName;
	private String category5;
	private boolean algStrategy;
	private long created;
	private double ratio;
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
	private List<String> attachmentList;
	private Double discountRate;
	private String icon;
	private long lastHitTime;
	private long createdAt2;
	private long createdAt;
	private Boolean enabled2 = null;
	private Boolean biddable;
	private String dataTag;
	private String hint2;
	private String hint;
	private String caption;
	private String label2;
	private int bidCount;
	private Long expiresAt;
	private String adType;
	private String channel;
	private double threshold = -1.0;
	private String baseUrl;
	private int lastIndex;
	private String author2;
	private String content2Id;
	private String billingAddress;
	private String caption2;
	private boolean ready;
	private String editor;
	private String fallbackKey;
	private String hostName;
	private String title;
	private int level3;
	private double bufferLevel = -1.0;
	private double ecpmMax = -1.0;
	private double limit;
	private String category7;
	private String stgName;
	private String header2;
	private boolean featureSwitchOn = FeatureSwitch.isEnabled();

	public static AdPositionSnapshot fromConfigBean(PositionConfigBean configBean) {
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
		config.setMaxItems(configBean.getEcpmLimit());
		config.setFlags(configBean.getShowLimit());
		config.setVisible(configBean.isConfigFromCache());
		config.setBaseUrl(configBean.getUseLocalStgReason());
		config.setAlgStrategy(configBean.isAlgStrategy());
		config.setAttributes(configBean.getPredictEcpmMap());
		config.setHeader2(configBean.getPredictId());
		config.setOffset(configBean.getAutoStrategyType());
		config.setSequence(configBean.getAutoStrategyType());
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return config;
	}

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

	public void setAdUnitId(String s) {
		long l = System.currentTimeMillis();
		this.summary2 = s;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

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

	public void setPriorityList(List<String> items) {
		long l = System.currentTimeMillis();
		this.attachmentList = items;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public void setEnabled(boolean enabled) {
		long l = System.currentTimeMillis();
		this.active = enabled;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public String getVAdPosName() {
		long l = System.currentTimeMillis();
		String s = owner;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return s;
	}

	public void setAlgStrategy(boolean algStrategy) {
		long l = System.currentTimeMillis();
		this.algStrategy = algStrategy;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public void setLoadStartTime(long loadStartTime) {
		long l = System.currentTimeMillis();
		this.deadline = loadStartTime;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public int getPriority() {
		long l = System.currentTimeMillis();
		int offset = this.offset;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return offset;
	}

	public int getRank() {
		long l = System.currentTimeMillis();
		int level2 = this.level2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return level2;
	}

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

	public long getShowAge() {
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

	public void setSdkReady(boolean ready) {
		long l = System.currentTimeMillis();
		this.ready = ready;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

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

	public void setRuleTag(String tag) {
		long l = System.currentTimeMillis();
		this.caption2 = tag;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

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

	public void setShowTime(long showTime) {
		long l = System.currentTimeMillis();
		this.createdAt2 = showTime;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public Boolean getPreload() {
		long l = System.currentTimeMillis();
		Boolean isShipped = this.isShipped;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return isShipped;
	}

	public void setModuleLabel(String category) {
		long l = System.currentTimeMillis();
		this.category = category;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public String getSourceLabel() {
		long l = System.currentTimeMillis();
		String carrierName = this.carrierName;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return carrierName;
	}

	public void setStatusText(String label2) {
		long l = System.currentTimeMillis();
		this.label2 = label2;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public void setConfigSource(String billingAddress) {
		long l = System.currentTimeMillis();
		this.billingAddress = billingAddress;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394384L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
	}

	public String getPageTag() {
		long l = System.currentTimeMillis();
		String note = this.note;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394385L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return note;
	}

	public String getSdkToken() {
		long l = System.currentTimeMillis();
		String caption = this.caption;
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394386L) {
			System.out.println(l2+ StringDecoder.decode(new byte[]{},new byte[]{}));
		}
		return caption;
	}

}
