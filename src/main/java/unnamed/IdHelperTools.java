package unnamed;

import android.app.Application;

/** Starts fetching the device's advertising ids (OAID) once the app launches. */
public final class IdHelperTools {
    private IdHelperTools() {
    }

    public static void init(Application application) {
        DeviceIdManager2.getInstance(application).request(application, () -> { });
    }
}
