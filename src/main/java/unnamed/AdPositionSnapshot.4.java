package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionSnapshot extends BaseRecord {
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
    public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double displayRatio;
    private String requestId;
    private String placementId;
    private String description2;
    private String slotName;
    private Long expireTime;
    private int pageSize;
    private long loadDuration;
    private String adType;
    private String brand;
    private String vendorName;
    private String appId;
    private boolean cached;
    private int slotType;
    private boolean shown;
    private String groupName;
    private Boolean clicked;
    private String content;
    private String title;
    private boolean active;
    private Double bidFloor;
    private String description;
    private String statusText;
    private String sceneName;
    private String publisherName;
    private String ownerTag;
    private String variant;
    private String icon;
    private long createdAt;
    private String authToken;
    private String subtitle;
    private JSONObject extras;
    private boolean displayed;
    private String linkUrl;
    private String footerText;
    private String headerText;
    private long lastUsedAt;
    private int sortKey;
    private String groupKey;
    private String filePath;
    private String summary;
    private double ratio2;
    private String tagName;
    private int batchSize;
    private int failureCount;
    private String sourceName;
    private String labelText;
    private int attempts;
    private int host;
    private String briefText;
    private String landingUrl;
    private String channel;
    private String remark;
    private String trackingCode;
    private String version;
    private long loadedAt;
    private String checksum;
    private long requestedAt;
    private String countryCode;
    private List<String> impressionUrls;
    private int orderIndex;
    private String body2;
    private String captionText;
    private int weightLevel;
    private String hintText;
    private String detailText;
    private int displayHeight;
    private String language;
    private String slotKey;
    private int displayWidth;
    private String packageName;
    private Double score;
    private List<String> clickUrls;
    private String environment;
    private String sessionKey;
    private String apiKey;
    private double price;
    private String imageUrl;
    private Boolean muted;
    private long cacheExpiry;
    private Boolean autoPlay;
    private long lastHitTime;
    private long validUntil = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double ecpmMax = -1.0;
    private double bufferLevel = -1.0;
    private int showCount = 0;
    private int maxItems = Integer.MAX_VALUE;
    private int lastIndex = -1;
    private int selectedIndex = -1;
    private boolean featureEnabled = ConfigValueFetcher.getFeatureFlag();

    /**
     * 计算当前对象的哈希码。
     * 该方法重写了 Object 类的 hashCode 方法，通过对对象的各个属性进行哈希运算生成哈希码。
     *
     * @return 当前对象的哈希码
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getLoadCount();

        long lastModifiedTimestamp = this.getLastModified();
        result = result * PRIME + (int) (lastModifiedTimestamp ^ (lastModifiedTimestamp >>> 32));

        result = result * PRIME + this.getRank();

        result = result * PRIME + this.getIndex2();

        result = result * PRIME + this.getSize();

        result = result * PRIME + this.getKind2();

        result = result * PRIME + this.getWidth();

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
        result = result * PRIME + (this.getDirty() ? 79 : 97);
        result = result * PRIME + (this.getEnabled() ? 79 : 97);
        result = result * PRIME + (this.isSelected() ? 79 : 97);
        result = result * PRIME + this.getSortIndex();
        result = result * PRIME + this.getHost();
        result = result * PRIME + this.getRetryCount();
        result = result * PRIME + (this.isVisible() ? 79 : 97);
        result = result * PRIME + this.getHeight();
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
}
