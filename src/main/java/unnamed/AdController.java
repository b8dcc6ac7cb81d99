/*
 * Wraps one ad position's request manager behind a controller. The constructors build a forwarding
 * listener and hand it to AdRequestManager2. Events raised by the manager then reach one
 * replaceable listener and any number of added ones. Most public methods delegate straight to the
 * manager. onResume and onPause first record the resumed flag, then ask the AdPreloader singleton
 * to load for this controller. When that load reports false, they post a manager call to the main
 * thread: setupFlags128 after resume, reinitialize after pause.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    /**
     * Assigned last in the constructor, once the forwarding listener exists. Every other public
     * method of the controller works through it.
     */
    private final AdRequestManager2 presenter;

    /**
     * Single replaceable slot, set by the four-argument constructor or setListener. It may stay
     * null.
     */
    private AdListener listener;
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot. A listener added during a dispatch
     * is first called on the next event.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * False until onResume runs, and changed only by onResume and onPause. isResumed reads it.
     */
    private boolean resumed = false;

    /**
     * Uses a fresh ViewState and no field listener. Events then reach only listeners added later.
     */
    public AdController(Context context, @NonNull StringHolder placementId) {
        this(context, placementId, new ViewState(), null);
    }

    public AdController(Context context, @NonNull StringHolder placementId, ViewState callback) {
        this(context, placementId, callback, null);
    }

    public AdController(Context context, @NonNull StringHolder placementId, ViewState callback, AdListener listener) {
        this.listener = listener;
        // Forwards every event to the current listener field and then to all added listeners
        AdListener myAdListener = new AdListener() {

            // onAdExposure, onAdInfoUpdated and onAdShowFailed have empty bodies, so these three
            // events reach no listener.
            @Override
            public void onAdExposure() {

            }

            @Override
            public void onAdShowed() {
                // The field is read at dispatch time, so setListener after construction redirects
                // later events. The field listener is always called before the added ones.
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdShowed();
                }
                for (AdListener l : listeners) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onAdShowInfo(TaggedValue adInfo) {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdShowInfo(adInfo);
                }
                for (AdListener l : listeners) {
                    l.onAdShowInfo(adInfo);
                }
            }

            @Override
            public void onVideoFinish() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onVideoFinish();
                }
                for (AdListener l : listeners) {
                    l.onVideoFinish();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdClicked();
                }
                for (AdListener l : listeners) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdController.this.presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdLoaded();
                }
                for (AdListener l : listeners) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onRewardFinish() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onRewardFinish();
                }
                for (AdListener l : listeners) {
                    l.onRewardFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onStimulateSuccess();
                }
                for (AdListener l : listeners) {
                    l.onStimulateSuccess();
                }
            }

            @Override
            public void onAdInfoUpdated(TaggedValue adInfo) {

            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdController.this.presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdFailed(msg);
                }
                for (AdListener l : listeners) {
                    l.onAdFailed(msg);
                }
            }

            @Override
            public void onAdClosed() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onAdClosed();
                }
                for (AdListener l : listeners) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onAdShowFailed(AdError2 error) {

            }

            @Override
            public void onSkippedVideo() {
                if (AdController.this.listener != null) {
                    AdController.this.listener.onSkippedVideo();
                }
                for (AdListener l : listeners) {
                    l.onSkippedVideo();
                }
            }
        };
        // The manager receives myAdListener, so anything it reports passes through the fan-out
        // above.
        presenter = new AdRequestManager2(context, placementId, callback, myAdListener);
    }


    /**
     * Duplicates are kept, so a listener added twice receives each event twice.
     */
    public void addListener(AdListener listener) {
        listeners.add(listener);
    }

    /**
     * The flag is set before the preload request, so isResumed is already true while the load
     * runs.
     */
    public void onResume() {
        resumed = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdPreloader.getInstance().load(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                // success is unboxed here, so the callback must pass a non-null Boolean.
                if (success) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String result = presenter.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String result = presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Only a false result reaches this call. A method reference bound to presenter
                    // is posted, so setupFlags128 runs on the main thread.
                    MainThreadExecutor.runOnMainThread(presenter::setupFlags128);
                }
            }
        });
    }

    public void releaseAd() {
        presenter.postInit();
    }

    public void refreshAd() {
        presenter.reinitialize();
    }

    /** Shows the loaded ad of the position with the controller's own view state. */
    public void showAd() {
        showAd(null, presenter.getCallback());
    }

    /**
     * The activity and view state go to the manager unchanged. The no-argument overload passes a
     * null activity.
     */
    public void showAd(Activity activity, ViewState callback) {
        presenter.showAd(activity, callback);
    }

    public void dismissAd() {
        presenter.showDebugToast();
    }

    public AdLoader getAdLoader() {
        return presenter.getCurrentLoader();
    }


    public boolean isResumed() {
        return resumed;
    }

    public void pauseAd() {
        presenter.closeAd();
    }

    public AdConfig getAdInfo() {
        return presenter.getLoaderDetail();
    }

    /**
     * Clears the flag, then requests the same preload as onResume. A false result here posts
     * reinitialize instead, the same manager call refreshAd makes directly.
     */
    public void onPause() {
        resumed = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdPreloader.getInstance().load(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String result = presenter.getPlacementId() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String result = presenter.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Runs on the main thread, unlike refreshAd, which calls reinitialize on the
                    // caller's thread.
                    MainThreadExecutor.runOnMainThread(presenter::reinitialize);
                }
            }
        });
    }

    public void attachActivity(Activity context) {
        presenter.requestLoad(context);
    }

    public String getPlacementId() {
        return presenter.getPlacementId();
    }

    /**
     * Every call passes -1 as the second argument. attachActivity uses requestLoad instead.
     */
    public void loadAd(Activity context) {
        presenter.loadAd(context, -1);
    }

    /**
     * Null is allowed, because each dispatch checks the field before calling it.
     */
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void recycle() {
        presenter.applyLoader();
    }

    /**
     * Returns the same ViewState that the no-argument showAd passes to the manager.
     */
    public ViewState getConfig() {
        return presenter.getCallback();
    }
}
