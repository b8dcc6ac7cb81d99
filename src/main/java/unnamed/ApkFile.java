package unnamed;

/** Channel written into an APK's signing block. */
public class ApkFile {
    private final String value;

    public ApkFile(String value) {
        this.value = value;
    }

    /** The channel. */
    public String getValue() {
        return value;
    }
}
