/*
 * Constants shared by the package: a port number, a debug flag, and three push key strings decoded
 * when the class loads.
 */
package unnamed;

public final class Constants3 {
    public static final int PORT = 30001;
    public static final boolean DEBUG = false;

    public static final String PUSH_EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_ALT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PUSH_SUFFIX_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
