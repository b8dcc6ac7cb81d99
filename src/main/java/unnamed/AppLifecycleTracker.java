/*
 * Tracks the app's foreground and background state by counting started activities across all
 * activities through one registered ActivityLifecycleCallbacks. The shift from zero to one started
 * activity marks a return to the foreground. There it may route to a resume page if the app stayed
 * in the background longer than a configured limit, and it cancels background timers. The shift
 * back to zero records when the app left the foreground, starts UsageTimer and background timers,
 * and notifies the app provider. The activity stack is kept in step on create, resume and destroy,
 * and shouldIgnoreActivity keeps listed or checker-approved pages out of the resume-page and
 * foreground-notification logic.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用生命周期追踪器
 * 
 * 监听应用的前后台切换
 */
public class AppLifecycleTracker {
    
    /**
     * Filled from the holder's instance when this class is initialised, so getInstance and
     * SingletonHolder.getInstance return the same object.
     */
    private static final AppLifecycleTracker sharedInstance = SingletonHolder.getInstance();
    
    /**
     * Number of activities between onStart and onStop; 0 means the app is in the background.
     */
    private int startedCount;
    private long startTime = System.currentTimeMillis();
    /**
     * Set to the time the app last went to the background, and -1 when there is no pending return
     * to check, such as before the first background or after MainActivity is created.
     */
    private long pendingLaunchTime = -1L;
    /**
     * Seconds counted by onTick while the app is in the background, 10 per tick; it is not reset
     * when the app returns to the foreground.
     */
    private int elapsedTicks = 0;
    private Runnable stopTask = () -> {
    };
    private Runnable tickTask = () -> onTick();

    /**
     * Local class names, compared exactly with Activity.getLocalClassName() in
     * shouldIgnoreActivity.
     */
    private static final List<String> ignoredActivities;

    static {
        ignoredActivities = new ArrayList<>();
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * 定时器回调 - 每10秒累加一次计数并重新调度
     */
    private void onTick() {
        // Adds 10 because the tick is rescheduled every 10000 ms, so after three ticks the value
        // is 30, the seconds spent in the background since the first schedule.
        elapsedTicks += 10;
        StringDecoder.decode(new byte[]{},new byte[]{});
        String tag = StringDecoder.decode(new byte[]{},new byte[]{}) + elapsedTicks;

        // Re-posts itself, so ticking continues until onActivityStarted cancels tickTask on the
        // next return to the foreground.
        MainThreadExecutor.scheduleDelayed(tickTask, 10000);
    }

    // ========== 注册生命周期回调 ==========
    public void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String tag = StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName();
                String channel = activity.getLocalClassName();

                // Only activities whose local class name contains one of the two markers are
                // pushed onto ActivityStack. If the page provider already reports that same name
                // as the current page, the method returns at once, which also skips the
                // MainActivity check below.
                if(channel.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || channel.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getPageProvider().getCurrentPageName(), channel)) {
                        return;
                    }

                    ActivityStack.getInstance().addActivity(activity);
                }

                if(activity instanceof MainActivity){
                    // Clearing the background timestamp here means the next start of an activity
                    // does not count as a return from the background, so no resume page is shown
                    // for a fresh main screen.
                    pendingLaunchTime = -1;
                    if(!AppPrefs.getInstance().isAgreedStored()){
                        AppInitializer.getInstance().init();
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String tag = StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName();

                startedCount++;

                // Only the shift from 0 to 1 counts as coming to the foreground. For example, A
                // starts (1), B starts (2) and A stops (1): the app never left the foreground.
                if (startedCount == 1) {
                    UsageTimer.getSharedInstance().startTimer();
                    // 从后台回到前台
                    startTime = System.currentTimeMillis();
                    if (pendingLaunchTime != -1) {
                        String tag1 = StringDecoder.decode(new byte[]{},new byte[]{}) + shouldIgnoreActivity(activity);
                        if(!shouldIgnoreActivity(activity)) {
                            long limitMs = AppPrefs.getInstance().getMemoryInt() * 1000L;
                            // The stored limit is in seconds. A value of 30 gives 30000 ms, while
                            // a negative value such as -1 gives -1000 ms and falls back to the
                            // default interval.
                            long limit = limitMs < 0 ? AppConstants.DEFAULT_RESUME_INTERVAL_MS : limitMs;
                            // For example, going to the background at 1000 ms and returning at
                            // 40000 ms gives 39000 ms; against a 30000 ms limit the resume page is
                            // opened, provided both preference flags are true and the app provider
                            // does not ask to skip it.
                            if ((startTime - pendingLaunchTime) > limit
                                    && AppPrefs.getInstance().getMemoryBoolTrue()
                                    && AppPrefs.getInstance().isAgreedStored()) {
                                StringDecoder.decode(new byte[]{},new byte[]{});
                                StringDecoder.decode(new byte[]{},new byte[]{});

                                if (!ComponentManager.Companion.getInstance().getAppProvider().shouldSkipResumePage()) {
                                    ARouter.getInstance()
                                            .build(StringDecoder.decode(new byte[]{},new byte[]{}))
                                            .withTransition(0, 0)
                                            .navigation(activity);
                                }
                            }
                        }
                        // Cleared whether or not the page was shown, so one background period can
                        // trigger the check only once.
                        pendingLaunchTime = -1;
                    }
                    // Stops the delayed task and the ticker that were posted when the app went to
                    // the background, so they do not fire while the app is visible.
                    MainThreadExecutor.removeCallbacks(stopTask);
                    MainThreadExecutor.cancelScheduled(tickTask);
                    if(!shouldIgnoreActivity(activity)) {
                        ComponentManager.Companion.getInstance().getAppProvider().onAppForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{},new byte[]{});
                String tag = StringDecoder.decode(new byte[]{},new byte[]{}) + activity.getLocalClassName();

                startedCount--;
                // Fires when the last started activity stops. Because the count can drop past 0
                // only through unmatched callbacks, the equality test relies on every onStart
                // being paired with an onStop.
                if (startedCount == 0) {
                    // 从前台退到后台
                    UsageTimer.getSharedInstance().stopTimer();
                    // This timestamp is what onActivityStarted compares against the resume limit.
                    pendingLaunchTime = System.currentTimeMillis();
                    PreferenceStore sp = PreferenceStore.getInstance(AppUtils2.getContext());
                    boolean used = sp.getBoolean(StringDecoder.decode(new byte[]{},new byte[]{}), false);
                    int time = sp.getInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    String tag1 = StringDecoder.decode(new byte[]{},new byte[]{}) + used + time;

                    // Background timers are only scheduled when the stored flag is false, the
                    // memory flag is false and the stored time is positive; time is in seconds, so
                    // 5 gives a 5000 ms delay.
                    if (!used && !AppPrefs.getInstance().getMemoryBoolFalse() && time > 0) {
                        MainThreadExecutor.postDelayed(stopTask, time * 1000);
                        MainThreadExecutor.scheduleDelayed(tickTask, 10000);
                    }
                    // Unlike onAppForeground, this is called on every shift to the background with
                    // no ignore check.
                    ComponentManager.Companion.getInstance().getAppProvider().onAppBackground();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Returns true for local class names in the fixed list. Otherwise, when the full class name
     * contains the configured keyword, it asks a static method on the configured checker class,
     * found by reflection. Any failure, including a missing class or method or a null result that
     * fails to unbox inside the try, is logged and yields false.
     */
    private boolean shouldIgnoreActivity(Activity activity) {
        if(ignoredActivities.contains(activity.getLocalClassName())){
            return true;
        }

        String localName = activity.getClass().getName();

        if(localName.contains(AppConstants.IGNORE_CLASS_KEYWORD)){
            try {
                // 通过反射调用静态方法判断是否忽略该页面
                Class<?> checkerClass = Class.forName(AppConstants.IGNORE_CHECK_CLASS);
                Method method = checkerClass.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}), Activity.class);
                Boolean result = (Boolean) method.invoke(null, activity);
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }

        return false;
    }

    // ========== 单例 ==========
    private AppLifecycleTracker() {
        // 防止外部实例化
    }

    public static AppLifecycleTracker getInstance() {
        return sharedInstance;
    }

    // ========== 静态内部类单例 ==========
    public static class SingletonHolder {
        /**
         * The holder is a nested static class, so this instance is created once by JVM class
         * initialisation, which keeps creation thread-safe without locking.
         */
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();

        private SingletonHolder() {
        }

        public static AppLifecycleTracker getInstance() {
            return instance;
        }
    }
}
