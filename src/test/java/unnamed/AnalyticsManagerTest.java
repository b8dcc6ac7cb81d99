package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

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
        // the event queue behind it is not this test's: its stat thread stops at the hidden SQL whenever it runs
        List<String> logged = new ArrayList<>();
        ReflectionHelpers.setField(AnalyticsManager.getInstance(RuntimeEnvironment.getApplication()), "delegate",
                new JsonEventSender() {
                    @Override
                    public void flush() {
                    }

                    @Override
                    public void logEvent(String name, JSONObject properties) {
                        logged.add(name);
                    }
                });
        ReportManager.getInstance(RuntimeEnvironment.getApplication())
                .postData("episode_play", new JSONObject().put("episode", 3));
        assertEquals(List.of("episode_play"), logged);
    }
}
