/*
 * Loads a CSJ splash ad through the SDK and shows it, passing its load, render, show, click, skip
 * and close callbacks on to the loader's AdListener2 and failure handlers. onComplete starts the
 * load, and only a successful render stores the ad in splashAd. showAd does nothing until that has
 * happened. When icon mode is on, showAd also registers a ClickEyeListener and fills the shared
 * SplashAdAnimator singleton with the splash view, its screen position and a target size for the
 * small-window animation. The close handler and ClickEyeListener then release that singleton
 * depending on whether it is still animating.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * A splash loader for one position, built on the bidding base class, so the same slot can give a
 * bidding token and also load the ad.
 */
public class CsjSplashLoader extends AbstractBiddingAd {
    /**
     * Fixed at construction from the position config. It chooses how the ad slot is built, whether
     * showAd sets up the click-eye window, and whether close releases the animator.
     */
    public final boolean useIcon;

    /**
     * Null until onSplashRenderSuccess assigns it. While it is null, showAd returns early and
     * getAdInstance returns null.
     */
    public CSJSplashAd splashAd;
    public ClickEyeListener clickEyeListener;
    /**
     * Points to the SplashAdAnimator singleton only after showAd runs in icon mode with a non-null
     * splash view. reportClickEyeState reads it and does nothing while it is null.
     */
    public SplashAdAnimator clickEyeManager;

    public CsjSplashLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener2, ViewState viewState, String tag) {
        super(context, adLoader, positionConfigItem, listener2, viewState, tag);
        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Returns the loader's tag unchanged. The anonymous SDK callbacks use this and the other
     * getSlotId helpers as the tag for their log lines.
     */
    public static String getSlotIdForLoad(CsjSplashLoader loader) {
        return loader.tag;
    }

    /**
     * Returns adListener as it stands, which may be null. Each callback site checks one of these
     * helpers for null before calling another one.
     */
    public static AdListener2 getAdListenerForClick(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerForShow(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static String getSlotIdForClick(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getAdListenerForCloseFirst(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static String getSlotIdForCloseFirst(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getAdListenerForCloseOther(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static String getSlotIdForShow(CsjSplashLoader loader) {
        return loader.tag;
    }

    /**
     * Marks the load as failed. onSplashLoadFail calls it before it records the failure message.
     */
    public static void handleLoadFailure(CsjSplashLoader loader) {
        loader.notifyLoadFailed();
    }

    public static void handleRenderFailureMessage(CsjSplashLoader loader, String message) {
        loader.setFailMessage(message);
    }

    public static AdListener2 getAdListenerForSkip(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static void handleLoadFailureMessage(CsjSplashLoader loader, String message) {
        loader.setFailMessage(message);
    }

    public static void handleRenderFailure(CsjSplashLoader loader) {
        loader.notifyLoadFailed();
    }

    public static String getSlotIdForCloseThird(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getAdListenerForClicked(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerCheckForShow(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerCheckForCloseThird(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerForCloseFirstAlt(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerCheckForCloseFirst(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static String getSlotIdForRenderFail(CsjSplashLoader loader) {
        return loader.tag;
    }

    /**
     * Has three outcomes. With icon mode on and an animator set, it logs the animator's animating
     * flag. With icon mode off, it writes a debug log. With icon mode on but no animator, it does
     * nothing.
     */
    public static void reportClickEyeState(CsjSplashLoader loader) {
        boolean useIcon = loader.useIcon;
        SplashAdAnimator clickEyeManager;
        if (useIcon && (clickEyeManager = loader.clickEyeManager) != null) {
            boolean isAnimating = clickEyeManager.isAnimating;
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + isAnimating;
            Logger.warn(null, message);
            // The toast appears only in debug builds, and only when the animator is not animating
            // at close.
            if (SdkManager.isDebug() && !isAnimating) {
                Toast.makeText(loader.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            Logger.debugChunked(null,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static String getSlotIdForSkip(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getAdListenerCheckForSkip(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerCheckForLoad(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerForCloseThird(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static String getSlotIdForCloseSecond(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static String getSlotIdForLoadFail(CsjSplashLoader loader) {
        return loader.tag;
    }

    public static AdListener2 getAdListenerForLoad(CsjSplashLoader loader) {
        return loader.adListener;
    }

    public static AdListener2 getAdListenerCheckForCloseOther(CsjSplashLoader loader) {
        return loader.adListener;
    }

    /**
     * In icon mode the slot is built here; otherwise the base class builds it. The image size
     * starts at 1080x1920 and is replaced by the container size, or by the app screen size,
     * whenever a container exists.
     */
    public final AdSlot createAdSlot() {
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920)
                    ;

            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // A container that has not been laid out yet reports zero. For example, a 1080x0
                // container falls back to the app screen size. With no container at all, the slot
                // keeps 1080x1920.
                if (containerWidth > 0 && containerHeight > 0) {
                    builder.setImageAcceptedSize(containerWidth, containerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            //使用bid设置广告为竞价广告
            if (!TextUtils.isEmpty(bidAdMarkup)) {
                builder.withBid(bidAdMarkup);
            }
            setBuilderParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    @Override
    public String getBidRequestData() {
        // The token is built from the same slot that onComplete would load, so the bid markup and
        // the slot settings match.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 3);
    }

    /**
     * Starts the load. The final argument to loadSplashAd, 5000, is the SDK load timeout in
     * milliseconds.
     */
    @Override
    public void onComplete() {
        //穿山甲广告位配置
        AdSlot adSlot = createAdSlot();

        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Load success does nothing by itself. The ad is stored and onAdLoaded fires only once
            // rendering succeeds.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Flags the failure first, then stores a message made of the error code, a
                // separator and the SDK message.
                handleLoadFailure(CsjSplashLoader.this);
                handleLoadFailureMessage(CsjSplashLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger.info(getSlotIdForLoadFail(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splash) {
                Logger.info(getSlotIdForLoad(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the rendered ad here is what lets showAd, getAdInstance and getRawAdData
                // work.
                splashAd = splash;
                reportExtras(splash.getMediaExtraInfo());
                if (getAdListenerCheckForLoad(CsjSplashLoader.this) != null) {
                    getAdListenerForLoad(CsjSplashLoader.this).onAdLoaded();
                }
                // Only interaction type 4 gets a download listener attached.
                if (splash.getInteractionType() == 4) {
                    splash.setDownloadListener(new TtDownloadListener());
                }

                // The show, click and close callbacks are registered at render time, so they are
                // in place before showAd displays the view.
                splash.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Logger.info(getSlotIdForClick(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForClick(CsjSplashLoader.this) != null) {
                            getAdListenerForClicked(CsjSplashLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        // The close type i is logged, and the click-eye state is reported before
                        // any listener is told.
                        Logger.info(getSlotIdForCloseSecond(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                        // 开屏广告关闭事件
                        reportClickEyeState(CsjSplashLoader.this);

                        // Every close type ends with onAdClosed when a listener is set. Types 2
                        // and 4 also call onAdSkipped first. Any type other than 1 to 4 still
                        // closes, without a type-specific log.
                        if (i == 1) {
                            Logger.info(getSlotIdForCloseFirst(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerCheckForCloseFirst(CsjSplashLoader.this) != null) {
                                getAdListenerForCloseFirstAlt(CsjSplashLoader.this).onAdClosed();
                            }
                        } else if (i == 2
                                || i == 4) {
                            Logger.info(getSlotIdForSkip(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerCheckForSkip(CsjSplashLoader.this) != null) {
                                getAdListenerForSkip(CsjSplashLoader.this).onAdSkipped();
                                getAdListenerForCloseFirst(CsjSplashLoader.this).onAdClosed();
                            }
                        } else if (i == 3) {
                            Logger.info(getSlotIdForCloseThird(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getAdListenerCheckForCloseThird(CsjSplashLoader.this) != null) {
                                getAdListenerForCloseThird(CsjSplashLoader.this).onAdClosed();
                            }
                        } else {
                            if (getAdListenerCheckForCloseOther(CsjSplashLoader.this) != null) {
                                getAdListenerForCloseOther(CsjSplashLoader.this).onAdClosed();
                            }
                        }
                        // 点睛开启且未在动画中时释放资源
                        boolean isAnimating = SplashAdAnimator.getInstance().isAnimating;
                        if (useIcon && !isAnimating) {
                            SplashAdAnimator.getInstance().release();
                        }

                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Logger.info(getSlotIdForShow(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerCheckForShow(CsjSplashLoader.this) != null) {
                            getAdListenerForShow(CsjSplashLoader.this).onAdShow();
                        }
                    }
                });
            }

            // A render failure follows the same path as a load failure, and splashAd stays unset.
            @Override
            public void onSplashRenderFail(CSJSplashAd splash, CSJAdError csjAdError) {
                handleRenderFailure(CsjSplashLoader.this);
                handleRenderFailureMessage(CsjSplashLoader.this, csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + csjAdError.getMsg());
                Logger.info(getSlotIdForRenderFail(CsjSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    /**
     * Returns quietly if no ad has rendered or there is no container. Otherwise it attaches the
     * splash view to the container.
     */
    @Override
    public void showAd(Activity activity) {
        if (splashAd == null || viewState == null || viewState.getContainer() == null) {
            return;
        }
        splashAd.showSplashView(viewState.getContainer());
        if (useIcon) {
            Logger.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final CSJSplashAd finalSplashAd = splashAd;
            View splashView = finalSplashAd.getSplashView();
            if (splashView != null) {
                // The listener's enabled flag comes from viewState.isExpanded(), and it decides
                // whether the click-eye animation runs.
                ClickEyeListener clickEyeListener = new ClickEyeListener(activity, finalSplashAd, viewState.getContainer(), splashView, viewState.isExpanded());
                this.clickEyeListener = clickEyeListener;
                finalSplashAd.setSplashClickEyeListener(clickEyeListener);

                // Shared state for the animation: a soft reference to the ad, the splash view, the
                // view's on-screen location and the decor view size as the default size.
                clickEyeManager = SplashAdAnimator.getInstance();
                View decorView = activity.getWindow().getDecorView();
                // 记录开屏视图的位置与根视图尺寸，并计算点睛小窗尺寸
                clickEyeManager.splashAdRef = new SoftReference<>(finalSplashAd);
                clickEyeManager.splashView = splashView;
                splashView.getLocationOnScreen(clickEyeManager.location);
                clickEyeManager.defaultWidth = decorView.getWidth();
                clickEyeManager.defaultHeight = decorView.getHeight();
                Context context = SdkManager.getContext();
                // Takes the shorter display edge in pixels, whatever the orientation.
                int min = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                        context.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                // Uses the SDK's click-eye size in dp, converted to pixels, when it has one.
                // Otherwise the width is 30% of the short edge and the height is width times 16/9.
                // For example, a short edge of 1080 gives round(324.0) = 324 and round(5184 / 9.0)
                // = 576.
                if (splashAdRef != null && splashAdRef.get() != null
                        && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                    clickEyeManager.targetWidth = UiUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                    clickEyeManager.targetHeight = UiUtils.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                } else {
                    clickEyeManager.targetHeight = Math.round((clickEyeManager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                }
            }
        } else {
            Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the rendered splash ad, or null before render success.
     */
    @Override
    public Object getAdInstance() {
        return splashAd;
    }

    /**
     * Reads a field of splashAd, then a field of that object, then calls a method on the result
     * and uses its return as a JSONObject. The field and method names come from StringDecoder. Any
     * reflection failure leaves through the declared Throwable.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        Object splashAdImpl = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object mInnerAdImpl = ReflectUtils.reflect(splashAdImpl).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject result = ReflectUtils.reflect(mInnerAdImpl).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return result;
    }

    /**
     * Receives the SDK's click-eye events for one shown splash. It holds the activity only softly,
     * so a collected activity stops the animation from starting.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup splashContainer;
        public View splashView;
        /**
         * False means the listener still marks the animator as animating but never moves the view.
         */
        public boolean enabled = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup splashContainer, View splashView, boolean enabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.splashContainer = splashContainer;
            this.splashView = splashView;
            this.enabled = enabled;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator.getInstance().isAnimating = true;
            if (activityRef.get() == null || this.splashAd == null || splashContainer == null) {
                return;
            }
            if (!enabled) {
                return;
            }
            // Animates the splash view into the splash container. The callback receives this
            // listener and the ad.
            SplashAdAnimator.getInstance().animateIntoContainer(splashView, splashContainer, new SplashClickEyeCallback(this, splashAd));
        }

        @Override
        public void onSplashClickEyeClose() {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator splashAdAnimator = SplashAdAnimator.getInstance();
            boolean prevValue = splashAdAnimator.isAnimating;
            splashAdAnimator.release();
        }

        @Override
        public void onSplashClickEyeClick() {
            // A click on the small window is only logged here; the click is not passed to any
            // listener in this class.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
