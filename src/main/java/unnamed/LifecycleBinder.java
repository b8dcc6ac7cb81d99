/*
 * Registers lifecycle observers against an activity through a bridge chosen by activity type: a
 * FragmentActivity exposes its own Lifecycle, while a plain Activity gets a headless
 * LifecycleFragment, found or added by tag, whose Lifecycle is used instead. bridgeFor picks the
 * bridge, registers the observer at once and returns the bridge. The caller keeps that bridge and
 * later hands it to removeLifecycleObserver, which routes removal to the same lifecycle source.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * A null bridge is ignored, so callers can pass whatever bridgeFor returned, or nothing,
     * without checking first.
     */
    public static void removeLifecycleObserver(LifecycleBridge bridge, LifecycleObserver observer) {
        if (bridge != null) {
            bridge.removeObserver(observer);
        }
    }

    /**
     * The instanceof test decides the lifecycle source: any FragmentActivity subclass uses its
     * built-in Lifecycle, and every other Activity falls back to the tag-based fragment.
     */
    public static LifecycleBridge bridgeFor(Activity activity, LifecycleObserver observer) {
        LifecycleBridge bridge;
        if (activity instanceof FragmentActivity) {
            bridge = new FragmentLifecycleBridge((FragmentActivity) activity);
        } else {
            bridge = new ActivityLifecycleBridge(activity);
        }
        bridge.addObserver(observer);
        return bridge;
    }

    public static final class FragmentLifecycleBridge implements LifecycleBridge {

        private final FragmentActivity activity;

        public FragmentLifecycleBridge(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            activity.getLifecycle().addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            activity.getLifecycle().removeObserver(observer);
        }
    }

    public static final class ActivityLifecycleBridge implements LifecycleBridge {

        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public ActivityLifecycleBridge(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // The transaction is opened before the lookup but is only committed when no fragment
            // with the tag exists yet, so repeated calls reuse one fragment per activity.
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity.getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the fragment be added even after the activity has
                // saved its state, where a plain commit would throw.
                transaction.commitAllowingStateLoss();
            }
            // A fragment found under this tag is cast to LifecycleOwner, so any other fragment
            // stored under the same tag would raise a ClassCastException here.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();

            // 如果是自动取消注册的 Observer，需要给它设置相应的 Lifecycle
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }

            lifecycle.addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            // Removal only looks the fragment up and never creates it; if no fragment has the tag,
            // the call does nothing.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(observer);
            }
        }
    }

    public interface LifecycleBridge {
        void addObserver(LifecycleObserver observer);

        void removeObserver(LifecycleObserver observer);
    }
}
