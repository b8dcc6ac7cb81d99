/*
 * Holds app-wide constants: a request code, a debug flag set to false, and three decoded strings.
 */
package unnamed;

public final class AppConstants8 {
    public static final int requestCode = 3001;
    public static final boolean debugEnabled = false;
    /**
     * Decoded once, when the class is initialized.
     */
    public static final String configValueOne = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValueTwo = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String configValueThree = StringDecoder.decode(new byte[] {}, new byte[] {});
}
