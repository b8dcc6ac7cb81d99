package unnamed;

import java.util.List;

// Every accessor times itself and prints the elapsed time once it passes a fixed threshold.
public class AdPositionSnapshot extends BaseRecord {
    public static final int CODE_FOUR = 4;
    public static final int LEVEL_MEDIUM = 4;
    public static final int CODE_ONE = 1;
    private String category;
    private int level;
    private int width;
    private long timestamp;
    private String subtitle;
    private int height;
    private Boolean biddable;
    private String bidderId;
    private Double price;
    private String code;
    private String body;
    private int priority;
    private String image;
    private int srcId;
    private String url;
    private boolean visible;
    private String appId;
    private int srcSlotId;
    private int levelSrcId;
    private int batchSize;
    private long createdAt;
    private long deadline;
    private String screenUrl;
    private double ratio;
    private int showRatio;
    private String logo;
    private int clkRatio;
    private String path;
    private int page;
    private String appName;
    private String brand;
    private int rank;
    private boolean dirty;
    @Deprecated
    private String hostName;
    private String model;
    private Double originPrice;
    private List<String> showUrls;
    private String description;
    private String sign;
    private String apkName;
    private String ext1;
    private double weight;
    private String owner;
    private Boolean active;
    private long updatedAt;
    private Boolean enabled;
    private long duration;
    private double threshold = -1.0;
    private double score = -1.0;
    private int count = 0;
    private int maxRetries = -1;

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

    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394384L) {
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

    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        this.count = count;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        String body = this.body;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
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

    public void setDuration(long duration) {
        long currentTimeMillis = System.currentTimeMillis();
        this.duration = duration;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRatio(double ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double ratio = this.ratio;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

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

    public void setTimestamp(long ts) {
        long currentTimeMillis = System.currentTimeMillis();
        timestamp = ts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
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

    public void setBidderId(String bidderId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.bidderId = bidderId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int first, int second) {
        long currentTimeMillis = System.currentTimeMillis();
        code = first + StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394386L) {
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

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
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
}
