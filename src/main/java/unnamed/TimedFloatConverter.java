/*
 * Each method calls one DimenUtils conversion, times it with System.currentTimeMillis, prints the
 * elapsed milliseconds only when they exceed a fixed threshold, and returns the conversion result
 * unchanged.
 */
package unnamed;

public class TimedFloatConverter {
    public static int roundTimed( float f ) {
        long start = System.currentTimeMillis();
        int result = DimenUtils.pxToDp( f );
        long d = System.currentTimeMillis() - start;
        // The print is skipped unless elapsed time exceeds this constant; the result is returned
        // either way.
        if ( d > 1709279394428L ) {
            System.out.println( d + StringCipher.decode( new byte[]{}, new byte[]{} ) );
        };
        return result;
    }
    public static int truncateTimed( float f ) {
        long start = System.currentTimeMillis();
        int result = DimenUtils.dpToPx( f );
        long d = System.currentTimeMillis() - start;
        // Same threshold check as the other method.
        if ( d > 1709279394428L ) {
            System.out.println( d + StringCipher.decode( new byte[]{}, new byte[]{} ) );
        };
        return result;
    }
}
