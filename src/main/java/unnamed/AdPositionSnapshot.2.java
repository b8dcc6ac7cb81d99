package unnamed;

import java.util.List;

public class AdPositionSnapshot extends BaseRecord {
    public static final String ALG_STRATEGY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double weight;
    private String title;
    private int status;
    private boolean dirty;
    private int offset;
    private boolean visible;
    private String name;
    private Boolean cached;
    private String path;
    private String tag;
    private boolean active;
    private Double ratio;
    private String category;
    private String extra;
    private String brand;
    private String description;
    private String comment;
    private String account;
    private String editor;
    private String key;
    private int index;
    private long timestamp;
    private String body;
    private String code;
    private long startTime;
    private int level;
    private String group;
    private String header;
    private double scale;
    private String alias;
    private String source;
    private String subtitle;
    private String message;
    private int count;
    private long elapsed;
    private String owner;
    private String token;
    private String signature;
    private String hint;
    private boolean enabled;
    private String encoding;
    private List<String> items;
    private String label;
    private double delay;
    private String kind;
    private Boolean marked;
    private long duration;
    private Boolean verified;
    private long position = -1L;
    private double threshold = -1.0;
    private double limit = -1.0;
    private int attempts = 0;
    private Boolean selected = null;
    private boolean ready = AdConfigManager.isEnabled();

    public static final int STATE_LOADING = 2;
    public static final int KIND_TWO = 2;

    public static final int LEVEL_ZERO = 0;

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

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setThreshold(double threshold) {
        long currentTimeMillis = System.currentTimeMillis();
        this.threshold = threshold;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394386L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean getVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean visible = this.visible;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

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
}
