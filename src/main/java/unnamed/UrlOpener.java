/*
 * Opens an address with a view intent from the application context, hence FLAG_ACTIVITY_NEW_TASK;
 * a null or empty address does nothing, and extras are added only when given.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/** Opens a web address in the browser, with optional extras. */
public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(String url, Bundle extras) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Utils.getApp().startActivity(intent);
    }
}
