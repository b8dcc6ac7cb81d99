package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

public class AdPositionSnapshot extends BaseRecord {
    public static final int FIELD_BATCH_SIZE_SHIFT = 2;
    public static final int STATE_DONE = 4;
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_INVALID = -1;
    public static final int DEFAULT_VALUE = 0;
    public static final String KEY_PRIMARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_TERTIARY = TextCipher.decode(new byte[]{},
            new byte[]{});
    private double weight;
    private String title2;
    private String ownerName;
    private String adSourceName;
    private Long expiresAt;
    private long timestamp;
    private String category2;
    private int bidCount;
    private int count2;
    private boolean visible;
    private String label2;
    private String accountId;
    private String code;
    private String attributes;
    private int index;
    private long createdAt;
    private boolean algStrategy;
    private String category5;
    private long createdAt2;
    private String adType;
    private boolean visible2;
    private String carrierName;
    private String fallbackKey;
    private String alias;
    private double limit;
    private int index2;
    private String alias2;
    private String note;
    private int level2;
    private int width;
    private int height;
    private String caption;
    private String label;
    private int maxItems;
    private long cacheExpiry;
    private List<String> items;
    private String hint2;
    private String baseUrl;
    private String category6;
    private String body3;
    private long created;
    private long dueTime;
    private long lastHitTime = -1L;
    private double threshold = -1.0;
    private double bufferLevel = -1.0;
    private double floorPrice = -1.0;
    private int batchSizeForCache = Integer.MAX_VALUE;
    private int lastIndex = -1;
    private Boolean enabled2 = null;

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

    public long getOverdueMillis() {
        long start = System.currentTimeMillis();
        if (!(expiresAt == null || expiresAt <= 0 || createdAt <= 0)) {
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

    public double getWeightOrDefault() {
        long start = System.currentTimeMillis();
        double f2 = getWeight();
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

    public void setPath2(String str) {
        long start = System.currentTimeMillis();
        carrierName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSequence(int i) {
        long start = System.currentTimeMillis();
        lastIndex = i;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setHost(String str) {
        long start = System.currentTimeMillis();
        category6 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setBaseUrl(String str) {
        long start = System.currentTimeMillis();
        baseUrl = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setThreshold2(double d) {
        long start = System.currentTimeMillis();
        threshold = d;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public String getCategory() {
        long start = System.currentTimeMillis();
        String str = category2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setTitle2(String str) {
        long start = System.currentTimeMillis();
        title2 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setAttributes(Map<String, Double> map) {
        long start = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> next : map.entrySet()) {
                stringBuilder.append(next.getKey());
                stringBuilder.append(TextCipher.decode(new byte[]{}, new byte[]{}));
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

    public void setSummary3(String str) {
        long start = System.currentTimeMillis();
        ownerName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setPageUrl(String str) {
        long start = System.currentTimeMillis();
        adSourceName = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setOverride(Boolean bool) {
        long start = System.currentTimeMillis();
        enabled2 = bool;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394386L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken2(String str) {
        long start = System.currentTimeMillis();
        category5 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394384L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void setScheme(String str) {
        long start = System.currentTimeMillis();
        body3 = str;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394385L) {
            System.out.println(elapsed
                    + TextCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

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
}
