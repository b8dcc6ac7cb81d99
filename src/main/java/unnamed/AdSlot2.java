package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Where a self-rendered ad goes: the activity, the container and the slot/task it belongs to. The callers fill it
 * with setters and hand it on with the ad config ({@link AdConfig3#slot}).
 */
public class AdSlot2 {
    public Activity activity;
    public FrameLayout container;
    public String slotId;
    public String taskKey;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }
}
