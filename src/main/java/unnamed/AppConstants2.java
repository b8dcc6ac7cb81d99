/*
 * Holds app-wide constants: a debug switch fixed to false, a numeric version code, and three tag
 * strings, each produced once at class initialization by StringDecoder.decode.
 */
package unnamed;

public final class AppConstants2 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010306;
    public static final String TAG_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TAG_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TAG_TERTIARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
