/*
 * Precomputed EventBus subscriber index that maps SplashScreen and MainActivity to the subscriber
 * methods of each, so EventBus can look them up here instead of scanning those classes by
 * reflection. The map is filled once in the static initializer and only read after that.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; it is written only during class initialization, which lets
     * getSubscriberInfo read it without locking.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<>();
        SubscriberMethodInfo[] subscriberMethodInfos;
        // Each entry gives a method name, an event type, main-thread delivery, priority 0, and
        // sticky delivery when the fifth argument is true; entries with three arguments use the
        // library defaults for priority and sticky.
        subscriberMethodInfos = new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PrivacyStateEvent.class, ThreadMode.MAIN, 0, true),
        };
        // The true argument tells EventBus to look up subscriber info for the superclass too.
        addSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true, subscriberMethodInfos));

        subscriberMethodInfos = new SubscriberMethodInfo[] {
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriberA.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriberB.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriberC.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriberD.class, ThreadMode.MAIN),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSubscriberE.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), MainEventSubscriber.class, ThreadMode.MAIN, 0, true),
        };
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, subscriberMethodInfos));
    }

    private static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A class that is not in the index gets null, which makes EventBus find that class's
        // subscribers by its usual lookup.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
