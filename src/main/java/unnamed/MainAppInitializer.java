/*
 * Startup hook that starts a StartupTracker before the base initialization runs. It then builds an
 * AppStartConfig with its debug flag and basic feature flags and passes it to ComponentManager's
 * app provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class MainAppInitializer extends BaseAppInitializer {
    public MainAppInitializer(Application context) {
        super(context);
    }

    @Override
    public void initialize() {
        new StartupTracker().start();
        super.initialize();

        AppStartConfig flavorConfig = new AppStartConfig();
        flavorConfig.enableCheck = false;

        // enableCheck becomes true only for devices in brand group two whose
        // ConfigConstants.configValue44 differs from the StringDecoder result; every other device
        // keeps it false.
        if (DeviceChannelChecker.isBrandGroupTwo(context)) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(ConfigConstants.configValue44)) {
                flavorConfig.enableCheck = false;
            } else {
                flavorConfig.enableCheck = true;
            }
        }
        flavorConfig.debug = DebugConfig.isDebug();
        flavorConfig.flagSet = new FlagSet();
        flavorConfig.flagSet.enableBasics();
        ComponentManager.Companion.getInstance()
            .getAppProvider().setStartConfig(flavorConfig);
    }
}
