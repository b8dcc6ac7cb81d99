/*
 * Wraps an AdLoader so loaders can be ordered by price, highest first, and printed for logging.
 * compareTo casts its argument and hands off to comparePrice, so comparing with anything other
 * than a PricedAdLoader throws ClassCastException. Each method prints its elapsed time when it
 * exceeds a fixed limit.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PricedAdLoader implements Comparable {
    /**
     * The wrapped loader, read for its price in comparisons and for its fields in toString.
     */
    public final AdLoader loader;

    public PricedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object other) {
        long start = System.currentTimeMillis();
        int comparePrice = comparePrice((PricedAdLoader) other);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comparePrice;
    }

    public int comparePrice(PricedAdLoader loader) {
        long start = System.currentTimeMillis();
        // Checks reference identity first, so a wrapper compared with one around the same loader
        // returns 0 without reading any price.
        if (this.loader == loader.loader) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double thisPrice = this.loader.getPrice();
        double otherPrice = loader.loader.getPrice();
        // A higher price returns -1, so an ascending sort places the highest-priced loader first.
        // For example, prices 2.5 and 1.0 give -1 for the 2.5 loader.
        if (thisPrice > otherPrice) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (thisPrice < otherPrice) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394367L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getSourceName());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getPriority());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getPlacementId());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the loader's ad info and calls getId on it, so a loader whose getAdInfo returns
        // null makes toString throw.
        builder.append(this.loader.getAdInfo().getId());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(this.loader.getStatus());
        builder.append('}');
        String sb = builder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }
}
