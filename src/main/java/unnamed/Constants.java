/*
 * Holds application-wide constants: a numeric version code, a debug switch, and ten strings
 * computed by StringDecoder.decode when the class is first initialized.
 */
package unnamed;

public final class Constants {

    // 应用版本号
    public static final int VERSION_CODE = 5010208;

    /**
     * As a static final primitive set to a literal, this value is inlined into each class that
     * reads it, so changing it needs those classes recompiled.
     */
    public static final boolean DEBUG = false;

    public static final String stringKey1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
