/*
 * Keeps a process-wide singleton that answers whether a stored boolean flag is set, falling back
 * to a request through a CommerceJsonRequest when it is not. requestLoginState reads the flag from
 * a preferences store and, if it is false, hands the offline response to applyRemoteConfig, which
 * saves three values through saveStatus and reports one of them to the caller. showLogoutTip puts
 * this behind AdDisplayController: only a non-VIP result leads to requestLoginState, and only a
 * true result opens LogoutTipActivity. Each method opens its own SharedPrefsStore, so the only
 * state held in memory is the singleton and its request object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class SessionManager {

    private static volatile SessionManager instance;
    /**
     * Built once from the application context in the constructor; requestLoginState uses its
     * offline request and requestRemote uses its online one.
     */
    private final  CommerceJsonRequest store;

    private static final String storeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private SessionManager(Context context) {
        // The application context is used so that the singleton, which lives as long as the
        // process, does not keep a reference to an Activity passed in by a caller.
        store = new CommerceJsonRequest(context.getApplicationContext());
    }

    public static SessionManager getInstance(Context context) {
        long importStart = System.currentTimeMillis();
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads, and the second null check inside the lock stops two threads that both saw null
        // from building two instances. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (SessionManager.class) {
                try {
                    if (instance == null) {
                        instance = new SessionManager(context);
                    }
                } catch (Throwable e) {
                    // A failure during construction is timed and then rethrown unchanged, so
                    // instance stays null and a later call tries again.
                    long importEnd = System.currentTimeMillis();
                    long timeConsuming = importEnd - importStart;
                    if (timeConsuming > 1709279394194L) {
                        System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // The finally block runs the timing check after the return value has been read, without
        // changing it; the message prints only when the elapsed milliseconds exceed the fixed
        // threshold.
        try {
            return instance;
        } finally {
            long importEnd = System.currentTimeMillis();
            long timeConsuming = importEnd - importStart;
            if (timeConsuming > 1709279394194L) {
                System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void requestLoginState(Callback2 callback) {
        long importStart = System.currentTimeMillis();
        SharedPrefsStore session = new SharedPrefsStore(AppContext2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean alreadyLoggedIn = session.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}),  false);
        // When the flag is already true, the callback fires at once on the calling thread;
        // otherwise the result arrives only through the response handler of requestOffline, and no
        // error handler is given.
        if (alreadyLoggedIn) {
            callback.onResult(true);
        } else {
            store.requestOffline(response -> applyRemoteConfig(callback, response), null);
        }
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyRemoteConfig(Callback2 callback, JSONObject response) {
        long importStart = System.currentTimeMillis();
        boolean hasUpdate = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),  false);
        boolean payStatus = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),  false);
        // Missing keys read as false and 0. The time is read only when hasUpdate is true; for
        // example, a response with hasUpdate false and a time of 500 still saves 0.
        long upCacheEndTime = 0;
        if (hasUpdate) {
            upCacheEndTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}),  0);
        }
        saveStatus(hasUpdate, payStatus, upCacheEndTime);

        // The caller learns only hasUpdate, while payStatus and the time are only saved. Saving
        // happens before the callback, so a caller that reads the store from inside it sees the
        // new values.
        callback.onResult(hasUpdate);
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggedIn() {
        long importStart = System.currentTimeMillis();
        SharedPrefsStore session = new SharedPrefsStore(AppContext2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean ret = session.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes the three values one after another through a new store; a reader must use the same
     * decoded keys to get them back.
     */
    public void saveStatus(boolean hasUpdate, boolean payStatus, long upCacheEndTime) {
        long importStart = System.currentTimeMillis();
        SharedPrefsStore session = new SharedPrefsStore(AppContext2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        session.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), hasUpdate);
        session.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),  payStatus);
        session.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}),  upCacheEndTime);
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showLogoutTip(Activity activity) {
        long importStart = System.currentTimeMillis();
        AdDisplayController.getInstance().showAd(new UsableCallback() {
            @Override
            public void onResult(boolean isAdVipUser) {
                long importStart = System.currentTimeMillis();
                // showAd reports whether the user counts as an ad VIP; VIP users never reach the
                // login check or the tip screen.
                if (!isAdVipUser) {
                    SessionManager.this.requestLoginState(loginResult -> {
                        long lambdaStart = System.currentTimeMillis();
                        // The tip activity starts only when requestLoginState reports true, which
                        // can happen after showLogoutTip has already returned.
                        if (loginResult) {
                            LogoutTipActivity.start(activity);
                        }
                        long importEnd = System.currentTimeMillis();
                        long timeConsuming = importEnd - lambdaStart;
                        if (timeConsuming > 1709279394193L) {
                            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
                long importEnd = System.currentTimeMillis();
                long timeConsuming = importEnd - importStart;
                if (timeConsuming > 1709279394193L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onClose() {
                // Closing the ad triggers nothing beyond the timing check.
                long importStart = System.currentTimeMillis();
                long importEnd = System.currentTimeMillis();
                long timeConsuming = importEnd - importStart;
                if (timeConsuming > 1709279394193L) {
                    System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestRemote(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long importStart = System.currentTimeMillis();
        // Passes both listeners straight to the online request, ignoring the stored flag and
        // saving nothing.
        store.requestOnline(successListener, errorListener);
        long importEnd = System.currentTimeMillis();
        long timeConsuming = importEnd - importStart;
        if (timeConsuming > 1709279394194L) {
            System.out.println(timeConsuming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * One-result callback that requestLoginState and applyRemoteConfig use to report the boolean
     * outcome.
     */
    public interface Callback2 {
        void onResult(boolean result);
    }
}
