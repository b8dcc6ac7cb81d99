/*
 * Holds static constants: a debug flag, a numeric version code, and three text values, each
 * produced by StringDecoder.decode when the class initializes.
 */
package unnamed;

/**
 * APP配置4
 */
public final class AppConfig4 {
    /** 是否调试模式 */
    public static final boolean DEBUG_ENABLED = false;

    public static final int VERSION_CODE = 1000200;

    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
