package unnamed;

import android.app.Application;

/** Holds the Application and its {@link AppConfig}; set once by the Application at start. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    private Application application;
    private AppConfig config;

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, AppConfig config) {
        INSTANCE.application = application;
        INSTANCE.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public AppConfig getConfig() {
        return config;
    }
}
