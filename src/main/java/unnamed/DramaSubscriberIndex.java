/*
 * Supplies EventBus with precomputed subscriber metadata for six drama screen and view classes, so
 * registration can read method names, event types and threading from a static map instead of
 * scanning each class. The static initializer builds one SimpleSubscriberInfo per subscriber class
 * and stores it through putIndex, and getSubscriberInfo later serves lookups from that map. Every
 * listed method is delivered on the main thread.
 */
package unnamed;

import com.syvetor.drama.home.DramaHomeFragment;
import com.syvetor.drama.main.DramaMainFragment;
import com.syvetor.drama.play.DramaBalanceView;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.play.csj.CSJDramaPlayFragment;
import com.syvetor.drama.play.ks.KSDramaPlayFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index for the drama screens and views.
 */
public class DramaSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; filled only in the static initializer, then read by
     * getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();
    static {
        // The true flag asks EventBus to also check superclasses; the first method here, with
        // priority 0, is the only sticky entry in this index, so it also receives the last posted
        // sticky event of its type when the fragment registers.
        putIndex(new SimpleSubscriberInfo(DramaMainFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperA.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperB.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperC.class, ThreadMode.MAIN)
        }));
        putIndex(new SimpleSubscriberInfo(DramaHomeFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperD.class, ThreadMode.MAIN),
        }));
        putIndex(new SimpleSubscriberInfo(DramaPlayActivity.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperE.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperF.class, ThreadMode.MAIN),
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BalanceRefreshEvent.class, ThreadMode.MAIN),
        }));
        putIndex(new SimpleSubscriberInfo(CSJDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),
        }));
        putIndex(new SimpleSubscriberInfo(KSDramaPlayFragment.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEvent.class, ThreadMode.MAIN),
        }));
        // DramaBalanceView subscribes to the same event type as DramaHomeFragment.
        putIndex(new SimpleSubscriberInfo(DramaBalanceView.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DramaEventSubscriperD.class, ThreadMode.MAIN),
        }));
    }

    /**
     * A second call with the same subscriber class replaces the earlier entry.
     */
    private static void putIndex(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for classes not in the map, which lets EventBus fall back to finding subscriber
     * methods by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
