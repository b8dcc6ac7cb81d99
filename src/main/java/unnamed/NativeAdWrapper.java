/*
 * Adapts a KsNativeAd, held in the inherited data field, to the NativeAdBinder interface so that
 * shared rendering code can read an ad's texts, images, icon and video view from one object. Most
 * getters read straight through to the SDK object, but getImageUrls caches its result in the
 * inherited labels field. onBind calls onAttachViews only when a reflective lookup on
 * NativeAdBinder throws NoSuchMethodException. onAttachViews registers the views with the SDK, and
 * the SDK's click and show callbacks come back as triggerClick and triggerLoaded calls on the
 * binder.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument fixes data to KsNativeAd. Getters that read it, such as getHeadline or
 * getIconUrl, throw NullPointerException when it is null, because onAttachViews is the only method
 * here that tests it for null.
 */
public class NativeAdWrapper extends NativeAdBinder<KsNativeAd> {

    //构造方法，用于创建对象
    public NativeAdWrapper(KsNativeAd incomingData, AdListener2 widgetLayoutValue) {
        super(incomingData, widgetLayoutValue);
    }


    //请求的功能是：获取广告的标题
    @Override
    public String getHeadline() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The headline comes from the SDK's description text, because this class reads no separate
        // title.
        String requestTypeNameLatency = data.getAdDescription();
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：获取广告代言人
    @Override
    public String getAdvertiser() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The advertiser is a fixed string from StringDecoder and is not read from the ad, so
        // every wrapped ad reports the same advertiser.
        String requestTypeNameLatency = StringDecoder.decode(new byte[]{},new byte[]{});
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：加载广告
    @Override
    public void loadAd() {
        // The ad object already arrives through the constructor, so this override fetches nothing.
        long startLatencyTimestamp = System.currentTimeMillis();
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    //请求的功能是：获得广告标识图标资源id
    @Override
    public int getAdLogoRes() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // This is a drawable bundled in this module's resources, and it is the same for every ad.
        int requestTypeNameLatency = R.drawable.ygsdk_kuaishou_ad_tag;
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：获得广告数据
    public KsNativeAd getAd() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // This exposes the raw SDK object so callers can use KsNativeAd features that the wrapper
        // does not map. The value may be null, as the check in onAttachViews allows.
        KsNativeAd requestTypeNameLatency = data;
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：onAttachViews
    @Override
    public void onAttachViews(@NonNull ViewGroup container, @NonNull List<View> viewList) {
        long startLatencyTimestamp = System.currentTimeMillis();
        KsNativeAd value0Ref = data;

        //检查Object是否是null
        if (value0Ref == null || viewList== null || viewList.size()<=0) {
            return;
        }
        // When no container is given, the first view takes its place: the view itself is used if
        // it is a ViewGroup, otherwise its parent is used. Example: a lone ImageView inside a
        // FrameLayout registers with that FrameLayout.
        if(container==null){
            View view = viewList.get(0);

            if(view instanceof ViewGroup){
                container =(ViewGroup) view;
            }
            else if(view.getParent()!=null){
                container = (ViewGroup) view.getParent();
            }
        }

        // Registration hands click and impression detection to the SDK, and the listener below is
        // how those events come back to this wrapper.
        value0Ref.registerViewForInteraction(container, viewList, new KsNativeAd.AdInteractionListener() {
            //请求的功能是：handleDownloadDialog
            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                //可以自定义下载弹框
                long startLatencyTimestamp = System.currentTimeMillis();
                long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

                if(requestElapsedTime >1709279394690L){
                    System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                // Returning false means this listener does not take over the download dialog
                // itself.
                return false;
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long startLatencyTimestamp = System.currentTimeMillis();
                long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

                if(requestElapsedTime >1709279394690L){
                    System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long startLatencyTimestamp = System.currentTimeMillis();
                long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

                if(requestElapsedTime >1709279394690L){
                    System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            //请求的功能是：点击广告
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                long startPerformanceTimestamp = System.currentTimeMillis();
                // Each click the SDK reports is forwarded to the inherited triggerClick.
                NativeAdWrapper.this.triggerClick();
                long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

                if(requestElapsedTime >1709279394690L){
                    System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            //请求的功能是：展示广告
            public void onAdShow(KsNativeAd ksNativeAd) {
                long startPerformanceTimestamp = System.currentTimeMillis();
                // An impression, not a load, is what calls triggerLoaded here, so the binder's
                // loaded signal fires only when the SDK reports that the ad was shown.
                NativeAdWrapper.this.triggerLoaded();
                long requestElapsedTime = System.currentTimeMillis() - startPerformanceTimestamp;

                if(requestElapsedTime >1709279394690L){
                    System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    //请求的功能是：getImageUrls
    @Override
    public List<String> getImageUrls() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The URL list is built once and kept in labels, and later calls return that same list
        // even if the SDK's image list changes.
        if(labels ==null){
            labels = new ArrayList<>();
            List<KsImage> imageInfoRef0 = data.getImageList();
            // A null image list leaves labels as an empty list. Because labels is then no longer
            // null, the SDK is not asked again on later calls.
            if(imageInfoRef0 !=null){
                for(KsImage imageRef0 :imageInfoRef0){
                    labels.add(imageRef0.getImageUrl());
                }
            }
        }
        List<String> requestTypeNameLatency = labels;

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：获取广告图标地址
    @Override
    public String getIconUrl() {
        long startLatencyTimestamp = System.currentTimeMillis();
        String requestTypeNameLatency = data.getAppIconUrl();
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：获取行动召唤按钮
    @Override
    public String getCallToAction() {
        long startLatencyTimestamp = System.currentTimeMillis();
        String value0Ref = data.getActionDescription();
        // TextUtils.isEmpty treats null and "" alike, so either one is replaced by the decoded
        // default label.
        if(TextUtils.isEmpty(value0Ref)){
            value0Ref = StringDecoder.decode(new byte[]{},new byte[]{});
            //服务器返回的值为空的时候，展示默认值
        }

        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value0Ref;
    }

    //请求的功能是：获取商店名称
    @Override
    public String getStoreName() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The store name is the SDK's ad source string.
        String requestTypeNameLatency = data.getAdSource();
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：添加广告控件view
    @Override
    public View getAdView() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // Sound is turned off on a new play config before the view is made, so the video starts
        // muted. The SDK builds the view with the application context from SdkManager, not with an
        // activity.
        KSAdVideoPlayConfigImpl video = new KSAdVideoPlayConfigImpl();
        video.setVideoSoundEnable(false);
        View requestTypeNameLatency = data.getVideoView(SdkManager.getApplication(), video);
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：onBind
    @Override
    public void onBind(@NonNull ViewGroup container, @NonNull View adView) {
        long startLatencyTimestamp = System.currentTimeMillis();
        boolean  booleanLatency = false;
        try {
            // Reflection checks whether NativeAdBinder itself declares a method with the decoded
            // name taking (ViewGroup, List). The flag becomes true only if the lookup succeeds.
            NativeAdBinder.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), ViewGroup.class, List.class);
            booleanLatency = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


        // When the lookup failed, the single ad view is wrapped in a list and attached through
        // onAttachViews, with the container passed as it is.
        if (!booleanLatency) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            List<View> viewList = new ArrayList<>();
            viewList.add(adView);
            this.onAttachViews(container, viewList);
        }
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    //获取描述(content)
    @Override
    public String getBody() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // The body text is the SDK's app name, because the description is already used as the
        // headline.
        String requestTypeNameLatency = data.getAppName();
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestTypeNameLatency;
    }

    //请求的功能是：判断广告的交互类型是否为1
    @Override
    public boolean isDownloadAd() {
        long startLatencyTimestamp = System.currentTimeMillis();
        // Only interaction type 1 counts as a download ad, and any other value returns false.
        boolean  booleanLatency = data.getInteractionType() == 1;
        long requestElapsedTime = System.currentTimeMillis() - startLatencyTimestamp;

        if(requestElapsedTime >1709279394690L){
            System.out.println(requestElapsedTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return booleanLatency;
    }
}
