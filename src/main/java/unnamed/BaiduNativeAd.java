/*
 * Adapts a Baidu NativeResponse to the generic NativeAdBinder getters, mapping its description,
 * title, icon, brand and images onto them. Video responses get a lazily built XNativeView; image
 * responses get a cached URL list. onAttachViews registers views with the response and forwards
 * exposure and click callbacks to triggerLoaded and triggerClick. onBind calls it with a one-view
 * list only when a method looked up by reflection is absent from the base class.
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

public class BaiduNativeAd extends NativeAdBinder<NativeResponse> {

    /**
     * Used only to build the video view in getAdView; while it is null, that method returns null
     * for video ads.
     */
    private Context context;
    /**
     * Created on the first video getAdView call and reused afterwards.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse data, AdListener2 listener) {
        super(data, listener);
        setContext(context);
    }

    @Override
    public String getHeadline() {
        return this.data.getDesc();
    }

    @Override
    public String getAdUnitId() {
        // Returns the response's Baidu logo URL, logging it first.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.data.getBaiduLogoUrl());
        return this.data.getBaiduLogoUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and cached in the inherited labels field. The single image URL
        // wins, otherwise all multi-picture URLs are added. With neither, the empty list is cached
        // and returned from then on.
        if (this.labels == null) {
            this.labels = new ArrayList<>();

            if (!TextUtils.isEmpty(this.data.getImageUrl())) {
                this.labels.add(this.data.getImageUrl());
            } else if (this.data.getMultiPicUrls() != null && this.data.getMultiPicUrls().size() > 0) {
                this.labels.addAll(this.data.getMultiPicUrls());
            }
        }

        return this.labels;
    }

    @Override
    public String getIconUrl() {
        return this.data.getIconUrl();
    }

    @Override
    public String getCallToAction() {
        // Download ads get the download label and others the detail label, resolved through the
        // application's resources rather than the stored context.
        int callToAction = this.isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkManager.getApplication().getResources().getString(callToAction);
    }

    @Override
    public String getStoreName() {
        return this.data.getBrandName();
    }

    @Override
    public View getAdView() {
        // Only responses with a non-empty video URL and a positive duration get a view; image ads
        // return null.
        if (!TextUtils.isEmpty(this.data.getVideoUrl()) && data.getDuration() > 0) {
            if (this.context == null) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                if (this.nativeView == null) {
                    this.nativeView = new XNativeView(this.context);
                    this.nativeView.setShowProgress(true);
                    this.nativeView.setProgressBarColor(Color.GRAY);
                    this.nativeView.setProgressBackgroundColor(Color.BLACK);
                    this.nativeView.setProgressHeightInDp(1);
                    this.nativeView.setNativeItem(this.data);
                    this.nativeView.render();
                }

                return nativeView;
            }
        } else {
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @Override
    public int getAdLogoRes() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public String getAdvertiser() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBody() {
        return this.data.getTitle();
    }

    @Override
    public void loadAd() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public boolean isDownloadAd() {
        // True only when the action type equals 2, which decides the label chosen in
        // getCallToAction.
        return this.data.getAdActionType() == 2;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup parent, @NonNull final List<View> clickableViews) {
        // A null response or an empty click list registers nothing.
        if (this.data != null && clickableViews != null && clickableViews.size() > 0) {
            // Without a parent, the first clickable view is used if it is itself a container, else
            // its parent, else registration goes ahead with null.
            if (parent == null) {
                View e = clickableViews.get(0);
                if (e instanceof ViewGroup) {
                    parent = (ViewGroup) e;
                } else if (e.getParent() != null) {
                    parent = (ViewGroup) e.getParent();
                } else {
                    parent = null;
                }
            }

            // A final copy is needed because parent is reassigned above, and the anonymous
            // listener can only capture effectively final locals.
            final View adView = parent;
            this.data.registerViewForInteraction(parent, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Exposure both records the impression against the container and reports the
                    // ad as loaded to the base class.
                    BaiduNativeAd.this.data.recordImpression(adView);
                    BaiduNativeAd.this.triggerLoaded();
                }

                @Override
                public void onADStatusChanged() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only direct clicks are forwarded; union clicks and status changes are just
                    // logged.
                    BaiduNativeAd.this.triggerClick();
                }

                @Override
                public void onAdUnionClick() {
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADExposureFailed(int arg0) {
                }
            });
        }

    }

    @Override
    public void onBind(@NonNull ViewGroup parent, @NonNull View actionView) {
        boolean finder = false;

        // Only bind here when the base class does not provide the list-based variant itself
        try {
            // Finding the method sets finder and skips binding here; a NoSuchMethodException
            // leaves it false.
            NativeAdBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            finder = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!finder) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Falls back to a one-element list holding actionView as the only clickable view.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(actionView);
            this.onAttachViews(parent, clickableViews);
        }

    }

    /**
     * Static accessor returning the wrapped NativeResponse as Object.
     */
    public static Object extractResponse(BaiduNativeAd baiduNativeAd) {
        return baiduNativeAd.data;
    }
}
