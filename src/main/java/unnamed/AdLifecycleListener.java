package unnamed;

import android.content.Context;

/** Hooks the app start runs for the ads: preload, then show. */
public interface AdLifecycleListener {
    void preloadAd(Context context);

    void showAd(Context context);
}
