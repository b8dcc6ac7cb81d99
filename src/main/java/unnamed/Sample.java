/*
 * Immutable value holding a count, a ratio and a timestamp, all fixed in the constructor and
 * exposed only through getters. Each getter copies its field, measures the time the read took,
 * prints it only above a large constant threshold, then returns the copy.
 */
package unnamed;

public class Sample {
    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * No validation is done: negative counts, NaN ratios or any timestamp are stored exactly as
     * given.
     */
    public Sample(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    public double getRatio() {
        long start = System.currentTimeMillis();
        double result = ratio;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709279394409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long result = timestamp;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709279394409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    public int getCount() {
        long start = System.currentTimeMillis();
        int result = count;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1709279394409L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }
}
