/*
 * Wraps one Baidu native ad response so that the shared NativeAdBinder interface can read its
 * text, images, icon and logo and show it in a view. Text and image getters read straight from the
 * response held in data. getImageUrls and getAdView build their results once and cache them in
 * fields. onBind hands the ad view to onAttachViews, which registers the click views with the SDK.
 * The SDK's exposure and click callbacks are then passed on through triggerLoaded and
 * triggerClick.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends NativeAdBinder<NativeResponse> {
    /**
     * Built lazily by getAdView and reused on later calls, so the SDK view is rendered only once
     * per wrapper.
     */
    private XNativeView nativeView;
    /**
     * Set by the constructor through setContext; getAdView needs it to build the view and returns
     * null while it is null.
     */
    private Context context;
    /**
     * The response and listener go to the base class first, and only then is the context stored.
     */
    public BaiduNativeAd3(Context context, NativeResponse response, AdListener2 listener) {
        super(response, listener);
        setContext(context);
    }

    /**
     * Reads the response from the wrapper's data field and returns it as an Object. The exposure
     * callback casts it back to reach recordImpression.
     */
    public static Object getNativeResponse(BaiduNativeAd3 baiduNativeAd3) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = (NativeResponse) baiduNativeAd3.data;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The headline is filled from the response's description, not its title; getBody returns
        // the title.
        String desc = data.getDesc();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdLogoRes() {
        long startTime = System.currentTimeMillis();
        // The logo comes from a drawable resource in this module, not from the response, so it is
        // the same for every ad.
        int layoutRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutRes;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered if there is no response or the click list is null or empty, so no
        // exposure or click callbacks can fire for that call.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // With no parent, the first click view stands in: it is used itself if it is a
            // ViewGroup, otherwise its parent is used. If it has no parent, null goes on to
            // registerViewForInteraction.
            if (parent == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                } else {
                    parent = null;
                }
            }
            // parent may be reassigned above, so a final copy is needed for the anonymous listener
            // to capture it.
            ViewGroup finalParent = parent;
            // The same click list is passed for both view arguments of the SDK call.
            data.registerViewForInteraction(parent, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long exposedStartTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd3.this)).recordImpression(finalParent);
                    triggerLoaded();
                    long exposedElapsedTime = System.currentTimeMillis() - exposedStartTime;
                    if (exposedElapsedTime > 1709279394601L) {
                        System.out.println(exposedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    long exposureFailedStartTime = System.currentTimeMillis();
                    long exposureFailedElapsedTime = System.currentTimeMillis() - exposureFailedStartTime;
                    if (exposureFailedElapsedTime > 1709279394601L) {
                        System.out.println(exposureFailedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long statusChangedStartTime = System.currentTimeMillis();
                    long statusChangedElapsedTime = System.currentTimeMillis() - statusChangedStartTime;
                    if (statusChangedElapsedTime > 1709279394601L) {
                        System.out.println(statusChangedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long unionClickStartTime = System.currentTimeMillis();
                    long unionClickElapsedTime = System.currentTimeMillis() - unionClickStartTime;
                    if (unionClickElapsedTime > 1709279394601L) {
                        System.out.println(unionClickElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long adClickStartTime = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Every SDK click report is passed on to the base listener through
                    // triggerClick.
                    triggerClick();
                    long adClickElapsedTime = System.currentTimeMillis() - adClickStartTime;
                    if (adClickElapsedTime > 1709279394601L) {
                        System.out.println(adClickElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        // The ad unit id slot returns the response's Baidu logo URL.
        String baiduLogoUrl = data.getBaiduLogoUrl();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call; later calls return the same list even if the
        // response changes. A non-empty single image URL wins, so a response with both gives a
        // one-item list. Otherwise the multi-picture URLs are copied. If neither exists, the
        // cached list stays empty.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> imageUrls = labels;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = data.getIconUrl();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The button text comes from application string resources and changes with isDownloadAd:
        // the download label when it is true, the detail label otherwise.
        String actionText = isDownloadAd() ? SdkManager.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_download) : SdkManager.getApplication().getResources().getString(R.string.baidu_ad_btn_ad_detail);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionText;
    }

    @Override
    public String getStoreName() {
        long startTime = System.currentTimeMillis();
        // The store name slot is filled with the brand name from the response.
        String brandName = data.getBrandName();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Without a context no view can be built, so a warning is logged and null is returned. A
        // later call can still succeed once setContext has been called.
        if (context == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709279394597L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (nativeView == null) {
            // The view is set up with a 1dp gray progress bar on black, given the response and
            // rendered, all before it is cached.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(data);
            nativeView.render();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public void onBind(@NonNull ViewGroup adContainer, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        // Stays false only when the reflective lookup below throws NoSuchMethodException, and only
        // that case reaches the registration branch.
        boolean isOnBindOverridden = false;
        // Only register the view here when the base class lacks the (ViewGroup, List) variant
        try {
            NativeAdBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isOnBindOverridden = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!isOnBindOverridden) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The ad view is the only click view, and the container becomes the parent for
            // onAttachViews.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adView);
            onAttachViews(adContainer, clickViews);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        // The body is filled from the response's title, the reverse of getHeadline.
        String title = data.getTitle();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2. getCallToAction uses this to pick
        // its button text.
        boolean isReady = data.getAdActionType() == 2;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The advertiser comes from StringDecoder, not from the response, so it does not vary
        // between ads.
        String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394597L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
