/*
 * Static helpers for an analytics layer with no state of their own. Two routines copy keys from
 * one JSONObject into another: one plainly, one replacing target keys that differ only in letter
 * case. A pair of complementary selectors maps an autoTrack code to one of two caller-given
 * values. Other routines read SDK, AppUtils and Build values at call time, put them into a new
 * JSONObject and hand it to the AnalyticsManager2 singleton, through reportJson for app info or
 * mergeCache for device info and caller events. getManufacturerBrand trims Build.MANUFACTURER and
 * may swap it for one of three fixed replacement values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.blankj.utilcode.util.AppUtils;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {

    /**
     * 将 src 中的所有 key 复制到 target 中
     *
     * @param src    待复制的json对象
     * @param target 目标json对象
     */
    public static void copyJson(JSONObject src, JSONObject target) {
        long t1 = System.currentTimeMillis();
        if (src == null) {
            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1709279394512L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            try {
                // Copying stops at the first failing get or put, and the exception is swallowed;
                // keys already copied stay in target. A null target with a non-empty src also ends
                // here silently.
                Iterator keys = src.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // An existing key in target is overwritten by src's value, and nested
                    // JSONObject or JSONArray values end up shared between both objects rather
                    // than copied.
                    target.put(key, src.get(key));
                }
            } catch (Exception e) {
            }

            long t2 = System.currentTimeMillis() - t1;
            if (t2 > 1709279394512L) {
                System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * autoTrack 为 0 或 2 时返回 YES，否则返回 NO
     */
    public static int selectOnMode(int autoTrack, int NO, int YES) {
        long t1 = System.currentTimeMillis();
        // Example: with NO=0 and YES=1, autoTrack 0 or 2 returns 1, while 1 or -1 returns 0.
        // selectOffMode returns the exact complement for the same arguments.
        int result = NO;
        if (autoTrack == 0 || autoTrack == 2) {
            result = YES;
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 在target中合并(不区分大小写) kv-json
     *
     * @param kv     待合并的json对象
     * @param target 目标json对象
     */
    public static void mergeJsonIgnoreCase(JSONObject kv, JSONObject target) {
        long t1 = System.currentTimeMillis();
        merge:
        {
            // Any exception, including a null kv or target, abandons the merge midway and is
            // swallowed; keys merged before the failure stay in target.
            try {
                // For each key of kv, target's keys are scanned for the first one equal to it
                // ignoring case, that key is removed, and then kv's key and value are put. For
                // example, target {"Name":1} merged with kv {"name":2} ends as {"name":2}, so kv's
                // spelling of the key wins.
                Iterator src = kv.keys();

                nextKey:
                while (true) {
                    if (src.hasNext()) {
                        String key = (String) src.next();
                        Iterator targetKeys = target.keys();

                        while (true) {
                            while (targetKeys.hasNext()) {
                                String targetKey = (String) targetKeys.next();
                                // An empty kv key never matches and is simply put alongside the
                                // others. Only the first case-insensitive match is removed, and
                                // breaking right after remove keeps the now-stale key iterator
                                // from being advanced again.
                                if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(targetKey.toLowerCase())) {
                                    target.remove(targetKey);
                                    break;
                                }
                            }

                            // Runs whether or not a match was found. continue nextKey then moves
                            // on to kv's next key, and break merge below is reached only once kv
                            // is exhausted.
                            target.put(key, kv.get(key));
                            continue nextKey;
                        }
                    }
                    break merge;
                }
            } catch (Exception e) {
            }
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void reportAppInfo() {
        long t1 = System.currentTimeMillis();

        try {
            // The app id, unique id and app name are sent at once through reportJson. Because that
            // call sits inside the same try, a failing put means nothing is reported at all.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            AnalyticsManager2.getInstance().reportJson(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * autoTrack 不为 0 且不为 2 时返回 YES，否则返回 NO
     */
    public static int selectOffMode(int autoTrack, int NO, int YES) {
        long t1 = System.currentTimeMillis();
        int result = NO;
        if (autoTrack != 0 && autoTrack != 2) {
            result = YES;
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static void submitEvent(JSONObject json) {
        long t1 = System.currentTimeMillis();
        // Hands the caller's JSON to the manager's mergeCache rather than reporting it directly,
        // unlike reportAppInfo.
        AnalyticsManager2.getInstance().mergeCache(json);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getManufacturerBrand() {
        long t1 = System.currentTimeMillis();
        String source = Build.MANUFACTURER;
        // Build.MANUFACTURER may be null, in which case a fixed fallback string is used. Otherwise
        // it is trimmed so that surrounding spaces cannot defeat the comparisons below.
        if (source == null) {
            source = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            source = source.trim();
        }

        try {
            // Comparisons ignore case and stop at the first match. A manufacturer matching none of
            // the three fixed names is returned trimmed but otherwise unchanged.
            if (!TextUtils.isEmpty(source)) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(source)) {
                    source = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(source)) {
                    source = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(source)) {
                    source = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception e) {
        }

        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return source;
    }

    public static void reportDeviceInfo() {
        long t1 = System.currentTimeMillis();
        // Unlike reportAppInfo, this JSON goes to mergeCache even if a put throws, so fields added
        // before the failure are still merged.
        JSONObject json = new JSONObject();

        try {
            // The app id and the unique id each go in twice under separate keys, followed by the
            // app version code and the platform SDK level.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AnalyticsManager2.getInstance().mergeCache(json);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394512L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void trackEvent(Context context, String eventName) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279395211L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSource(Context context) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime > 1709279395211L) {
            System.out.println("" + costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }
}
