package unnamed;

import android.app.Activity;

/**
 * One ad of an ad position as the app's screens use it (made by the ad provider from an AdConfig3): load, show,
 * pause/resume and release. A subclass joins it to the ad core through the hooks (loadAd, showAd, renderAd, ...).
 */
public abstract class AdComponent {
    protected final AdConfig3 config;
    private Activity activity;

    public AdComponent(AdConfig3 config) {
        this.config = config;
    }

    // ---- hooks ----

    public abstract void loadAd();

    public abstract void reloadAd();

    public abstract void showAd();

    public abstract boolean isReady();

    public abstract AdInfo2 getAdInfo();

    public abstract void renderAd(Activity activity, AdConfig3 adConfig);

    public abstract void pauseAd(Activity activity);

    public abstract void resumeAd(Activity activity);

    public abstract void stopAd();

    public abstract void closeAd();

    public abstract void destroyAd();

    // ---- what the screens call ----

    public AdConfig3 getAdParams() {
        return config;
    }

    public AdConfig3 getConfig3() {
        return config;
    }

    /** The config of the loaded ad, when the component keeps one. */
    public AdConfig getConfig() {
        return null;
    }

    public AdInfo2 getPriceInfo() {
        return getAdInfo();
    }

    public AdSlot2 getSlot() {
        return config != null ? config.slot : null;
    }

    public void setAdListener(AdListener5 listener) {
        if (config != null) {
            config.listener = listener;
        }
    }

    public void load() {
        loadAd();
    }

    public void preload() {
        loadAd();
    }

    public void prepare() {
        loadAd();
    }

    public void prepare(Activity activity) {
        attachActivity(activity);
        loadAd();
    }

    public void refresh() {
        reloadAd();
    }

    /** Asks for the ad to be shown as soon as it is loaded. */
    public void requestAd() {
        showAd();
    }

    public void show(Activity activity) {
        attachActivity(activity);
        renderAd(activity, config);
    }

    public void display() {
        renderAd(activity, config);
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    public void bindActivity(Activity activity) {
        attachActivity(activity);
        resumeAd(activity);
    }

    public void pause() {
        pauseAd(activity);
    }

    public void resume() {
        resumeAd(activity);
    }

    public void onResume() {
        resumeAd(activity);
    }

    public void stop() {
        stopAd();
    }

    public void dismiss() {
        closeAd();
    }

    public void expire() {
        closeAd();
    }

    public void release() {
        destroyAd();
    }

    public void destroy() {
        destroyAd();
    }
}
