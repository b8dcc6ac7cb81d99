/*
 * Static helpers that turn failures into user-facing messages. toVolleyError maps an exception to
 * a YGServerError with a fixed negative code and a decoded message, or to null for cancellation.
 * getEmptyText and getFallbackText choose between two texts by the app type from the registered
 * AppInfoProvider. withFallbackMessage swaps a null or network-level VolleyError for a localized
 * string resource and passes any other error through.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 根据不同类型的异常,选出合适的异常信息
 */
public final class ErrorMapper {

    /**
     * Throws even when reached through reflection, so the class is never instantiated.
     */
    private ErrorMapper() {
        throw new RuntimeException(ErrorMapper.class.getSimpleName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        // The branch order matters: ConnectException is a subclass of SocketException, so it must
        // be tested first to get -11110003 instead of -11110005. A null exception matches no
        // instanceof test and gets -11110001.
        VolleyError error;
        if (e instanceof YGServerError) {
            // A YGServerError is returned as is, keeping its own code and message.
            error = (YGServerError) e;
        } else if (e instanceof JSONException) {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(message);
            error = serverError;
        } else if (e instanceof ConnectException) {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(message);
            error = serverError;
        } else if (e instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(message);
            error = serverError;
        } else if (e instanceof CancellationException) {
            // Cancellation gives null, which is why the method is @Nullable.
            error = null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException) {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(message);
            error = serverError;
        } else {
            String message = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(message);
            error = serverError;
        }
        return error;
    }

    public static String getEmptyText() {
        String text;
        AppInfoProvider appInfoProvider = ModuleRegistry.get(AppInfoProvider.class);
        // Type 0 selects the first text; every other type selects the second.
        if (appInfoProvider.getType() == 0) {
            text = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            text = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        return text;
    }

    public static String getFallbackText() {
        String text;
        AppInfoProvider appInfoProvider = ModuleRegistry.get(AppInfoProvider.class);
        // Same type test as getEmptyText, with a separate pair of texts.
        if (appInfoProvider.getType() == 0) {
            text = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        } else {
            text = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
        }
        return text;
    }

    @NonNull
    public static VolleyError withFallbackMessage(VolleyError volleyError) {

        Context context = ModuleRegistry2.getModule(
                AppContextHolder2.class
        ).getApplicationContent();
        VolleyError error;
        // A null input, for example toVolleyError's result for a cancelled call, becomes the
        // generic error message.
        if (volleyError == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (volleyError instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (volleyError instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        } else {
            // Any other error, including a YGServerError from toVolleyError, keeps its own
            // message.
            error = volleyError;
        }
        return error;
    }

}
