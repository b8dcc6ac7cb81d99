package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSnapshot extends BaseRecord  {
    public static final String ENCODED_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int LEVEL_FOUR = 4;
    public static final int STATE_LOADING = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_LOW = 2;
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_HIGH = 3;
    public static final int DEFAULT_VALUE = 0;
    public static final int FLAG_ON = 1;
    public static final int LEVEL_FOUR2 = 4;
    public static final int CODE_ONE = 1;

    private double weight;
    private String title;
    private String subtitle;
    private String label;
    private String caption;
    private Long expiresAt;
    private int retryCount;
    private long createdAt;
    private String category;
    private String description;
    private String summary;
    private String message;
    private boolean enabled;
    private int pageSize;
    private boolean visible;
    private String code;
    private Boolean preload;
    private String body;
    private String hint;
    private boolean selected;
    private Double score;
    private String note;
    private String header;
    private String footer;
    private String path;
    private String owner;
    private String token;
    private long lastAccess;
    private String url;
    private String details;
    private JSONObject extraJson;
    private boolean dirty;
    private String icon;
    private String region;
    private long startTime;
    private int sortIndex;
    private String cacheKey;
    private String tag;
    private String kind;
    private int pageIndex;
    private String prefix;
    private int sortOrder;
    private int pageCount;
    private int total;
    private String brief;
    private String signature;
    private int maxItems;
    private int priority;
    private String content;
    private String author;
    private String host;
    private String adUnitId;
    private String sourceLabel;
    private String pageTag;
    private long timestamp;
    private String key;
    private long elapsed;
    private String alias;
    private List<String> items;
    private int width;
    private String subject;
    private String brand;
    private int height;
    private String channel;
    private String version;
    private int index;
    private String state;
    private String checksum;
    private int size;
    private boolean ready;
    @Deprecated
    private String legacyCode;
    private String ownerId;
    private List<String> tags;
    private String attributes;
    private String rawKey;
    private String rawId;
    private double ratio;
    private String extra;
    private Boolean marked;
    private long updateTime;
    private Boolean biddable;
    private long deadline;
    private long lastHitTime = -1L;
    private double threshold = -1.0;
    private double limit = -1.0;
    private double bidPrice = -1.0;
    private double scale = -1.0;
    private int count = 0;
    private int level = -1;
    private boolean active = RuntimeFlags.isEnabled();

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
            if (!other.isSameType(this)) {
                result = false;
            } else {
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

}
