/*
 * Produces identifiers: a hashed string built from the Android ID, a random UUID and two clock
 * readings, and a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    public static String generateUniqueId() {
        long startMillis = System.currentTimeMillis();
        String androidId = "";
        try {
            // If the module lookup or the Android ID read throws, the empty default is kept and
            // the hash still varies through the UUID and clock values.
            androidId = DeviceInfo2.getAndroidId(ModuleRegistry.getModule(AppInfoProvider.class).getApplication());
        } catch (Exception ignore) {
        }
        String uniqueId = HashUtils.computeStringHash(androidId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * @return 9位随机数
     */
    public static int generateRandomCode() {
        long startMillis = System.currentTimeMillis();
        // nextInt(899999999) yields 0 to 899999998, so adding 100000000 gives 100000000 to
        // 999999998, always nine digits.
        int code = (new Random(System.nanoTime())).nextInt(899999999) + 100000000;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394799L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }
}
