/*
 * Holds an int maximum helper that simply defers to Math.max.
 */
package unnamed;

/** int arithmetic helpers. */
public final class IntMath {
    private IntMath() {
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
