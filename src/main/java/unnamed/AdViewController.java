/*
 * Binds one ad load to a container view. The constructor resolves the hosting Activity, creates an
 * AdRequestManager2 with a ViewState that carries the container, and registers a listener on it.
 * When the loader reports loaded, the listener asks it to load for that Activity. When the ad is
 * ready, the listener records the container's last child as adView. When the ad closes, the
 * listener passes the ad info to the removal listener. retryLoad either shows the recorded view or
 * reinitializes the loader up to a cap, and destroy drops the loader, view and listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

public final class AdViewController {

    /**
     * retryLoad tests retryCount > MAX_RETRY before incrementing, so the loader is reinitialized
     * at counts 0 through 5, which is six times; at count 6 it stops.
     */
    private final static int MAX_RETRY = 5;
    private ContentBaiduInfoItemXmView.AdRemoveListener listener;
    private View adView;
    /**
     * Stays null when no Activity is found and is set to null by destroy; the callbacks check it
     * so that events arriving after destroy do nothing.
     */
    private AdRequestManager2 adLoader;

    private int retryCount = 0;

    public AdViewController(ViewGroup container, StringHolder2 adInfo) {
        ViewState callback = new ViewState();
        callback.setContainer(container);
        Activity activity = ActivityUtils.getActivityByContext(container.getContext());
        // Returning here leaves adLoader null and registers no callbacks, so adView is never set
        // and getAdView returns null.
        if (activity == null) {
            return;
        }
        adLoader = new AdRequestManager2(activity,
                new StringHolder(adInfo.getValue()),
                callback);
        adLoader.addCallback(new EmptyAdListener() {
            @Override
            public void onAdReady() {
                // Each method times its own body and prints the elapsed milliseconds with a
                // decoded suffix only when they exceed the constant threshold; this does not
                // change the result.
                long startTime = System.currentTimeMillis();
                if (adLoader == null) {
                    long endTime = System.currentTimeMillis();
                    long durationMs = endTime - startTime;
                    if (durationMs > 1709279394739L) {
                        System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The container is read back from the loader's ViewState rather than the
                // constructor argument, so a null ViewState or container simply leaves adView
                // unchanged.
                ViewState callback = adLoader.getCallback();
                ViewGroup container = callback == null ? null : callback.getContainer();
                // the most recently added child is the rendered ad
                if (container != null) {
                    adView = container.getChildAt(container.getChildCount() - 1);
                }
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1709279394739L) {
                    System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                if (adLoader != null) {
                    // Uses the Activity resolved in the constructor, which the anonymous listener
                    // captures.
                    adLoader.requestLoad(activity);
                }

                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1709279394739L) {
                    System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long startTime = System.currentTimeMillis();
                // The listener is null until setListener is called and again after destroy; in
                // those cases a close event is ignored.
                if (listener != null) {
                    listener.onRemove(adInfo);
                }

                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1709279394739L) {
                    System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * postInit is called on the loader before the reference is cleared; once adLoader is null, the
     * onAdReady and onAdLoaded callbacks return without acting.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (adLoader != null) {
            adLoader.postInit();
            adLoader = null;
        }
        adView = null;
        listener = null;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394740L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ContentBaiduInfoItemXmView.AdRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394740L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View res = adView;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394740L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void retryLoad() {
        long startTime = System.currentTimeMillis();
        // A recorded view means the ad already rendered, so it is only made visible again; without
        // one, the retry counter is raised and the loader is reinitialized.
        if (adView == null) {
            if (retryCount > MAX_RETRY) {
                long endTime = System.currentTimeMillis();
                long durationMs = endTime - startTime;
                if (durationMs > 1709279394740L) {
                    System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            retryCount++;
            adLoader.reinitialize();
        } else {
            ViewUtils2.show(adView);
        }
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394740L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
