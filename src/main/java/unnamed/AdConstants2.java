/*
 * Holds fixed constants: an error code, a debug flag set to false, and three preference strings
 * that StringDecoder produces when the class initializes.
 */
package unnamed;

public final class AdConstants2 {

    public static final int ERROR_CODE = 30002;
    public static final boolean DEBUG_ENABLED = false;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
