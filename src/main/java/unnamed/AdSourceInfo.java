/*
 * Holds one ad source's eCPM, source id, request id and priority, plus a category code in adType.
 * It can be built from a live AdLoader, where the category comes from the loader's primary,
 * secondary and tertiary flags, or from an AdConfig and two ints. The is* predicates compare
 * adType with the TYPE_ constants on each call. getTypeLabel runs those predicates to choose one
 * of five label strings.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceInfo {

    /**
     * These are the four category codes stored in adType. Any other value matches no predicate and
     * reaches the last label in getTypeLabel.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;
    public final double ecpm;
    public final String sourceId;
    public final String requestId;
    public final int priority;

    /**
     * Unlike the other fields it is not final, so callers can change the category after
     * construction, and every predicate sees the current value.
     */
    public int adType;

    public AdSourceInfo(AdLoader loader) {
        ecpm = loader.getEcpm();
        sourceId = loader.getSourceId();
        requestId = loader.getRequestId();
        // The flags are checked in order, so a loader that reports both primary and secondary is
        // recorded as primary. A loader that reports none of them gets TYPE_NONE.
        if (loader.isPrimarySource()) {
            adType = TYPE_PRIMARY;
        } else if (loader.isSecondarySource()) {
            adType = TYPE_SECONDARY;
        } else if (loader.isTertiarySource()) {
            adType = TYPE_TERTIARY;
        } else {
            adType = TYPE_NONE;
        }
        priority = loader.getPriority();
    }

    /**
     * Config fields land in differently named slots: the weight becomes ecpm, the config's request
     * id becomes sourceId and its app id becomes requestId. index is stored as adType, so it must
     * be one of the TYPE_ values for a predicate to match, and type becomes priority.
     */
    public AdSourceInfo(AdConfig adConfig, int index, int type) {
        ecpm = adConfig.getWeight();
        sourceId = adConfig.getRequestId();
        requestId = adConfig.getAppId();
        adType = index;
        priority = type;
    }

    public boolean isPrimary() {
        long startTime = System.currentTimeMillis();
        boolean b = adType == TYPE_PRIMARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


    public boolean isTertiary() {
        long startTime = System.currentTimeMillis();
        boolean b = adType == TYPE_TERTIARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


    public boolean isNone() {
        long startTime = System.currentTimeMillis();
        boolean b = adType == TYPE_NONE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public boolean isSecondary() {
        long startTime = System.currentTimeMillis();
        boolean b = adType == TYPE_SECONDARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }


    /**
     * adType is one int, so at most one of the four checks can be true and their order does not
     * change the result.
     */
    public String getTypeLabel() {
        long startTime = System.currentTimeMillis();
        if (isPrimary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isSecondary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isTertiary()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (isNone()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394186L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // This line is reached only when adType is outside 0 to 3. For example, a value of 7 set
        // through the public field or passed as index to the config constructor ends here.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394186L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
