package unnamed;

public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final int STATUS_CODE = 30014;
    public static final String SETTINGS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SETTINGS_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PRIMARY_TEXT = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_TEXT = StringCipher.decode(new byte[]{},
            new byte[]{});

    public static final String TERTIARY_TEXT = StringCipher.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;
}
