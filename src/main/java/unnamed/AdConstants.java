/*
 * Holds compile-time flags plus string keys that StringDecoder produces once, when the class is
 * initialized.
 */
package unnamed;

public final class AdConstants {
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Fixed numeric code kept with the other constants; the shown code does not read it.
     */
    public static final int SDK_ERROR_CODE = 30014;
    public static final String CONFIG_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A nested interface's field is implicitly public static final, so VALUE is also decoded once.
     */
    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
