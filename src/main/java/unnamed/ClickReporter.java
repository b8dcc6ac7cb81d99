package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;

/**
 * Reports each page of the content SDK that the user opens by a click on its content (registered once the SDK has
 * started): the event is the page's name.
 */
public final class ClickReporter implements Application.ActivityLifecycleCallbacks {

    private static final String SDK_PACKAGE = DPSdk.class.getPackage().getName();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity.getClass().getName().startsWith(SDK_PACKAGE)) {
            ReportUtil.newBuilder(activity.getClass().getSimpleName()).send();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
