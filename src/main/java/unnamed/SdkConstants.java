/*
 * Holds the SDK version code, a debug flag and three config key strings decoded at class
 * initialization.
 */
package unnamed;

public final class SdkConstants {

    /**
     * Compile-time constants are inlined into callers, so changing them needs recompiling those
     * classes.
     */
    public static final int SDK_VERSION_CODE = 3020000;
    public static final boolean DEBUG_ENABLED = false;

    public static final String CONFIG_KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
