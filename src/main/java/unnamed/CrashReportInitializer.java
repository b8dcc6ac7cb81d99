/*
 * Turns crash reporting on or off from a boolean in the default shared preferences and keeps it in
 * step while the app runs. init must be called first: it stores the context, loads the
 * preferences, registers this object as a change listener and starts the reporter if the flag is
 * true or absent. Later changes to that key either start the CrashReporter singleton again or
 * reset it. The report URI, interaction mode and extras come from public getters, so a subclass
 * can change where and how reports are sent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

/**
 * Crash report handling initializer.
 */
public class CrashReportInitializer implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PATH_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_RESET = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key read by both init and onSharedPreferenceChanged; both reads default to true,
     * so a missing value counts as enabled.
     */
    private static final String PREF_KEY_ENABLE_REPORTING = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext = null;
    public SharedPreferences preferences = null;

    /**
     * Path segment placed between the fixed prefix and suffix in getReportUri.
     */
    public String getPolicyPath() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Binds this crash reporter to the given context and registers it as a
     * listener on the default shared preferences.
     *
     * @param applicationContext the application context
     */
    public void init(Context applicationContext) {
        this.appContext = applicationContext;

        preferences = PreferenceManager.getDefaultSharedPreferences(appContext.getApplicationContext());
        // The listener is registered before the flag is read, so any change made after this point
        // reaches onSharedPreferenceChanged.
        preferences.registerOnSharedPreferenceChangeListener(this);

        // The variable starts as false, but the read defaults to true. Reporting is therefore off
        // only when false is stored, or when getBoolean throws, for example because a value of
        // another type is stored under the key.
        boolean agreed = false;
        try {
            agreed = preferences.getBoolean(PREF_KEY_ENABLE_REPORTING, true);
        } catch (Exception e) {
            // ignore
        }

        if (agreed) {
            initReporter();
        } else {
            Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initReporter() {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + appContext.getPackageName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The URI, mode, extras and context are all set on the shared singleton before start(), so
        // each later call to initReporter applies them to the same instance again.
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.setReportUri(getReportUri());
        reporter.setInteractionMode(getInteractionMode());
        reporter.setExtras(getExtras());
        reporter.setApplicationContext(appContext.getApplicationContext());
        reporter.start();
    }

    /**
     * Get the interaction mode of the crash handling.
     *
     * @return the interaction mode
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Get the uri that crash reports are sent to.
     *
     * @return the target service uri
     */
    public Uri getReportUri() {
        // Joins a fixed prefix, getPolicyPath() and a fixed suffix, then parses the result;
        // overriding getPolicyPath changes only the middle part.
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPolicyPath()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Extra data added to the generated report.
     */
    public Bundle getExtras() {
        // Returns a new empty Bundle on each call; a subclass can override it to add data to each
        // report.
        return new Bundle();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Ignores every key except the reporting flag, and reads the value through the field set
        // in init rather than through the parameter.
        if (PREF_KEY_ENABLE_REPORTING.equals(key)) {
            // Uses the same true default and exception fallback as init, so a removed key reads as
            // enabled.
            Boolean agreed = false;
            try {
                agreed = this.preferences.getBoolean(PREF_KEY_ENABLE_REPORTING, true);
            } catch (Exception e) {
                // ignore
            }

            if (agreed) {
                initReporter();
            } else {
                // When reporting is disabled, reset() is called on the same singleton that
                // initReporter configures and starts.
                CrashReporter.getInstance().reset();
            }
        }
    }

}
