package unnamed;

import android.content.Context;

public class AnalyticsHelper {

    public static void trackEvent(Context context, String eventName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279395211L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSource(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279395211L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

}
