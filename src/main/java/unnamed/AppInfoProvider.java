/*
 * Declares the host-app information service the SDK queries for context, identity, build and
 * runtime flags, and event reporting. Implementations must supply the abstract members. The
 * default members answer 0, null or false. Three exceptions delegate to abstract members:
 * getChannel to getChannelName, isLogEnabled to isDebug, and trackEvent to reportEvent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * The host app's information service of the SDK (implementation: DebugSdkProvider, registered in ModuleRegistry).
 * The members that the implementation does not declare answer "not set".
 */
public interface AppInfoProvider {
    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

    boolean isConfigEnabled();

    String getChannelName();

    Class<?> getServiceClass();

    boolean isFeatureEnabled();

    String getProjectId();

    String getDeviceId();

    int getSDKVersionCode();

    boolean isServiceMissing();

    void reportEvent(String event, JSONObject properties);

    String getBuildType();

    int getServiceVersion();

    String getServiceName();

    boolean isServiceActive();

    boolean isInitialized();

    String getPlaceholder();

    int getRuntimeCode();

    String getCountryCode();

    void initContext(Context context, String userType);

    boolean isInitializing();

    boolean isDebug();

    String getServiceUrl();

    String getServiceToken();

    boolean isSandbox();

    String getAppName();

    void handleEvent(JSONObject params);

    int getVersionCode();

    List<String> getTagList();

    String getSdkName();

    JSONObject getExtraInfo();

    String getServiceKey();

    String getBrandName();

    String getSessionId();

    /**
     * Each default int status here is 0 unless overridden, so 0 doubles as "unknown".
     */
    default int getSourceType() {
        return 0;
    }

    default int getServerType() {
        return 0;
    }

    default int getNetEnvironment() {
        return 0;
    }

    default int getStatus() {
        return 0;
    }

    default int getType() {
        return 0;
    }

    /**
     * The default identifiers and strings are null, not empty, so callers must null-check them.
     */
    default String getAppId() {
        return null;
    }

    default String getAccountId() {
        return null;
    }

    default String getCachedId() {
        return null;
    }

    default String getSecondaryId() {
        return null;
    }

    /**
     * Delegates, so overriding getChannelName alone also changes getChannel.
     */
    default String getChannel() {
        return getChannelName();
    }

    default String getVersionName() {
        return null;
    }

    default String getUserAgent() {
        return null;
    }

    default String getNetworkType() {
        return null;
    }

    default String getLanguage() {
        return null;
    }

    default String getLocationInfo() {
        return null;
    }

    default String getRawKey() {
        return null;
    }

    default boolean isOfflineMode() {
        return false;
    }

    /**
     * Logging follows the debug flag unless an implementation overrides this.
     */
    default boolean isLogEnabled() {
        return isDebug();
    }

    /**
     * Same event path as reportEvent; overriding reportEvent also changes what trackEvent does.
     */
    default void trackEvent(String event, JSONObject properties) {
        reportEvent(event, properties);
    }
}
