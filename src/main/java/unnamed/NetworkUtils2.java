/*
 * Offers two stateless static checks on the device's network. isVpnActive walks the Java network
 * interface list and reports whether any interface carries one of two fixed names.
 * isNetworkAvailable asks Android's connectivity service for the active network and reports
 * whether it is available. Both methods return false rather than throw when something along the
 * way is missing. Callers may call them in any order because nothing is shared between them.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public class NetworkUtils2 {
    /**
     * Matches on interface names only, not on addresses or state, so any interface with a matching
     * name counts even if it is down.
     */
    public static boolean isVpnActive() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Collections.list copies the enumeration first, so the loop runs over a fixed
            // snapshot of the interfaces.
            Iterator<NetworkInterface> it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                String name = it.next().getName();
                // Exact, case-sensitive comparison against two decoded names; an interface
                // matching either one ends the search.
                if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709279394803L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns on the first match, so interfaces after it are never examined.
                    return true;
                }
            }
        } catch (Throwable th) {
            // Any Throwable raised while enumerating or reading names is printed and swallowed,
            // and control falls through to the false result below.
            th.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709279394803L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Each missing piece yields false: a null context, a null service or no active network. The
     * real answer comes from isAvailable only when all three are present.
     */
    public static boolean isNetworkAvailable(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394803L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The service name comes from StringDecoder, and the result is cast to
        // ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394803L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // A null here means the device currently has no active network, and that is reported as
        // unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1709279394803L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reports whether the active network is available, which is not the same as having
        // reachable internet.
        boolean isAvailable = activeNetworkInfo.isAvailable();
        long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis7 > 1709279394803L) {
            System.out.println(currentTimeMillis7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }
}
