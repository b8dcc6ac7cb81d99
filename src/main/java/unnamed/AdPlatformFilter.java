/*
 * Decides whether an ad position item should be skipped because its ad platform has been switched
 * off. isAdBlocked reads the item's platform name and passes it to isPlatformBlocked, which looks
 * up a per-platform boolean in a store obtained from MmkvProvider. When the platform is off,
 * isAdBlocked writes a block of warnings naming the platform and ad id before returning the
 * result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdFilterStrategy {

    public static final String LOG_TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Returns true only when a non-empty platform has its flag stored as false; the key is the
     * upper-cased name, so "abc" and "ABC" read the same switch.
     */
    private boolean isPlatformBlocked(String platform) {
        long startTime = System.currentTimeMillis();

        // A null or empty name cannot form a key, so such items are never blocked here.
        if (TextUtils.isEmpty(platform)) {
            // Elapsed-time trace; the threshold is effectively unreachable
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394350L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The default of true means a platform with no stored flag counts as enabled, so only an
        // explicit false blocks it.
        boolean adEnabled = MmkvProvider.getMmkv(StringDecoder.decode(
                new byte[]{}, new byte[]{})).getBoolean(platform.toUpperCase(), true);
        boolean isBlocked = !adEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBlocked;
    }

    @Override
    public boolean isAdBlocked(PositionConfigBean.PositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The item itself must be non-null, but a null platform is accepted and yields false.
        String adPlatform = item.getAdPlatform();
        boolean blocked = isPlatformBlocked(adPlatform);
        if (blocked) {
            String shutTag = LOG_TAG;
            // The warnings are written only on the blocking path; the third one carries the
            // platform and ad id so a skipped slot can be traced.
            Logger.warn(shutTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            Logger.warn(shutTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Logger.warn(shutTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + adPlatform + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}) + item.getAdId());
            Logger.warn(shutTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
            Logger.warn(shutTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394350L) {
            System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
        return blocked;
    }
}
