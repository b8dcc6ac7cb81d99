/*
 * Maps the connection type reported by NetworkUtils.getNetworkType to a label string, with one
 * decoded constant per type and a default branch for any other value. The Wi-Fi case returns early
 * after its own timing check. Every other case breaks to a shared timing check before returning.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {

    public static String getNetworkName(Context context) {
        long callTime = System.currentTimeMillis();
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        // Starts empty, but every case, including default, overwrites it before it is returned.
        String result = "";
        switch (type) {
            case NETWORK_2G:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;

            case NETWORK_3G:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;

            // Returns directly instead of breaking, so it repeats the elapsed-time check here, and
            // a change to the shared check below must be copied into this block too.
            case NETWORK_WIFI: {
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                long costTime = System.currentTimeMillis() - callTime;

                long maxCallTime = 1709279394515L;
                if (costTime > maxCallTime) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }

                return result;
            }

            case NETWORK_4G:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;

            case NETWORK_ETHERNET:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;

            case NETWORK_UNKNOWN:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;

            case NETWORK_NO:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;
            // Catches any enum value not listed above, so result is always assigned from a decode
            // call.
            default:
                result = StringDecoder.decode(new byte[]{}
                        , new byte[]{});
                break;
        }

        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394515L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

}
