/*
 * Finds a Catalog.Volume in the catalog returned by PositionConfigProvider.getShowCounts(). When
 * volume is 5 it matches on year, using a filtered month code; otherwise it matches on a title
 * equal to prefix. It then picks a batch whose tags hold the keyword, or else the fallback marker,
 * and whose priority/count interval holds the given number, and wraps that batch in a
 * LocationResult. hasMatch and lookup both run findEntry and then storeEntry, which records
 * batch-less volumes in the AdStrategyManager instance cached in a static field. findSegment then
 * searches the chosen batch's items for a Dimensions interval placed relative to the result's
 * radius.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GeoLookup {

    /**
     * Sentinel that validateType returns for unsupported codes; in the year branch of findEntry it
     * can match only a volume whose getYear() equals -1.
     */
    private static final int NONE = -1;
    private static final String emptyMarker = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Cached AdStrategyManager instance, filled lazily by getStore and guarded by its class-level
     * lock.
     */
    private static AdStrategyManager store;

    /**
     * Fills only name, description, region and radius, so fullName, shortName, startAngle and
     * endAngle keep their defaults; range may be null, as in lookupOrBuild.
     */
    private static LocationResult buildResult(String defaultName, String tag, Catalog.Batch range, double radius) {
        // Each method takes a start time and prints the elapsed milliseconds with a decoded suffix
        // only when they exceed the fixed threshold; the result does not depend on it.
        long enterMethodWatchTs = System.currentTimeMillis();
        LocationResult whoisResults = new LocationResult();
        whoisResults.name = defaultName;
        whoisResults.description = StringDecoder.decode(new byte[]{},new byte[]{}).equals(tag)?StringDecoder.decode(new byte[]{},new byte[]{}):tag;
        whoisResults.region = range;
        whoisResults.radius = radius;
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return whoisResults;
    }

    /**
     * Never returns null: on a miss it builds a result named after prefix with no region, and
     * findSegment then returns null for that result.
     */
    public static @NonNull
    LocationResult lookupOrBuild(int volume, @Nullable String prefix, int month, double radius, String tag) {
        long enterMethodWatchTs = System.currentTimeMillis();
        LocationResult results = GeoLookup.lookup(volume, prefix, month, radius, tag);
        if (results == null) {
            results = buildResult(prefix, tag, null, radius);
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return results;
    }

    /**
     * True only for a non-null volume whose batch list is non-null and holds at least one batch.
     */
    private static boolean hasEntries(Catalog.Volume bookInfo) {
        long enterMethodWatchTs = System.currentTimeMillis();
        boolean ret = bookInfo != null && bookInfo.getBatches() != null && bookInfo.getBatches().size() > 0;
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Being synchronized static, concurrent first calls fetch the singleton once; later calls
     * return the cached reference.
     */
    private synchronized static AdStrategyManager getStore() {
        long enterMethodWatchTs = System.currentTimeMillis();
        if (store == null) {
            store = AdStrategyManager.getInstance();
        }
        AdStrategyManager current = store;
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return current;
    }

    /**
     * Half-open test [min, max), so the order of start and end does not matter: isInRange(5, 10,
     * 3) checks 3 <= 5 < 10 and is true, isInRange(10, 3, 10) is false, and equal bounds never
     * match.
     */
    private static boolean isInRange(double month, double start, double end) {
        long enterMethodWatchTs = System.currentTimeMillis();
        boolean inRange = false;
        double monthStart = Math.min(start, end);
        double monthEnd = Math.max(start, end);
        inRange = month >= monthStart && month < monthEnd;
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return inRange;
    }

    /**
     * Runs the same search as lookup, including the storeEntry side effect, but only reports
     * whether the found volume has any batch; it does not check tags or ranges.
     */
    public static boolean hasMatch(int volume, String prefix, int month) {
        long enterMethodWatchTs = System.currentTimeMillis();
        Catalog.Volume bookInfo = findEntry(volume, PositionConfigProvider.getShowCounts(), prefix, month);
        if (bookInfo != null) {
            storeEntry(bookInfo);
        }
        boolean ret = hasEntries(bookInfo);
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return ret;
    }

    /**
     * Requires a non-negative month and a result with a region; returns the first item whose
     * interval [radius + width, radius + depth) contains month. With radius 100, width 0 and depth
     * 30, a month of 120 falls in 100..130 and matches.
     */
    public static @Nullable
    Catalog.Dimensions findSegment(double month, LocationResult parent) {
        long enterMethodWatchTs = System.currentTimeMillis();
        Catalog.Dimensions range = null;
        if (parent != null && parent.region != null && parent.region.getItems() != null && month >= 0) {
            double radius = parent.radius;
            for (Catalog.Dimensions r : parent.region.getItems()) {
                if (isInRange(month, radius + r.getWidth(), radius + r.getDepth())) {
                    range = r;
                    break;
                }
            }
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return range;
    }

    /**
     * Passes through codes 1 to 6 and 8; 7, 0, negatives and anything else become NONE.
     */
    private static int validateType(int month) {
        long enterMethodWatchTs = System.currentTimeMillis();
        if (month != 1
                && month != 2
                && month != 3
                && month != 4
                && month != 5
                && month != 6
                && month != 8) {
            long endTs = System.currentTimeMillis();
            long consumeTime = endTs - enterMethodWatchTs;
            if(consumeTime > 1709279394373L) {
               System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return NONE;
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return month;
    }

    /**
     * Returns the first match or null. For volume 5 it compares the filtered month to each
     * volume's year. Otherwise it needs a non-empty prefix equal to a title. The filtered month is
     * computed in both cases but used only in the year branch.
     */
    private static @Nullable
    Catalog.Volume findEntry(int volume, Catalog bookInfoCache, @Nullable String prefix, int month) {
        long enterMethodWatchTs = System.currentTimeMillis();
        int monthCheck = validateType(month);
        Catalog.Volume bookInfo = null;
        if (volume != 5) {
            if (!TextUtils.isEmpty(prefix)
                    && bookInfoCache != null
                    && bookInfoCache.getVolumes() != null) {
                for (Catalog.Volume book : bookInfoCache.getVolumes()) {
                    if (prefix.equals(book.getTitle())) {
                        bookInfo = book;
                        break;
                    }
                }
            }
        } else {
            if (bookInfoCache != null
                    && bookInfoCache.getVolumes() != null
                    && bookInfoCache.getVolumes().size() > 0) {
                // Logged only when the year branch has volumes to scan.
                Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                for (Catalog.Volume book : bookInfoCache.getVolumes()) {
                    if (monthCheck == book.getYear()) {
                        bookInfo = book;
                        break;
                    }
                }
            }
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return bookInfo;
    }

    /**
     * Only volumes with a null or empty batch list are written, keyed by title with the author as
     * value; volumes with batches are left alone.
     */
    private static void storeEntry(Catalog.Volume bookInfo) {
        long enterMethodWatchTs = System.currentTimeMillis();
        if (bookInfo != null) {
            if (bookInfo.getBatches() == null || bookInfo.getBatches().size() == 0) {
                Logger.warn(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + bookInfo.getTitle() + StringDecoder.decode(new byte[]{},new byte[]{}));
                getStore().putAndSync(bookInfo.getTitle(), bookInfo.getAuthor());
            }
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A first pass looks for a batch tagged with the key; a second pass, run only if no batch
     * carried the key, looks for a batch tagged with emptyMarker. Both passes require num inside
     * the batch's priority/count interval and stop at the first match.
     */
    public static LocationResult lookup(int volume, @Nullable String prefix, int month, double num, String keyword) {
        long enterMethodWatchTs = System.currentTimeMillis();
        Catalog.Volume bookInfo = findEntry(volume, PositionConfigProvider.getShowCounts(), prefix, month);
        if (bookInfo != null) {
            storeEntry(bookInfo);
        }
        LocationResult result = null;
        boolean hit = false;
        // A keyword equal to the decoded constant is replaced by emptyMarker for tag matching
        // only; buildResult still receives the original keyword.
        String key = StringDecoder.decode(new byte[]{},new byte[]{}).equals(keyword) ? emptyMarker : keyword;
        if (hasEntries(bookInfo)) {
            for (Catalog.Batch range : bookInfo.getBatches()) {
                // hit is set on a tag match even when the range check then fails. For example, if
                // a batch tags the key but num lies outside its interval, the fallback pass is
                // skipped and null is returned.
                if (range.getTags() != null && range.getTags().size() > 0 && range.getTags().contains(key)) {
                    hit = true;
                    if (isInRange(num, range.getPriority(), range.getCount())) {
                        // The result takes the volume title as name, the queried num as radius,
                        // and the matched batch as region, which findSegment later searches.
                        result = buildResult(bookInfo.getTitle(), keyword, range, num);
                        break;
                    }
                }
            }
            if (!hit) {
                // no batch carries the key: fall back to batches tagged with the empty marker
                for (Catalog.Batch range : bookInfo.getBatches()) {
                    // Same range rule as the first pass, but matched against batches tagged with
                    // emptyMarker.
                    if (range.getTags() != null && range.getTags().size() > 0 && range.getTags().contains(emptyMarker) && isInRange(num, range.getPriority(), range.getCount())) {
                        result = buildResult(bookInfo.getTitle(), keyword, range, num);
                        break;
                    }
                }
            }
        }
        long endTs = System.currentTimeMillis();
        long consumeTime = endTs - enterMethodWatchTs;
        if(consumeTime > 1709279394373L) {
           System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable holder with public fields; buildResult fills the name, description, region and
     * radius, while create fills the angles and text fields and leaves region null.
     */
    public static final class LocationResult {

        public String name;
        public String fullName;
        public String shortName;
        public String description;
        public double radius;
        public double startAngle;
        public double endAngle;
        public Catalog.Batch region;

        /**
         * Creates a result with the given bounds, using the same text for all descriptive fields.
         */
        public static LocationResult create(String defaultName, double start, double end, String domain) {
            long enterMethodWatchTs = System.currentTimeMillis();
            LocationResult data = new LocationResult();
            data.name = defaultName;
            data.startAngle = start;
            data.endAngle = end;
            data.shortName = domain;
            data.fullName = domain;
            data.description = domain;
            // Radius is set to the start angle, so findSegment would offset item widths from
            // start; with region left null, though, findSegment returns null for such a result.
            data.radius = start;
            long endTs = System.currentTimeMillis();
            long consumeTime = endTs - enterMethodWatchTs;
            if(consumeTime > 1709279394373L) {
               System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return data;
        }

        /**
         * Concatenates the radius, the region's priority and count, and the region itself with
         * decoded separators; when region is null those parts read "null".
         */
        public String describe() {
            long enterMethodWatchTs = System.currentTimeMillis();
            String ret = StringDecoder.decode(new byte[]{},new byte[]{}) + radius + StringDecoder.decode(new byte[]{},new byte[]{}) + (region == null ? null : region.getPriority()) + StringDecoder.decode(new byte[]{},new byte[]{}) + (region == null ? null : region.getCount()) + StringDecoder.decode(new byte[]{},new byte[]{}) + region;
            long endTs = System.currentTimeMillis();
            long consumeTime = endTs - enterMethodWatchTs;
            if(consumeTime > 1709279394373L) {
               System.out.println(consumeTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
    }
}
