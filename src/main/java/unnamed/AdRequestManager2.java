package unnamed;

import android.content.Context;

/**
 * Request manager of one ad position (placement): it holds the position's id, its view state and listener, and the
 * loaders the position's requests create.
 */
public class AdRequestManager2 {
    private final Context context;
    private final StringHolder placement;
    private final ViewState viewState;
    private AdListener listener;

    public AdRequestManager2(Context context, StringHolder placement) {
        this(context, placement, null, null);
    }

    public AdRequestManager2(Context context, StringHolder placement, ViewState viewState) {
        this(context, placement, viewState, null);
    }

    public AdRequestManager2(Context context, StringHolder placement, ViewState viewState, AdListener listener) {
        this.context = context;
        this.placement = placement;
        this.viewState = viewState;
        this.listener = listener;
    }
}
