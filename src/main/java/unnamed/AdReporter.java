/*
 * Process-wide store of an ad's material fields: each static report method overwrites one field,
 * so only the latest value per field is kept. A field not reported for a later ad still holds the
 * value an earlier ad left.
 */
package unnamed;

/** Keeps the material fields of the last ad a bidding source loaded (app, advertiser, texts, class). */
public final class AdReporter {

    private static String appName;
    private static String corporation;
    private static String packageName;
    private static String description;
    private static String extra;
    private static String source;
    private static String target;
    private static String adClass;
    private static String field1;
    private static String field2;
    private static String field3;
    private static String field4;
    private static String field5;

    /**
     * Private constructor: the class is reached only through its static methods.
     */
    private AdReporter() {
    }

    /**
     * A null value is stored as well, clearing what was reported before.
     */
    public static void reportAppName(String value) {
        appName = value;
    }

    public static void reportCorporation(String value) {
        corporation = value;
    }

    public static void reportPackage(String value) {
        packageName = value;
    }

    public static void reportDescription(String value) {
        description = value;
    }

    public static void reportExtra(String value) {
        extra = value;
    }

    public static void reportSource(String value) {
        source = value;
    }

    public static void reportTarget(String value) {
        target = value;
    }

    public static void reportAdClass(String value) {
        adClass = value;
    }

    public static void reportField1(String value) {
        field1 = value;
    }

    public static void reportField2(String value) {
        field2 = value;
    }

    public static void reportField3(String value) {
        field3 = value;
    }

    public static void reportField4(String value) {
        field4 = value;
    }

    public static void reportField5(String value) {
        field5 = value;
    }
}
