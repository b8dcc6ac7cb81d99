/*
 * Copies into one JSONObject each key of another that it lacks, leaving existing keys untouched.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {
    public static void mergeMissingKeys(final JSONObject from, JSONObject to) {
        try {
            Iterator<String> iterator = from.keys();
            Object fromObj;
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();

                // Example: from {a:1, b:2} into {b:9} gives {b:9, a:1}.
                if (!to.has(key)) {
                    fromObj = from.get(key);
                    // Date values become strings formatted with the China locale, except under the
                    // one key equal to the decoded name, which keeps its Date.
                    if (fromObj instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        to.put(key, TimeUtils.formatDate((Date) fromObj, Locale.CHINA));
                    } else {
                        to.put(key, fromObj);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but keys already copied stay in to.
            SALog.printStackTrace(e);
        }
    }
}
