/*
 * Forwards an event to the stat service of the shared component manager, but only when its name is
 * in a fixed allow list.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter6 implements AdLoaderHandler {

    private static final List<String> allowedEvents =  Arrays.asList(new String[]{});

    @Override
    public void reportEvent(Context context, String eventName, JSONObject params) {
        // Any name outside allowedEvents is dropped without notice; context is not used.
        if (allowedEvents.contains(eventName))
            ComponentManager.Companion.getInstance().getStatService().trackEvent(eventName, params);
    }
}
