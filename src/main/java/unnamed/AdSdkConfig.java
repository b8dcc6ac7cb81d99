/*
 * Host settings for the ad SDK, found through ModuleRegistry: application, city, splash timeout,
 * fallback style and an async config load.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/** The ad SDK's host settings (implementation: AdAppInitializer, registered in ModuleRegistry). */
public interface AdSdkConfig {
    /**
     * Returns whatever module ModuleRegistry holds for this interface.
     */
    static AdSdkConfig getInstance() {
        return ModuleRegistry.getModule(AdSdkConfig.class);
    }

    void setApplication(Application application);

    String getCurrentCity();

    int getSplashTimeout(Context context);

    int getFallbackStyle(Context context);

    void loadConfig(Context context, ResultCallback8<Boolean> callback);

    default String getSdkVersion() {
        return null;
    }

    default boolean isToastEnabled() {
        // Toasts follow the debug flag unless overridden.
        return DebugConfig.isDebug();
    }
}
