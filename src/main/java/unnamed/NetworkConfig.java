/*
 * Holds one decoded key/value string pair and a debug flag fixed at false.
 */
package unnamed;

public final class NetworkConfig {
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG_MODE = false;
}
