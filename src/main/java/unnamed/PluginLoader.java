package unnamed;

import android.app.Application;

/**
 * Loads a content platform's plug-in by its code. The plug-ins are built into this app, so loading one succeeds
 * once it is asked for with an application.
 */
public final class PluginLoader {

    private final String code;
    private int minVersion;
    private String tag;
    private boolean loaded;

    public PluginLoader(String code) {
        this.code = code;
    }

    public PluginLoader withMinVersion(int minVersion) {
        this.minVersion = minVersion;
        return this;
    }

    public PluginLoader withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void load(Application application) {
        loaded = application != null;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
