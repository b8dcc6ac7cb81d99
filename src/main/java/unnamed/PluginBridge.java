package unnamed;

/** Values a debug build reads from its local properties file instead of the build. */
public final class PluginBridge {
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PluginBridge() {
    }

    /** The version code set for debugging, or null. */
    public static String getConfigValue() {
        return MediaStoreProperties.getInstance().getProperty(KEY_VERSION_CODE, null);
    }
}
