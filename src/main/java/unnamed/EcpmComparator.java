/*
 * Orders AdSourceInfo objects by their ecpm values, passing the two numbers to compareWithTiming
 * from the TimedDoubleComparator base class.
 */
package unnamed;

import java.util.Comparator;

public class EcpmComparator extends TimedDoubleComparator implements Comparator {
    /**
     * Raw Comparator entry point: both arguments are cast to AdSourceInfo, so an object of any
     * other type throws ClassCastException.
     */
    @Override
    public int compare(Object obj, Object obj2) {
        long startTime = System.currentTimeMillis();
        int compare = compareEcpm((AdSourceInfo) obj, (AdSourceInfo) obj2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709279394186L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compare;
    }

    /**
     * Returns 0 at once when both arguments are the same instance; otherwise the two ecpm values
     * decide. Both ecpm fields are read before that identity check, so a null argument throws
     * NullPointerException.
     */
    public int compareEcpm(AdSourceInfo adSourceInfo, AdSourceInfo adSourceInfo2) {
        long startTime = System.currentTimeMillis();
        double d = adSourceInfo.ecpm;
        double d2 = adSourceInfo2.ecpm;
        if (adSourceInfo == adSourceInfo2) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709279394186L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int compareWithTiming = compareWithTiming(d, d2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709279394186L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareWithTiming;
    }
}
