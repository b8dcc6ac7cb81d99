/*
 * Answers yes/no questions by comparing SdkManager.getUniqueId() with values from
 * SdkManager.getConfig() or with a decoded constant. The outer methods each test one value.
 * Checker combines them: it ORs two matches, or uses isKnownEnvironment as an override before a
 * numeric range test on the id. Every method reads the id and config afresh on each call, so
 * results follow later changes to either.
 */
package unnamed;

public class DeviceEnvironmentChecks {


    public static boolean isKnownEnvironment() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The id is the receiver of equals, so a null unique id throws NullPointerException, while
        // a null config value just gives false.
        if (SdkManager.getUniqueId().equals(SdkManager.getConfig().getDspTagValue())) {
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394507L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isSecondaryEnvironment() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // Same pattern as isKnownEnvironment but matched against the config's cache key.
        if (SdkManager.getUniqueId().equals(SdkManager.getConfig().getCacheKey())) {
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394507L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static boolean isDefaultEnvironment() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        final String uniqueId = SdkManager.getUniqueId();

        // The comparison value comes from StringDecoder.decode at each call and is not cached.
        if (uniqueId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394507L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public static class Checker {

        /**
         * True when the id matches either the cache key or the DSP tag value, which equals
         * isKnownEnvironment() || isSecondaryEnvironment() but with the config read only once.
         */
        public static boolean isKnownEnvironment() {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            final String uniqueId = SdkManager.getUniqueId();

            final AdConfig4 config = SdkManager.getConfig();

            // Both comparisons must fail for false. For example, an id equal to the cache key but
            // not the tag still returns true.
            if (!uniqueId.equals(config.getCacheKey()) && !uniqueId.equals(config.getDspTagValue())) {
                long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
                if (intervalMillis > 1709279394507L) {
                    System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        public static boolean isAltKnownEnvironment() {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            final String uniqueId = SdkManager.getUniqueId();

            // True on a match with the DSP tag value or with the decoded constant. The tag is
            // compared first, so the decoder runs only when that match fails.
            if (uniqueId.equals(SdkManager.getConfig().getDspTagValue()) ||
                    uniqueId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
                if (intervalMillis > 1709279394507L) {
                    System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public static boolean isVersionExcluded() {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            final String uniqueId = SdkManager.getUniqueId();
            // Defaults to 0 when the id is not a plain decimal integer, and 0 falls outside the
            // range below.
            int versionRangeStart = 0;
            try {
                // parseInt throws NumberFormatException for null, empty or non-numeric ids; the
                // catch keeps the default of 0.
                versionRangeStart = Integer.parseInt(uniqueId);
            } catch (Exception e) {
                // Ignore parsing exceptions.
            }
            // Checked before the range, so an id matching the DSP tag returns true even if it
            // parses into the range.
            if (DeviceEnvironmentChecks.isKnownEnvironment()) {
                long intervalMillis1 = java.lang.System.currentTimeMillis() - startTimeMillis;
                if (intervalMillis1 > 1709279394507L) {
                    System.out.println(intervalMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // 0x3d to 0x48 is 61 to 72 inclusive. An id of "65" that is not a known environment
            // returns false, while "60", "73" or "abc" (parsed as 0) fall through to true.
            if (versionRangeStart >= 0x3d && versionRangeStart <= 0x48) {
                long intervalMillis1 = java.lang.System.currentTimeMillis() - startTimeMillis;
                if (intervalMillis1 > 1709279394507L) {
                    System.out.println(intervalMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long intervalMillis1 = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis1 > 1709279394507L) {
                System.out.println(intervalMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Unconditional true, usable wherever a checker must always pass.
         */
        public static boolean isAlwaysValid() {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            // This checker always returns true
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394507L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }
}
