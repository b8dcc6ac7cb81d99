/*
 * Loads one native express ad through the com.qq.e ad SDK, reports its bid price and server
 * parameters to the base class, and later attaches it to a container. onComplete builds the SDK
 * listener, picks a context and a width in dp, and requests a single ad. onADLoaded stores the
 * first returned view in expressAdView, which the bidding hooks, showAd and the JSON reader all
 * rely on. Those hooks have no effect until a load has succeeded. showAd wraps the view in a
 * centered FrameLayout, and removing it from the layout triggers destroyAdView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告源。
 * */
public class NativeExpressAdProvider extends BiddingRewardVideoAd {

    public NativeExpressAdProvider(Context context,
                                   AdLoaderBase request,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener2 adListener,
                                   ViewState viewState,
                                   String sourceId) {
        super(context, request, positionConfig, adListener, viewState, sourceId);
    }

    /**
     * Assigned only in onADLoaded and null until then. Every method except readNativeAdJson checks
     * it first, so readNativeAdJson needs a successful load beforehand.
     */
    private NativeExpressADView expressAdView;

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void onBiddingReady() {
        if (expressAdView != null) {
            // winPrice is inherited from the base class and is sent to whichever view the last
            // load stored.
            expressAdView.sendWinNotification(winPrice);
        }
    }

    @Override
    public void handleBidResult(String message, int code) {
        if (expressAdView != null) {
            // Logs the position ids, the loss message and the code before reporting the loss to
            // the SDK.
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
            );
            // The caller's code and message are forwarded with the loss. Nothing is sent if no ad
            // was loaded.
            expressAdView.sendLossNotification(
                    code,
                    1,
                    message
            );
        }
    }

    @Override
    public void onComplete() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // These base-class calls run in a fixed order: requestWithParams, then
                // notifyLoadFailed, then setFailMessage. Anything notifyLoadFailed triggers
                // therefore runs before the fail message is recorded.
                requestWithParams("", 0, 3);
                notifyLoadFailed();
                //使用下级AdError.code作为errorCode，更方便知道具体问题
                setFailMessage("" + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // Render success and failure are only logged; the listener is not told of either.
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Exposure, click and close are each forwarded to adListener when one is set, while
            // leaving the app is only logged.
            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExposure();
                }
            }


            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure. Unlike onNoAD, no fail message is
                // set and requestWithParams is not called.
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                //可以有多个，拿到第一个就够了
                expressAdView = list.get(0);
                //读取竞价参数
                AdData adData = expressAdView.getBoundData();
                if (adData != null) {
                    // The bid price is applied only when the view carries bound data; otherwise
                    // the base class keeps its current price.
                    applyBidPrice(adData.getECPM(), adData.getECPMLevel());
                }
                applyServerParams(expressAdView.getExtraInfo());
                // The loaded flag is set before onAdLoaded fires, so the listener already sees the
                // ad as loaded.
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        //优先使用activity
        ContextWrapper activity = getActivity();
        // An Activity from getActivity is preferred, and the provider's own context is used only
        // when that returns null.
        Context context;
        if (activity != null) {
            context = activity;
        } else {
            context = this.context;
        }
        // The 320 dp default stays when there is no viewState or container, or when the inner
        // width is zero or less, such as before layout. For example, a 1080 px container with 30
        // px padding on each side gives 1020 px, which is 340 dp at density 3.0.
        int preferredWidth = 320;
        if (viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int actualWidth = container.getWidth()
                        - container.getPaddingLeft()
                        - container.getPaddingRight();
                if (actualWidth > 0) {
                    //如果测量到了宽度，则使用测量宽度，否则就用固定的320
                    preferredWidth = SizeUtils.px2dp(actualWidth);
                }
            }
        }
        //此处设置的宽度以dp为单位
        ADSize adSize = new ADSize(preferredWidth, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty is true for both null and "", so sourceId reaches the SDK only when it
        // has text.
        if (TextUtils.isEmpty(sourceId)) {
            nativeExpressAD = new NativeExpressAD(context, adSize, posId, listener);
        } else {
            nativeExpressAD = new NativeExpressAD(context, adSize, posId, listener, sourceId);
        }

        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                //wifi环境下自动播放
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                //设置视频静音
                .setAutoPlayMuted(true)
                .build());

        //设置返回结果的广告数量
        nativeExpressAD.loadAD(1);
    }


    @Override
    public void showAd(Activity activity) {
        // The getParent check keeps an already attached view from being added again, which Android
        // would reject with an IllegalStateException.
        if (expressAdView != null && expressAdView.getParent() == null && viewState != null) {
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                //渲染广告
                expressAdView.render();
                //外层与容器同宽，内层居中容纳宽度为WRAP_CONTENT的广点通信息流
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                //1.给父容器设置MATCH_PARENT与参照物同宽。
                FrameLayout childLayout = new FrameLayout(activity);
                // This gravity is set before addView uses childParams, so the wrapper is centered
                // in the container.
                childParams.gravity = Gravity.CENTER;
                //2.给子容器设置WRAP_CONTENT，让广点通视图自己测量其真实宽度
                FrameLayout.LayoutParams expressParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                expressParams.gravity = Gravity.CENTER;
                // The wrapper is added to the container first and the ad view then goes inside it,
                // so the ad view's WRAP_CONTENT width is measured within a parent as wide as the
                // container.
                container.addView(childLayout, childParams);
                childLayout.addView(expressAdView, expressParams);
                // Registers destroyAdView as the callback for the wrapper and the ad view, so the
                // SDK view is destroyed after it leaves the layout.
                ViewRemovalUtils.watchViewRemoval(
                        childLayout,
                        expressAdView,
                        this::destroyAdView);
            }
        }
    }

    private void destroyAdView() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Returns the JSON read by reflection; any failure along the way reaches the caller as a
        // Throwable.
        return readNativeAdJson();
    }

    //通过反射逐层读取广告视图内部持有的原始JSON数据
    public JSONObject readNativeAdJson() throws Throwable {
        // Reads a field from the view's class, then from the delegate's class, then from the
        // superclasses of the next two objects, and casts the last value to JSONObject. A missing
        // field or null step throws.
        Object delegate = ReflectUtil.getFieldValue(expressAdView, expressAdView.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nad = ReflectUtil.getFieldValue(delegate, delegate.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object meta = ReflectUtil.getFieldValue(nad, nad.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = (JSONObject) ReflectUtil.getFieldValue(meta, meta.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }


}
