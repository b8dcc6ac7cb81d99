/*
 * Resolves the Activity behind a Context through ActivityUtils.getActivityByContext and times that
 * lookup in milliseconds; the result may be null, as the annotation allows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityResolver {

    @Nullable
    public static Activity getActivity(@Nullable final Context context) {
        long t = System.currentTimeMillis();
        // The context goes to the library unchanged, including when it is null.
        Activity activity = ActivityUtils.getActivityByContext(context);
        t = System.currentTimeMillis() - t;
        if (t > 1709279399695L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activity;
    }
}
