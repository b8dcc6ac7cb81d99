/*
 * Shows a short toast for a failed request. A Volley error picks its message by its concrete type,
 * and any other case uses the caller's tip or a fallback text. The toast is shown at once on the
 * main thread, or posted to the UI thread from any other thread. The return value tells whether
 * the error came from Volley, and the two wrappers pass no tip of their own.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 错误提示Toast
 */
public class ErrorToast {

    public static boolean showErrorToast(final Context context, Exception exception, String errorTip) {

        if (context == null) return false;

        boolean isVolleyError = false;
        if (exception != null && exception instanceof VolleyError) {
            // This type is tested first, so its own message is used. The other instanceof tests
            // run in order and the first match wins, so NetworkError subclasses such as
            // NoConnectionError fall into the NetworkError branch.
            if (exception instanceof StarbabaServerError) {
                errorTip = ((StarbabaServerError) exception).getMessage();
            } else if (exception instanceof TimeoutError) {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof ServerError) {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof ParseError) {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof NetworkError) {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else if (exception instanceof AuthFailureError) {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            } else {
                errorTip = StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            // Set for every VolleyError, whatever message was chosen.
            isVolleyError = true;
        }
        // Also catches a server message that is null, empty or only whitespace.
        if (TextUtils.isEmpty(errorTip) || TextUtils.isEmpty(errorTip.trim()))
            errorTip = StringDecoder.decode(new byte[]{},
                    new byte[]{});

        // Calls made off the main thread post the toast to the UI thread. The text is copied into
        // a final local so the anonymous Runnable can capture it.
        if (Looper.myLooper() == Looper.getMainLooper())
            Toaster.makeText(context, errorTip, Toast.LENGTH_SHORT).show();
        else {
            final String text = errorTip;
            MainThreadExecutor.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (context != null) Toaster.makeText(context, text, Toast.LENGTH_SHORT).show();
                }

            });
        }

        return isVolleyError;

    }

    /**
     * 根据任务请求错误，弹出错误提示
     *
     * @return 是否请求错误
     */
    public static boolean showErrorFromObject(Context context, Object mObject) {
        // Anything that is not an Exception, null included, still shows the fallback toast and
        // returns false.
        return showErrorToast(context, (mObject != null && mObject instanceof Exception) ? (Exception) mObject
                : null, null);
    }

    /**
     * 根据任务请求错误，弹出错误提示
     *
     * @return 是否请求错误
     */
    public static boolean showExceptionToast(Context context, Exception mObject) {
        return showErrorToast(context, mObject, null);
    }

}
