/*
 * Mutable holder for one ad slot: the placement id is fixed at construction, while extras and
 * weight are public fields set later, defaulting to null and 0.0.
 */
package unnamed;

/**
 * 广告位信息，以 placementId 为标识。
 */
public class AdSlotInfo {

    /**
     * Four string key constants; this class itself never reads them.
     */
    public static final String KEY_ONE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_TWO =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_THREE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_FOUR =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String placementId;

    public AbstractAdController extras;

    public double weight;

    public AdSlotInfo(String placementId) {
        this.placementId = placementId;
    }
}
