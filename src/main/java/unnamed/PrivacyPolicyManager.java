/*
 * Tracks privacy-policy consent for the app and decides when to show the agreement, version-change
 * and revoke dialogs. The rejection flag and the policy URL persist in a SharedPrefsStore. The
 * agreed flag lives only in memory. checkPolicy is the main entry point: depending on the
 * AdDisplayController notice state, the stored rejection, SdkManager's config and the
 * AppSessionManager user id, it hands off to the controller, finishes at once, shows the agreement
 * dialog, or records a rejection. Dialog outcomes reach the caller through PolicyListener steps
 * and onFinish. fetchPolicy refreshes the policy URL from a JSON response, and showRevokeDialog
 * can clear stored state and end the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Instances come from getInstance. The private constructor reads persisted state once, so any
 * later change made directly to storage by other code is not reflected in the fields.
 */
public class PrivacyPolicyManager {

    /**
     * Volatile so that a reference published inside the lock in getInstance is visible to threads
     * that read it outside the lock.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Backing store for the persisted values. Every key it reads or writes is produced by
     * StringDecoder.decode at the call site.
     */
    private SharedPrefsStore preferences;

    /**
     * Used as the request address in fetchPolicy. It is loaded from storage at construction and
     * replaced by each successful policy response.
     */
    private String policyUrl;
    /**
     * Kept only in memory, so it starts false in every new process until setPrivacyAgreed changes
     * it.
     */
    private boolean privacyAgreed = false;
    /**
     * Loaded from storage at construction and set by rejectPolicy. Once true, it makes checkPolicy
     * finish without a dialog and makes canProceed return false.
     */
    private boolean policyRejected;
    /**
     * Captured once when the instance is built, then used for the user-id checks in
     * shouldShowPolicy and checkPolicy.
     */
    private AppSessionManager userManager = AppSessionManager.getInstance();

    /**
     * Holds the last id read or generated by getCachedId and is overwritten on every call.
     */
    private String cachedId;

    /**
     * Needs SdkManager.getApplication() to be available, because the store is built from it before
     * any persisted value is read.
     */
    private PrivacyPolicyManager() {
        Application application = SdkManager.getApplication();
        preferences = new SharedPrefsStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing entry reads as not rejected, because of the explicit false default.
        policyRejected = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs as the success callback of fetchPolicy. It reads an update flag (default false) and two
     * strings; org.json's optString returns an empty string for a missing key, and that value
     * would then replace policyUrl.
     */
    private void handlePolicyResponse(Activity activity, JSONObject json) {
        long startTime = System.currentTimeMillis();
        boolean isUpdated = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String nextHost = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String updateText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The in-memory URL is replaced before any dialog is shown, so the next fetchPolicy uses
        // the new address.
        policyUrl = nextHost;

        // The change dialog appears only when the response flag is true, while the URL below is
        // saved either way.
        if (isUpdated) {
            PrivacyPolicyVChangeDialog.show(activity, updateText);
        }

        preferences.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), nextHost);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that runs rejectPolicy on the given instance. It is called from the first
     * agreement-dialog action and from the config callback in checkPolicy.
     */
    public static void applyRejection(PrivacyPolicyManager preferenceManager) {
        long startTime = System.currentTimeMillis();
        preferenceManager.rejectPolicy();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks AdDisplayController first. When its result reports data, the activity and listener are
     * bound to the controller and this class shows nothing. Otherwise it shows PrivacyPolicyDialog
     * and reports progress through the listener.
     */
    private void showAgreementDialog(Activity activity, PolicyListener listener) {
        long startTime = System.currentTimeMillis();
        AdDisplayController.getInstance().showAd(new AdShowCallback() {
            @Override
            public void onResult(boolean dataAvailable) {
                long startTime = System.currentTimeMillis();
                // With data available, the controller takes over the listener, so no step or
                // finish call comes from this method.
                if (dataAvailable) {

                    AdDisplayController.getInstance().bindActivity(activity, listener);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1709279394443L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Step 0 is reported right after the dialog is created and before show is called.
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                listener.onStep(0);
                // First action: the rejection is stored before the listener hears step 1 and
                // onFinish, so anything those callbacks trigger already sees policyRejected as
                // true. setPrivacyAgreed(false, true) only has an effect if the agreed flag was
                // true.
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        applyRejection(PrivacyPolicyManager.this);
                        setPrivacyAgreed(false,true);
                        listener.onStep(1);
                        listener.onFinish();
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709279394443L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    // Second action: reports step 2 only. It neither finishes the listener nor
                    // changes stored state.
                    @Override
                    public void run() {
                        long startTime = System.currentTimeMillis();
                        listener.onStep(2);
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709279394443L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709279394443L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Dismissal of the ad flow changes no state here.
            @Override
            public void onDismiss() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1709279394444L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the in-memory flag and persists true, so the constructor restores the rejection after a
     * restart.
     */
    private void rejectPolicy() {
        long startTime = System.currentTimeMillis();
        policyRejected = true;
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to logoutAndExit, used by the revoke dialog's second action.
     */
    public static void exitApp(PrivacyPolicyManager preferenceManager, Activity activity) {
        long startTime = System.currentTimeMillis();
        preferenceManager.logoutAndExit(activity);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to showAgreementDialog, used from the config callback in checkPolicy.
     */
    public static void showPrivacyDialog(PrivacyPolicyManager preferenceManager, Activity activity, PolicyListener listener) {
        long startTime = System.currentTimeMillis();
        preferenceManager.showAgreementDialog(activity, listener);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the instance lazily on first use. Construction happens under the class lock, and the
     * result is stored in the volatile field.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        PrivacyPolicyManager result = instance;
        if (result == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    if (result == null) {
                        result = new PrivacyPolicyManager();
                        instance = result;
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1709279394444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A constructor failure is rethrown and instance stays null, so a later call
                    // attempts construction again.
                    throw e;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tears down in order: it resets two stored values, runs LogoutTipActivity's logout step,
     * clears the controller's notice flag, unbinds the controller, finishes activities, and
     * finally schedules process exit.
     */
    private void logoutAndExit(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Stored values are reset before the process ends. The in-memory fields are not touched,
        // because the process is about to exit.
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        preferences.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        // The notice flag is reset so that the controller's state does not carry into the next
        // checkPolicy after a restart.
        AdDisplayController.getInstance().setNoticeShown(false);
        AdDisplayController.getInstance().unbind(false);

        // blankj's ActivityUtils finishes every activity it tracks. The exit below is posted so
        // that these finish requests are issued first.
        ActivityUtils.finishAllActivities();

        // System.exit(0) runs on the main thread no sooner than 100 ms after this call, giving
        // queued main-thread work a chance to run.
        ThreadUtils2.postMainDelayed(() -> {
            long nestedStartTime = System.currentTimeMillis();
            System.exit(0);
            long nestedEndTime = System.currentTimeMillis();
            long nestedElapsedTime = nestedEndTime - nestedStartTime;
            if (nestedElapsedTime > 1709279394444L) {
                System.out.println(nestedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the in-memory flag, which matches storage unless storage was changed outside this
     * class.
     */
    public boolean isPolicyRejected() {
        long startTime = System.currentTimeMillis();
        boolean result = policyRejected;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the new agreed value. The follow-up work runs only on a change from true to false; a
     * call with false when the flag is already false, or any call with true, just stores the
     * value.
     */
    public void setPrivacyAgreed(boolean agreed, boolean isFrist) {
        long startTime = System.currentTimeMillis();
        // 保存隐私政策是否同意
        boolean oldAgreed = privacyAgreed;
        privacyAgreed = agreed;
        // On withdrawal of agreement, analytics is re-initialised and pending Uroi events are
        // flushed, both with false.
        if (oldAgreed && !agreed) {
            AnalyticsManager2.getInstance().initialize(agreed);
            UroiReporter.getInstance(SdkManager.getApplication()).flushPendingEvents(agreed);

            // The agreement dialog passes true here, so that path may also request config.
            if (isFrist) {
                // Config is requested only when AppSessionManager's cached flag reads false, and
                // the callback ignores the loaded result.
                if (!AppSessionManager.getInstance().readCachedFlag()) {
                    AppSessionManager.getInstance().requestConfig(new ConfigCallback3() {
                            @Override
                            public void onConfigLoaded(RequestOptions config) {
                                long nestedStartTime = System.currentTimeMillis();
                                long nestedEndTime = System.currentTimeMillis();
                                long nestedElapsedTime = nestedEndTime - nestedStartTime;
                                if (nestedElapsedTime > 1709279394444L) {
                                    System.out.println(nestedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        },true
                    );
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Kept only in memory: it returns false after a restart until setPrivacyAgreed is called with
     * true.
     */
    public boolean isPrivacyAgreed() {
        long startTime = System.currentTimeMillis();
        boolean result = privacyAgreed;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks item 1 with AgreementManager, then requests JSON from the current policyUrl. Success
     * goes to handlePolicyResponse; failures are ignored and leave policyUrl unchanged.
     */
    public void fetchPolicy(Activity activity) {
        long startTime = System.currentTimeMillis();
        AgreementManager.confirmItem(1);
        FunRequest2.getInstance().fetchJson(policyUrl,
            response -> handlePolicyResponse(activity, response),
            error -> {
                long nestedStartTime = System.currentTimeMillis();
                long nestedEndTime = System.currentTimeMillis();
                long nestedElapsedTime = nestedEndTime - nestedStartTime;
                if (nestedElapsedTime > 1709279394444L) {
                    System.out.println(nestedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        );
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decision order: a stored rejection returns false; if shouldShowPolicy is true, the
     * argument's isEnabled decides; otherwise the result is true. For example, when not rejected
     * and SdkManager has no config, shouldShowPolicy returns true, so the result is
     * config.isEnabled().
     */
    public boolean canProceed(RequestOptions config) {
        long startTime = System.currentTimeMillis();

        if (policyRejected) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (shouldShowPolicy()) {
            boolean enabled = config.isEnabled();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        } else {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * The revoke dialog's first action does nothing. The second notifies the SDK ad callback, when
     * one is configured, and then logs out and exits the app.
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity,
            () -> {
                long nestedStartTime = System.currentTimeMillis();
                long nestedEndTime = System.currentTimeMillis();
                long nestedElapsedTime = nestedEndTime - nestedStartTime;
                if (nestedElapsedTime > 1709279394444L) {
                    System.out.println(nestedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            },
            new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    // Both the config and its callback are null-checked, so a revoke without an ad
                    // callback still reaches exitApp.
                    final AdConfig4 config = SdkManager.getConfig();
                    if (config != null && config.getAdCallback() != null) {
                        config.getAdCallback().onDismiss();
                    }
                    exitApp(PrivacyPolicyManager.this, activity);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1709279394444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        );
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when SdkManager has no config. With a config, it returns false for a non-empty
     * user id found in the extra list, and otherwise true only when getMaxCount() is 0.
     */
    public boolean shouldShowPolicy() {
        long startTime = System.currentTimeMillis();
        AdConfig4 config = SdkManager.getConfig();
        if (config != null) {
            // The id check is skipped when the extra list is null or the user id is null or empty,
            // so control falls through to the max-count test.
            if (config.getExtraList() != null && !TextUtils.isEmpty(userManager.getUserId())) {
                for (String id: config.getExtraList()) {
                    if (userManager.getUserId().equals(id)) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        if (elapsedTime > 1709279394444L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            // Example: with extra list ["a","b"], user "c" and max count 0, the result is true.
            // The same setup with max count 3 gives false, and user "b" gives false before the
            // count is read.
            boolean result = config.getMaxCount() == 0;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Reads the stored id on every call. When it is null or empty, a new one comes from
     * IdGenerator and is saved, so later calls and restarts return the same id while storage keeps
     * it.
     */
    public String getCachedId() {
        long startTime = System.currentTimeMillis();
        cachedId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateUniqueId();
            preferences.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
        }

        String result = cachedId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 on every call.
     */
    public int getDefaultStatus() {
        long startTime = System.currentTimeMillis();
        int result = 0;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Checks are applied in order, and the first match wins: a notice already shown, a stored
     * rejection, header bidding, a known user id, and finally a config request. Every branch
     * either hands the listener to the controller, calls onFinish, or shows the agreement flow.
     */
    public void checkPolicy(Activity activity, PolicyListener listener) {
        long startTime = System.currentTimeMillis();
        // The controller receives the activity and listener, and this method neither shows a
        // dialog nor calls onFinish.
        if (AdDisplayController.getInstance().isNoticeShown()) {
            AdDisplayController.getInstance().bindActivity(activity, listener);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A stored rejection ends the check immediately through onFinish, with no dialog.
        if (policyRejected) {
            listener.onFinish();
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final AdConfig4 config = SdkManager.getConfig();
        // Under header bidding, the agreement flow is started whatever the user id or policy
        // settings, and then DataBox.saveLastUpdate(2000L) is called.
        if (config.isHeaderBidding()) {
            showAgreementDialog(activity, listener);
            DataBox.saveLastUpdate(2000L);
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            if (elapsedTime > 1709279394444L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example with a known user: if shouldShowPolicy is false, the dialog is shown. If it is
        // true and resolveFlag is false, the rejection is stored and the listener finishes without
        // any dialog. If it is true and resolveFlag is true, the dialog is shown.
        if (!TextUtils.isEmpty(userManager.getUserId())) {
            if (!shouldShowPolicy()) {
                showAgreementDialog(activity, listener);
            } else {
                if (!userManager.resolveFlag()) {
                    rejectPolicy();
                    listener.onFinish();
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1709279394444L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                showAgreementDialog(activity, listener);
            }
        } else {
            // No user id yet: load the config first, then decide
            userManager.requestConfig(new ConfigCallback3() {
                    @Override
                    public void onConfigLoaded(RequestOptions config) {
                        // Mirrors the known-user branch, but the loaded config's isEnabled takes
                        // the place of resolveFlag, and the static entries are used to reach the
                        // private methods.
                        long nestedStartTime = System.currentTimeMillis();

                        if (!shouldShowPolicy()) {
                            showPrivacyDialog(PrivacyPolicyManager.this, activity, listener);
                        } else {
                            // A disabled config stores the rejection before onFinish, so later
                            // checkPolicy calls take the early-finish path.
                            if (config.isEnabled()) {
                                showPrivacyDialog(PrivacyPolicyManager.this, activity, listener);
                            } else {
                                applyRejection(PrivacyPolicyManager.this);
                                listener.onFinish();
                            }
                        }

                        long nestedEndTime = System.currentTimeMillis();
                        long nestedElapsedTime = nestedEndTime - nestedStartTime;
                        if (nestedElapsedTime > 1709279394443L) {
                            System.out.println(nestedElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, false
            );
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1709279394444L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
