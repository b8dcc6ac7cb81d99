/*
 * Static helpers for decimal arithmetic, rounding, formatting and random integers. Methods that
 * take doubles first turn each argument into a BigDecimal through Double.toString, so they work on
 * the short decimal form a double prints as rather than its exact binary value, then return a
 * double again. Methods that take strings parse them with the BigDecimal constructor, so malformed
 * text throws NumberFormatException. setScale(i, 4) uses the legacy constant 4, which is
 * BigDecimal.ROUND_HALF_UP. Each method that takes a scale argument rejects a negative scale
 * before rounding.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {
    private static final int DEFAULT_SCALE = 10;

    public static double addDoubles(double d, double d2) {
        // Going through Double.toString makes 0.1 plus 0.2 come out as 0.3, not
        // 0.30000000000000004; NaN or infinite input has no decimal form, so the BigDecimal
        // constructor throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        return bigDecimal.add(bigDecimal2).doubleValue();
    }

    public static String addStringsFormatted(String str, String str2) {
        // The exact sum is turned into a double before formatting, so digits beyond double
        // precision are lost.
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new BigDecimal(str).add(new BigDecimal(str2)).doubleValue());
    }

    /**
     * A negative scale throws the checked IllegalAccessException, so callers must catch or declare
     * it; "1.005" plus "0" at scale 2 rounds half up to "1.01".
     */
    public static String addStringsScaled(String str, String str2, int i) throws IllegalAccessException {
        if (i < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).add(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    /**
     * No rounding happens here; the result's scale is the larger of the two, so "1.5" plus "2.25"
     * gives 3.75.
     */
    public static BigDecimal addToDecimal(String str, String str2) {
        return new BigDecimal(str).add(new BigDecimal(str2));
    }

    /**
     * Scale 10 makes 1 divided by 3 give 0.3333333333; a zero divisor makes BigDecimal.divide
     * throw ArithmeticException.
     */
    public static double divideDoubles(double d, double d2) {
        return divideDoublesScaled(d, d2, 10);
    }

    public static double divideDoublesScaled(double d, double d2, int i) {
        if (i >= 0) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
            BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
            return bigDecimal.divide(bigDecimal2, i, RoundingMode.HALF_UP).doubleValue();
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String divideStrings(String str, String str2) {
        return divideStringsScaled(str, str2, 10);
    }

    public static String divideStringsScaled(String str, String str2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The string keeps the scale's trailing zeros, so "10" over "4" at scale 2 gives "2.50".
        return new BigDecimal(str).divide(new BigDecimal(str2), i, RoundingMode.HALF_UP).toString();
    }

    public static String formatCount(long j) {
        if (j <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (j < 10000) {
            return String.valueOf(j);
        }
        // Counts from 10000 up are divided by 10000 and rounded half up to one decimal, so 12345
        // becomes 1.2345 and then 1.2, and 14999 becomes 1.5.
        BigDecimal scale = new BigDecimal(j / 10000.0d).setScale(1, 4);
        // Appending doubleValue keeps a trailing .0, so 20000 becomes "2.0" before the suffix.
        return scale.doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String formatDouble(double d) {
        return formatWithPattern(d);
    }

    public static String formatNumberString(String str) {
        try {
            return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(Double.parseDouble(str));
        } catch (NumberFormatException unused) {
            return str;
        }
    }

    public static String formatWithPattern(double d) {
        return new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(d);
    }

    public static boolean isGreaterThan(String str, String str2) {
        // compareTo ignores scale, so "2.0" against "2" gives false.
        return new BigDecimal(str).compareTo(new BigDecimal(str2)) > 0;
    }

    /**
     * The product is rounded in two steps, first through a double and then through roundDouble,
     * which throws IllegalArgumentException for a negative scale; 1.15 times 2 at scale 1 gives
     * 2.3.
     */
    public static double multiplyDoubleRounded(double d, double d2, int i) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        return roundDouble(bigDecimal.multiply(bigDecimal2).doubleValue(), i);
    }

    public static double multiplyDoubles(double d, double d2) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        return bigDecimal.multiply(bigDecimal2).doubleValue();
    }

    public static BigDecimal multiplyToDecimal(String str, String str2) {
        // The exact product has a scale equal to the sum of the operands' scales, so "1.5" times
        // "1.5" gives 2.25.
        return new BigDecimal(str).multiply(new BigDecimal(str2));
    }

    public static String multiplyStringsScaled(String str, String str2, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new BigDecimal(str).multiply(new BigDecimal(str2)).setScale(i, 4).toString();
    }

    public static BigDecimal remainderDecimal(BigDecimal bigDecimal, BigDecimal bigDecimal2, int i) {
        if (i >= 0) {
            // The remainder takes the sign of the dividend, so -7 remainder 3 is -1 before
            // rescaling; a zero divisor throws ArithmeticException.
            return bigDecimal.remainder(bigDecimal2).setScale(i, 4);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Both bounds are inclusive. For 1 and 3, Math.random() times 3 lies in [0, 3), adding 1 gives
     * [1, 4), and the int cast truncates to 1, 2 or 3. Equal bounds return without drawing a
     * random number.
     */
    public static int randomIntInRange(int i, int i2) {
        if (i2 == i) {
            return i2;
        }
        return (int) ((Math.random() * ((i2 - i) + 1)) + i);
    }

    public static int randomIntUpTo(int i) {
        return randomIntInRange(0, i);
    }

    public static double roundDouble(double d, int i) {
        if (i >= 0) {
            // Rounding from the printed form turns 2.675 into 2.68 at scale 2, where the double's
            // exact binary value would round down to 2.67.
            return new BigDecimal(Double.toString(d)).setScale(i, 4).doubleValue();
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String remainderStringScaled(String str, String str2, int i) {
        if (i >= 0) {
            return new BigDecimal(str).remainder(new BigDecimal(str2)).setScale(i, 4).toString();
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String roundString(String str, int i) {
        if (i >= 0) {
            return new BigDecimal(str).setScale(i, 4).toString();
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static BigDecimal subtractToDecimal(String str, String str2) {
        return new BigDecimal(str).subtract(new BigDecimal(str2));
    }

    /**
     * Uses the same decimal route as addDoubles, so 1.0 minus 0.9 gives 0.1.
     */
    public static double subtractDoubles(double d, double d2) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(d));
        BigDecimal bigDecimal2 = new BigDecimal(Double.toString(d2));
        return bigDecimal.subtract(bigDecimal2).doubleValue();
    }

    /**
     * As in addStringsScaled, a negative scale throws the checked IllegalAccessException rather
     * than IllegalArgumentException.
     */
    public static String subtractStringsScaled(String str, String str2, int i) throws IllegalAccessException {
        if (i >= 0) {
            return new BigDecimal(str).subtract(new BigDecimal(str2)).setScale(i, 4).toString();
        }
        throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
