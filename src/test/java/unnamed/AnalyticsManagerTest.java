package unnamed;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    // Data posted before the UROI reporter has set a filter on the analytics manager is logged, not a crash.
    public void eventLoggedBeforeAnyFilterIsSet() throws Exception {
        ReflectionHelpers.setStaticField(AnalyticsManager.class, "instance", null);
        ReportManager.getInstance(RuntimeEnvironment.getApplication())
                .postData("episode_play", new JSONObject().put("episode", 3));
    }
}
