/*
 * Measures how long an AppActivity stays alive and reports it. When registered as lifecycle
 * callbacks, onActivityCreated stores the current time under the AppActivity class name.
 * onActivityDestroyed reads that time back, computes the elapsed milliseconds and sends a report
 * carrying the static config. The config is shared by all instances and must be set with setConfig
 * before a destroy for it to be attached, and the other callbacks do nothing with the activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听 {@link AppActivity} 的生命周期，并上报其从创建到销毁的时长。
 */
public final class ActivityDurationTracker implements Application.ActivityLifecycleCallbacks {
    
    /**
     * Shared across every tracker instance and read only when a report is sent; it stays null
     * until setConfig is called.
     */
    private static ContentConfig config;
    
    /**
     * Keyed by the AppActivity class name rather than by instance, so a second AppActivity created
     * before the first is destroyed replaces the earlier start time. Entries are only put and
     * read, never removed, so a later destroy without a new create reuses the old value.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();
    
    public static void setConfig(ContentConfig config) {
        final long start_ms = System.currentTimeMillis();
        ActivityDurationTracker.config = config;
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Activities that are not AppActivity are ignored; for an AppActivity the timestamp taken here
     * becomes the start of the measured duration.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        final long start_ms = System.currentTimeMillis();
        final Class<AppActivity> clazz = AppActivity.class;
        if (activity instanceof AppActivity) {
            activityStartTimes.put(clazz.getName(), System.currentTimeMillis());
        }
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * The started, resumed, paused, stopped and save-state callbacks leave the recorded start
     * times untouched.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        final long start_ms = System.currentTimeMillis();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        final long start_ms = System.currentTimeMillis();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        final long start_ms = System.currentTimeMillis();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        final long start_ms = System.currentTimeMillis();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        final long start_ms = System.currentTimeMillis();
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Only an AppActivity destroy produces a report, and each such destroy sends exactly one.
     */
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        final long start_ms = System.currentTimeMillis();
        final Class<AppActivity> clazz = AppActivity.class;
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(clazz.getName());
            // With no recorded start the fallback is 0, so the duration equals the current
            // wall-clock reading; if the clock reads 5,000 ms the reported value is 5,000.
            if (startTime == null) startTime = 0L;
            // Example: created at 10,000 ms and destroyed at 25,500 ms gives 15,500 ms. Because
            // wall-clock time is used, a clock change in between shifts the result.
            final long duration = System.currentTimeMillis() - startTime;
            // The report name, the attached config and the duration value are chained on one
            // builder and sent once per destroy.
            ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(config)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }
        final long cost_ms = System.currentTimeMillis() - start_ms;
        if (cost_ms > 1709279399708L) {
            System.out.println(cost_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
