/*
 * Feeds AdPlacementCache a placement list whose first entry has no user group and whose second
 * entry carries the group computed for this device. It then reads the cache back through its
 * loadCache method by reflection and checks that the second placement, p2, is kept.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPlacementCacheTest {

    @Test
    // The placement list (the server's; handed in here) has an entry without a user group before one of the user's group.
    public void entryWithoutUserGroupKeepsTheLaterPlacements() throws Exception {
        AppPrefs.getInstance().markAgreed();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        String group = String.valueOf(ChecksumUtils.computeCheckDigit());
        AdPlacementCache cache = AdPlacementCache.getInstance();
        // The group string is spliced into the JSON, so the second entry matches whatever digit
        // computeCheckDigit returned.
        cache.updateCache("[{\"adPlacement\":\"p1\"},{\"adPlacement\":\"p2\",\"userGroup\":\"" + group + "\"}]");

        Method loadCache = AdPlacementCache.class.getDeclaredMethod("loadCache");
        loadCache.setAccessible(true);
        assertTrue(((Map<?, ?>) loadCache.invoke(cache)).containsKey("p2"));
    }
}
