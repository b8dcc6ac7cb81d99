/*
 * Adapts a KsAdSDK full-screen video ad to the BidAdLoader contract. onComplete hands loadSdkAd to
 * runWhenReady. On success the load callback keeps the first returned ad in fullScreenAd, applies
 * its media extras and calls adListener.onAdLoaded; otherwise it calls notifyLoadFailed and
 * records a fail message. doShow then plays the stored ad and forwards its playback events to
 * adListener, and getRawAdData pulls an AdInfo out of the stored ad by reflection. Every method
 * times its own body and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter2 extends BidAdLoader {
    /**
     * Assigned only in onFullScreenVideoAdLoad and stays null until a load succeeds, so doShow and
     * getRawAdData depend on a successful loadSdkAd having run first.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to BidAdLoader; this adapter keeps no copies and relies on
     * inherited members such as adListener and logTag.
     */
    public KsFullScreenVideoAdapter2(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState callback, String adUnitId) {
        super(context, request, item, listener, callback, adUnitId);
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Start of the timing pattern used in each method: the start time is taken here, and the
        // difference is computed after the real work.
        long currentTimeMillis = System.currentTimeMillis();
        // the SDK keeps the AdInfo in a private field, read it by reflection
        Field field = fullScreenAd.getClass().getDeclaredField(StringCipher.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so field.get would throw IllegalAccessException without this
        // call.
        field.setAccessible(true);
        // If a load has not succeeded, fullScreenAd is null and the getClass call above throws
        // NullPointerException, which leaves through the declared Throwable; a field of another
        // type fails this cast with ClassCastException.
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Prints only when the elapsed milliseconds exceed the fixed threshold; a call that takes
        // 3 ms gives l = 3, so nothing is printed.
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loading is not started here directly but passed as a method reference to the inherited
        // runWhenReady, which decides when loadSdkAd runs.
        runWhenReady(this::loadSdkAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, whatever state fullScreenAd is in.
        return true;
    }

    @Override
    public void doShow(Activity context) {
        long currentTimeMillis = System.currentTimeMillis();
        // If there is no ad, the SDK says it is no longer enabled, or no Activity is given,
        // nothing is shown and no adListener callback fires, so the caller gets no signal.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && context != null) {
            // 执行播放
            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 设置播放时的监听
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    // Each callback checks adListener for null, since a missing listener only
                    // means the event is logged and dropped.
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // A dismissal reports two events in a row, onClose first and then
                        // onAdClosed.
                        adListener.onClose();
                        adListener.onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Playback errors are logged with both SDK codes but are not forwarded to
                    // adListener.
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + i1);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger.info(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onStart();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394695L) {
                        System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // 展示广告
            fullScreenAd.showFullScreenVideoAd(context, videoConfig);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true even before any ad has loaded; doShow repeats its own null and isAdEnable
        // checks before playing.
        return true;
    }

    private void loadSdkAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request scene comes from the inherited buildScene, and both outcomes arrive
        // asynchronously through the listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {

                    @Override
                    public void onError(int i, String s) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The SDK error code and message are joined with decoded separators for
                        // the log line.
                        Logger.error(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                        // The failure is reported first and the message is recorded after it, so
                        // the stored message holds the code, a separator and the SDK's text.
                        notifyLoadFailed();
                        setFailMessage(i + StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394695L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.error(logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Only the first ad is used; a null list, an empty list or a null first
                        // element counts as a failure, and with two ads returned the second is
                        // ignored.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            fullScreenAd = list.get(0);
                            // Media extras from the loaded ad are handed to the inherited
                            // applyExtras before adListener learns that the load finished.
                            applyExtras(fullScreenAd.getMediaExtraInfo());
                            // 告诉对方加载完成了
                            if(adListener != null){
                                adListener.onAdLoaded();
                            }
                        } else {
                            // A success callback without a usable ad takes the same failure path
                            // as onError, but with a fixed message instead of an SDK code.
                            notifyLoadFailed();
                            setFailMessage(StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394695L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279394695L) {
                            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394695L) {
            System.out.println(l + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
