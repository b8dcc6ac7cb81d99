/*
 * Orders ad loaders by score, and times each comparison, printing the elapsed milliseconds with a
 * decoded suffix when they exceed a fixed threshold. compare casts both arguments to AdLoader and
 * hands them to compareLoaders. compareLoaders gives a null loader a score of -1.0 and passes the
 * two scores to compareWithTiming, which it inherits from TimedDoubleComparator.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends TimedDoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTimeStamp = System.currentTimeMillis();
        // An argument that is not an AdLoader throws ClassCastException here, before any scores
        // are read.
        int compareResult = this.compareLoaders((AdLoader)o1, (AdLoader)o2);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709279394186L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return compareResult;
    }

    public int compareLoaders(AdLoader adLoader1, AdLoader adLoader2) {
        long startTimeStamp = System.currentTimeMillis();
        double score1 = -1.0D;
        if (adLoader1 != null) {
            score1 = adLoader1.getScore();
        }

        double score2 = -1.0D;
        if (adLoader2 != null) {
            score2 = adLoader2.getScore();
        }

        int result;
        long endTimeStamp;
        // The identity check runs after both scores are read, so the same instance or two nulls
        // return 0 without calling the score comparison.
        if (adLoader1 == adLoader2) {
            result = 0;
            endTimeStamp = System.currentTimeMillis();
            if (endTimeStamp - startTimeStamp > 1709279394186L) {
                System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = this.compareWithTiming(score1, score2);
            endTimeStamp = System.currentTimeMillis();
            if (endTimeStamp - startTimeStamp > 1709279394186L) {
                System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
