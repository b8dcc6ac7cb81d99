/*
 * Wraps a CpuAdView content feed for embedding in a screen. createView builds a FrameLayout
 * container, then loadAd creates the ad view, starts its data request and adds it to that
 * container. A listener relays the view's error, impression and click events to the optional
 * loading callback, sends reports through ReportUtil, records clicks with ActivityDurationTracker,
 * and forwards each event to the listener from config.getTemplateConfig(). pause, resume, reload,
 * onKeyBackDown and destroy do nothing until createView has made the ad view.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

/**
 * 百度内容联盟 CpuAdView 的控制器
 */
public final class BaiduAdController implements LoadingAware {

    private static final String DECODED_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Supplies the source id, channel id, web request, report content and event listener; it is
     * read again at each callback, not cached.
     */
    private final ContentRequestBuilder2 config;
    private FrameLayout container;
    /**
     * May stay null; every use is guarded, so events that arrive before setLoading only skip the
     * state change.
     */
    private PluginViewState loadingCallback;
    private CpuAdView adView;
    /**
     * Set true at each loadAd and cleared by the first content impression, so each load sends
     * exactly one extra report.
     */
    private boolean contentPending;

    public BaiduAdController(ContentRequestBuilder2 config) {
        this.config = config;
    }


    private void loadAd(Context context) {
        contentPending = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String errMsg) {
                Logger.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + errMsg);
                if (loadingCallback != null) {
                    // On a load error the loading callback is put into an error state before the
                    // outside listener hears of it.
                    loadingCallback.changeError(0);
                }
                AdEventListener2 eventListener = config.getTemplateConfig();
                if (eventListener != null) {
                    eventListener.loadDataError(errMsg);
                }
            }

            @Override
            public void onAdImpression(String message) {
                if (loadingCallback != null) {
                    // Both ad and content impressions move the loading callback to state 4, so
                    // whichever arrives first ends the loading display.
                    loadingCallback.changeLoading(4);
                }
                Logger.traceTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + message);
                AdEventListener2 eventListener = config.getTemplateConfig();
                if (eventListener != null) {
                    eventListener.onAdImpression(message);
                }
            }

            @Override
            public void onAdClick() {
                Logger.traceTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                //记录广告被点击
                ActivityDurationTracker.setConfig(config.getConfig());
                AdEventListener2 eventListener = config.getTemplateConfig();
                if (eventListener != null) {
                    eventListener.onAdClick();
                }
            }

            @Override
            public void onContentImpression(String message) {
                if (loadingCallback != null) {
                    loadingCallback.changeLoading(4);
                }
                Logger.traceTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + message);
                // The message is read as the number of impressions and falls back to 1 when it is
                // null or not a number; "3" gives three reports, "abc" one, and "0" or a negative
                // value none from the loop.
                int count = 1;
                try {
                    count = Integer.parseInt(message);
                } catch (Exception ignore) {
                }
                // 首次曝光时额外上报一次
                if (isPending(BaiduAdController.this)) {
                    ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(config.getConfig()).send();
                    setPending(BaiduAdController.this, false);
                }
                // With contentPending still set and message "2", one extra report plus two loop
                // reports are sent, three in all; later impressions send only the loop reports.
                for (int i = 0; i < count; i++) {
                    ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(config.getConfig()).send();
                }
                AdEventListener2 eventListener = config.getTemplateConfig();
                if (eventListener != null) {
                    eventListener.onContentImpression(message);
                }
            }

            @Override
            public void onContentClick() {
                Logger.traceTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                // Content clicks are reported here, whereas onAdClick above only records the click
                // and notifies the listener.
                ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(config.getConfig()).send();
                //记录广告被点击
                ActivityDurationTracker.setConfig(config.getConfig());
                AdEventListener2 eventListener = config.getTemplateConfig();
                if (eventListener != null) {
                    eventListener.onContentClick();
                }
            }

            @Override
            public void onExitLp() {

            }

            @Override
            public void onLpContentStatus(Map<String, Object> status) {

            }
        };
        // The listener above is bound before the request starts, so no early callback is missed.
        adView = new CpuAdView(context,
                config.getSourceId(),
                config.parseChannelId(),
                config.buildWebAdRequest(),
                listener);

        // Data is requested before the view is added; createView always sets container before
        // calling loadAd.
        adView.requestData();
        if (container != null) {
            container.addView(adView);
        }
    }

    /**
     * Static accessors take the controller explicitly; setPending returns the value it stored.
     */
    public static boolean setPending(BaiduAdController controller, boolean pending) {
        controller.contentPending = pending;
        return pending;
    }

    public static boolean isPending(BaiduAdController controller) {
        return controller.contentPending;
    }

    public static PluginViewState getLoadingCallback(BaiduAdController controller) {
        return controller.loadingCallback;
    }

    public void pause() {
       if(adView != null)
           adView.onPause();
    }

    public void resume(){
        if(adView != null)
            adView.onResume();
    }

    public CpuAdView getAdView(){
        return adView;
    }

    /**
     * Requests again on the same view without resetting contentPending, so no extra
     * first-impression report follows a reload.
     */
    public void reload(){
        if(adView != null)
            adView.requestData();
    }

    /**
     * Returns false while no ad view exists; otherwise returns whether the ad view handled the
     * back key.
     */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
       return adView != null && adView.onKeyBackDown(keyCode, event);
    }


    public void destroy(){
        if(adView != null)
            adView.onDestroy();
    }

    /**
     * Each call makes a new container and a new ad view and replaces the stored references to
     * both.
     */
    public View createView(Context context) {
        container = new FrameLayout(context);
        loadAd(context);
        return container;
    }

    public static ContentRequestBuilder2 getConfig(BaiduAdController controller) {
        return controller.config;
    }

    @Override
    public void setLoading(PluginViewState loadingCallback) {
        // Stored only; the callback is read when events arrive, so it can be set before or after
        // createView.
        this.loadingCallback = loadingCallback;
    }
}
