/*
 * Adapts a loaded TTNativeAd to the NativeAdBinder base, which reads the ad's text, images, icon,
 * logo resource and identifier through the getter overrides and hooks it into on-screen views.
 * onBind checks by reflection whether NativeAdBinder declares a looked-up method taking a
 * ViewGroup and a List; when it does not, onBind hands the content view to onAttachViews itself.
 * onAttachViews registers the views with the SDK and turns the SDK's click and show callbacks into
 * triggerClick and triggerLoaded on this object. Every method times its own body and prints the
 * elapsed milliseconds when they pass a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdBinder<TTNativeAd> {
    /**
     * Public so other code can reach the loader that produced this ad; stored exactly as passed to
     * the constructor, null included.
     */
    public AdLoader adLoader;

    public CsjNativeAd(TTNativeAd loadedAd, AdListener2 loaderListener, AdLoader adLoader) {
        // The base receives the ad and listener; the getters below read the ad back through the
        // inherited data field.
        super(loadedAd, loaderListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getHeadline() {
        // Start time for the timing check that closes this method; the same pattern surrounds
        // every method in this class.
        long currentTimeMillis = System.currentTimeMillis();
        // The headline comes from getDescription while getBody returns getTitle, so swapping
        // either changes what appears in each slot of the layout.
        String description = data.getDescription();
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite its name this releases the SDK ad by calling destroy; any exception is swallowed
        // so a failure inside destroy never reaches the caller.
        try {
            data.destroy();
        }
        catch (Exception e) {

        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdLogoRes() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed drawable resource id from this module's R class; it does not depend on the
        // loaded ad.
        int i = R.drawable.ygsdk_csj_ad_tag;
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd nativeAd = (TTNativeAd) data;
        // Registration happens only with an ad and at least one view; otherwise the method does
        // nothing but its timing check.
        if (nativeAd != null && list != null && list.size() > 0) {
            // With no container given, the first view stands in: it is used itself when it is a
            // ViewGroup, else its parent is used, and with no parent the container stays null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                } else {
                    viewGroup = null;
                }
            }
            // The same views serve as both click views and creative views, each in its own copy,
            // so the SDK holds lists separate from the caller's list.
            ArrayList clickViews = new ArrayList(list);
            ArrayList creativeViews = new ArrayList(list);
            // A new TtDownloadListener is created on every attach call.
            nativeAd.setDownloadListener(new TtDownloadListener());
            nativeAd.registerViewForInteraction(viewGroup, clickViews, creativeViews,
                    new TTNativeAd.AdInteractionListener() {
                        //广告被点击
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Both click callbacks end in the same triggerClick, so the base
                            // cannot tell which kind of click occurred.
                            CsjNativeAd.this.triggerClick();
                            long now = System.currentTimeMillis();
                            long elapsed = now - currentTimeMillis;
                            // The callbacks use a threshold slightly higher than the outer
                            // methods'.
                            if (elapsed > 1709279394135L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long currentTimeMillis = System.currentTimeMillis();
                            CsjNativeAd.this.triggerClick();
                            long now = System.currentTimeMillis();
                            long elapsed = now - currentTimeMillis;
                            if (elapsed > 1709279394135L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        //广告已经展示
                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long currentTimeMillis = System.currentTimeMillis();
                           // The SDK's show event is forwarded as triggerLoaded; the base gets no
                           // separate show notification from this class.
                           CsjNativeAd.this.triggerLoaded();
                            long now = System.currentTimeMillis();
                            long elapsed = now - currentTimeMillis;
                            if (elapsed > 1709279394135L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL list is built once and cached in labels, so later calls return that same list
        // even if the ad's images change, and edits a caller makes to it persist. An ad with three
        // images yields three URLs in image order; a null image list leaves an empty cached list.
        if (labels == null) {
            labels = new ArrayList<>();
            TTNativeAd nativeAd = (TTNativeAd) data;
            List<TTImage> imageList = nativeAd.getImageList();
            if (imageList != null) {
                for (TTImage image : imageList) {
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> list = labels;
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no icon the method returns null; the timing check runs on both return paths.
        TTImage icon = data.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long now = System.currentTimeMillis();
            long elapsed = now - currentTimeMillis;
            if (elapsed > 1709279394125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imageUrl;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getCallToAction() {
        long currentTimeMillis = System.currentTimeMillis();
        String buttonText = data.getButtonText();
        // A null or empty button text is replaced with a decoded default label.
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getStoreName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The store name is the ad's source string, passed through unchanged.
        String source = data.getSource();
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd nativeAd = (TTNativeAd) data;
        // Starts empty so every failure path below still returns a non-null string.
        String adId = "";
        // The id sits one level down: the map value under one decoded key must be a JSONObject,
        // and optString reads a second decoded key from it. A missing map, a non-JSON value, a
        // missing inner key or any exception leaves the empty string.
        Map<String, Object> mediaExtraInfo = nativeAd.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                Object extra = mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (extra instanceof JSONObject) {
                    adId = ((JSONObject) extra).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            catch (Exception ignored) {
            }
        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever view the SDK ad supplies; nothing here creates or caches it.
        View adView = data.getAdView();
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void onBind(@NonNull ViewGroup container, @NonNull View contentView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean methodFound = false;
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod finds only a method declared on NativeAdBinder itself with exactly
            // the parameters ViewGroup and List, not an inherited one. When it is found, onBind
            // does nothing beyond its timing check.
            NativeAdBinder.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodFound = true;
        }
        catch (NoSuchMethodException e) {
            // A miss prints the stack trace and falls through to the fallback instead of throwing.
            e.printStackTrace();
        }
        // When the base class lacks the looked-up method, attach the content view directly
        if (!methodFound) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The content view alone becomes the registered view, both clickable and creative,
            // with the given container as the registration root.
            ArrayList<View> views = new ArrayList<>();
            views.add(contentView);
            onAttachViews(container, views);
        }
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBody() {
        long currentTimeMillis = System.currentTimeMillis();
        // The body comes from the ad's title, the counterpart of getHeadline reading the
        // description.
        String title = data.getTitle();
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isDownloadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Interaction type 4 is the only value treated as a download ad; any other value gives
        // false.
        boolean result = data.getInteractionType() == 4;
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdvertiser() {
        long currentTimeMillis = System.currentTimeMillis();
        // The advertiser is a fixed decoded string, the same for every ad and not read from the
        // SDK.
        String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }
}
