/*
 * Converts loosely typed JSON values to Boolean, Double, Integer, Long or String, returning null
 * instead of throwing when a value does not fit. It also builds the JSONException for a value of
 * the wrong type, with or without its index.
 */
package unnamed;

import org.json.JSONException;

/** Lenient conversions of JSON values, and the errors of a value of the wrong type. */
public final class JsonValues {
    private JsonValues() {
    }

    /** The value itself if it is finite. */
    public static double validateDouble(double d) throws JSONException {
        // JSON has no form for NaN or the infinities, so these are rejected.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException("Forbidden numeric value: " + d);
        }
        return d;
    }

    public static Boolean asBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String s = (String) value;
            // Only "true" or "false", in any letter case, are accepted; a string such as "1" gives
            // null.
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            if ("false".equalsIgnoreCase(s)) {
                return false;
            }
        }
        return null;
    }

    public static Double asDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // A string that does not parse gives null instead of an exception.
                return Double.valueOf((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public static Integer asInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            // Other numbers are narrowed, so 3.9 becomes 3.
            return ((Number) value).intValue();
        }
        // A numeric string is parsed as a double and then truncated: "3.9" gives 3, and "1e10"
        // saturates to 2147483647. Any other type gives null.
        Double d = value instanceof String ? asDouble(value) : null;
        return d != null ? d.intValue() : null;
    }

    public static Long asLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        Double d = value instanceof String ? asDouble(value) : null;
        // Same path as asInteger, narrowed to long, so "2.5" gives 2.
        return d != null ? d.longValue() : null;
    }

    public static String asString(Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        // Any non-string becomes its String.valueOf text; only null stays null.
        return value != null ? String.valueOf(value) : null;
    }

    public static JSONException typeException(int index, Object actual, String requiredType) {
        if (actual == null) {
            // A null value has no type to name, so the message only says it is null.
            return new JSONException("Value at " + index + " is null.");
        }
        return new JSONException("Value " + actual + " at " + index + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }

    public static JSONException typeExceptionNoIndex(Object actual, String requiredType) {
        if (actual == null) {
            return new JSONException("Value is null.");
        }
        return new JSONException("Value " + actual + " of type " + actual.getClass().getName()
                + " cannot be converted to " + requiredType);
    }
}
