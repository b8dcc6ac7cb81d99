/*
 * Requests ads from the KsAdSDK load manager, keeps the first ad it returns, and puts that ad's
 * view into a container supplied by the ViewState when asked to show. The call order matters:
 * onComplete schedules requestDrawAd, the SDK's load callback stores the ad in drawAd and builds
 * interactionListener, and only after that can doShow or getRawAdData do anything useful. The load
 * callback maps SDK outcomes onto the shared adListener (loaded, clicked, showed) or onto the base
 * class's failure notifications. Both fields are written only inside the load callback and read by
 * the show and raw-data paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdController extends BidAdLoader {
    /**
     * Set only when a load returns a non-empty list whose first entry is non-null; stays null
     * until then and after any failed load that happens first.
     */
    private KsDrawAd drawAd;
    /**
     * Built together with drawAd in the load callback, so it is null exactly when drawAd has never
     * been set.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * All arguments go straight to BidAdLoader; this class keeps no extra construction state.
     */
    public DrawAdController(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem
            positionConfigItem,
                            AdListener2 adListener2, ViewState viewState, String posId) {
        super(context, adLoaderBase, positionConfigItem, adListener2, viewState, posId);
    }

    @Override
    public boolean isPreloadable() {
        long start = System.currentTimeMillis();
        
        long ll1 = System.currentTimeMillis() - start;
                    if (ll1 > 1709279394697L) {
                        System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
        return true;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long start = System.currentTimeMillis();
        
        // The SDK keeps the ad template in a private field; read it to get the first AdInfo
        Field field = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so access checks must be switched off before field.get can read
        // it.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(drawAd);
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }

        long ll1 = System.currentTimeMillis() - start;
                    if (ll1 > 1709279394698L) {
                        System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
        return adInfo;
    }

    @Override
    public void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        
        // The parent check matters because Android's ViewGroup.addView throws
        // IllegalStateException for a child that already has a parent.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && viewState != null && viewState.getContainer() != null) {
            // Re-attaches the same listener that the load callback set, so the click and show
            // callbacks stay wired to this controller at the moment the view goes on screen.
            drawAd.setAdInteractionListener(interactionListener);
            viewState.getContainer().addView(drawAd.getDrawView(activity));
        }

        long ll1 = System.currentTimeMillis() - start;
                    if (ll1 > 1709279394697L) {
                        System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        
        runWhenReady(this::requestDrawAd);

        long ll1 = System.currentTimeMillis() - start;
                    if (ll1 > 1709279394697L) {
                        System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }

    /**
     * Builds a scene from the base class's builder and starts an asynchronous load. Every later
     * step happens in the listener, which either fills drawAd and reports onAdLoaded or reports a
     * failure.
     */
    private void requestDrawAd() {
        long start = System.currentTimeMillis();
        
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> ksDrawAds) {
                long start = System.currentTimeMillis();
                
                Logger.error(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all count as a failed load.
                // Any ads after index 0 are ignored.
                if (ksDrawAds != null && ksDrawAds.size() > 0 && ksDrawAds.get(0) != null) {
                    drawAd = ksDrawAds.get(0);
                    // Passes the ad's media extra info to the base class before onAdLoaded fires,
                    // so it is available when listeners react to the load.
                    applyExtras(drawAd.getMediaExtraInfo());

                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long start = System.currentTimeMillis();
                            
                            Logger.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                            long ll1 = System.currentTimeMillis() - start;
                                        if (ll1 > 1709279394697L) {
                                            System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                        }
                    };
                    // The listener is attached right after loading as well as in doShow, so events
                    // the SDK raises before doShow still reach adListener.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Both failure overloads are called in turn, so the base class gets one
                    // notification with a reason and one without.
                    notifyLoadFailed();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                long ll1 = System.currentTimeMillis() - start;
                            if (ll1 > 1709279394697L) {
                                System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
            }

            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                
                Logger.error(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyLoadFailed();
                notifyLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

                long ll1 = System.currentTimeMillis() - start;
                            if (ll1 > 1709279394697L) {
                                System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
            }
        });

        long ll1 = System.currentTimeMillis() - start;
                    if (ll1 > 1709279394698L) {
                        System.out.println(ll1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
    }
}
