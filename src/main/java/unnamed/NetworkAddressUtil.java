/*
 * Returns the device's current IPv4 address as text, or null. The active network's type decides
 * the source: 0 (mobile) scans the network interfaces and 1 (Wi-Fi) reads WifiManager's int and
 * converts it. Any other type, or no connected network, gives null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtil {
    public NetworkAddressUtil() {
    }

    public static String getIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return null;
        }
        // Type 0 is ConnectivityManager.TYPE_MOBILE and type 1 is TYPE_WIFI.
        if (active.getType() == 0) {
            return getMobileIpAddress();
        }
        if (active.getType() == 1) {
            WifiManager wm = (WifiManager) AppContextHolder.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int ip = wm.getConnectionInfo().getIpAddress();
            return intToIp(ip);
        }
        return null;
    }

    // The int holds the address bytes lowest first, as WifiInfo reports it.
    public static String intToIp(int ip) {
        // Each shift is masked with 0xFF, so sign extension from >> does no harm. For example,
        // 0x0100A8C0 yields 192, 168, 0, 1 in that order, with the decoded separators placed
        // between them.
        return (ip & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ip >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ip >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ip >> 24) & 0xFF);
    }

    public static String getMobileIpAddress() {
        ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo active = cm.getActiveNetworkInfo();
        // The network check is repeated so a direct call while on Wi-Fi or offline returns null
        // instead of scanning.
        if (active == null || !active.isConnected() || active.getType() != 0) {
            return null;
        }
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> addrs = intf.getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress addr = addrs.nextElement();
                    // The first non-loopback IPv4 address in enumeration order is returned, from
                    // any interface. IPv6 addresses are skipped.
                    if (!addr.isLoopbackAddress() && (addr instanceof Inet4Address)) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // A socket error falls through to the null result.
            ex.printStackTrace();
        }
        return null;
    }
}
