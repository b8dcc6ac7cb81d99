/*
 * Holds two shared constants: a decoded configuration key and a numeric error code.
 */
package unnamed;

public class AppConstants5 {

    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int ERROR_CODE = 1008;
}
