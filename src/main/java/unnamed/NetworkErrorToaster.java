/*
 * Turns an exception into a short toast message and tells the caller whether it was a Volley
 * error. showNetworkErrorToast does the work; showErrorOfObject and showNetworkError pass it an
 * exception with no preset text. The message is chosen from the error type and falls back to a
 * generic network string when none results. It is shown directly on the main thread or posted to
 * it from other threads.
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
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {

    /**
     * 统一网络异常处理
     *
     * @param error     异常
     * @param errorTips 错误文案
     * @return 当前处理的异常是网络异常时返回true ，否则返回false
     */
    public static boolean showNetworkErrorToast(final Context context, Exception error, String errorTips) {
        long appStartTime = System.currentTimeMillis();

        // Without a context no string can be loaded and no toast shown, so nothing is displayed
        // and false is returned.
        if (context == null) {
            long _appStartTime = System.currentTimeMillis() - appStartTime;
            if (_appStartTime > 1709279394779L) {
                System.out.println(_appStartTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean isNetworkError = false;
        // The instanceof test already excludes null. Any VolleyError, whatever its subtype,
        // replaces the caller's errorTips and makes the result true; other exceptions keep
        // errorTips and return false.
        if (error != null && error instanceof VolleyError) {
            // Tested first so that the server's own message is used instead of the generic strings
            // below.
            if (error instanceof YGServerError) {
                //服务器返回的异常
                errorTips = ((YGServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errorTips = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                // NetworkError, AuthFailureError and every other VolleyError all share the generic
                // network string.
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorTips = context.getString(R.string.yg_sdk_net_work_error);
            }
            isNetworkError = true;
        }

        // Catches a null or blank message, including a YGServerError whose message is null. For
        // example, "  " trims to empty and is replaced by the generic string.
        if (errorTips == null || TextUtils.isEmpty(errorTips.trim())) {
            errorTips = context.getString(R.string.yg_sdk_net_work_error);
        }

        // Shows the toast directly when already on the main thread; otherwise the toast is posted
        // to run there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 是主线程
            ToastUtil.makeToast(context, errorTips, Toast.LENGTH_SHORT).show();
        } else {
            // 是子线程
            final String text = errorTips;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtil.makeToast(context, text, Toast.LENGTH_SHORT).show();
                    }
                    long _runStartTime = System.currentTimeMillis() - runStartTime;
                    if (_runStartTime > 1709279394779L) {
                        System.out.println(_runStartTime + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394779L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when a VolleyError was handled, even though a toast is shown for every call
        // that gets past the context check.
        return isNetworkError;
    }

    /**
     * 处理未知类型的异常 Object
     *
     * @param obj exception 或 errorinfo 等
     */
    public static boolean showErrorOfObject(Context ctx, Object obj) {
        long appStartTime = System.currentTimeMillis();
        Exception exception = null;
        // Anything that is not an Exception, such as a String, becomes null, which leads to the
        // generic message and a false result.
        if (obj != null && obj instanceof Exception) {
            exception = (Exception) obj;
        }
        boolean result = showNetworkErrorToast(ctx, exception, null);
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394779L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean showNetworkError(Context context, Exception e) {
        long appStartTime = System.currentTimeMillis();
        // Passing null as errorTips means a non-Volley exception gets the generic network message.
        boolean result = showNetworkErrorToast(context, e, null);
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279394779L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
