package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * What to load for an ad position: the position id, where to show it and whom to tell. Callers name the position id
 * placementId, positionId, adPosition(Id), placement, adKey or id, and the container container or bannerContainer, the listener listener or adListener:
 * one field each.
 */
public class AdConfig3 {
    public Context context;
    private Activity activity;
    public String placementId;
    public ViewGroup container;
    public boolean autoLoad;
    public boolean active = true;
    public String sourceTag;
    public AdListener5 listener;
    /** The slot to render the ad view into, when the caller builds its own. */
    public AdSlot2 slot;

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The callers set the activity; the core reads the context: an activity is the context unless one was given. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        if (context == null) {
            context = activity;
        }
    }

    public String getPositionId() {
        return placementId;
    }

    public void setPositionId(String positionId) {
        placementId = positionId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setPlacement(String placement) {
        placementId = placement;
    }

    public void setAdPosition(String adPosition) {
        placementId = adPosition;
    }

    public void setAdPositionId(String adPositionId) {
        placementId = adPositionId;
    }

    public String getAdKey() {
        return placementId;
    }

    public void setAdKey(String adKey) {
        placementId = adKey;
    }

    public String getId() {
        return placementId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setBannerContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setListener(AdListener5 listener) {
        this.listener = listener;
    }

    public void setAdListener(AdListener5 listener) {
        this.listener = listener;
    }
}
