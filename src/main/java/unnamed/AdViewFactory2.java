package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Makes the view of a caller-built ad slot: the ad is bound into the slot's container, else into the parent. */
public class AdViewFactory2 {
    private final Context context;
    private final ViewGroup parent;
    private final AdSlot2 slot;

    public AdViewFactory2(Context context, ViewGroup parent, AdSlot2 slot) {
        this.context = context;
        this.parent = parent;
        this.slot = slot;
    }

    public AdResult build() {
        final ViewGroup container = slot != null && slot.container != null ? slot.container : parent;
        return new AdResult() {
            private NativeAdBinder<?> data;

            @Override
            public ViewGroup getBannerContainer() {
                return container;
            }

            @Override
            public Context getContext() {
                return context;
            }

            @Override
            public void setNativeDate(NativeAdBinder<?> data) {
                this.data = data;
            }
        };
    }
}
