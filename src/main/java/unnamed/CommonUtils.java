/*
 * Static helpers for formatting numbers under a fixed Chinese locale, counting decimal digits,
 * null-aware equality and emptiness checks, quiet closing, and clamping.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    public static String formatFloat(float v) {
        // A fixed locale keeps the output the same whatever the device locale is.
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), v);
    }

    /**
     * Counts digits from log10, truncated after adding 1: 999 gives about 2.9996 + 1, which
     * becomes 3, and 1000 gives 4; zero and negatives give 0.
     */
    public static int countDigits(int i) {
        if (i <= 0) {
            return 0;
        }
        return (int) (Math.log10((double) i) + 1.0d);
    }

    /**
     * Same rule for long; Long.MAX_VALUE has log10 about 18.96, so it gives 19.
     */
    public static int countDigits(long j) {
        if (j <= 0) {
            return 0;
        }
        return (int) (Math.log10((double) j) + 1.0d);
    }

    /** Returns the number as text, or a placeholder built from i2 repeated parts when it has more than i2 digits. */
    public static String limitDigits(int i, int i2) {
        // For example, i = 12345 and i2 = 3: five digits exceed three, so three parts and a
        // closing suffix are returned; a negative i counts as 0 digits and, for non-negative i2,
        // takes the plain branch.
        if (countDigits(i) > i2) {
            StringBuilder sb = new StringBuilder();
            for (int i3 = 1; i3 <= i2; i3++) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        }
        return String.valueOf(i);
    }

    public static String formatDouble(double d) {
        return String.format(Locale.CHINESE, StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(d));
    }

    public static boolean equalsSafe(Object obj, Object obj2) {
        // The identity check makes two nulls equal; a null first argument with a non-null second
        // gives false without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Only IOException is caught and printed; any other exception from close
                // propagates.
                e.printStackTrace();
            }
        }
    }

    public static boolean isEmpty(@Nullable CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    public static float clamp(float f, float f2, float f3) {
        // The lower bound is tested first, so with reversed bounds a value below f2 returns f2.
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    public static int clamp(int i, int i2, int i3) {
        // For example, clamp(7, 0, 5) returns 5, clamp(-2, 0, 5) returns 0, and clamp(3, 0, 5)
        // returns 3.
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }
}
