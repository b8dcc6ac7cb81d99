/*
 * Supplies the ad SDK's configuration by answering each query either from fixed values or from the
 * user module. The current city comes from the UserInfo that UserService returns through
 * ModuleRegistry. Splash timeout and fallback style are a constant -1 for every context, and the
 * application is handed straight to the base holder. Config loading completes at once by calling
 * the given callback before the method returns. This class keeps no state of its own.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AdAppInitializer extends BaseApplicationHolder implements AdSdkConfig {

    @Override
    public String getCurrentCity() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // The user service is looked up on every call rather than cached, so the city reflects
        // whatever UserInfo the service holds at that moment.
        UserInfo info = ModuleRegistry.getModule(UserService.class).getUserInfo();

        // With no user info the method falls through and returns null, so callers must accept a
        // null city.
        if (info != null) {
            String currentCity = info.getCurrentCity();
            long costMillis = System.currentTimeMillis() - startTimeMillis;
            if (costMillis > 1709279394475L) {
                costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(costLog);
            }
            return currentCity;
        }

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394475L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    /**
     * The context is never read; every call returns -1.
     */
    @Override
    public int getSplashTimeout(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394475L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // No extra setup happens here; the application is only forwarded to the base holder.
        super.setApplication(application);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394475L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
    }

    @Override
    public void loadConfig(Context context, ResultCallback8<Boolean> callback) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // A null callback is skipped; otherwise it is invoked synchronously on the caller's
        // thread, so the result arrives before loadConfig returns.
        if (callback != null) {
            callback.onResult(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394475L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
    }

    /**
     * Like getSplashTimeout, this ignores the context and always returns -1.
     */
    @Override
    public int getFallbackStyle(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394475L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return -1;
    }
}
