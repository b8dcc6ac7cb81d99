/*
 * Static helpers that turn numbers into display strings and run small numeric checks, with no
 * state shared between them. formatFileSize divides by 1024 one step at a time, stops at the first
 * unit whose value is below one, and rounds that value half-up through BigDecimal. The other
 * format methods pass the value to String.format with a decoded pattern.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberFormats {

    public static String formatValue(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Example: value 2048 with scale 1 gives kb 2.0, which is not below 1, then mb of about
     * 0.00195, which is, so kb is rounded to "2.0" and a decoded suffix is appended.
     */
    public static String formatFileSize(double value, int scale) {
        double kb = value / 1024;
        if (kb < 1) {
            // Values under 1024 are not rounded and use the default text form of a double.
            return value + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString rounds the shortest decimal form of kb, not its full
            // binary expansion.
            return new BigDecimal(Double.toString(kb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(Double.toString(mb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double tb = gb / 1024;
        if (tb < 1) {
            return new BigDecimal(Double.toString(gb)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return new BigDecimal(tb).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * An empty string returns true because the loop never runs.
     */
    public static boolean isDigits(String input) {
        if (input == null) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            if (!Character.isDigit(input.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String formatPercent(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatOneDecimal(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * The array must be non-null with at least one element, since values[0] is read first.
     */
    public static int maxOf(int[] values) {
        int max = values[0];
        for (int m : values) {
            if (m > max) {
                max = m;
            }
        }
        return max;
    }

    /**
     * Example: 0.25 is exact in binary, so half-up rounding to one place gives 0.3.
     */
    public static double roundOneDecimal(double value) {
        BigDecimal big = new BigDecimal(value);
        return big.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
