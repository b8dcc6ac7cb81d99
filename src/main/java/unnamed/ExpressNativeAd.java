/*
 * Wraps one SDK express feed ad for the ad core. Calling createAdSlot sizes a request to the host
 * container, and onComplete loads a single ad with that slot and renders it. The rendered view and
 * its size are stored in shared fields, and success or failure is reported through the base class
 * and AdListener2. getBidRequestData turns the same slot into a bidding token. A non-empty
 * bidAdMarkup makes the load request carry the bid. showAd can only attach a view after onComplete
 * has led to onRenderSuccess, because until then adView is null. The static helpers give the
 * anonymous SDK callbacks access to adListener, logTag and the base failure methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds the SDK ad object, the interaction listener, the rendered view and its pixel size; load
 * callbacks fill these fields and showAd and destroy read them.
 */
public class ExpressNativeAd extends AbstractBiddingAd {

    // 联盟信息流广告对象
    public TTNativeExpressAd expressAd;
    // 广告交互监听器
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    // 渲染成功的广告view
    public View adView;
    // 广告宽度
    public int adWidth;
    // 广告高度
    public int adHeight;

    /**
     * All arguments go to the base class; when bidAdMarkup is non-empty, createAdSlot later
     * attaches it so the load goes through bidding.
     */
    public ExpressNativeAd(Context context,
                           AdLoaderBase loader,
                           PositionConfigBean.PositionConfigItem config,
                           AdListener2 adListener,
                           ViewState topViewState,
                           String bidAdMarkup) {
        super(context, loader, config, adListener, topViewState, bidAdMarkup);
    }

    /**
     * Marks the load as failed through the base class; onRenderFail calls it after the render
     * error message has been stored.
     */
    public static void releaseAd(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the render error text on the base class; onRenderFail passes the code and SDK message
     * joined by a separator.
     */
    public static void reportRenderError(ExpressNativeAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared adListener field, which may be null; onAdShow uses it only for the null
     * check before fetching the same listener again.
     */
    public static AdListener2 getAdListener(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Marks the load as failed; the load onError callback calls it after reportLoadError has
     * stored the message.
     */
    public static void release(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base log tag for the load error log line.
     */
    public static String getLoadErrorLogTag(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the load error text, built as the SDK error code, a separator and the SDK message.
     */
    public static void reportLoadError(ExpressNativeAd ad, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.setFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base log tag used when rendering fails.
     */
    public static String getRenderLogTag(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same adListener field as the other listener getters; onAdClicked calls
     * onAdClicked on it.
     */
    public static AdListener2 getClickListener(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener for the show notification; callers check for null first.
     */
    public static AdListener2 getShowListener(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the log tag written on render success.
     */
    public static String getLoadLogTag(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener so the dislike callback can report the ad as closed.
     */
    public static AdListener2 getCloseListener(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check counterpart to getCloseListener; both return the same field.
     */
    public static AdListener2 getCloseListenerForDislike(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener so onRenderSuccess can report onAdLoaded.
     */
    public static AdListener2 getLoadedListener(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports a failed load when the SDK succeeds but returns no ads; unlike the error paths, no
     * fail message is set first.
     */
    public static void handleNoAd(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the log tag used when at least one ad arrives.
     */
    public static String getLoadSuccessLogTag(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = ad.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Null-check counterpart to getLoadedListener; both read the same field.
     */
    public static AdListener2 getLoadedListenerForCheck(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null-check counterpart to getClickListener; both read the same field.
     */
    public static AdListener2 getClickListenerForCheck(ExpressNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = ad.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request slot used by both getBidRequestData and onComplete, so both take the
     * container size at the moment they run. Requested width falls back to 320 when there is no
     * usable container, and height stays 0.
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int adWidth = 320; // 默认宽度
        int adHeight = 0; // 默认高度
        // A container that is not laid out yet reports width 0, and padding can push the result
        // negative; either case keeps the 320 fallback. For example, a width of 1080 with 24
        // padding on each side gives 1032 before conversion.
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup container = viewState.getContainer();
            // 容器宽度减去左右padding
            int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (width > 0) {
                adWidth = TimedFloatConverter.roundTimed(width);
            }
        }
        // Only one ad is requested, which matches onNativeExpressAdLoad reading just the first
        // list element.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1);
        // The express view width comes from the container calculation and the height is passed as
        // 0; the image size is fixed at 640 by 320.
        builder.setExpressViewAcceptedSize(adWidth, adHeight)
                // 传入广告可支持的广告图尺寸
                .setImageAcceptedSize(640, 320);
        // A null or empty markup leaves the slot as a plain request; otherwise the bid response is
        // attached.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }
        // The base class adds its own parameters last, so anything it sets on the builder can
        // replace the values set above.
        setBuilderParams(builder);//扩展参数
        AdSlot slot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Walks two private fields down from the SDK ad object and invokes a method on the result,
     * casting it to JSONObject. The result is null when no ad has loaded yet. Reflection errors or
     * a non-JSON result propagate as Throwable.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd expressAd = this.expressAd;
        JSONObject object = expressAd == null ? null
                : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .field(StringCipher.decrypt(new byte[]{}, new byte[]{})).get())
                .method(StringCipher.decrypt(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * The base cleanup runs first, then the SDK ad is destroyed and nulled. After that, showAd
     * skips listener and dislike registration.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh slot, so the token reflects the current container width and bidAdMarkup, and
     * asks the SDK manager for a bidding token.
     */
    @Override
    public String getBidRequestData() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the load; results arrive asynchronously in the listener below, and this method
     * returns before any of them.
     */
    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // 创建广告请求
        AdSlot adSlot = createAdSlot();
        // 请求信息流广告
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            // The fail message is stored before release marks the load failed, so the text is
            // already in place when notifyLoadFailed runs.
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                ExpressNativeAd.reportLoadError(ExpressNativeAd.this,
                        code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                Logger.error(ExpressNativeAd.getLoadErrorLogTag(ExpressNativeAd.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + message);
                ExpressNativeAd.release(ExpressNativeAd.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394124L) {
                    System.out.println(l + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }

            //信息流广告加载回调
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // A null or empty list counts as a failed load, with no render attempt.
                if (ads == null || ads.isEmpty()) {
                    ExpressNativeAd.handleNoAd(ExpressNativeAd.this);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709279394124L) {
                        System.out.println(l1 + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // From here the ad is kept, but onAdLoaded waits until rendering succeeds.
                Logger.info(ExpressNativeAd.getLoadSuccessLogTag(ExpressNativeAd.this),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Only the first ad is used; the slot requests a count of one.
                expressAd = ads.get(0);
                // 收集媒体信息
                reportExtras(expressAd.getMediaExtraInfo());
                // 注册下载监听器
                expressAd.setDownloadListener(new TtDownloadListener());
                // 注册广告交互监听器
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    // Forwards the SDK impression to adListener when one is set.
                    @Override
                    public void onAdShow(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressNativeAd.getAdListener(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getShowListener(ExpressNativeAd.this).onAdShow();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394173L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // Forwards clicks to adListener when one is set.
                    @Override
                    public void onAdClicked(View view, int type) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (ExpressNativeAd.getClickListenerForCheck(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getClickListener(ExpressNativeAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394173L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // A fetched ad that fails to render is still reported as a failed load; adView
                    // stays unset, so showAd has nothing to attach.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.error(ExpressNativeAd.getRenderLogTag(ExpressNativeAd.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                        ExpressNativeAd.reportRenderError(ExpressNativeAd.this,
                                code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                        ExpressNativeAd.releaseAd(ExpressNativeAd.this);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394173L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    // The view and its size are recorded before onAdLoaded fires, so a listener
                    // that calls showAd right away finds them set.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long currentTimeMillis = System.currentTimeMillis();
                        adView = view;
                        // The SDK gives float dimensions; they are converted to the int pixel
                        // sizes that showAd uses for layout params.
                        adWidth = TimedFloatConverter.truncateTimed(width);
                        adHeight = TimedFloatConverter.truncateTimed(height);
                        Logger.info(ExpressNativeAd.getLoadLogTag(ExpressNativeAd.this),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        if (ExpressNativeAd.getLoadedListenerForCheck(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getLoadedListener(ExpressNativeAd.this).onAdLoaded();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394173L) {
                            System.out.println(l + StringCipher.decrypt(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render so the render result callbacks above
                // reach this object.
                expressAd.setExpressInteractionListener(interactionListener);
                // 渲染广告
                expressAd.render();
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709279394124L) {
                    System.out.println(l1 + StringCipher.decrypt(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Attaches the rendered view inside a new wrapper in the container and hooks the SDK dislike
     * flow to the given activity. A null activity logs an error and returns without touching any
     * views.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            Logger.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394163L) {
                System.out.println(l
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 注册广告行为监听器
        if (expressAd != null) {
            // Download and interaction listeners are set again on the loaded ad, reusing the
            // interactionListener created during load.
            expressAd.setDownloadListener(new TtDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            // 设置不感兴趣回调
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                // A dislike choice detaches the SDK's express view from its parent and then
                // reports the ad as closed when a listener exists.
                @Override
                public void onSelected(int position, String value, boolean isFP) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // 移除广告view
                    if (expressAd != null) {
                        ViewUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (ExpressNativeAd.getCloseListenerForDislike(ExpressNativeAd.this) != null) {
                        ExpressNativeAd.getCloseListener(ExpressNativeAd.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394151L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Cancelling the dislike dialog needs no handling here.
                @Override
                public void onCancel() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394151L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Showing the dislike dialog needs no handling here.
                @Override
                public void onShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394151L) {
                        System.out.println(l + StringCipher.decrypt(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // 动态添加广告视图到广告容器
        if (adView != null && adView.getParent() == null && viewState != null && viewState.getContainer() != null) {
            // Attaching requires a rendered view that has no parent yet, so a second showAd call
            // does not add it twice; it also requires a container from viewState.
            ViewGroup parent = viewState.getContainer();
            // 宽度撑满父view，高度自适应
            ViewGroup.LayoutParams parentParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The wrapper is centred, fills the container's width and wraps its content height.
            FrameLayout adInnerContainer = new FrameLayout(activity);
            ((FrameLayout.LayoutParams) parentParams).gravity = Gravity.CENTER;
            // The wrapper is added even before the size check below, so the ad view always sits
            // inside it.
            parent.addView(adInnerContainer, parentParams);
            // When both rendered sizes are positive, the view gets exactly that size, centred; for
            // example, 360 by 240 from onRenderSuccess becomes 360 by 240 layout params. Otherwise
            // it falls back to the wrapper's default params.
            if (adWidth > 0 && adHeight > 0) {
                // 按渲染返回的宽高添加
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
                params.gravity = Gravity.CENTER;
                adInnerContainer.addView(adView, params);
            } else {
                adInnerContainer.addView(adView);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394163L) {
            System.out.println(l
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

}
