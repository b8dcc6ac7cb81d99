/*
 * Holds per-request settings as public mutable fields, with defaults of priority 1 and enabled
 * true, together with result-code constants. isEnabled works out the effective on/off state,
 * letting an optional boxed override take precedence.
 */
package unnamed;

import java.util.List;

public class RequestOptions {

    /**
     * The positive codes match HTTP status numbers. The two negative codes lie outside the HTTP
     * range, so they cannot be confused with a real status.
     */
    public interface ResultCode {
        int CODE_OK = 200;
        int CODE_NETWORK_ERROR = -2;
        int CODE_SERVER_ERROR = 500;
        int CODE_ERROR = -1;
    }

    public String tag;
    public long durationMs;
    public int limit;
    public ConfigExtra policy;
    public String label;
    public int priority = 1;
    public int maxRetries;
    public boolean enabled = true;
    public boolean retryOnFailure;
    public boolean logging;
    public List<String> headerNames;

    /**
     * Null means no override is set.
     */
    public Boolean enabledOverride;

    // An explicit override wins over the default flag
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Example: enabled true with enabledOverride Boolean.FALSE returns false; with
        // enabledOverride null it returns true.
        if (enabledOverride != null) {
            boolean result = enabledOverride;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279394442L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result = enabled;
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279394442L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
