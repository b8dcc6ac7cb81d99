/*
 * Holds one decoded report key/value pair and an enabled flag that is fixed at false.
 */
package unnamed;

public final class ReportConfig {
    public static final String REPORT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String REPORT_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean ENABLED = false;
}
