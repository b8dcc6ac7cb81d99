/*
 * Groups the constants shared by the feed loader: a log tag, a config cache key and a set of
 * negative error codes.
 */
package unnamed;

/**
 * description: cpu广告相关常量
 */
public interface CpuConstants {
    String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface ConfigKeys {
        String cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    interface ErrorCode {
        /**
         * The codes run from -11110001 to -11110005, with each name matching its last digit.
         */
        int errorCodeFive = -11110005;
        int errorCodeFour = -11110004;
        int errorCodeThree = -11110003;
        int errorCodeTwo = -11110002;
        int errorCodeOne = -11110001;

    }
}
