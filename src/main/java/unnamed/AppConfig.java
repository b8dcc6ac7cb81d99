/*
 * Declares every build-time value the app reads through AppHolder.getInstance().getConfig(), from
 * identity and keys to server address and cache limits. The abstract getters must come from an
 * implementation. The default methods answer an empty string, 0 or 0L unless an implementation
 * overrides them, so callers see blank values rather than null for those. Types are fixed per
 * getter: some limits and timeouts arrive as String and need parsing by the caller.
 */
package unnamed;

import android.app.Application;

/** Build-time facts of the app (name, version, keys, server, cache limits), read through {@link AppHolder}. */
public interface AppConfig {
    String getAppName();
    int getVersionCode();
    String getChannel();
    String getAppSecret();
    String getFallbackSecret();
    String getPlatform();
    String getPackageName();
    String getSignature();
    Application getApplicationContext();
    String getServerHost();
    String getServerPath();
    String getApiVersion();
    int getCacheDays();
    String getUmengAppKey();
    String getWeixinAppId();
    String getWeixinSecret();
    /**
     * An int, so byte limits above Integer.MAX_VALUE cannot be expressed.
     */
    int getMaxCacheBytes();
    String getAppKeyPrefix();
    String getMetaData();
    String getConfigString02();
    String getConfigString05();
    String getConfigString06();
    String getConfigString09();
    String getConfigString11();
    String getConfigString12();
    /**
     * Boxed Float: an implementation may return null, and a caller that unboxes it would then
     * throw NullPointerException.
     */
    Float getConfigFloat();
    /**
     * Milliseconds as a long, unlike getCacheTimeoutMs, which is text.
     */
    long getRequestTimeoutMs();
    String getConfigString15();
    String getConfigValue11();
    String getConfigString17();
    String getConfigString18();
    /**
     * Returned as a String despite the name, so callers must parse it and handle blank or
     * non-numeric text.
     */
    String getCacheTimeoutMs();
    /**
     * Also a String; any numeric use needs parsing.
     */
    String getMaxEntries();
    String getConfigString19();
    String getConfigString20();
    String getConfigValue10();
    String getConfigString23();
    String getConfigString24();
    String getConfigString25();
    String getConfigString26();
    String getConfigValue15();
    String getConfigString27();
    String getConfigValue07();
    String getConfigString28();
    String getConfigString29();
    String getConfigString30();
    String getConfigString32();
    String getExtraString();
    String getConfigString34();
    String getConfigFlag1();
    String getConfigString35();
    String getConfigLabel();
    String getConfigString37();
    String getSessionKey();
    String getConfigString39();
    int getConfigValue02();
    String getConfigString41();
    String getConfigString42();
    String getConfigFlag2();
    String getConfigValue14();
    String getConfigString43();
    String getConfigString44();
    String getConfigString45();
    String getConfigValue09();
    String getOptionalKey();
    String getConfigString47();

    // Flavour values that ConfigConstants reads under these names. AppConfigImpl provides none of them (its getters
    // carry other names), and the flavour's build config is not in the first commit: they read as empty, like the hidden
    // strings.
    default String getConfigValue12() {
        // The empty string, not null, lets callers test isEmpty() without a null check; the same
        // holds for each text default below.
        return "";
    }

    default String getConfigValue13() {
        return "";
    }

    default String getConfigValue16() {
        return "";
    }

    default String getConfigValue17() {
        return "";
    }

    default String getConfigValue18() {
        return "";
    }

    default String getConfigValue19() {
        return "";
    }

    default String getConfigValue20() {
        return "";
    }

    default String getConfigValue21() {
        return "";
    }

    default String getConfigValue22() {
        return "";
    }

    default String getConfigValue23() {
        return "";
    }

    default String getConfigValue24() {
        return "";
    }

    default String getConfigValue25() {
        return "";
    }

    default String getConfigValue26() {
        return "";
    }

    default String getConfigValue27() {
        return "";
    }

    default String getConfigValue28() {
        return "";
    }

    default String getConfigValue29() {
        return "";
    }

    default String getConfigValue30() {
        return "";
    }

    default String getConfigValue31() {
        return "";
    }

    default String getConfigValue32() {
        return "";
    }

    default String getConfigValue33() {
        return "";
    }

    default String getConfigValue34() {
        return "";
    }

    default String getConfigValue35() {
        return "";
    }

    default String getConfigValue36() {
        return "";
    }

    /**
     * One of the few numeric defaults here: a long 0 when not overridden.
     */
    default long getConfigValue37() {
        return 0L;
    }

    default String getConfigValue38() {
        return "";
    }

    default String getConfigValue39() {
        return "";
    }

    default String getConfigValue40() {
        return "";
    }

    default String getConfigValue41() {
        return "";
    }

    default String getConfigValue42() {
        return "";
    }

    default String getConfigValue43() {
        return "";
    }

    default String getConfigValue44() {
        return "";
    }

    /**
     * An int default of 0; a caller cannot tell "not configured" from a configured 0.
     */
    default int getConfigValue45() {
        return 0;
    }

    default String getConfigValue46() {
        return "";
    }

    default String getConfigValue47() {
        return "";
    }

    default String getConfigValue48() {
        return "";
    }

    default String getConfigValue49() {
        return "";
    }

    default String getConfigValue50() {
        return "";
    }

    default String getConfigValue51() {
        return "";
    }

    default String getConfigValue52() {
        return "";
    }

    default String getConfigValue53() {
        return "";
    }

    default String getConfigValue54() {
        return "";
    }

    default String getConfigValue55() {
        return "";
    }

    default String getConfigValue56() {
        return "";
    }

    default String getConfigValue57() {
        return "";
    }

    default String getConfigValue58() {
        return "";
    }

    default String getConfigValue59() {
        return "";
    }

    default String getConfigValue60() {
        return "";
    }

    default String getConfigValue61() {
        return "";
    }

    default String getConfigValue62() {
        return "";
    }

    default String getConfigValue63() {
        return "";
    }

    default String getConfigValue64() {
        return "";
    }

    default String getConfigValue65() {
        return "";
    }

    default String getConfigValue66() {
        return "";
    }

    default String getConfigValue67() {
        return "";
    }

    default String getConfigValue68() {
        return "";
    }

    /**
     * Int default 0, with the same ambiguity between unset and zero.
     */
    default int getConfigValue69() {
        return 0;
    }

    default String getConfigValue70() {
        return "";
    }

    /**
     * Empty unless overridden, like the other text defaults.
     */
    default String getNestedString() {
        return "";
    }

    /**
     * Int default 0 when no implementation supplies it.
     */
    default int getNestedInt() {
        return 0;
    }

    /** The int flavour value ConfigConstants.configValue10; AppConfigImpl's getConfigValue10 is a different, text value. */
    /** The Kuaishou content position of the app's short-drama tab; none configured unless the flavour gives one. */
    default long getKsPosId() {
        // A position id of 0 is what callers get when nothing is configured.
        return 0L;
    }

    /**
     * A separate int getter; it returns 0 unless an implementation overrides it.
     */
    default int getConfigIntValue10() {
        return 0;
    }
}
