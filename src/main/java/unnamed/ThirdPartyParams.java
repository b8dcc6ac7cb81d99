/*
 * Holds six static strings shared by the whole process, each written only through its own setter.
 */
package unnamed;

/** The third-party values read from the last ad response, kept for the next bidding request. */
public final class ThirdPartyParams {

    private static String firstValue;
    private static String secondValue;
    private static String thirdValue;
    private static String fourthValue;
    private static String fifthValue;
    private static String bidRecord;

    /**
     * Never instantiated: all state lives in the static fields.
     */
    private ThirdPartyParams() {
    }

    /**
     * Each setter overwrites the previous value outright, null included; nothing merges or checks
     * it.
     */
    public static void setFirstValue(String value) {
        firstValue = value;
    }

    public static void setSecondValue(String value) {
        secondValue = value;
    }

    public static void setThirdValue(String value) {
        thirdValue = value;
    }

    public static void setFourthValue(String value) {
        fourthValue = value;
    }

    public static void setFifthValue(String value) {
        fifthValue = value;
    }

    public static void setBidRecord(String record) {
        bidRecord = record;
    }
}
