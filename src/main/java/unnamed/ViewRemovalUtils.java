/*
 * Runs a callback when a view leaves its parent. Given a target view, it installs a hierarchy
 * listener on the parent that fires only when that exact child is removed. Given no view, it
 * inserts an ObservableRemoveView marker and fires when the marker's remove listener is called. A
 * null parent does nothing, and exceptions thrown by the callback are swallowed in both paths.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemovalUtils {

    public static void watchViewRemoval(ViewGroup parent, final View view, final ObservableRemoveView.OnRemoveListener listener) {
        final long start = System.currentTimeMillis();
        if (parent != null) {
            if (view != null) {
                // A ViewGroup holds only one OnHierarchyChangeListener, so this replaces any
                // listener already on parent, and a later call for a different view replaces this
                // one.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        final long start = System.currentTimeMillis();
                        final long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709279394195L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        final long start = System.currentTimeMillis();
                        if (listener != null) {
                            // Children are compared by reference, so removing any other child of
                            // parent is ignored.
                            if (view == child) {
                                try {
                                    // Exceptions from the callback are dropped so they do not
                                    // propagate into the ViewGroup's child-removal call.
                                    listener.onRemove();
                                } catch (Exception e) {
                                }
                            }
                        }
                        final long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1709279394195L)
                            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                });
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394195L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                // Returns early so the marker path below runs only when view is null.
                return;
            }
            // No view to watch: add an invisible marker view and report when it is removed
            ObservableRemoveView callback = new ObservableRemoveView(parent.getContext());
            // addView(child, width, height) gives the marker a zero-by-zero size, so it takes no
            // room in the layout.
            parent.addView(callback, 0, 0);
            callback.setRemoveListener(() -> {
                final long callbackStart = System.currentTimeMillis();
                // The marker is added and its listener set even when listener is null; the null
                // check happens only when removal is reported.
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception e) {
                    }
                }
                final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394195L)
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            });
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394195L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static void clearRemoveListener(ViewGroup parent, final ObservableRemoveView.OnRemoveListener listener) {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394195L)
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
