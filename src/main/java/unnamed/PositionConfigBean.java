package unnamed;

/** Timing and result of one fetch of the ad config (product-to-position mappings), reported when it ends. */
public class PositionConfigBean {
    private long startTime;
    private long endTime;
    private int resultCode;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "{duration=" + (endTime - startTime) + ", result=" + resultCode + "}";
    }
}
