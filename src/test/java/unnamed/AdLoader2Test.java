/*
 * Covers two parts of the loading code: AdLoader2 handling a main and a spare ad, and TimeoutCache
 * picking a timeout by user group. listenerOf reads one of the loader's ad component fields by
 * reflection and returns the listener in its ad params, so each test can fire the SDK's callbacks
 * by hand in the order it wants.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.provider.Settings;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    private static AdListener5 listenerOf(AdLoader2 loader, String name) throws Exception {
        Field field = AdLoader2.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((AdComponent) field.get(loader)).getAdParams().listener;
    }

    @Test
    // The main ad loads and then the spare ad fails: the caller hears the load once.
    public void spareFailingAfterTheMainAdLoadedReportsNoSecondLoad() throws Exception {
        List<String> events = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader2 loader = new AdLoader2();
        loader.setListener(new AdLoader2.AdEventListener() {
            @Override public void onSwitch(boolean shown) {}
            @Override public void onTimeout() { events.add("timeout"); }
            @Override public void onFallback() { events.add("fallback"); }
            @Override public void onAdClosed() {}
            @Override public void onAdDismissed() {}
            @Override public void onAdLoaded() { events.add("loaded"); }
        });
        loader.loadAd(activity, "4001", "4002", new FrameLayout(activity));
        // Clearing drops any event raised by the loadAd call itself, so the assertion sees only
        // the callbacks fired below.
        events.clear();
        listenerOf(loader, "primaryAd").onAdLoaded();
        listenerOf(loader, "secondaryAd").onAdFailed("no fill");
        assertEquals(Collections.singletonList("loaded"), events);
    }

    @Test
    // The timeout list (the server's; handed in here) has an entry without a user group before one of the user's group.
    public void timeoutEntryWithoutUserGroupKeepsTheUsersTimeout() throws Exception {
        // The agreement flag and the Android ID are set before the group is computed, so the digit
        // here is computed under the same conditions the cache sees.
        AppPrefs.getInstance().markAgreed();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        String group = String.valueOf(ChecksumUtils.computeCheckDigit());
        Constructor<TimeoutCache> constructor = TimeoutCache.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // The constructor is not public, so reflection builds a fresh instance that holds no
        // earlier list.
        TimeoutCache cache = constructor.newInstance();
        cache.updateFromJson("[{\"timeout\":3},{\"timeout\":5,\"userGroup\":\"" + group + "\"}]");
        // The entries' timeouts are in seconds and the getter returns milliseconds: the user's
        // entry of 5 gives 5000, while the ungrouped entry's 3 would give 3000.
        assertEquals(5000, cache.getTimeout());
    }
}
