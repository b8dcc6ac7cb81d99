/*
 * Starts activities from intents and turns every launch failure into a false result instead of an
 * exception. openUri and openScheme build an intent from a decoded action and a URI, add the
 * new-task flag and pass it to startActivitySafely. openMarket tries one target first and falls
 * back to openScheme.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    public static void prepareStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Any exception from the launch is printed and reported as false, so callers only check the
     * boolean.
     */
    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int i) {
        try {
            activity.startActivityForResult(intent, i);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openScheme(Context context, String str) {
        // A null context or a null or empty argument returns false before any intent is built.
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        // The argument is appended to a decoded prefix to form the full URI.
        Uri parse = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an Activity
        // start an activity.
        intent.setFlags(268435456);
        return startActivitySafely(context, intent);
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean launchPackage(Context context, String str) {
        try {
            // Any failure while resolving or starting the package's launch intent ends in the
            // catch block and returns false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(str));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openUri(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        Uri parse = Uri.parse(str);
        if (parse == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
        // Same new-task flag as in openScheme, for the same reason.
        intent.setFlags(268435456);
        return startActivitySafely(context, intent);
    }

    public static void initStrings() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Tries the first target and falls back to the scheme-based one when it cannot be started. */
    public static void openMarket(Context context) {
        // The fallback runs only when startActivitySafely reports false for the first intent.
        if (!startActivitySafely(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}))))) {
            openScheme(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void sendTrackingUrl(String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The first argument is URL-encoded with a decoded charset name; a failure from the
            // encoding or formatting is swallowed by the catch below.
            String.format(decode, new Object[]{URLEncoder.encode(str, StringDecoder.decode(new byte[]{}, new byte[]{})), str2, Boolean.valueOf(z), Boolean.valueOf(z2), Boolean.valueOf(z3), Boolean.valueOf(z4), Boolean.valueOf(z5)});
        } catch (Exception unused) {
        }
    }
}
