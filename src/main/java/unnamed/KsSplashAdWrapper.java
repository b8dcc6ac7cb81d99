/*
 * Wraps a KsAdSDK splash-screen ad in the BidAdLoader lifecycle. onComplete hands requestSplashAd
 * to runWhenReady. The load callback then either stores the returned KsSplashScreenAd in splashAd
 * and tells the inherited listener it loaded, or releases the wrapper and reports a load failure.
 * showAd later asks the stored ad for its view, wiring SDK interaction events to the same
 * listener, and adds that view to the view state's container. splashAd is the shared state: showAd
 * does nothing and getRawAdData throws until a successful load has set it. The public static
 * accessors taking a wrapper are what the anonymous callbacks use to reach tag, listener, release
 * and failure reporting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * The splash loader for this SDK, built on BidAdLoader. Loading, event forwarding and view
 * placement live here, while tag, listener, viewState, release and failure notification come from
 * the superclass.
 */
public class KsSplashAdWrapper extends BidAdLoader {

    /**
     * Holds the ad from the last non-null onSplashScreenAdLoad and is null before that. It is
     * written only through setSplashAd, and it is read by showAd, renderSplashView, getRawAdData
     * and getSplashAd.
     */
    private KsSplashScreenAd splashAd;

    /**
     * All six arguments go unchanged to the BidAdLoader constructor, and this class keeps no
     * copies of its own. The later code reads viewState, tag and listener as inherited fields.
     */
    public KsSplashAdWrapper(Context ctx, AdLoaderBase apiCaller, PositionConfigBean.PositionConfigItem config, AdListener2 listener, ViewState viewState, String appId) {
        super(ctx, apiCaller, config, listener, viewState, appId);
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Answers true on every call, whether or not an ad has been loaded yet.
        return true;
    }

    /**
     * Returns the first AdInfo of the ad's internal AdTemplate, or null when there is no template
     * or its list is empty. With declared Throwable, a missing field, a failed cast, or a null
     * splashAd before any load surfaces to the caller as an exception rather than a null result.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告模板
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lifts Java access checks so that field.get can read a field that is not
        // public.
        field.setAccessible(true);
        // field.get returns Object, and the cast throws ClassCastException if the field holds
        // anything other than an AdTemplate.
        AdTemplate template = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Only index 0 is ever taken: a list holding three AdInfo entries yields the first, and an
        // empty list leaves adInfo null.
        if(template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes requestSplashAd as a method reference instead of calling it. The load starts only
        // when runWhenReady runs it, so onComplete itself returns before any request is made.
        runWhenReady(this::requestSplashAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildScene() and registers an anonymous listener. Results arrive
     * only through onError or onSplashScreenAdLoad, and this method returns nothing about the
     * outcome.
     */
    private void requestSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs under the error tag with the numeric code and message, joined by decoded
                // text fragments.
                Logger.error(KsSplashAdWrapper.getErrorTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Releases the wrapper before the failure is recorded and announced, so the
                // release has already happened by the time notifyLoadFailed runs.
                KsSplashAdWrapper.closeSplash(KsSplashAdWrapper.this);
                // The failure message is the code, a decoded separator, then msg. For example,
                // code 40003 with msg "no fill" becomes "40003", the separator, then "no fill".
                KsSplashAdWrapper.reportLoadError(KsSplashAdWrapper.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int code) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ad);
                // On the null branch the method returns before setSplashAd, so splashAd keeps
                // whatever value it had before this callback.
                if (ad == null) {
                    KsSplashAdWrapper.releaseAd(KsSplashAdWrapper.this);
                    // Reports through the same setFailMessage-then-notifyLoadFailed pair as
                    // onError, only with a fixed decoded message instead of a code and text.
                    KsSplashAdWrapper.reportEmptyLoad(KsSplashAdWrapper.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394698L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                KsSplashAdWrapper.setSplashAd(KsSplashAdWrapper.this, ad);
                // Reads the media extra info back from the just-stored ad. It runs before
                // onAdLoaded, so whatever applyExtras records is in place when the listener hears
                // of the load.
                applyExtras(KsSplashAdWrapper.getSplashAd(KsSplashAdWrapper.this).getMediaExtraInfo());
                // The guard and the call both read wrapper.listener. A null listener skips the
                // notification without any error, while the ad stays stored.
                if(KsSplashAdWrapper.getLoadedGuard(KsSplashAdWrapper.this) != null) {
                    KsSplashAdWrapper.getLoadedListener(KsSplashAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // 当所持有的 splashAd 不为空的时候展示
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            renderSplashView(activity, viewState.getContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 辅助展示开屏广告view
     * @param activity 展示所需要的activity
     * @param container 用于承载广告view的容器
     */
    private void renderSplashView(Activity activity, ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        // Maps SDK events onto AdListener2. A click becomes onAdClicked, show start becomes
        // onAdShow, and both skip and show end become onAdClosed. A show error goes to the
        // inherited onShowFailed, and the three download-tip dialog events are ignored.
        final KsSplashScreenAd.SplashScreenAdInteractionListener spListener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getClickTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // As in the load path, every forwarded event first checks that listener is
                // non-null and is dropped silently when it is not.
                if(KsSplashAdWrapper.getClickGuard(KsSplashAdWrapper.this) != null) {
                    KsSplashAdWrapper.getClickListener(KsSplashAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getShowStartTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(KsSplashAdWrapper.getShowStartGuard(KsSplashAdWrapper.this) != null) {
                    KsSplashAdWrapper.getShowStartListener(KsSplashAdWrapper.this).onAdShow();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getSkipTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(KsSplashAdWrapper.getSkipGuard(KsSplashAdWrapper.this) != null) {
                    // A skip produces the same onAdClosed call as a normal show end, so the
                    // listener cannot tell the two apart.
                    KsSplashAdWrapper.getSkipListener(KsSplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getShowErrorTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Unlike the other events, this one has no listener check and goes straight to the
                // inherited onShowFailed. The message is the code, a space, then msg, so code 2
                // with msg "timeout" becomes "2 timeout".
                onShowFailed(code + " " + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(KsSplashAdWrapper.getShowEndTag(KsSplashAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(KsSplashAdWrapper.getShowEndGuard(KsSplashAdWrapper.this) != null) {
                    KsSplashAdWrapper.getShowEndListener(KsSplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394698L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // The view is created only here, with spListener attached. The listener therefore receives
        // events only for views built through showAd.
        final View view = splashAd.getView(activity, spListener);
        // A null view leaves the container untouched and reports no failure.
        if (view != null) {
            // addView appends to whatever children the container already holds. Nothing is removed
            // first.
            container.addView(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited tag field. getShowStartTag, getClickTag, getShowEndTag,
     * getShowErrorTag, getSkipTag and getErrorTag return that same field, so every log line from
     * this class uses one tag.
     */
    public static String getTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener field. Every other *Listener and *Guard accessor below
     * returns the same reference, so each guard check and the call after it look at one object.
     */
    public static AdListener2 getLoadedListener(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowStartListener(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowStartTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowEndTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getShowEndListener(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowErrorTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getSkipListener(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getSkipTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the inherited release. releaseAd does the same thing, and the two differ only in which
     * callback uses them: onError uses this one, the null-ad branch uses releaseAd.
     */
    public static void closeSplash(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the message before notifyLoadFailed runs, so the message is in place when the
     * failure is announced. reportLoadError has an identical body.
     */
    public static void reportEmptyLoad(KsSplashAdWrapper wrapper, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.setFailMessage(errorMsg);
        wrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onError with a code-and-message string, while reportEmptyLoad serves the null-ad
     * case. Their effects are the same.
     */
    public static void reportLoadError(KsSplashAdWrapper wrapper, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.setFailMessage(errorMsg);
        wrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getErrorTag(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void releaseAd(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.release();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, which is null until a non-null ad has been loaded.
     */
    public static KsSplashScreenAd getSplashAd(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd splashAd = wrapper.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Stores the ad and hands back the same argument. The load callback ignores the return value
     * and reads the ad again through getSplashAd.
     */
    public static KsSplashScreenAd setSplashAd(KsSplashAdWrapper wrapper, KsSplashScreenAd splashAd) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.splashAd = splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Like the other guards, returns wrapper.listener. It exists only so the load callback can
     * null-check before getLoadedListener is used.
     */
    public static AdListener2 getLoadedGuard(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickGuard(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowStartGuard(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getShowEndGuard(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipGuard(KsSplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = wrapper.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394698L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
