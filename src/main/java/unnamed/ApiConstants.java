/*
 * Groups constants into four nested interfaces that callers reference by name. The string fields
 * are computed by StringDecoder.decode, while the result codes are plain integer literals 1 to 4.
 */
package unnamed;

/**
 * API常量定义
 */
public interface ApiConstants {

    /**
     * Interface fields are implicitly public static final, so each decode call here runs once,
     * when ParamKeys is first initialized, and every reader shares that result.
     */
    public interface ParamKeys {
        String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keySeven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEight = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyNine = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyEleven = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTwelve = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyThirteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFourteen = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyFifteen = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public interface HeaderStrings {
        String headerOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        String headerTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        String headerThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These are compile-time constants, so callers inline the values and must be recompiled if a
     * number changes.
     */
    public interface ResultCodes {
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
    }

    /**
     * Reading any one of these fields initializes PathStrings and runs all three decode calls.
     */
    public interface PathStrings {
        String strategyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String strategyFilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
        String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
