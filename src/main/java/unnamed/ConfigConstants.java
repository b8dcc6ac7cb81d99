/*
 * Holds shared values in static fields. The first nine are decoded strings, and most of the rest
 * are read from AppHolder's config object. All are computed once, in declaration order, when the
 * class is initialized. The fields at the end are compile-time constants: javac copies their
 * values into callers, so reading them does not initialize the class, and changing them needs the
 * callers recompiled. A value read through a method call, such as NOTIFICATION_TAG, does
 * initialize the class. That runs every AppHolder read above it, so AppHolder's config must be
 * ready by then.
 */
package unnamed;

public class ConfigConstants {
    /**
     * A method call in the initializer makes this a runtime value, so it is decoded once at class
     * initialization and not inlined into callers.
     */
    public static final String configValue01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configValue09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Like every AppHolder read below it, this calls getInstance().getConfig() again rather than
     * caching the config. Each read happens once during class initialization, and the later config
     * state is not seen. An exception here fails class initialization, after which any later use
     * of the class fails too.
     */
    public static final int configValue10 = AppHolder.getInstance().getConfig().getConfigIntValue10();
    public static final String configValue11 = AppHolder.getInstance().getConfig().getConfigValue11();
    public static final String configValue12 = AppHolder.getInstance().getConfig().getConfigValue12();
    public static final String configValue13 = AppHolder.getInstance().getConfig().getConfigValue13();
    public static final String configValue14 = AppHolder.getInstance().getConfig().getConfigValue14();
    public static final String configValue15 = AppHolder.getInstance().getConfig().getConfigValue15();
    public static final String configValue16 = AppHolder.getInstance().getConfig().getConfigValue16();
    public static final String configValue17 = AppHolder.getInstance().getConfig().getConfigValue17();
    public static final String configValue18 = AppHolder.getInstance().getConfig().getConfigValue18();
    public static final String configValue19 = AppHolder.getInstance().getConfig().getConfigValue19();
    public static final String configValue20 = AppHolder.getInstance().getConfig().getConfigValue20();
    public static final String configValue21 = AppHolder.getInstance().getConfig().getConfigValue21();
    public static final String configValue22 = AppHolder.getInstance().getConfig().getConfigValue22();
    public static final String configValue23 = AppHolder.getInstance().getConfig().getConfigValue23();
    public static final String configValue24 = AppHolder.getInstance().getConfig().getConfigValue24();
    public static final String configValue25 = AppHolder.getInstance().getConfig().getConfigValue25();
    public static final String configValue26 = AppHolder.getInstance().getConfig().getConfigValue26();
    public static final String configValue27 = AppHolder.getInstance().getConfig().getConfigValue27();
    public static final String configValue28 = AppHolder.getInstance().getConfig().getConfigValue28();
    public static final String configValue29 = AppHolder.getInstance().getConfig().getConfigValue29();
    public static final String configValue30 = AppHolder.getInstance().getConfig().getConfigValue30();
    public static final String configValue31 = AppHolder.getInstance().getConfig().getConfigValue31();
    public static final String configValue32 = AppHolder.getInstance().getConfig().getConfigValue32();
    public static final String configValue33 = AppHolder.getInstance().getConfig().getConfigValue33();
    public static final String configValue34 = AppHolder.getInstance().getConfig().getConfigValue34();
    public static final String configValue35 = AppHolder.getInstance().getConfig().getConfigValue35();
    public static final String configValue36 = AppHolder.getInstance().getConfig().getConfigValue36();
    /**
     * A long, unlike the surrounding String fields, so the config getter's result is stored as a
     * long.
     */
    public static final long configValue37 = AppHolder.getInstance().getConfig().getConfigValue37();
    public static final String configValue38 = AppHolder.getInstance().getConfig().getConfigValue38();
    public static final String configValue39 = AppHolder.getInstance().getConfig().getConfigValue39();
    public static final String configValue40 = AppHolder.getInstance().getConfig().getConfigValue40();
    public static final String configValue41 = AppHolder.getInstance().getConfig().getConfigValue41();
    public static final String configValue42 = AppHolder.getInstance().getConfig().getConfigValue42();
    public static final String configValue43 = AppHolder.getInstance().getConfig().getConfigValue43();
    public static final String configValue44 = AppHolder.getInstance().getConfig().getConfigValue44();
    public static final int configValue45 = AppHolder.getInstance().getConfig().getConfigValue45();
    public static final String configValue46 = AppHolder.getInstance().getConfig().getConfigValue46();
    public static final String configValue47 = AppHolder.getInstance().getConfig().getConfigValue47();
    public static final String configValue48 = AppHolder.getInstance().getConfig().getConfigValue48();
    public static final String configValue49 = AppHolder.getInstance().getConfig().getConfigValue49();
    public static final String configValue50 = AppHolder.getInstance().getConfig().getConfigValue50();
    public static final String configValue51 = AppHolder.getInstance().getConfig().getConfigValue51();
    public static final String configValue52 = AppHolder.getInstance().getConfig().getConfigValue52();
    public static final String configValue53 = AppHolder.getInstance().getConfig().getConfigValue53();
    public static final String configValue54 = AppHolder.getInstance().getConfig().getConfigValue54();
    public static final String configValue55 = AppHolder.getInstance().getConfig().getConfigValue55();
    public static final String configValue56 = AppHolder.getInstance().getConfig().getConfigValue56();
    public static final String configValue57 = AppHolder.getInstance().getConfig().getConfigValue57();
    public static final String configValue58 = AppHolder.getInstance().getConfig().getConfigValue58();
    public static final String configValue59 = AppHolder.getInstance().getConfig().getConfigValue59();
    public static final String configValue60 = AppHolder.getInstance().getConfig().getConfigValue60();
    public static final String configValue61 = AppHolder.getInstance().getConfig().getConfigValue61();
    public static final String configValue62 = AppHolder.getInstance().getConfig().getConfigValue62();
    public static final String configValue63 = AppHolder.getInstance().getConfig().getConfigValue63();
    public static final String configValue64 = AppHolder.getInstance().getConfig().getConfigValue64();
    public static final String configValue65 = AppHolder.getInstance().getConfig().getConfigValue65();
    public static final String configValue66 = AppHolder.getInstance().getConfig().getConfigValue66();
    public static final String configValue67 = AppHolder.getInstance().getConfig().getConfigValue67();
    public static final String configValue68 = AppHolder.getInstance().getConfig().getConfigValue68();
    public static final int configValue69 = AppHolder.getInstance().getConfig().getConfigValue69();
    public static final String configValue70 = AppHolder.getInstance().getConfig().getConfigValue70();
    /**
     * A nested class is initialized separately on first use. These two reads are deferred until a
     * ConfigHolder field is first touched, rather than running with the outer class.
     */
    public static class ConfigHolder {
        /**
         * Read from the config when ConfigHolder is first accessed, which can be later than the
         * outer class's reads.
         */
        public static final String nestedString = AppHolder.getInstance().getConfig().getNestedString();
        public static final int nestedInt = AppHolder.getInstance().getConfig().getNestedInt();
    }

    // Flavour constants that the callers read under these names. The first commit holds no value for them (the flavour's
    // build config is not part of it), so they are empty, like the hidden strings.
    public static final int APP_ID = 0;
    public static final int DEFAULT_CHANNEL = 0;
    public static final int defaultPlatformCode = 0;
    public static final String ID_PREFIX = "";
    public static final String UMENG_PUSH_SECRET = "";
    public static final String buildVariant = "";
    public static final String PRODUCT_ID = "";
    /**
     * These are aliases of PRODUCT_ID, so all three are the same compile-time constant and stay
     * equal.
     */
    public static final String productId = PRODUCT_ID;
    public static final String PRD_ID = PRODUCT_ID;
    public static final String productName = "";
    public static final String defaultSourceId = "";
    public static final String defaultSourceSuffix = "";
    public static final String APP_TAG = "";
    public static final String RELEASE_ENV = "";
    public static final String SOURCE_TYPE = "";
    /**
     * String.valueOf is a method call, so this field is not inlined. Reading it initializes
     * ConfigConstants and with it every config read above. With APP_ID 0 its value is "0".
     */
    public static final String NOTIFICATION_TAG = String.valueOf(APP_ID); // a number: the notification id is built from it
}
