/*
 * Loads, renders and shows one template banner ad through the TTAdSdk open ad SDK, as a bidding ad
 * driven by the base class. getBidRequestData and onComplete both build their request with
 * buildAdSlot3, so the token request and the real load describe the same slot. The load callback
 * keeps the first ad, attaches listeners and calls render(). The listener reports "loaded" only
 * once rendering succeeds. showAd later puts the rendered view into the container that viewState
 * holds. The field expressAd links loading, showing, raw-data reading and destroy, and it is null
 * before a load and after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressBannerAd extends AbstractBiddingAd {

    /**
     * Passed unchanged as the accepted template height in buildAdSlot3; nothing in this class sets
     * it to anything but 0.
     */
    public int expressHeight = 0;
    /**
     * The first ad of the latest successful load; showAd, getRawAdData and destroy all act on it.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Built in the load callback and attached again in showAd, so the same click, show and render
     * handlers stay bound when the ad is shown.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressBannerAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem adCodeConfig, AdListener2 adListener, ViewState viewState, String id) {
        super(context, adLoaderBase, adCodeConfig, adListener, viewState, id);
    }

    /**
     * Builds the request used both for the bidding token and for the real load, so both carry the
     * same code id and size.
     */
    public final AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();

        // Fallback width used when there is no container or its inner width is not positive, as
        // happens before the container has been laid out.
        int expressWidth = 320;
        if (null != viewState && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // Inner width is the width minus start and end padding; for example 1080 - 24 - 24 =
            // 1032, which is then handed to TimedFloatConverter.roundTimed.
            int w = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (w > 0) {
                expressWidth = TimedFloatConverter.roundTimed(w);
            }
        }
        // Requests exactly one ad, and the ad-loaded callback uses only the first element of the
        // list it receives.
        AdSlot.Builder acceptedSize = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //模板广告需要设置期望个性化模板广告的大小, 单位dp
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // The markup is attached only when it is non-empty; when getBidRequestData runs before a
        // markup is set, that slot is built without one.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            acceptedSize.withBid(bidAdMarkup);
        }
        // The base class's settings are applied after the fields above and before build(), so
        // whatever it puts on the builder is in the built slot.
        setBuilderParams(acceptedSize);
        AdSlot adSlot = acceptedSize.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();

        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The failure text is the numeric code, a decoded separator, then the SDK message.
                setFailMessage(code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394133L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // With a null or empty list, nothing is stored and no listener is called.
                if (null == ads || ads.size() == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394133L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                expressAd = ads.get(0);
                // Passes the ad's media extra info to the base class before any rendering starts.
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new TtDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        if (null != adListener) {
                            adListener.onAdClicked();
                        }
                        Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394130L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // A shown ad counts as used, so the ready and cache flags are cleared
                        // before observers hear of the show.
                        isReady = false;
                        hasCache = false;
                        if (null != adListener) {
                            adListener.onAdShowed();
                        }
                        Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394130L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure is reported the same way as a load failure, so callers
                        // see one failure path.
                        notifyLoadFailed();
                        Logger.error(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394130L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Loaded is signalled here, after rendering, rather than when the ad list
                        // arrives, so a loaded ad already has a rendered view to show.
                        if (null != adListener) {
                            adListener.onAdLoaded();
                        }
                        Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394130L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener is set before render() so that the render success and failure
                // callbacks reach it.
                expressAd.setExpressInteractionListener(interactionListener);

                expressAd.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394133L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows only a loaded ad whose view has no parent yet; Android's addView throws for a
        // child that already has a parent, and this check also keeps the view from being added
        // twice.
        if (null != expressAd && expressAd.getExpressAdView().getParent() == null) {
            if (null != viewState && viewState.getContainer() != null) {
                // The download and interaction listeners are attached again at show time before
                // the view joins the container.
                expressAd.setDownloadListener(new TtDownloadListener());
                expressAd.setExpressInteractionListener(interactionListener);
                // 横幅显示时绑定关闭回调
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long startTime = System.currentTimeMillis();
                        if (null != expressAd) {
                            // Choosing a dislike option takes the banner out of its parent view
                            // and then reports the ad as closed.
                            ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                        }
                        if (null != adListener) {
                            adListener.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394157L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394157L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onShow() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394157L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The view is added last, after every callback is bound.
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object firstField = ReflectUtils.reflect(expressAd)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object secondField = ReflectUtils.reflect(firstField)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        JSONObject mediaExtraObj = ReflectUtils.reflect(secondField)
                .method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtraObj;
    }

    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot3();
        // Asks the SDK for a bidding token for the slot just built, which carries the
        // container-derived width and the same code id that onComplete will load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is released first, then the SDK ad is destroyed and the field cleared.
        // After this, showAd does nothing, and getRawAdData fails because it reflects on null.
        super.destroy();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
