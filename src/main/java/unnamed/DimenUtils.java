/*
 * Converts between pixels and density-independent pixels using the display density read once when
 * the class loads, rounding each result to the nearest int.
 */
package unnamed;

import android.content.res.Resources;

public class DimenUtils {
    /**
     * Stays 1.0 when Resources.getSystem() returns null, so conversions then only round.
     */
    private static float density = 1.0F;

    static {
        Resources resources = Resources.getSystem();
        if (resources != null) {
            density = resources.getDisplayMetrics().density;
        }

    }

    public static int pxToDp(float pxValue) {
        long startMillis = System.currentTimeMillis();
        // Adding 0.5 before the int cast rounds to nearest for positive values, e.g. 25px at
        // density 2.0 gives 12.5 + 0.5 = 13.0, so 13.
        int dpValue = (int) (pxValue / density + 0.5F);
        long overMillis = 1709279394758L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpValue;
    }

    public static int dpToPx(float dpValue) {
        long startMillis = System.currentTimeMillis();
        // For example, 10dp at density 1.5 gives 15.0 + 0.5 = 15.5, which the cast truncates to
        // 15.
        int pxValue = (int) (dpValue * density + 0.5F);
        long overMillis = 1709279394758L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxValue;
    }
}
