package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Listener of a ViewState's item: makes the view that shows a native ad of the given type in the parent. */
public interface ItemListener {
    AdResult createAdView(int type, Context context, ViewGroup parent, NativeAdBinder<?> ad);
}
