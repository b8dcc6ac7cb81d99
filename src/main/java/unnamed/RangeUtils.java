/*
 * Clamps a float into a double-bounded range, e.g. clamp(1.5f, 0, 1) is 1.0f.
 */
package unnamed;

/** Number range helpers. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static float clamp(float value, double min, double max) {
        return (float) Math.max(min, Math.min(max, value));
    }
}
