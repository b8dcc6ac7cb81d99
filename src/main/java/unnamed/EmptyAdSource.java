package unnamed;

import android.content.Context;

/** The source of a platform that no SDK registered: it names the platform and loads nothing. */
public class EmptyAdSource extends AdLoaderBase {
    private final String platform;

    public EmptyAdSource(String platform) {
        this.platform = platform;
    }

    @Override
    public String getAdType() {
        return platform;
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        Logger.warn(null, "no ad source registered for " + platform);
    }
}
