/*
 * Loads and shows one interstitial express ad through the ad SDK as a bidding ad built on
 * AbstractBiddingAd. onComplete builds an AdSlot with createAdSlot, requests the ad, keeps the
 * first returned ad in nativeAd, attaches download and interaction listeners and calls render. The
 * render outcome then reports either loaded or failed to the inherited adListener. showAd later
 * reattaches those listeners and displays the ad in an Activity, and destroy releases it. The
 * static accessors give the anonymous callbacks access to the inherited adListener, tag and
 * failure methods, and every method prints its elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏模板广告展示
 *
 */
@Deprecated
public class ExpressAdLoader extends AbstractBiddingAd {
    
    /**
     * Holds the first ad of the latest successful load. It is null before any load, after a load
     * that returned no ads, and after destroy, and showAd does nothing while it is null.
     */
    public TTNativeExpressAd nativeAd;
    /**
     * Created in onNativeExpressAdLoad each time a load returns at least one ad. showAd sets this
     * same instance on nativeAd again, so show-time events reach the callbacks built at load time.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Copied from the position config item in the constructor. createAdSlot uses it only to pick
     * the requested express view height.
     */
    public int adStyle;
    
    public ExpressAdLoader(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem platformItem,
                           AdListener2 listener, ViewState viewState, String sourceName) {
        // The superclass receives every argument unchanged. adStyle is then read from the same
        // platformItem.
        super(context, loader, platformItem, listener, viewState, sourceName);
        adStyle = platformItem.getAdStyle();
    }
    
    // 供匿名回调访问父类成员的静态访问器
    
    public static AdListener2 getShowCallback(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getClickCallback(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static String getClickTag(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    public static AdListener2 getLoadCallback(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static String getErrorTag(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    /**
     * Stores the message through setFailMessage. onError calls this before dismissOnError, so the
     * message is already set when notifyLoadFailed runs.
     */
    public static void notifyError(ExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getShowTag(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    public static AdListener2 getCloseListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getClickListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static AdListener2 getShowCallbackRef(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * dismissOnError, dismissOnRenderFail and dismissOnEmpty each just call notifyLoadFailed. They
     * differ only in which callback path uses them.
     */
    public static void dismissOnError(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static AdListener2 getLoadedListener(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    public static void dismissOnRenderFail(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void dismissOnEmpty(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394171L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static String getDismissTag(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    public static String getRenderFailTag(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    public static AdListener2 getDismissCallback(ExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    
    /**
     * 创建广告请求参数
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        // Requests one ad with deep links allowed and a 640x320 image size. The express view width
        // is always 350, and the height follows adStyle: 52 gives 350, 53 gives 525, 54 gives 232,
        // and any other value gives 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350,
                        adStyle != 52 ? adStyle == 53 ? 525 : adStyle == 54 ? 232 : 0 : 350)
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when it is non-empty, so a load without bidding sends a
        // plain slot. TextUtils.isEmpty treats null the same as an empty string.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }
        // The inherited setBuilderParams runs after the fixed settings above and before build, so
        // anything it sets is included in the slot.
        setBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }
    
    @Override
    public Object getRawAdData() throws Throwable {
        // Reads a declared field of nativeAd's concrete class by reflection, then calls a
        // no-argument declared method on that field's value and returns the result as a
        // JSONObject. This needs nativeAd to hold a loaded ad, and any reflection failure
        // propagates as the declared Throwable.
        long startTime = System.currentTimeMillis();
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Without setAccessible, reading a field the class does not expose would throw
        // IllegalAccessException.
        field.setAccessible(true);
        Object innerAd = field.get(nativeAd);
        Method method = innerAd.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},
                new byte[]{}), new Class[0]);
        JSONObject extraInfo = (JSONObject) method.invoke(innerAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }
    
    /**
     * 广告生命周期结束，释放资源
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass cleanup runs first and the ad is released afterwards. The null check
        // makes a call with no loaded ad, or a second call, skip the ad part. Clearing nativeAd
        // also makes a later showAd do nothing.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 获取广告请求token
     */
    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with createAdSlot, so the token reflects the current codeId, adStyle
        // and bid markup. The arguments true and 2 are passed to getBiddingToken as they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
    
    /**
     * 发起广告请求
     */
    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        // The request result is not returned here. It arrives only through the listener passed
        // below, which reports it to adListener.
        AdSlot adSlot = createAdSlot();
        //设置广告监听回调
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                long callbackStart = System.currentTimeMillis();
                // Logs the SDK error code and message, stores them joined as the fail message,
                // then reports the load failure.
                Logger.error(getErrorTag(ExpressAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyError(ExpressAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                dismissOnError(ExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709279394142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
            
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long callbackStart = System.currentTimeMillis();
                // A null or empty ad list counts as a load failure, like onError, but no fail
                // message is stored on this path.
                if (ads == null || ads.size() == 0) {
                    dismissOnEmpty(ExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1709279394142L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept. createAdSlot asks for a count of 1, and any extra ads
                // in the list are ignored.
                nativeAd = ads.get(0);
                // The ad's media extra info goes to the inherited reportExtras as soon as the ad
                // arrives, before rendering starts.
                reportExtras(nativeAd.getMediaExtraInfo());
                //监听下载任务
                nativeAd.setDownloadListener(new TtDownloadListener());
                //监听交互回调
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long eventStart = System.currentTimeMillis();
                        Logger.info(getClickTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Each interaction callback forwards to adListener only when it is
                        // non-null. The check and the call use different accessors that both
                        // return adListener.
                        if (getClickListener(ExpressAdLoader.this) != null) {
                            getClickCallback(ExpressAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709279394148L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onAdDismiss() {
                        long eventStart = System.currentTimeMillis();
                        Logger.info(getDismissTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A dismissal is passed on as onAdClosed, with the same null guard on
                        // adListener.
                        if (getDismissCallback(ExpressAdLoader.this) != null) {
                            getCloseListener(ExpressAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709279394148L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onAdShow(View view, int type) {
                        long eventStart = System.currentTimeMillis();
                        Logger.info(getShowTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCallback(ExpressAdLoader.this) != null) {
                            getShowCallbackRef(ExpressAdLoader.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709279394148L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long eventStart = System.currentTimeMillis();
                        Logger.error(getRenderFailTag(ExpressAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure ends as a load failure, so onAdLoaded is never sent for
                        // an ad that failed to render.
                        dismissOnRenderFail(ExpressAdLoader.this);
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709279394148L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long eventStart = System.currentTimeMillis();
                        // Success is reported only after rendering succeeds, not when the ad list
                        // arrives. A listener therefore gets onAdLoaded only for an ad that has
                        // rendered.
                        if (getLoadCallback(ExpressAdLoader.this) != null) {
                            getLoadedListener(ExpressAdLoader.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1709279394148L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // Both listeners are attached before render is called, so the render success or
                // failure callback reaches interactionListener.
                nativeAd.setExpressInteractionListener(interactionListener);
                nativeAd.render();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1709279394142L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Displaying needs both a loaded ad and an Activity. If either is null, the call does
        // nothing and sends no callback.
        if (nativeAd != null && activity != null) {
            // A new download listener is set on each show, while the interaction listener is the
            // one built during the load.
            nativeAd.setDownloadListener(new TtDownloadListener());
            nativeAd.setExpressInteractionListener(interactionListener);
            nativeAd.showInteractionExpressAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
