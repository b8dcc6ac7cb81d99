/*
 * Builds a progress dialog the user cannot cancel and returns it without showing it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogs {

    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog progress = new ProgressDialog(context);
        progress.setCancelable(false);
        return progress;
    }
}
