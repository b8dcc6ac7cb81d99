package unnamed;

import android.app.Application;

/** Start-up steps shared by every flavour: the app-wide initialiser goes to the foreground. */
public abstract class BaseAppInitializer {
    protected final Application context;

    public BaseAppInitializer(Application context) {
        this.context = context;
    }

    public void initialize() {
        AppInitializer.getInstance().onForeground();
    }
}
