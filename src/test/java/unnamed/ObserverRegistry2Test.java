package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A listener registered through the registry is held by the ad pool cache until it is unregistered. */
public class ObserverRegistry2Test {

    @Test
    public void registerAddsTheListenerAndUnregisterRemovesIt() {
        Listener2<AdSourceInfo> listener = info -> { };
        ObserverRegistry2.getInstance().register(listener);
        assertTrue(AdPoolCache.getInstance().removeListener(listener));

        ObserverRegistry2.getInstance().register(listener);
        ObserverRegistry2.getInstance().unregister(listener);
        assertFalse(AdPoolCache.getInstance().removeListener(listener));
    }
}
