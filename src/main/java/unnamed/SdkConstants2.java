/*
 * Holds a debug flag, a version code, and preference names decoded once when the class is first
 * loaded.
 */
package unnamed;

public final class SdkConstants2
{
    public static final boolean DEBUG_MODE = false;
    public static final int SDK_VERSION_CODE = 30014;

    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_KEY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

}
