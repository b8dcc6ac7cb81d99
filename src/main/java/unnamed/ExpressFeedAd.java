/*
 * Loads and shows a single template-rendered draw-feed ad from the TTAdSdk SDK, optionally in
 * bidding mode. getBidRequestData and onComplete both build their request through buildAdSlot2,
 * which sizes it from the host container or the screen and attaches bid markup when present.
 * onComplete keeps the first returned ad in expressAd, wires download and interaction listeners,
 * then renders it; render success or failure is what reaches adListener as loaded or failed.
 * doShow later attaches the rendered view to the container, and destroy releases the ad, so
 * expressAd is only usable between a successful load and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends AbstractBiddingAd {

    /**
     * Holds the one ad kept from the last successful load; it is null before loading and after
     * destroy.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Passes all arguments straight to AbstractBiddingAd; no loading starts here, it waits for
     * onComplete.
     */
    public ExpressFeedAd(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState adCallback, String netSource) {
        super(context, adRequest, positionConfigItem, adListener, adCallback, netSource);
    }

    /**
     * Builds the request for one portrait ad; the same slot shape is used both for the bidding
     * token and for the actual load, so both describe the same size.
     */
    public final AdSlot buildAdSlot2() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        ViewGroup container;
        int width;
        int height;
        // Defaults to the app screen size so a request is still possible when there is no
        // container or it has not been laid out yet.
        int width1 = ScreenUtils.getAppScreenWidth();
        int height1 = ScreenUtils.getAppScreenHeight();
        if (viewState != null) {
            container = viewState.getContainer();
            if (container != null) {
                width = container.getWidth();
                height = container.getHeight();
                // The container size wins only when both sides are positive, so a container
                // measured at 0x0 before layout, or with one zero side, keeps the screen size; a
                // 1080x0 container still yields the full screen width and height.
                if (width > 0 && height > 0) {
                    width1 = width;
                    height1 = height;
                }
            }
        }
        // The express view size goes through TimedFloatConverter.roundTimed, while the image size
        // takes the raw integer values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                // 支持deeplink跳转
                .setSupportDeepLink(true)
                .setAdCount(1)
                // 模板View的大小，单位是dp
                .setExpressViewAcceptedSize(
                        TimedFloatConverter.roundTimed(width1),
                        TimedFloatConverter.roundTimed(height1))
                .setImageAcceptedSize(width1, height1)
                // 仅支持竖屏广告
                .setOrientation(1);

        // Bid markup is attached only when it is non-empty, so a null or empty markup sends a
        // plain non-bidding request.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }
        // Called after the fixed settings, so setBuilderParams can add to or override any of them
        // before build.
        setBuilderParams(builder);
        AdSlot adSlot = builder.build();
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSlot;

    }

    @Override
    public Object getRawAdData() throws Throwable {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // Reads two nested fields of expressAd by reflection and calls a method on the innermost
        // object, returning its result as a JSONObject; this depends on the SDK ad's inner layout,
        // and any reflection failure, or a null expressAd, leaves the method by an exception,
        // hence the Throwable.
        JSONObject obj = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obj;
    }

    @Override
    public void destroy() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is destroyed and cleared, so a second destroy
        // call finds null and skips the SDK call.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBidRequestData() {

        long elapsed;
        long startTime = System.currentTimeMillis();
        // The token is built from a freshly built slot, so it reflects the container size at the
        // time of the call.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 9);
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return biddingToken;
    }

    @Override
    public void onComplete() {
        long elapsed;
        long startTime = System.currentTimeMillis();
        // The slot is rebuilt here rather than reused, so a container laid out since the bidding
        // token was fetched can change the requested size.
        AdSlot adSlot = buildAdSlot2();
        // Loading is asynchronous; the outcome is decided by the callbacks below, not by this
        // method.
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure text is stored as the code followed by the message before listeners
                // are told the load failed.
                setFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                notifyLoadFailed();
                if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394114L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long elapsed;
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load with no fail message set, and
                // expressAd keeps whatever value it had.
                if (list == null || list.size() == 0) {
                    notifyLoadFailed();
                    if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394114L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1); its media extras are reported
                // right away, before rendering.
                expressAd = list.get(0);
                reportExtras(expressAd.getMediaExtraInfo());

                // 设置非WiFi网络下是否可以播放或者继续播放视频
                expressAd.setCanInterruptVideoPlay(true);

                expressAd.setDownloadListener(new TtDownloadListener());
                // Click and show events are forwarded only when adListener is set.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394116L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394116L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // Unlike onError, listeners are notified here before the code and message
                        // are stored as the fail message.
                        notifyLoadFailed();
                        setFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394116L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long elapsed;
                        long startTime = System.currentTimeMillis();
                        // Loaded is reported only after template rendering succeeds, not when the
                        // SDK returns the ad, so a fetched ad that fails to render never reaches
                        // onAdLoaded.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394116L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // Rendering starts only after the download and interaction listeners are set, so
                // its success or failure is delivered to the callbacks above.
                expressAd.render();
                if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394114L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
        });
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void doShow(Activity activity) {
        long elapsed;
        long startTime = System.currentTimeMillis();
        if (expressAd != null) {
            // The view is added only when it has no parent, so calling doShow twice does not add
            // it again; nothing happens when no ad was loaded or there is no container.
            if (expressAd.getExpressAdView().getParent() == null) {
                if (viewState != null && viewState.getContainer() != null) {
                    viewState.getContainer().addView(expressAd.getExpressAdView());
                }
            }
        }
        if ((elapsed = System.currentTimeMillis() - startTime) > 1709279394120L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
