/*
 * Thin wrappers over the default EventBus that register and unregister subscribers and post an int
 * wrapped in an IntEvent.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register2(Object subscriber) {
EventBus.getDefault().register(subscriber);
        
    }

    public static void unregister2(Object subscriber) {
EventBus.getDefault().unregister(subscriber);
        
    }

    public static void postEvent(int event) {
EventBus.getDefault().post(new IntEvent(event));
        
    }
}
