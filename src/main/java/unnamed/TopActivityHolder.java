package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The top activity, its content view, and a holder layer on it where ad views are prepared. */
public final class TopActivityHolder {

    private static FrameLayout holder;

    private TopActivityHolder() {
    }

    public static Activity getTopActivity() {
        return SdkManager.getTopActivity();
    }

    public static ViewGroup getContainer() {
        Activity activity = getTopActivity();
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /** The holder layer on the top activity's content view (made on first use, moved when the top activity changes). */
    public static ViewGroup getInstance() {
        ViewGroup container = getContainer();
        if (holder == null) {
            holder = new FrameLayout(container != null ? container.getContext() : SdkManager.getApplication());
        }
        if (container != null && holder.getParent() != container) {
            if (holder.getParent() != null) {
                ((ViewGroup) holder.getParent()).removeView(holder);
            }
            container.addView(holder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return holder;
    }
}
