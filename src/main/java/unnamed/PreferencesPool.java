/*
 * Keeps one process-wide pool that creates and caches an AlarmScheduler per tag, so later lookups
 * of a tag return the same instance. getInstance builds the pool on first use. getPreferences
 * fills a HashMap under that map's own lock and names each scheduler as the package name, then a
 * decoded prefix, then the tag. Both methods print elapsed milliseconds only past a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class PreferencesPool {

    private static final String namePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private HashMap<String, AlarmScheduler> preferencesMap = new HashMap<String, AlarmScheduler>();
    private static PreferencesPool instance = null;
    private Context appContext;

    private PreferencesPool(Context context) {
        Context c = context.getApplicationContext();
        // The application context is kept when present; otherwise the given context is kept.
        appContext = c == null ? context : c;
    }

    public static PreferencesPool getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The first context passed wins; later arguments are ignored.
        if (instance == null) {
            instance = new PreferencesPool(context);
        }
        PreferencesPool result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279394450L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public AlarmScheduler getPreferences(String tag) {
        long startTime = System.currentTimeMillis();
        // A null or empty tag returns null and creates nothing.
        if (TextUtils.isEmpty(tag)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709279394450L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler pref;
        try {
            // Lookup and insert share one lock, so two threads asking for the same new tag get one
            // instance.
            synchronized (preferencesMap) {
                pref = preferencesMap.get(tag);

                if (pref == null) {
                    pref = new AlarmScheduler(appContext, appContext.getPackageName() + namePrefix + tag);
                    preferencesMap.put(tag, pref);
                }
            }
        } catch (Throwable e) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709279394450L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // If the AlarmScheduler constructor throws, nothing is cached for that tag and the
            // error propagates after the timing check.
            throw e;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279394450L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pref;
    }
}
