/*
 * Adapts the Alipay SDK to AuthActionListener. applyCode opens a code string as a URI in whatever
 * app can view it. pay runs the blocking PayTask.payV2 call on a new thread named after the order
 * id, then reports to the PayResultListener on the main thread. Only the exact status STATUS_PAID
 * counts as success. Every other outcome, including a thrown error or a null result map, reaches
 * onFail with a code from parseStatus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Alipay through its SDK: pays an order string, or opens a redeem code (an Alipay link) in the Alipay app. */
public class AlipayLoginManager implements AuthActionListener {
    /** Alipay's result status of a paid order. */
    static final String STATUS_PAID = "9000";

    @Override
    public void applyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity Context, such as the
        // Application, which would otherwise throw.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(code)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no installed app can view the URI, the call does nothing and reports no error.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void pay(Activity activity, String payData, String orderId, PayResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask(activity).payV2(payData, true);
            } catch (Throwable t) {
                // Any Throwable, not only an Exception, ends as onFail(-1, message), and the
                // message may be null.
                main.post(() -> listener.onFail(-1, t.getMessage()));
                return;
            }
            String status = result == null ? null : result.get("resultStatus");
            String memo = result == null ? null : result.get("memo");
            main.post(() -> {
                if (STATUS_PAID.equals(status)) {
                    listener.onSuccess();
                } else {
                    listener.onFail(parseStatus(status), memo);
                }
            });
        }, "alipay-" + orderId).start();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-digits, so a
     * missing status gives -1 and "6001" gives 6001.
     */
    static int parseStatus(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
