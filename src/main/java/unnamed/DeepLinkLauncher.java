/*
 * Parses an ad marker string as JSON, reads one field from it and, when that field is non-empty
 * and equals a fixed decoded value, starts the launch activity configured in SdkManager in a new
 * task and reports the marker as handled. Each exit path measures the time since entry and prints
 * it only when it exceeds a large constant threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkLauncher extends BaseAdHandler {

    /**
     * Returns true only when the field matches, even if no activity could be started. A marker
     * that is not valid JSON makes the JSONObject constructor throw, which lands in the catch and
     * returns false.
     */
    @Override
    public boolean canShowLocally(Context context, String adMarker) {
        long start = System.currentTimeMillis();
        try {
            JSONObject data = new JSONObject(adMarker);
            // optString returns an empty string rather than throwing when the key is absent, so a
            // missing field is rejected by the isEmpty check below.
            String deeplink = data.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (!TextUtils.isEmpty(deeplink) && deeplink.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                // Config and launch activity are checked for null so that a missing configuration
                // skips the launch without an exception.
                if (SdkManager.getConfig() != null && SdkManager.getConfig().getLaunchActivity() != null) {
                    Intent intent = new Intent(context, SdkManager.getConfig().getLaunchActivity());
                    // FLAG_ACTIVITY_NEW_TASK is required by Android when startActivity is called
                    // from a non-Activity context, such as the application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394415L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                return true;
            }
        } catch (Exception e) {
            long begin;
            long end;
            long elapsed;
            begin = start;
            end = System.currentTimeMillis();
            elapsed = end - begin;
            if (elapsed > 1709279394415L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            // Any exception is swallowed here and reported as not handled, including one thrown by
            // startActivity.
            return false;
        }
        long begin;
        long end;
        long elapsed;
        begin = start;
        end = System.currentTimeMillis();
        elapsed = end - begin;
        if (elapsed > 1709279394415L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // Reached when the field is empty or holds a different value.
        return false;
    }
}
