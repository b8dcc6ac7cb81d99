/*
 * Holds shared constants: eighteen strings, each produced by StringDecoder.decode, and six int
 * codes. Callers read the fields directly, and none of them can be reassigned.
 */
package unnamed;

public class WebConstants {

    /**
     * These initializers call a method, so the strings are not compile-time constants. They are
     * computed once, in declaration order, when the class is first initialized, and every user
     * reads them at run time. An exception from decode here would surface as an
     * ExceptionInInitializerError for the whole class.
     */
    public static final String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These int fields are compile-time constants, so javac copies their values into calling
     * classes; changing one means recompiling those callers as well.
     */
    public static final int CODE_506 = 506;
    public static final int CODE_515 = 515;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_NEG_500 = -500;
}
