/*
 * Holds the SDK's start settings in private fields that callers read through getters. Only
 * silentMode, pageUrl, lastError and userId change through methods here; the other fields have no
 * setter in this class. isLogEnabled, isDebug and getApplication read process-wide state from
 * Logger and AppContext2, not from fields, so they give the same answer for every instance.
 * userService is made once per instance and handed out as it is.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.List;

import org.json.JSONObject;

/**
 * The ad SDK's start configuration: the host app's keys and ids for each ad platform, its mode and switches, and the
 * callback that hears when the SDK's privacy flow ends. SdkManager holds the one in use.
 */
public class AdConfig4 {
    private String appKey;
    private String appSecret;
    private String title;
    private String appId;
    private String bannerId;
    private String bannerKey;
    private String bidKey;
    private String cacheKey;
    private String debugKey;
    private String description;
    private String dspKey;
    private String dspName;
    private String host;
    private String keyWithAppKey;
    private String packageName;
    private String pageUrl;
    private String sdkVersion;
    private String splashId;
    private String titleKey;
    private String name;
    private String version;
    private String dspTagValue;
    private String landingUrl;
    private String remoteConfig;
    private String placementOrDefault;
    private String rewardType;
    /**
     * enabled and active start true, so a config that was never filled in reports both switches
     * on; the other booleans start false and the ints start at 0.
     */
    private boolean enabled = true;
    private boolean active = true;
    private boolean headerBidding;
    private boolean silentMode;
    private boolean suppressed;
    private boolean initialized;
    private int mode;
    private int maxCount;
    /**
     * getExtraList and setPageUrl both return this same reference, so it is null for both until
     * the field is filled.
     */
    private List<String> extraList;
    private AdShowCallback adCallback;
    private ResultCallback6 adEventListener;
    private JSONObject lastError;
    private String userId;
    private String productId;
    private String wxAppId;
    private String signSuffix;
    private String serviceName;
    private String serviceUrl;
    private String serviceToken;
    private String serviceKey;
    private int serviceVersion;
    private boolean serviceActive;
    private boolean reportDisabled;
    private boolean locationEnabled;
    private Class<? extends AdLoaderHandler> serviceClass;
    private Class<? extends Activity> launchActivity;
    private Class<? extends Activity> loginActivity;
    /** The check the session runs on its options before the ads start (ProbeTask: the stored switch). */
    private final AdStrategy userService = new ProbeTask();

    public String resolveAppKey() {
        return appKey;
    }

    public String resolveAppSecret() {
        return appSecret;
    }

    public String resolveTitle() {
        return title;
    }

    public String resolveAppId() {
        return appId;
    }

    public String resolveBannerId() {
        return bannerId;
    }

    public String resolveBannerKey() {
        return bannerKey;
    }

    public String resolveBidKey() {
        return bidKey;
    }

    /**
     * resolveCacheKey and getCacheKey both read this one cacheKey field, so the two always agree.
     */
    public String resolveCacheKey() {
        return cacheKey;
    }

    public String resolveDebugKey() {
        return debugKey;
    }

    public String resolveDescription() {
        return description;
    }

    public String resolveDspKey() {
        return dspKey;
    }

    public String resolveDspName() {
        return dspName;
    }

    public String resolveHost() {
        return host;
    }

    public String resolveKeyWithAppKey() {
        return keyWithAppKey;
    }

    public String resolvePackageName() {
        return packageName;
    }

    public String resolvePageUrl() {
        return pageUrl;
    }

    public String resolveSdkVersion() {
        return sdkVersion;
    }

    public String resolveSplashId() {
        return splashId;
    }

    public String resolveTitleKey() {
        return titleKey;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getDspTagValue() {
        return dspTagValue;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getRemoteConfig() {
        return remoteConfig;
    }

    public String getPlacementOrDefault() {
        return placementOrDefault;
    }

    public String getRewardType() {
        return rewardType;
    }

    /** Records the page url key and gives the config's id list for it (the source adapters take their app id from it). */
    public List<String> setPageUrl(String pageUrl) {
        // This overwrites pageUrl, which resolvePageUrl then returns. The result is the extraList
        // field itself, not pageUrl, so a caller gets null when that list was never set.
        this.pageUrl = pageUrl;
        return extraList;
    }

    /** Whether the SDK's group-package support is initialized (the config and ad-config requests send it). */
    public boolean checkInitialized() {
        return initialized;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isHeaderBidding() {
        return headerBidding;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    /**
     * silentMode is the only switch this class lets callers change; isSilentMode reads it back.
     */
    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    /** Whether uploads of stored stats are held back. */
    public boolean isSuppressed() {
        return suppressed;
    }

    public int getMode() {
        return mode;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<String> getExtraList() {
        return extraList;
    }

    /** Hears whether the device's user id was resolved (DeviceIdManager), with that id. */
    public ResultCallback6 getAdEventListener() {
        return adEventListener;
    }

    public AdShowCallback getAdCallback() {
        return adCallback;
    }

    /** Keeps the last error the SDK reported to the host. */
    public void reportError(JSONObject error) {
        // Each call replaces the stored error, so only the latest one is kept.
        this.lastError = error;
    }

    public Application getApplication() {
        // This takes the process-wide application from AppContext2 rather than a field, so every
        // AdConfig4 gives the same one.
        return AppContext2.getApplication();
    }

    public AdStrategy getUserService() {
        // This returns the ProbeTask made when the config was built, the same object on every
        // call.
        return userService;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasUserId() {
        // Both null and "" count as no id. A blank id such as " " is not empty, so it counts as
        // set and this returns true.
        return userId != null && !userId.isEmpty();
    }

    /** Keeps the user id of the signed-in account for the SDK's reports. */
    public void applyUserId(String userId) {
        // The new id replaces the old one; passing null or "" makes hasUserId false again.
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getSignSuffix() {
        return signSuffix;
    }

    public boolean isReportDisabled() {
        return reportDisabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public boolean isLogEnabled() {
        // This reads Logger's global switch, not a config field.
        return Logger.isEnabled();
    }

    public boolean isDebug() {
        return AppContext2.isDebugEnabled();
    }

    public Class<? extends AdLoaderHandler> getServiceClass() {
        return serviceClass;
    }

    public int getServiceVersion() {
        return serviceVersion;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isServiceActive() {
        return serviceActive;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public Class<? extends Activity> getLaunchActivity() {
        return launchActivity;
    }

    public Class<? extends Activity> getLoginActivity() {
        return loginActivity;
    }
}
