/*
 * Holds two string constants, each decoded once through StringDecoder at class initialization.
 */
package unnamed;

public class AppConstants3 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
