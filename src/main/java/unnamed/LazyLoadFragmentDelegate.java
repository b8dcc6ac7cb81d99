/*
 * Tracks whether a Fragment's view is prepared and whether it is visible to the user. It turns
 * visibility changes into onVisible, onInvisible and a one-time onLazyLoad callback for a
 * subclass. onVisibilityChanged reads the user-visible hint from the fragment itself. onLazyLoad
 * runs only on a call made after markPrepared while that hint is true. After that, isFirstLoad is
 * false and further visible calls only reach onVisible.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragmentDelegate {

    private Fragment fragment;
    public Boolean isPrepared = false;
    private Boolean isVisibleToUser = false;
    /**
     * Public, so setting it back to true lets onLazyLoad run again on the next visible, prepared
     * call.
     */
    public Boolean isFirstLoad = true;

    public LazyLoadFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onVisible();

    public abstract void onInvisible();

    public abstract void onLazyLoad();

    /**
     * Re-applies the hint only when it is already true, which makes the fragment run its
     * setUserVisibleHint handling again. A false hint is left alone.
     */
    public void syncUserVisibleHint() {
        long startTime = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279399677L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not trigger loading by itself. The lazy load waits for the next onVisibilityChanged
     * call that sees a true hint.
     */
    public void markPrepared() {
        long startTime = System.currentTimeMillis();
        isPrepared = true;
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279399677L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: a true hint before markPrepared sets isVisibleToUser but skips onVisible and the
     * load. A true hint after markPrepared calls onVisible and, the first time, onLazyLoad. A
     * false hint calls onInvisible even if the view was never prepared.
     */
    public void onVisibilityChanged() {
        long startTime = System.currentTimeMillis();
        if (fragment.getUserVisibleHint()) {
            isVisibleToUser = true;
            if (isPrepared) {
                onVisible();
            }
            dispatchLazyLoad();
        } else {
            isVisibleToUser = false;
            onInvisible();
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279399677L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Loads only once, after the view is prepared and visible to the user
    private void dispatchLazyLoad() {
        long startTime = System.currentTimeMillis();
        // isFirstLoad is cleared only after onLazyLoad returns. If onLazyLoad throws, the next
        // visible call tries again.
        if (isPrepared && isVisibleToUser && isFirstLoad) {
            onLazyLoad();
            isFirstLoad = false;
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime > 1709279399677L) {
                System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279399677L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
