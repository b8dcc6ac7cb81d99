/*
 * Base for dialogs whose content view is inflated from a layout resource at construction and
 * attached in onCreate. Failures in show and dismiss are swallowed, with show logging the message
 * in debug mode, and onStop records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class BaseDialog extends Dialog {
    public View contentView;
    private int layoutRes;
    private boolean stopped;

    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception unused) {
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.contentView);
    }

    public void onStop() {
        // Set before the superclass call and never cleared in this class, so it stays true if the
        // dialog is shown again.
        this.stopped = true;
        super.onStop();
    }

    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugMode.isEnabled()) {
                LogWriter.info(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public View getContentView() {
        return this.contentView;
    }

    /**
     * Applies the customDialog style from the basis library; the int argument is the layout
     * resource.
     */
    public BaseDialog(Activity activity, int i) {
        this(activity, R.style.customDialog, i);
    }

    public BaseDialog(Activity activity, int i, int i2) {
        super(activity, i);
        this.layoutRes = i2;
        // Inflated with no parent, so contentView is usable right after construction, before
        // onCreate runs.
        this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }
}
