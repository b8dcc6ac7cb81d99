/*
 * Wraps one ad component, built by the component manager's ad provider, and lets callers load,
 * preload, request and show ads through it. Component callbacks pass through an inner forwarding
 * listener before they reach the caller's listener. That listener shares this loader's handler,
 * timeout flag, pending tip text and pending dialog config. A timed request reports a failure if
 * nothing arrives in time, and the flag then drops the component's next close or failure so the
 * caller does not get both. On display, the pending tip and dialog are shown over the top activity
 * and cleared.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

// 广告加载器：包装广告组件，转发回调，并处理展示前的超时
public class AdLoader3 {
    private final AdComponent adComponent;
    private ForwardingAdListener listener;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the loader, so the
     * loader must be created on a thread that has one. All timeout callbacks run there.
     */
    private Handler handler = new Handler();
    /**
     * Set by notifyTimeout after it reports a failure. The forwarding listener reads it and clears
     * it while dropping the next close or failure from the component.
     */
    private boolean timedOut = false;
    /**
     * Along with tipText, this is set by the show methods and consumed, then set to null, by the
     * next display callback, so each is used for at most one display.
     */
    private com.syvetor.web.view.webdialog.Dialog2.Config dialogConfig = null;
    private String tipText;

    /**
     * Builds the component from the given params but registers no listener, so listener stays
     * null. The timeout and the simulated callbacks below then report nothing.
     */
    public AdLoader3(AdConfig3 adParams) {
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
    }

    public AdLoader3(Context context, String adPositionId, AdListener5 listener) {
        AdConfig3 adParams = new AdConfig3();
        adParams.setContext(context);
        adParams.setPositionId(adPositionId);
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
        // Callbacks reach the caller only through this wrapper, which applies the timeout and
        // display handling before forwarding.
        this.listener = new ForwardingAdListener(adComponent, listener);
        adComponent.setAdListener(this.listener);
    }

    public AdLoader3(Context context, String adPositionId, ViewGroup container, AdListener5 listener) {
        AdConfig3 adParams = new AdConfig3();
        adParams.setContext(context);
        adParams.setPositionId(adPositionId);
        // Same as the three-argument constructor except that the params also carry the container
        // view for the banner.
        adParams.setBannerContainer(container);
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
        this.listener = new ForwardingAdListener(adComponent, listener);
        adComponent.setAdListener(this.listener);
    }

    public AdLoader3(AdConfig3 adParams, AdListener5 listener) {
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
        this.listener = new ForwardingAdListener(adComponent, listener);
        adComponent.setAdListener(this.listener);
    }

    /**
     * Preloads with a separate component that no loader keeps. A delay of zero or less preloads at
     * once; a positive delay runs the same work through MainThreadExecutor after that many
     * milliseconds.
     */
    public static void preloadAd(AdConfig3 adParams, int delay) {
        if (delay > 0) {
            MainThreadExecutor.runDelayed(() -> {
                AdComponent preloadComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
                preloadComponent.preload();
            }, delay);
            return;
        }
        AdComponent preloadComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(adParams);
        preloadComponent.preload();
    }

    /**
     * Non-static inner class, so each instance reaches the enclosing loader's handler, flag, tip
     * and dialog state. The wrapped listener must be non-null, because every callback calls it
     * after the base class method.
     */
    public class ForwardingAdListener extends AdListener5 {
        private final AdListener5 wrappedListener;
        private final AdComponent adComponentRef;

        public ForwardingAdListener(AdComponent component, AdListener5 listener) {
            this.adComponentRef = component;
            this.wrappedListener = listener;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            wrappedListener.onAdLoaded();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            wrappedListener.onAdExposed();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            // Any close cancels the pending timeout. Trace: showWithTimeout(3000) gets nothing for
            // 3 s, so notifyTimeout reports a failure and sets the flag. When the component then
            // closes, the flag is reset to false and the close is dropped, so the caller saw only
            // the failure.
            getHandler().removeCallbacksAndMessages(null);
            // 已按超时处理过的回调不再转发
            if (isTimedOut()) {
                setTimedOut(false);
                return;
            }
            wrappedListener.onAdClosed();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            wrappedListener.onAdClicked();
        }

        @Override
        public void onAdSkipped() {
            super.onAdSkipped();
            wrappedListener.onAdSkipped();
        }

        @Override
        public void onAdFailed(String reason) {
            super.onAdFailed(reason);
            // When notifyTimeout calls this, the flag is still false, so the timeout failure
            // itself is forwarded. Only a failure arriving after it is dropped.
            getHandler().removeCallbacksAndMessages(null);
            if (isTimedOut()) {
                setTimedOut(false);
                return;
            }
            wrappedListener.onAdFailed(reason);
        }

        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            wrappedListener.onAdRewarded();
        }

        @Override
        public void onAdStarted() {
            super.onAdStarted();
            wrappedListener.onAdStarted();
        }

        @Override
        public void onAdDownloadStart() {
            super.onAdDownloadStart();
            wrappedListener.onAdDownloadStart();
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();
            // A display cancels the pending timeout, but the flag is not read here, so a display
            // that comes after a timeout is still forwarded.
            getHandler().removeCallbacksAndMessages(null);
            // Counts displays per position ID in PrefsStore; skipped when the params or the ID is
            // null.
            if (adComponentRef.getAdParams() != null && adComponentRef.getAdParams().getPositionId() != null) {
                PrefsStore.INSTANCE.incrementCountFor(adComponentRef.getAdParams().getPositionId());
            }

            if (!TextUtils.isEmpty(getTipText())) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView tipView = new AdTipView(topActivity);
                    tipView.setup(getAdParams().getPositionId(), getTipText(), null);
                    tipView.show(getAdParams().getPositionId());
                }
                // Cleared even when there is no top activity, so a tip never carries over to a
                // later display.
                setTipText(null);
            }

            if (getDialogConfig() != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    Dialog2 dialog = new Dialog2(topActivity);
                    dialog.show(getDialogConfig());
                }
                // The dialog config follows the same one-shot rule as the tip.
                setDialogConfig(null);
            }

            wrappedListener.onAdDisplayed();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            wrappedListener.onAdDismissed();
        }

        @Override
        public void onAdError(RecordInfo info) {
            super.onAdError(info);
            wrappedListener.onAdError(info);
        }
    }

    public void pauseAd() {
        adComponent.pause();
    }

    /**
     * Preloads only when AdConfigManager has preloading enabled; otherwise does nothing.
     */
    public void loadAdIfAllowed() {
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            adComponent.preload();
        }
    }

    public void load() {
        adComponent.load();
    }

    public AdConfig3 getAdParams() {
        return adComponent.getAdParams();
    }

    public AdInfo getAdInfo() {
        return adComponent.getAdInfo();
    }

    public void onResume() {
        adComponent.onResume();
    }

    public boolean isReady() {
        return adComponent.isReady();
    }

    public void showWithDefaultTimeout() {
        // The default timeout is 5000 ms.
        showWithTimeout(5000L);
    }

    public void showWithTimeout(long timeoutMS) {
        // Drops a timeout left from an earlier call so it cannot fire during this request.
        handler.removeCallbacksAndMessages(null);

        // 调试模式下按配置直接模拟回调
        if (DebugConfig.isDebug()) {
            // In debug mode, a configured property can replace the real request with a simulated
            // close after 2000 ms. In that case no request is made and no timeout is posted.
            String propertyValue = MediaStoreProperties.getInstance().getProperty(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadExecutor.runDelayed(this::notifyShow, 2000L);
                return;
            }
        }

        // When the debug switch is on, the request is replaced by a simulated failure after 2000
        // ms.
        if (DebugConfig.isDebug() && DramaDebug.getSwitchValue()) {
            MainThreadExecutor.runDelayed(this::notifyFailed, 2000L);
            return;
        }

        adComponent.requestAd();
        // Reset before posting the timeout. A flag left set by an earlier timeout with no close or
        // failure after it would otherwise drop this request's first real result.
        timedOut = false;
        // Any display, close or failure callback cancels this, and so does each show method.
        // Otherwise it fires after timeoutMS.
        handler.postDelayed(this::notifyTimeout, timeoutMS);
    }

    /**
     * Calls the forwarding listener while the flag is still false, so the failure reaches the
     * caller and the handler is cleared. Setting the flag afterwards marks the component's next
     * close or failure to be dropped. With no listener, only the flag is set.
     */
    private void notifyTimeout() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Shows the tip inside a dialog with a duration of -1 rather than as a tip view, and leaves
     * tipText as it is. In debug mode, the property check can replace showing with a simulated
     * display and click after 1 ms.
     */
    public void showDialogWithTip(Activity activity, String tip) {
        // Each show method first cancels any pending timeout, so once the caller shows the ad, the
        // earlier request can no longer time out.
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug()) {
            String propertyValue = MediaStoreProperties.getInstance().getProperty(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadExecutor.runDelayed(this::closeAd, 1L);
                return;
            }
        }
        dialogConfig = new Dialog2.Config();
        dialogConfig.duration = -1L;
        dialogConfig.message = tip;
        adComponent.show(activity);
    }

    public void showAdWithoutTip(Activity activity) {
        showAd(activity, null);
    }

    public void showAd(Activity activity, String tip) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug()) {
            String propertyValue = MediaStoreProperties.getInstance().getProperty(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadExecutor.runDelayed(this::destroyAd, 1L);
                return;
            }
        }
        // Saved for the display callback, which shows it as a tip view over the top activity; a
        // null or empty tip shows none. Any pending dialog config stays in place.
        tipText = tip;
        adComponent.show(activity);
    }

    public void showDialog(Activity activity, String tip, com.syvetor.web.view.webdialog.Dialog2.Config config) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug()) {
            String propertyValue = MediaStoreProperties.getInstance().getProperty(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (propertyValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                MainThreadExecutor.runDelayed(this::dismissAd, 1L);
                return;
            }
        }
        tipText = tip;
        // Unlike showAd, this queues both a tip and a caller-supplied dialog config for the next
        // display.
        dialogConfig = config;
        adComponent.show(activity);
    }

    private void notifyFailed() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Simulates a display and then a click through the forwarding listener, so the display side
     * effects run too. The position counter goes up and any tip or dialog still pending is shown.
     * closeAd and destroyAd do the same.
     */
    private void dismissAd() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdClicked();
        }
    }

    private void closeAd() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdClicked();
        }
    }

    private void destroyAd() {
        if (listener != null) {
            listener.onAdDisplayed();
            listener.onAdClicked();
        }
    }

    /**
     * Simulated close. It passes through the forwarding listener, so it also clears the handler
     * and is dropped if the timeout flag is set.
     */
    private void notifyShow() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    /**
     * Returns the forwarding wrapper, not the listener the caller passed in.
     */
    public AdListener5 getAdListener() {
        return listener;
    }

    public void setAdListener(AdListener5 adListener) {
        // Replaces the wrapper. The new one is stored in the component's params, rather than
        // passed to the component's setAdListener as the constructors do.
        listener = new ForwardingAdListener(adComponent, adListener);
        adComponent.getAdParams().setAdListener(listener);
    }

    public void release() {
        adComponent.release();
    }

    private boolean isTimedOut() {
        return timedOut;
    }

    private void setTimedOut(boolean value) {
        timedOut = value;
    }

    private Handler getHandler() {
        return handler;
    }

    private com.syvetor.web.view.webdialog.Dialog2.Config getDialogConfig() {
        return dialogConfig;
    }

    private void setDialogConfig(com.syvetor.web.view.webdialog.Dialog2.Config config) {
        dialogConfig = config;
    }

    private String getTipText() {
        return tipText;
    }

    private void setTipText(String text) {
        tipText = text;
    }
}
