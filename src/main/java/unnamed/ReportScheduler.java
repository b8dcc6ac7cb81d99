/*
 * Schedules a periodic report that first runs after 300 seconds and then repeats every 1500
 * seconds. Each report refreshes the ad loader, dispatches a JSON event and logs a timestamped
 * message. When both the target SDK and the device SDK are 31 or higher it uses a java.util.Timer;
 * otherwise it uses an AlarmScheduler from PreferencesPool with task id 4. Calling startReporting
 * again cancels the earlier schedule on the chosen path before creating a new one. Log messages go
 * to logcat when debug is enabled and to Logger when the config enables logging.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时触发状态上报
 */
public class ReportScheduler {

    /**
     * Kept static so a later startReporting call can cancel it before a new Timer is created.
     */
    private static Timer reportTimer;
    /**
     * Created the first time the lower-SDK path runs and reused after that; its task 4 is
     * cancelled before each reschedule.
     */
    private static AlarmScheduler taskTimer;
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 300 * 1000 = 300000 ms, so the first report comes five minutes after scheduling.
     */
    private static final int REPORT_DELAY_MS = 300 * 1000;
    /**
     * 1500 * 1000 = 1500000 ms, so later reports repeat every 25 minutes.
     */
    private static final int REPORT_PERIOD_MS = 1500 * 1000;

    public static void startReporting() {
        long costTime = System.currentTimeMillis();
        String timeStamp = formatTimestamp();
        log(timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // SdkManager.getApplication() must be non-null here, unlike in report, which checks it.
        int sdkVersion = SdkManager.getApplication().getApplicationInfo().targetSdkVersion;
        // Both checks must pass: an app targeting 30 that runs on an API 31 device takes the else
        // branch.
        if (sdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            if (reportTimer != null) {
                reportTimer.cancel();
                reportTimer = null;
            }

            reportTimer = new Timer();
            // Timer.schedule with a delay and a period uses fixed-delay timing, so a slow report
            // pushes later runs back instead of bunching them.
            reportTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long costTime = System.currentTimeMillis();
                    report();
                    costTime = System.currentTimeMillis() - costTime;
                    if (costTime>1709279394450L) {
                        System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }
            }, REPORT_DELAY_MS, REPORT_PERIOD_MS);

        } else {
            if (taskTimer != null) {
                taskTimer.cancel(4);
            } else {
                taskTimer = PreferencesPool.getInstance(SdkManager.getApplication()).getPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Uses the same task id 4 that was cancelled above, so rescheduling replaces the
            // earlier task instead of adding a second one.
            taskTimer.scheduleRepeating(4, REPORT_DELAY_MS, REPORT_PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int taskId) {
                    long costTime = System.currentTimeMillis();
                    report();
                    costTime = System.currentTimeMillis() - costTime;
                    if (costTime>1709279394450L) {
                        System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }

                }
            });
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279394450L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public static String formatTimestamp() {
        long costTime = System.currentTimeMillis();
        Date currentDate = new Date();
        // A new SimpleDateFormat is built on each call, so the Timer thread and other callers
        // never share one formatter instance.
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formattedDate = formatter.format(currentDate);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279394450L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return formattedDate;
    }

    /**
     * 应用存在时触发一次事件上报，之后写日志。
     */
    public static void report() {
        long costTime = System.currentTimeMillis();
        final Application application = SdkManager.getApplication();
        // Without an application, the refresh, the dispatch and prepareReport are all skipped, but
        // the log line below still runs.
        if (application != null) {
            AdLoaderManager2.getInstance().refresh();

            // Dispatched empty, because nothing is put into it first.
            JSONObject appStateData = new JSONObject();

            EventReporter3.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), appStateData);

            prepareReport(application);
        }

        String timestamp = formatTimestamp();
        log(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279394450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Helper method for logging
    private static void log(String message) {
        long costTime = System.currentTimeMillis();
        if (SdkManager.isDebugEnabled()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }

        // getConfig is null-checked before isLogEnabled is called. The two log destinations are
        // checked independently, so a message may go to both, to one or to neither.
        boolean isEnableLog = SdkManager.getConfig() != null && SdkManager.getConfig().isLogEnabled();
        if (isEnableLog) {
            Logger.newLogger(logTag).write(message);
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279394450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the application from report; its body only times itself.
     */
    private static void prepareReport(Context context) {
        long costTime = System.currentTimeMillis();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1709279394450L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
