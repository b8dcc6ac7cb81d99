/*
 * Adapts a GDT NativeUnifiedADData to the app's NativeAdBinder accessors. Text, icon and the
 * download flag are read from the data on each call, while image URLs are gathered once and cached
 * in the inherited labels list. onAttachViews moves the app's ad views into a NativeAdContainer,
 * binds the clickable views, and forwards GDT exposure and click callbacks as triggerLoaded and
 * triggerClick.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

/** A GDT self-rendered native ad, bound into the app's ad views. */
public class GdtNativeAdBinder extends NativeAdBinder<NativeUnifiedADData> {

    /**
     * May be null: GdtNativeAdWrapper passes null for both the video option and the session id.
     */
    public final VideoOption videoOption;
    public final String sessionId;
    public final String positionId;
    public final String placementId;

    public GdtNativeAdBinder(NativeUnifiedADData data, VideoOption videoOption, String sessionId,
                             String positionId, String placementId, AdListener2 listener) {
        super(data, listener);
        this.videoOption = videoOption;
        this.sessionId = sessionId;
        this.positionId = positionId;
        this.placementId = placementId;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getStoreName() {
        // Store name and body both return the title; the headline returns the description.
        return data.getTitle();
    }

    @Override
    public String getHeadline() {
        return data.getDesc();
    }

    @Override
    public String getBody() {
        return data.getTitle();
    }

    @Override
    public String getCallToAction() {
        return data.getButtonText();
    }

    @Override
    public String getIconUrl() {
        return data.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and reused afterwards. It prefers the multi-image list and falls
        // back to the single image URL; with neither, it stays empty.
        if (labels == null) {
            labels = new ArrayList<>();
            List<String> images = data.getImgList();
            if (images != null && !images.isEmpty()) {
                labels.addAll(images);
            } else if (data.getImgUrl() != null) {
                labels.add(data.getImgUrl());
            }
        }
        return labels;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public boolean isDownloadAd() {
        // Download ads are the ones GDT reports as app ads.
        return data.isAppAd();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public int getAdLogoRes() {
        return R.drawable.ygsdk_gdt_ad_tag;
    }

    /** Moves the ad's views into a NativeAdContainer (GDT only reports views inside one) and registers the clickable views. */
    @Override
    public void onAttachViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        NativeAdContainer adContainer;
        if (container instanceof NativeAdContainer) {
            adContainer = (NativeAdContainer) container;
        } else {
            // The children are collected first and the container is emptied before they are
            // re-added. A view that still has a parent cannot be added to another one.
            adContainer = new NativeAdContainer(container.getContext());
            List<View> children = new ArrayList<>();
            for (int i = 0; i < container.getChildCount(); i++) {
                children.add(container.getChildAt(i));
            }
            container.removeAllViews();
            for (View child : children) {
                adContainer.addView(child);
            }
            // The wrapper fills the width of the original container and wraps its content height.
            container.addView(adContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // An exposure is reported to the app as the ad being loaded.
                triggerLoaded();
            }

            @Override
            public void onADClicked() {
                triggerClick();
            }

            @Override
            public void onADError(AdError error) {
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // Binds the ad to the container in use, either the caller's own NativeAdContainer or the
        // new wrapper. Only views in clickViews are registered as clickable.
        data.bindAdToView(container.getContext(), adContainer, new FrameLayout.LayoutParams(0, 0), clickViews);
    }
}
