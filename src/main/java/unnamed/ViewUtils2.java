/*
 * Helpers that do nothing on a null view: one detaches a view from its parent, and two switch it
 * between visible and gone.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils2 {
    public static void removeFromParent(View view) {
        if (view == null) return;
        if (view.getParent() == null) return;

        ViewParent parent = view.getParent();
        // The parent is assumed to be a ViewGroup; any other ViewParent would fail this cast.
        ViewGroup group = (ViewGroup) parent;
        group.removeView(view);
    }

    public static void show(View view) {
        if (view == null) return;

        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE, unlike INVISIBLE, also frees the view's space in layout.
     */
    public static void hide(View view) {
        if (view == null) return;
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
}
