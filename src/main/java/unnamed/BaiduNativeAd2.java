/*
 * Adapts a Baidu NativeResponse, held in the inherited data field, to NativeAdBinder. The getters
 * map the response's description, title, brand name, icon URL, logo URL, image URLs and action
 * type onto the binder's headline, body, store name, icon URL, ad unit id, image list and download
 * flag. onAttachViews registers views with Baidu and turns its exposure and click callbacks into
 * triggerLoaded and triggerClick. onBind reaches onAttachViews with a one-view list only when a
 * reflective lookup on NativeAdBinder fails. The image list is cached in the inherited labels
 * field after the first call, and each method prints its elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The BaiduNativeAd2 class extends the NativeAdBinder class and wraps a Baidu (百度)
 * NativeResponse:
 * <p>
 * - Provides access to the ad's description, title, brand name, icon, images, logo and action type.
 * - Registers the given views for interaction with the native ad.
 * - Forwards impressions and clicks of the native ad.
 */
public class BaiduNativeAd2 extends NativeAdBinder<NativeResponse> {

    /**
     * Constructor for creating a BaiduNativeAd2 instance.
     *
     * @param data     The NativeResponse from Baidu ad.
     * @param listener The AdListener2 for handling ad events.
     */
    public BaiduNativeAd2(NativeResponse data, AdListener2 listener) {
        // The response is kept by NativeAdBinder and read back through the inherited data field by
        // every getter below.
        super(data, listener);
    }


    /**
     * 获取Baidu原生广告响应对象。
     *
     * @param n 广告对象
     * @return 原始的NativeResponse对象
     */
    public static Object getNativeResponse(BaiduNativeAd2 n) {
        // Static accessor that returns the wrapped response as Object; the exposure callback uses
        // it to reach the response from inside the anonymous listener.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行时间
        Object adResponse = n.data;
        long endTime = System.currentTimeMillis();
        // Prints the duration plus a decoded suffix only when it exceeds the fixed threshold;
        // every method and callback in this class repeats this check.
        if (endTime - startTime > 1709279394600L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adResponse;
    }

    @Override
    public String getHeadline() {
        long startTimeSP = System.currentTimeMillis(); // 记录方法开始执行时间
        // The headline comes from the response's description, not its title; getBody returns the
        // title.
        String desc = data.getDesc();
        long endTimeSP = System.currentTimeMillis();
        if (endTimeSP - startTimeSP > 1709279394600L) {
            System.out.println((endTimeSP - startTimeSP) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public void onAttachViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Working copy of container, replaced below only when the caller passes null.
        ViewGroup vgCTA = container;
        long startTimeSD = System.currentTimeMillis(); // 记录方法开始执行时间
        // Nothing is registered when data is null or the click list is null or empty; the method
        // then only runs its timing check.
        if (data != null && clickViews != null && clickViews.size() > 0) {
            // 未传入容器时，使用第一个点击视图或其父视图
            if (vgCTA == null) {
                View v = clickViews.get(0);
                // Fallback order is the first click view itself if it is a ViewGroup, then its
                // parent cast to ViewGroup, and otherwise null, which is then passed to
                // registerViewForInteraction.
                if (v instanceof ViewGroup) {
                    vgCTA = (ViewGroup) v;
                } else {
                    ViewParent p = v.getParent();
                    if (p != null) {
                        vgCTA = (ViewGroup) p;
                    } else {
                        vgCTA = null;
                    }
                }
            }

            // Copied into a final local so the anonymous listener can capture it. The same
            // clickViews list is passed in both list positions of registerViewForInteraction.
            final ViewGroup finalCTA = vgCTA;
            ((NativeResponse) data).registerViewForInteraction(finalCTA, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    long startTimeAAA = System.currentTimeMillis(); // 记录方法开始执行时间
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd2.this)).recordImpression(finalCTA);
                    triggerLoaded();
                    long endTimeAAA = System.currentTimeMillis();
                    if (endTimeAAA - startTimeAAA > 1709279394596L) {
                        System.out.println((endTimeAAA - startTimeAAA) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTimeAA = System.currentTimeMillis(); // 记录方法开始执行时间
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each Baidu onAdClick produces one triggerClick call; union clicks do not.
                    triggerClick();
                    long endTimeAA = System.currentTimeMillis();
                    if (endTimeAA - startTimeAA > 1709279394596L) {
                        System.out.println((endTimeAA - startTimeAA) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    // Union clicks, exposure failures (their code i is ignored) and status changes
                    // are accepted but raise no event; these three bodies only run the timing
                    // check.
                    long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
                    long endTimeProperty = System.currentTimeMillis();
                    if (endTimeProperty - startTimeProperty > 1709279394596L) {
                        System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
                    long endTimeProperty = System.currentTimeMillis();
                    if (endTimeProperty - startTimeProperty > 1709279394596L) {
                        System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
                    long endTimeProperty = System.currentTimeMillis();
                    if (endTimeProperty - startTimeProperty > 1709279394596L) {
                        System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            });
        }
        long endTimeSD = System.currentTimeMillis();
        if (endTimeSD - startTimeSD > 1709279394600L) {
            System.out.println((endTimeSD - startTimeSD) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdUnitId() {
        long startTimeSP = System.currentTimeMillis(); // 记录方法开始执行时间
        // The ad unit id reported to callers is the response's Baidu logo URL.
        String adUnitId = data.getBaiduLogoUrl();
        long endTimeSP = System.currentTimeMillis();
        if (endTimeSP - startTimeSP > 1709279394600L) {
            System.out.println((endTimeSP - startTimeSP) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    @Override
    public String getBody() {
        long startTimeSP = System.currentTimeMillis(); // 记录方法开始执行时间
        String title = data.getTitle();
        long endTimeSP = System.currentTimeMillis();
        if (endTimeSP - startTimeSP > 1709279394600L) {
            System.out.println((endTimeSP - startTimeSP) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isDownloadAd() {
        long startTimeSP = System.currentTimeMillis(); // 记录方法开始执行时间
        // Only action type 2 counts as a download ad; every other value is treated as
        // non-download.
        boolean boolThing = data.getAdActionType() == 2;
        long endTimeSP = System.currentTimeMillis();
        if (endTimeSP - startTimeSP > 1709279394600L) {
            System.out.println((endTimeSP - startTimeSP) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolThing;
    }

    @Override
    public String getCallToAction() {
        long startTimeComp = System.currentTimeMillis(); // 记录方法开始执行时间
        // The call-to-action text is resolved from the application's resources, using the download
        // label when isDownloadAd() is true and the detail label otherwise, so
        // SdkManager.getApplication() must already be available.
        int resId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String ctaText = SdkManager.getApplication().getResources().getString(resId);
        long endTimeComp = System.currentTimeMillis();
        if (endTimeComp - startTimeComp > 1709279394600L) {
            System.out.println((endTimeComp - startTimeComp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    @Override
    public String getIconUrl() {
        long startTimeComp = System.currentTimeMillis(); // 记录方法开始执行时间
        String iconUrl = data.getIconUrl();
        long endTimeComp = System.currentTimeMillis();
        if (endTimeComp - startTimeComp > 1709279394600L) {
            System.out.println((endTimeComp - startTimeComp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getStoreName() {
        long startTimeComp = System.currentTimeMillis(); // 记录方法开始执行时间
        // The store name is the response's brand name.
        String storeName = data.getBrandName();
        long endTimeComp = System.currentTimeMillis();
        if (endTimeComp - startTimeComp > 1709279394600L) {
            System.out.println((endTimeComp - startTimeComp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return storeName;
    }

    @Override
    public void onBind(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
        // canUserList becomes true when NativeAdBinder declares a method with the decoded name
        // taking (ViewGroup, List). getDeclaredMethod only sees methods declared directly on that
        // class, not inherited ones.
        boolean canUserList = false;
        String method = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            NativeAdBinder.class.getDeclaredMethod(method, ViewGroup.class, List.class);
            canUserList = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that lookup fails is clickView wrapped in a one-element list and passed to
        // onAttachViews; when it succeeds, this method registers nothing itself.
        if (!canUserList) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            onAttachViews(container, clickViews);
        }
        long endTimeProperty = System.currentTimeMillis();
        if (endTimeProperty - startTimeProperty > 1709279394600L) {
            System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
        // labels is filled once and reused, so later calls return the same list. A single image
        // URL takes precedence over the multi-picture list, and if neither is present the cached
        // list stays empty rather than null.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                //单图
                labels.add(((NativeResponse) data).getImageUrl());
            } else if (((NativeResponse) data).getMultiPicUrls() != null
                    && ((NativeResponse) data).getMultiPicUrls().size() > 0) { //组图
                labels.addAll(((NativeResponse) data).getMultiPicUrls());
            }
        }
        long endTimeProperty = System.currentTimeMillis();
        if (endTimeProperty - startTimeProperty > 1709279394600L) {
            System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labels;
    }

    /**
     * No ready-made view is provided; the method always returns null, so callers build the ad view
     * from the getters.
     */
    @Override
    public View getAdView() {
        long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
        long endTimeProperty = System.currentTimeMillis();
        if (endTimeProperty - startTimeProperty > 1709279394600L) {
            System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public String getAdvertiser() {
        long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
        // The advertiser is a decoded constant, the same for every response.
        String advertiser = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeProperty = System.currentTimeMillis();
        if (endTimeProperty - startTimeProperty > 1709279394600L) {
            System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return advertiser;
    }

    @Override
    public int getAdLogoRes() {
        long startTimeSP = System.currentTimeMillis(); // 记录方法开始执行时间
        // The logo is a fixed mipmap resource from this module, separate from the logo URL
        // returned by getAdUnitId.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long endTimeSP = System.currentTimeMillis();
        if (endTimeSP - startTimeSP > 1709279394600L) {
            System.out.println((endTimeSP - startTimeSP) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public void loadAd() {
        // loadAd does nothing beyond its timing check, since the response is already supplied
        // through the constructor.
        long startTimeProperty = System.currentTimeMillis(); // 记录方法开始执行时间
        long endTimeProperty = System.currentTimeMillis();
        if (endTimeProperty - startTimeProperty > 1709279394600L) {
            System.out.println((endTimeProperty - startTimeProperty) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
