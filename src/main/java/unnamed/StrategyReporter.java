/*
 * Declares a reporter contract: weighted vendor events, error messages, and an integer status
 * query that takes expired and locked flags.
 */
package unnamed;

public interface StrategyReporter {
    String tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
    void reportEvent(String tag,String channel,String subchannel,int weight, String vendor);
    void reportError(String tag, String channel, String message);
    int queryStatus(String tag, String channel, String subchannel, boolean expired, boolean locked);

}
