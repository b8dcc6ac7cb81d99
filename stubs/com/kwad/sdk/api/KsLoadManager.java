// Stand-in for the Kuaishou ad SDK (not served by any registry): a plain ad service that lets the app's code run.
// Each load calls its listener back on the main thread with new ad objects (the scene's count, at least one).
package com.kwad.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class KsLoadManager {

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    /**
     * Builds scene.getAdNum() fresh ad objects with no network request.
     */
    private static <T> List<T> ads(KsScene scene, Supplier<T> factory) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < scene.getAdNum(); i++) {
            ads.add(factory.get());
        }
        return ads;
    }

    /** No bidding server here: the token is empty. */
    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        // Every loader posts straight to its success callback; onError and the result callbacks
        // are never called, unlike the SDK, which reports failures and request results.
        KsAdSDK.post(() -> listener.onFeedAdLoad(ads(scene, KsFeedAd::new)));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        KsAdSDK.post(() -> listener.onDrawAdLoad(ads(scene, KsDrawAd::new)));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        KsAdSDK.post(() -> listener.onNativeAdLoad(ads(scene, KsNativeAd::new)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsAdSDK.post(() -> listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsAdSDK.post(() -> listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new)));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsAdSDK.post(() -> listener.onInterstitialAdLoad(ads(scene, KsInterstitialAd::new)));
    }

    public KsTubePage loadTubePage(KsScene scene, com.kwad.sdk.api.tube.KSTubeParam param) {
        // Returns a new page without using the scene or the param.
        return new KsTubePage();
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsAdSDK.post(() -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }
}
