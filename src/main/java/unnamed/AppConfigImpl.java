/*
 * Supplies the AppConfig values as fixed data. Identity, key and server settings come from
 * StringDecoder, numeric limits come from AppInfo and AppConstants, one value comes from the app
 * manifest's meta-data, and the remaining getters return literals. The only state is the
 * Application given to the constructor, which getApplicationContext hands back. Every call decodes
 * again, because the class stores no decoded results.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppConfigImpl implements AppConfig  {
    /**
     * Kept as given, with no null check; getApplicationContext returns this exact object.
     */
    private Application application;

    public AppConfigImpl(Application application) {
        this.application = application;
    }

    @Override
    public String getAppName() {
        // Decoded anew on each call, like every StringDecoder getter here, so callers that read it
        // often can keep the result.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        // Read from a shared constant instead of being decoded, so it stays in step with
        // AppInfo.Version.
        return AppInfo.Version.VERSION_CODE;
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackSecret() {
        // Uses getAppSecret() when the tested text is empty and that text otherwise, so in the
        // first case both secrets resolve from one source.
        return TextUtils.isEmpty("") ? getAppSecret() : "";
    }

    @Override
    public String getPlatform() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignature() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplicationContext() {
        // Returns the Application itself, which as a Context lives for the whole process and can
        // be held by long-lived objects.
        return application;
    }

    @Override
    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getApiVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getCacheDays() {
        // Retention in days comes from AppConstants, as does the byte limit in getMaxCacheBytes.
        return AppConstants.CACHE_DAYS_RETAINED;
    }

    @Override
    public String getUmengAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getWeixinAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getWeixinSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxCacheBytes() {
        return AppConstants.MAX_CACHE_BYTES;
    }

    @Override
    public String getAppKeyPrefix() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaData() {
        // Looks up an entry in the application's manifest meta-data under a decoded key and
        // returns what MetaDataUtils yields for it.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each getter from here to the end returns a literal. That literal is an empty string, except
     * that getConfigFloat, getCacheTimeoutMs and getOptionalKey return null, getRequestTimeoutMs
     * returns 600000 and getConfigValue02 returns 100.
     */
    @Override
    public String getConfigString02() {
        return "";
    }

    @Override
    public String getConfigString05() {
        return "";
    }

    @Override
    public String getConfigString06() {
        return "";
    }

    @Override
    public String getConfigString09() {
        return "";
    }

    @Override
    public String getConfigString11() {
        return "";
    }

    @Override
    public String getConfigString12() {
        return "";
    }

    @Override
    public Float getConfigFloat() {
        // A null Float, so a caller that unboxes it to float would throw NullPointerException;
        // check for null first.
        return null;
    }

    @Override
    public long getRequestTimeoutMs() {
        // Read as milliseconds, as the name suggests, 600000 is 600 seconds, or ten minutes.
        return 600000L;
    }

    @Override
    public String getConfigString15() {
        return "";
    }

    @Override
    public String getConfigValue11() {
        return "";
    }

    @Override
    public String getConfigString17() {
        return "";
    }

    @Override
    public String getConfigString18() {
        return "";
    }

    @Override
    public String getCacheTimeoutMs() {
        // Null rather than an empty string, so callers must test for null before calling string
        // methods on it; getOptionalKey does the same.
        return null;
    }

    @Override
    public String getMaxEntries() {
        return "";
    }

    @Override
    public String getConfigString19() {
        return "";
    }

    @Override
    public String getConfigString20() {
        return "";
    }

    @Override
    public String getConfigValue10() {
        return "";
    }

    @Override
    public String getConfigString23() {
        return "";
    }

    @Override
    public String getConfigString24() {
        return "";
    }

    @Override
    public String getConfigString25() {
        return "";
    }

    @Override
    public String getConfigString26() {
        return "";
    }

    @Override
    public String getConfigValue15() {
        return "";
    }

    @Override
    public String getConfigString27() {
        return "";
    }

    @Override
    public String getConfigValue07() {
        return "";
    }

    @Override
    public String getConfigString28() {
        return "";
    }

    @Override
    public String getConfigString29() {
        return "";
    }

    @Override
    public String getConfigString30() {
        return "";
    }

    @Override
    public String getConfigString32() {
        return "";
    }

    @Override
    public String getExtraString() {
        return "";
    }

    @Override
    public String getConfigString34() {
        return "";
    }

    @Override
    public String getConfigFlag1() {
        return "";
    }

    @Override
    public String getConfigString35() {
        return "";
    }

    @Override
    public String getConfigLabel() {
        return "";
    }

    @Override
    public String getConfigString37() {
        return "";
    }

    @Override
    public String getSessionKey() {
        return "";
    }

    @Override
    public String getConfigString39() {
        return "";
    }

    @Override
    public int getConfigValue02() {
        return 100;
    }

    @Override
    public String getConfigString41() {
        return "";
    }

    @Override
    public String getConfigString42() {
        return "";
    }

    @Override
    public String getConfigFlag2() {
        return "";
    }

    @Override
    public String getConfigValue14() {
        return "";
    }

    @Override
    public String getConfigString43() {
        return "";
    }

    @Override
    public String getConfigString44() {
        return "";
    }

    @Override
    public String getConfigString45() {
        return "";
    }

    @Override
    public String getConfigValue09() {
        return "";
    }

    @Override
    public String getOptionalKey() {
        return null;
    }

    @Override
    public String getConfigString47() {
        return "";
    }
}
