/*
 * Loads one feed ad through the KsAdSDK load manager, keeps it, and adds its view to the container
 * held by viewState when shown. onComplete builds a scene that asks for one ad sized to the
 * container width, then defers loadFeedAd through runWhenReady. The SDK callback stores the first
 * returned ad in feedAd, applies its media extras, mutes its video, builds interactionListener and
 * calls onAdLoaded on the shared listener. doShow relies on that stored state, so it does nothing
 * until a load has succeeded. Errors and empty results both call notifyLoadFailed and
 * setFailMessage, and the static helpers read or write this loader's fields for the anonymous
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * <p>快手feed流广告加载器
 */
public class KsFeedAdLoader extends BidAdLoader {
    /**
     * Set only through setFeedAd from a successful load callback and null before that; doShow
     * checks for null, getRawAdData does not.
     */
    private KsFeedAd feedAd;
    /**
     * Built in onFeedAdLoad and attached to feedAd both right after loading and again in doShow.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BidAdLoader; no request is made until onComplete runs.
     */
    public KsFeedAdLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem adPosItem, AdListener2 listener, ViewState viewState, String sceneName) {
        super(context, adLoader, adPosItem, listener, viewState, sceneName);
    }

    /**
     * 通过反射取出广告内部的 AdInfo
     */
    @Override
    public Object getRawAdData() throws Throwable {
        // Each method here wraps its work in this timing pattern: it prints the elapsed
        // milliseconds plus a decoded suffix only when they exceed the fixed constant, and never
        // changes the method's result.
        long startTime = System.currentTimeMillis();
        // The field name comes from StringDecoder and is looked up on the runtime class of feedAd;
        // a missing field throws NoSuchFieldException and a null feedAd throws
        // NullPointerException, both leaving through the throws Throwable clause.
        Field field = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets field.get read the field even when it is declared private.
        field.setAccessible(true);
        // A value that is not an AdInfo fails the cast with ClassCastException, while a null field
        // value is returned as null.
        AdInfo info = (AdInfo) field.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        // buildScene comes from the base class; asking for one ad matches onFeedAdLoad, which only
        // uses the first list element.
        KsScene.Builder builder = buildScene();
        builder.adNum(1);
        // The width is set only when a container exists and reports a non-zero width, as it does
        // after layout; otherwise the scene keeps whatever width buildScene gave it.
        if (viewState != null && viewState.getContainer() != null) {
            int width = viewState.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // The builder is captured and only built inside loadFeedAd, so the scene is fixed at the
        // moment runWhenReady runs the deferred call.
        runWhenReady(() -> {
            loadFeedAd(builder);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, so this loader always accepts being loaded ahead of
        // doShow.
        return true;
    }


    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Requires a loaded ad and an activity, and skips when the feed view already has a parent,
        // because ViewGroup.addView rejects a child that is already attached elsewhere.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                // Re-attaches the listener built at load time just before the view is placed in
                // the container.
                feedAd.setAdInteractionListener(interactionListener);
                viewState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        // The outcome arrives through this listener rather than as a return value, so all work
        // after the request happens in onError or onFeedAdLoad.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String errorMsg) {
                long startTime = System.currentTimeMillis();
                // Logs the code and message, marks the load failed, then stores the code, a
                // decoded separator and the message as failure text; a code of 40003 produces the
                // text 40003, then the separator, then the message.
                Logger.error(getErrorTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                onFeedError(KsFeedAdLoader.this);
                reportError(KsFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long startTime = System.currentTimeMillis();
                Logger.error(getLoadTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element matters: a null list, an empty list and a list whose
                // first entry is null all take the empty-feed branch below.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFeedAd(KsFeedAdLoader.this, adList.get(0));
                    // Extras from the ad go to the base class applyExtras before anything else
                    // reads them, and video sound is switched off for the new ad.
                    applyExtras(getFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    getFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);

                    // The listener is stored in the field first and read back through
                    // getInteractionListener below, so the same instance is attached here and
                    // again in doShow.
                    setInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        /**
                         * 用户点击不喜欢时回调，通知广告关闭
                         */
                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(getDislikeTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getDislikeListener and getCloseListener both return loader.listener,
                            // so this null check guards the onAdClosed call that follows.
                            if (getDislikeListener(KsFeedAdLoader.this) != null) {
                                getCloseListener(KsFeedAdLoader.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709279394696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * 广告曝光回调
                         */
                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(getShowTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // As with dislike, the checked getter and the called getter return the
                            // same listener field, so onAdShowed runs only when a listener exists.
                            if (getShowListener(KsFeedAdLoader.this) != null) {
                                getShowCallback(KsFeedAdLoader.this).onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709279394696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Download tips dialog events are accepted but only run the timing
                        // pattern; nothing is logged and the listener is not told.
                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709279394696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709279394696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            Logger.info(getClickTag(KsFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // onAdClicked reaches the listener only when it is non-null, by the
                            // same paired-getter check as the other events.
                            if (getClickListener(KsFeedAdLoader.this) != null) {
                                getClickCallback(KsFeedAdLoader.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709279394696L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });

                    // Attaching here as well as in doShow means the stored ad carries the listener
                    // from the moment it is set.
                    getFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // onAdLoaded fires only after feedAd and interactionListener are both set, so
                    // a listener that reacts by calling doShow finds everything in place.
                    if (getLoadListener(KsFeedAdLoader.this) != null) {
                        getLoadedListener(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // An empty result is reported like an error, with notifyLoadFailed and a
                    // decoded fixed message, but without any SDK error code.
                    onEmptyFeed(KsFeedAdLoader.this);
                    reportEmptyFeed(KsFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as onFeedError: both only call the base class notifyLoadFailed on the given
     * loader.
     */
    public static void onEmptyFeed(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onFeedError(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same effect as reportError: both hand the message to setFailMessage on the given loader.
     */
    public static void reportEmptyFeed(KsFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportError(KsFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setFailMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * From here on each static helper reads or writes one field of the given loader; all tag
     * getters return loader.tag and all listener getters return loader.listener, so the paired
     * check-then-call uses in the callbacks test and use one object.
     */
    public static String getLoadTag(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getLoadListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getLoadedListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getShowListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getShowCallback(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getDislikeTag(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Overwrites any earlier ad on the loader and returns the same ad it was given.
     */
    public static KsFeedAd setFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        long startTime = System.currentTimeMillis();
        loader.feedAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Overwrites the stored interaction listener and returns the same listener it was given.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdLoader loader, KsFeedAd.AdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        loader.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null until a load has succeeded, so callers in onFeedAdLoad only use it after
     * setFeedAd.
     */
    public static KsFeedAd getFeedAd(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd ad = loader.feedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static AdListener2 getDislikeListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getErrorTag(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getClickListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getClickCallback(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getShowTag(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getCloseListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener last stored by setInteractionListener, or null before the first
     * successful load.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener listener = loader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

}
