/*
 * Pushes a user's compliance degree as a single profile property through SensorsTracker, stored
 * under a decoded key; any exception is ignored.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {
    private static final String complianceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(complianceKey, userComplianceDegree);
            SensorsTracker.pushProfile(properties, false);
        } catch (Exception e) {
        }

    }
}
