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
    /** Days the app keeps cached files. */
    public static final int CACHE_DAYS_RETAINED = 7;
    /** Largest size of the app's file cache. */
    public static final int MAX_CACHE_BYTES = 50 * 1024 * 1024;
    /** Time in the background after which a return to the app shows the resume page, unless the settings give one. */
    public static final long DEFAULT_RESUME_INTERVAL_MS = 30 * 1000L;
    /** Activities whose class name holds this keyword ask IGNORE_CHECK_CLASS whether the resume page skips them. */
    public static final String IGNORE_CLASS_KEYWORD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String IGNORE_CHECK_CLASS = StringDecoder.decode(new byte[]{}, new byte[]{});
}
