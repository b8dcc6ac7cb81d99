package unnamed;

import android.app.Activity;

/** How this flavour of the app starts: debug mode, start checks, feature flags and the main screen. */
public class AppStartConfig {
    public boolean debug;
    public boolean enableCheck;
    public FlagSet flagSet;
    public Class<? extends Activity> mainActivityClass;
}
