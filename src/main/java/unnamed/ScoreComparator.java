/*
 * Comparator over AdCacheEntry objects that orders them by their loader's getScore, highest first.
 * compare casts both arguments and hands them to compareScores. Both methods time their work in
 * milliseconds and print the elapsed value with decoded text only when it is above a fixed
 * constant.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        long l1 = System.currentTimeMillis();
        // An argument that is not an AdCacheEntry raises ClassCastException here.
        int i = compareScores((AdCacheEntry)paramObject1, (AdCacheEntry)paramObject2);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394193L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return i;
    }

    // Orders entries by descending score.
    public int compareScores(AdCacheEntry paramAdCacheEntry1, AdCacheEntry paramAdCacheEntry2) {
        long l1 = System.currentTimeMillis();
        double d1 = paramAdCacheEntry1.loader.getScore();
        // The operands are swapped to get descending order: scores 0.9 and 0.4 give
        // Double.compare(0.4, 0.9) = -1, so the 0.9 entry sorts first.
        int i = Double.compare(paramAdCacheEntry2.loader.getScore(), d1);
        l1 = System.currentTimeMillis() - l1;
        if (l1 > 1709279394193L) {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(l1);
            localStringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            System.out.println(localStringBuilder.toString());
        }
        return i;
    }
}
