/*
 * Tracks foreground sessions through activity lifecycle callbacks. Each pause stores the current
 * time in sessionTimer, and each start asks isSessionExpired whether the gap since that time is
 * larger than the timer's refresh interval. On an expired start it ensures a session id exists,
 * turns off the pending switch, reports an event holding the startReported flag and the activity's
 * class name, and then sets the flag. The other callbacks only time their own empty bodies.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {
    private static final String logTag = StringCipher.decode(new byte[]{},
            new byte[]{});

    /**
     * False until the first expired start has been reported and true for the rest of this
     * instance's life, so the first event carries false and later ones carry true.
     */
    private boolean startReported = false;
    /**
     * Written only while its value is empty, so once an id is set, later expired sessions keep it.
     */
    private AdStorageAccessor sessionStore = new AdStorageAccessor();
    private SwitchStore pendingState = new SwitchStore();
    /**
     * Written on every pause and read on every start, which makes pause time the reference point
     * for expiry.
     */
    private CachedTimeStore sessionTimer = new CachedTimeStore();

    // The session is expired once the time since the last pause exceeds the stored timeout.
    private boolean isSessionExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired;
        // The clock is raised to a fixed floor before the difference is taken, and Math.abs makes
        // a cached time in the future count as elapsed too. For example, with an interval of
        // 30000, a gap of 45000 in either direction expires, while a gap of 1000 does not.
        if (Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.sessionTimer.getCachedTime()) > this.sessionTimer.getRefreshInterval()) {
            expired = true;
        } else {
            expired = false;
        }
        Logger.debug(logTag,
                StringCipher.decode(new byte[]{},
                new byte[]{}) + expired);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void ensureSessionId() {
        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty is true for both null and "", so a missing id and a blank id both get
        // a new id formatted from the current time.
        if (TextUtils.isEmpty(this.sessionStore.getValue())) {
            this.sessionStore.putValue(TimeUtil.formatTime(System.currentTimeMillis(),
                    StringCipher.decode(new byte[]{},
                    new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Records the pause time that the next onActivityStarted compares against.
        this.sessionTimer.saveTime(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();

        try {
            // A start within the interval since the last pause sends nothing and leaves all state
            // unchanged.
            if (this.isSessionExpired()) {
                this.ensureSessionId();
                if (this.pendingState.isEnabled()) {
                    this.pendingState.setEnabled(false);
                }

                JSONObject event = new JSONObject();
                event.put(StringCipher.decode(new byte[]{}, new byte[]{}), this.startReported);
                // A failure while adding the class name is swallowed, so the event is still sent
                // without that entry.
                try {
                    event.put(StringCipher.decode(new byte[]{},
                            new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                AnalyticsManager2.getInstance()
                        .reportEventData(StringCipher.decode(new byte[]{},
                        new byte[]{}), event);
                // Set only after the report call returns normally.
                this.startReported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394511L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
