/*
 * Provides a loading indicator through two dialogs: this Dialog subclass, which can inflate its
 * own layout and tracks its own start and stop, and a separate progress AlertDialog from
 * ProgressDialogs that showDialog creates lazily and hideDialog dismisses. onStart and onStop of
 * this dialog set and clear the stopped flag, and showDialog does nothing while it is set, so
 * after onStop no progress dialog appears until onStart runs again. The show and dismiss overrides
 * catch and log exceptions from the platform calls instead of letting them propagate. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

    /**
     * Log tag for the exceptions caught in dismiss and show.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * The progress dialog driven by showDialog and hideDialog, distinct from this Dialog; null
     * until the first showDialog and kept after hideDialog so later calls reuse it.
     */
    public Dialog dialog;
    /**
     * Set by onCreate when a layout id was given, or by any setContentView(View) call; stays null
     * otherwise.
     */
    public View contentView;
    /**
     * Only a positive value is inflated in onCreate; 0, which the one-argument constructor passes,
     * leaves the content unset.
     */
    private int layoutResId;
    /**
     * False until onStop and reset by onStart; checked by showDialog and reported by isStopped.
     */
    private boolean stopped;
    /**
     * Passed to ProgressDialogs whenever the progress dialog is built.
     */
    public Activity ownerActivity;

    public LoadingDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutResId) {
        this(context, R.style.SSdkCustomDialog, layoutResId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        // The cast throws ClassCastException when the context is not an Activity, so an
        // application or service context cannot construct this dialog.
        this.ownerActivity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // A failure in the platform dismiss is logged with its stack via Logger.logThrowable and
        // not rethrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            Logger.logThrowable(TAG, e);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isDialogShowing() {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Reports the inner progress dialog, not this one, and is false before the first
        // showDialog.
        result = dialog != null && dialog.isShowing();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View result;
        result = contentView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void showDialog() {
        long startTime = System.currentTimeMillis();
        // After onStop, returns before creating or showing anything.
        if (stopped) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return;
        }

        if (dialog == null) {
            // Created once and reused, so repeated showDialog calls share one progress dialog.
            dialog = createDialog();
        }
        // Skips show when the progress dialog is already visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isStopped() {
        long startTime = System.currentTimeMillis();
        boolean result = stopped;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    public void hideDialog() {
        long startTime = System.currentTimeMillis();
        // Dismisses only the inner dialog and keeps the reference; this dialog itself is left as
        // it is.
        if (dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public Dialog createDialog() {
        long startTime = System.currentTimeMillis();
        Dialog result;
        // Builds a new dialog on every call and does not store it; only showDialog assigns the
        // field.
        AlertDialog dialog = ProgressDialogs.createProgressDialog(ownerActivity);
        result = dialog;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (layoutResId > 0) {
            // Inflated without a parent view; the call below goes through the override further
            // down, which stores the view again.
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            setContentView(contentView);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        // Cleared on every start, so showDialog works again after a stop and start cycle.
        stopped = false;
        super.onStart();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        // Set before super.onStop, so any showDialog from then on returns early.
        stopped = true;
        super.onStop();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void setContentView(@NonNull View view) {
        long startTime = System.currentTimeMillis();
        super.setContentView(view);
        // Keeps getContentView in step with views set by callers, not only the one inflated in
        // onCreate.
        this.contentView = view;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void show() {
        long startTime = System.currentTimeMillis();
        // Only the exception message is logged, through Logger.debugChunked; the stack trace is
        // dropped and the caller sees no failure.
        try {
            super.show();
        } catch (Exception e) {
            Logger.debugChunked(TAG, e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394433L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
