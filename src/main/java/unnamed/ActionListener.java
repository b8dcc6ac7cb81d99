package unnamed;

import android.app.Application;
import android.content.Context;

/** The base of the host services that the SDK reaches through ModuleRegistry: each is handed the Application. */
public interface ActionListener {
    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);
}
