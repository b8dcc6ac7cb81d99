package unnamed;

import android.app.Activity;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad service that the app's screens reach through ComponentManager.getAdProvider(): it makes the ad components
 * of the positions (AdRewardController, joined to the ad core) and shows them.
 */
public class AdProvider {
    /** The components made here, by the id of the ad each one loaded. */
    private final Map<String, AdComponent> loadedComponents = new ConcurrentHashMap<>();

    public AdComponent createAdComponent(AdConfig3 config) {
        return new AdRewardController(config);
    }

    /** Makes the position's component, tells {@code listener} what happens to it, and loads it. */
    public AdComponent requestAd(AdConfig3 config, AdListener5 listener) {
        AdComponent component = createAdComponent(config);
        component.setAdListener(new AdListener5() {
            @Override
            public void onAdLoaded() {
                AdInfo2 info = component.getPriceInfo();
                if (info != null && info.getId() != null) {
                    loadedComponents.put(info.getId(), component);
                }
                listener.onAdLoaded();
            }

            @Override
            public void onAdFailed(String message) {
                loadedComponents.values().remove(component);
                listener.onAdFailed(message);
            }

            @Override
            public void onAdShowed() {
                listener.onAdShowed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                loadedComponents.values().remove(component);
                listener.onAdClosed();
            }

            @Override
            public void onRewardFinish() {
                listener.onRewardFinish();
            }

            @Override
            public void onVideoFinish() {
                listener.onVideoFinish();
            }
        });
        component.load();
        return component;
    }

    /** Whether the loaded ad of this id is still ready to show. */
    public boolean canShow(String adId) {
        AdComponent component = adId != null ? loadedComponents.get(adId) : null;
        return component != null && component.isReady();
    }

    public void showAd(Activity activity, JSONObject params, AdComponent component) {
        component.show(activity);
    }

    /** A component for the ad of a screen area; the area's slot and position come with the caller's task. */
    public AdComponent createAreaAd(Activity activity, JSONObject params, AdListener5 listener) {
        AdConfig3 config = new AdConfig3();
        config.setContext(activity);
        config.setActivity(activity);
        config.setListener(listener);
        return createAdComponent(config);
    }

    public AdComponent createAd(AdSlot2 slot, AdListener5 listener) {
        AdConfig3 config = new AdConfig3();
        config.slot = slot;
        config.setListener(listener);
        return createAdComponent(config);
    }
}
