package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSnapshot extends BaseRecord {
	public static final int LEVEL_ZERO = 0;
	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_FOUR = 4;
	public static final int STATE_LOADING = 2;
	public static final int LEVEL_NONE = -1;

	public static final int KIND_TWO = 2;
	public static final int KIND_THREE = 3;
	public static final String ENCODED_KEY_ONE =
			StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_KEY_TWO =
			StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String ENCODED_KEY_THREE =
			StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final int LEVEL_HIGH = 3;
	public static final int DEFAULT_VALUE = 0;
	public static final int LEVEL_LOW = 2;
	public static final int LEVEL_FOUR2 = 4;
	public static final int CODE_ONE = 1;
	public static final int CODE_FOUR = 4;
	public static final int FLAG_ON = 1;

	private double loadCount;
	private String cacheKey;
	private String bidPrice;
	private String vAdPosName;
	private String priority;
	private Long rank;
	private int retryCount;
	private long extraJson;
	private String sortIndex;
	private String preload;
	private String sourceLabel;
	private String sdkToken;
	private boolean startTime;
	private int dirty;
	private boolean enabled;
	private String kind;
	private Boolean limit;
	private String body;
	private String subtitle4;
	private boolean content3;
	private Double items;
	private String description5;
	private String visible;
	private String elapsed;
	private String marked;
	private String owner;
	private String readyName;
	private long signature;
	private String token;
	private String title2;
	private JSONObject expiresAt;
	private boolean selected;
	private String host;
	private String score;
	private long maxItems;
	private int ratio2;
	private String cacheKey2;
	private String pageIndex;
	private String description3;
	private int lastModified;
	private String items2;
	private int tag3;
	private int lastAccess;
	private int pageCount;
	private String scale;
	private String dirtyName;
	private int retryCount2;
	private int subtitle3;
	private String brief;
	private String url;
	private String label2;
	private String header;
	private String index;
	private String legacyTag;
	private long description4;
	private String kind2;
	private long path;
	private String selectedName;
	private List<String> sortOrder;
	private int caption;
	private String createdAt;
	private String body2;
	private int category2;
	private String title4;
	private String details;
	private int tag2;
	private String hint;
	private String index2;
	private int count2;
	private boolean created;
	@Deprecated
	private String timestamp;
	private String summary2;
	private List<String> total;
	private String ratio3;
	private String visibleName;
	private String path2;
	private double title5;
	private String size;
	private Boolean width;
	private long region;
	private Boolean key2;
	private long height;
	private long expiresAt2 = -1L;
	private double enabled2 = -1.0;
	private double biddable = -1.0;
	private double adUnitId = -1.0;
	private double footer = -1.0;
	private int ratio = 0;
	private int note = -1;
	private boolean ready = AdConfigManager.isEnabled();

	@Override
	public String toString() {
		long cash1=System.currentTimeMillis();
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
}
