package unnamed;

/** App-wide settings the review screens read. */
public final class GlobalConfig {
    private GlobalConfig() {
    }

    /** The Baidu news plug-in's configuration; the review screen shows its Baidu news tab only when it is set. */
    public static String baiduNewsConfig;
}
