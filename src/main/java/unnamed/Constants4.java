/*
 * Fixed settings: app ID 30014, debugging off, and three strings decoded once when the class
 * initializes.
 */
package unnamed;

public final class Constants4 {
    public static final int APP_ID = 30014;
    public static final boolean DEBUG_ENABLED = false;

    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
