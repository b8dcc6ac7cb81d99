package unnamed;

/**
 * Class for wrapping host state and create helper methods to check for states
 */
public class HostStateChecker {

    private final AdConfig2 host;

    /**
     * Initialize the instance wrapper with the host
     *
     * @param host to be wrapped
     */
    public HostStateChecker(AdConfig2 host) {
        this.host = host;
    }

    /**
     * Verify if the host and its bid config exist and the state is 1
     *
     * @return true if the host, its bid config and state 1 are present, otherwise false
     */
    public boolean isHostReady() {
        long start = System.currentTimeMillis();
        boolean ready;
        check: {
            if (getHost() != null && getHost().bidConfig != null) {
                if (getHost().bidConfig.state == 1) {
                    ready = true;
                    break check;
                }
            }
            ready = false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709279394412L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ready;

    }

    /**
     * Getter for the host instance
     *
     * @return AdConfig2 instance which represents the host
     */
    public AdConfig2 getHost() {
        long start = System.currentTimeMillis();
        AdConfig2 value = this.host;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709279394412L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
