package unnamed;

public final class BuildConfig {
    public static final String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3010103;
}
