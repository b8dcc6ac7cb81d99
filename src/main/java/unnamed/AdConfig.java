/*
 * Holds the settings of one ad source as a mutable bean: its source type, app and placement ids,
 * request id, label, source name, priority, weight and two on/off flags, active and enabled. Every
 * getter and setter reads or writes exactly one field and wraps that in the same timing step. It
 * reads System.currentTimeMillis() before and after, and prints the elapsed milliseconds with a
 * decoded suffix only when that difference is larger than a fixed threshold. No setter checks its
 * argument, so nulls, zero and negative values are stored as given.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig {
    /**
     * Null until setAdSourceType is called; getAdSourceType returns whatever was last stored,
     * including null.
     */
    private AdSourceType adSourceType;
    private String appId;
    /**
     * Boxed Boolean, so it starts as null rather than false; a caller that unboxes getEnabled()
     * before setEnabled has run gets a NullPointerException.
     */
    private Boolean enabled;
    private String label;
    private String placementId;
    /**
     * Defaults to 0 when setPriority is never called; any int, including a negative one, is
     * accepted.
     */
    private int priority;
    private String requestId;
    /**
     * Defaults to 0.0 and is stored without range checks, so negative or NaN weights pass through
     * unchanged.
     */
    private double weight;
    private int retryCount = 0;
    /**
     * Starts true, unlike enabled, so a new config counts as active until setActive(false) is
     * called.
     */
    private boolean active = true;
    private String sourceName;

    /**
     * State codes kept as plain int constants: -1 for error, 0 for idle and 1 for ready, so
     * callers compare ints rather than enum values.
     */
    public interface Status {
        public static final int STATE_ERROR = -1;
        public static final int STATE_IDLE = 0;
        public static final int STATE_READY = 1;
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        // The start time is read before the write so the elapsed value covers only the assignment;
        // the print below runs only when that difference exceeds the fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        this.adSourceType = adSourceType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public Boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is copied to a local before the timing check, so the value returned is the one
        // read at the start even if the print branch runs.
        Boolean bool = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return bool;
    }

    /**
     * Only this setter and isActive touch the active flag; enabled is a separate flag with its own
     * accessors, and the two are never combined here.
     */
    public void setActive(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setSourceName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceName = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the stored weight, 0.0 if setWeight was never called.
     */
    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = this.weight;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return d;
    }

    /**
     * Overwrites any earlier weight; there is no normalisation against other sources' weights
     * here.
     */
    public void setWeight(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = d;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Returns the id last stored by setRequestId, or null if none was set.
     */
    public String getRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.requestId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Overwrites the previous priority without comparison or clamping.
     */
    public void setPriority(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = this.adSourceType;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    /**
     * Stores the reference as given; a null or empty id is not rejected.
     */
    public void setAppId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.appId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Stores the reference as given; a null or empty id is not rejected.
     */
    public void setPlacementId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placementId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reads the primitive flag, so this never returns null, unlike getEnabled.
     */
    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.active;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return z;
    }

    /**
     * Accepts null, which returns the flag to its unset state rather than false.
     */
    public void setEnabled(Boolean bool) {
        long currentTimeMillis = System.currentTimeMillis();
        this.enabled = bool;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the stored priority, 0 if setPriority was never called.
     */
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.priority;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Replaces any earlier request id; the old value is not kept.
     */
    public void setRequestId(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestId = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the name last stored by setSourceName, or null if none was set.
     */
    public String getSourceName() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sourceName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public void setLabel(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the label last stored by setLabel, or null if none was set.
     */
    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394207L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }
}
