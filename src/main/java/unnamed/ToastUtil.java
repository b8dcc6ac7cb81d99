/*
 * Shows text through one shared Toast that is created on first use and then reused, and also
 * builds standalone toasts. showLongToast and showToast hand a Runnable to ThreadUtils2.runOnMain.
 * Inside it, the shared toast is created under a lock on the class if it is absent, then given the
 * new text and shown. On API 25 every toast created here first goes through
 * HandlerHookToast.replaceHandler. makeToast and makeToastRes return a fresh toast on each call
 * and leave the shared one alone.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    /**
     * Shared toast reused by both show methods; its duration is fixed when it is first created.
     * For example, showToast with false creates a short toast, and a later showLongToast only
     * changes the text, so it still shows as short.
     */
    private static Toast toast;

    public static void showLongToast(final Context context, final String str) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // The outer check skips the lock once the toast exists; the inner check under the
                // lock stops two Runnables from each creating one.
                if (getToast() == null) {
                    synchronized (ToastUtil.class) {
                        try {
                            if (getToast() == null) {
                                // Uses the application context, because the toast lives on in a
                                // static field beyond any one caller.
                                setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    HandlerHookToast.replaceHandler(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            // Records the timing and then rethrows, so a failure to create the
                            // toast still propagates out of run unchanged.
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1709279394806L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                // Only the text is replaced on the reused toast before it is shown again.
                getToast().setText(str);
                getToast().show();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1709279394806L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // This timing covers only handing the Runnable to ThreadUtils2, not the toast display
        // itself.
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so the call can be chained; setting null makes the next show call
     * create a new toast.
     */
    public static Toast setToast(Toast toast) {
        long start = System.currentTimeMillis();
        ToastUtil.toast = toast;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static void showToast(final Context context, final String str, final boolean length) {
        long start = System.currentTimeMillis();
        ThreadUtils2.runOnMain(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (ToastUtil.class) {
                        try {
                            if (getToast() == null) {
                                // Here length true gives LENGTH_LONG and false gives LENGTH_SHORT,
                                // but it only takes effect when the shared toast is being created.
                                setToast(Toast.makeText(context.getApplicationContext(), "", length ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                    HandlerHookToast.replaceHandler(getToast());
                                }
                            }
                        } catch (Throwable e) {
                            long cost = System.currentTimeMillis() - start;
                            if (cost > 1709279394806L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            throw e;
                        }
                    }
                }
                getToast().setText(str);
                getToast().show();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1709279394806L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a fresh toast that is not stored in the shared field; the caller decides when to show
     * it.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long start = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        // on API 25 the toast's handler is hooked
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            HandlerHookToast.replaceHandler(toast);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    public static Toast makeToastRes(Context context, @StringRes int resId, int duration) {
        long start = System.currentTimeMillis();
        // Resolves the resource with getText, which returns a CharSequence, and delegates to
        // makeToast so the API 25 step still applies.
        Toast toast = makeToast(context, context.getResources().getText(resId), duration);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }

    /**
     * Returns the shared field, which is null until a show call or setToast assigns it.
     */
    public static Toast getToast() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394806L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toast;
    }
}
