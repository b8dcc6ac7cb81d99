/*
 * Schedules one-shot and repeating broadcasts through AlarmManager and hands each firing to a
 * callback chosen by request ID. The constructor registers an inner receiver for the caller's
 * action. The scheduling methods put the request ID into an intent, wrap it in a PendingIntent,
 * arm the alarm and record a ScheduledAlarm in a SparseArray. The receiver reads that same
 * SparseArray: it drops one-shot entries, re-arms repeating ones on API 23 and above, then calls
 * the callback, while cancel and hasAlarm work from the same map.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * <p>使用 ALarmManager 实现的 一个闹钟管理器，用来在后台执行定时任务。
 * <p><p/>
 * <p>使用方法：
 * <p>
 * <pre>
 *  {@code
 *      public class TestActivity extends AppCompatActivity {
 *            private static final int REQ_TEST = 100;
 *            protected void onCreate(Bundle savedInstanceState) {
 *                 super.onCreate(savedInstanceState);
 *                 AlarmScheduler scheduler = new AlarmScheduler(this, "com.example.ALARM_ACTION"); // action can be a rondom one
 *                 scheduler.scheduleRepeating(REQ_TEST, 1 * 1000, 1 * 1000, false, new AlarmCallback() {
 *                               @Override
 *                               public void onAlarm(int requestId) {
 *                                   log("alarmReceive iReq:" + requestId);
 *                               }
 *                           });
 *                 // and then you will get a "log" printed after 1s and then it will be printed every second
 *            }
 *      }
 *  }
 * <pre/>
 */

public class AlarmScheduler {

    /**
     * Default that getIntExtra returns when a broadcast has no request ID; unless a caller
     * schedules under -1 itself, the lookup then finds nothing and the broadcast is ignored.
     */
    public static final int INVALID_ID = -1;

    /**
     * Extra key under which each alarm intent carries its request ID.
     */
    private static final String EXTRA_REQUEST_ID = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Live entries by request ID; scheduling twice with one ID replaces the entry, and the
     * receiver removes one-shot entries when they fire.
     */
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<>();
    private Context context;
    private String action;

    public AlarmScheduler(Context ctx, String act) {
        context = ctx;
        // The returned service must be an AlarmManager or the cast throws and the scheduler is
        // never built.
        alarmManager = (AlarmManager) context.getSystemService(
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            )
        );
        receiver = new AlarmReceiver();
        action = act;
        // Registering in the constructor means the receiver is listening before any alarm can be
        // armed; every instance holds its own registration on the context.
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // From API 33 a context-registered receiver must state whether it is exported;
        // NOT_EXPORTED still accepts this app's own PendingIntent broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 设置重复调用的 Alarm
     *
     * @param requestId       请求 ID
     * @param firstDelay      开始的延迟，单位为毫秒
     * @param repeatInterval  间隔多长时间重复调用一次
     * @param requiresDeliver 是否需要准时反馈
     * @param cb              闹钟反馈回调
     */
    public void scheduleRepeating(int requestId,
                                  long firstDelay,
                                  long repeatInterval,
                                  boolean requiresDeliver,
                                  AlarmCallback cb) {
        // Rejected up front because the receiver calls the callback without a null check.
        if (cb == null) {
            throw new IllegalArgumentException(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        Intent intent = new Intent(action);
        try {
            // The request ID travels both as this extra and as the PendingIntent request code
            // below.
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
            // Analytics hooks get the same arguments as getBroadcast, one before the call and one
            // after it.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // PendingIntent identity ignores extras, so the request code keeps IDs apart, and
            // FLAG_UPDATE_CURRENT refreshes the extra when an ID is reused.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                requestId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wall-clock trigger; with firstDelay 1000 at current time T the first firing is at
            // T+1000.
            long time = System.currentTimeMillis() + firstDelay;
            // Kept only in the ScheduledAlarm entry.
            int flag = requiresDeliver ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 23 only a single exact alarm is set; the receiver re-arms it after each
                // firing, e.g. receipt at T+1000 with interval 1000 sets the next one for about
                // T+2000.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Below API 23 the system repeats the alarm itself, so the receiver does not
                // re-arm; from KitKat these repeats may be delivered inexactly.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, repeatInterval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time, repeatInterval, pendingIntent);
            }
            // Reached only if every step above succeeded; any exception is printed and swallowed,
            // so the caller is not told that scheduling failed.
            alarms.put(
                requestId,
                new ScheduledAlarm(pendingIntent, cb, true, flag, repeatInterval)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消一个指定的提醒
     *
     * @param requestId 请求 ID
     */
    public void cancel(int requestId) {
        // Unknown IDs are a no-op; the stored PendingIntent matches the armed one, so AlarmManager
        // cancels the right alarm.
        ScheduledAlarm sa = alarms.get(requestId);
        if (sa != null) {
            alarmManager.cancel(sa.pendingIntent);
            alarms.remove(requestId);
        }
    }

    /**
     * 在指定的延迟后执行
     *
     * @param requestId       请求 ID
     * @param delay           延迟多长时间后执行此，单位为毫秒
     * @param requiresDeliver 是否需要准时反馈
     * @param cb              回调
     */
    public void scheduleOnce(int requestId, long delay, boolean requiresDeliver, AlarmCallback cb) {
        if (cb == null) {
            throw new IllegalArgumentException(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                )
            );
        }
        Intent intent = new Intent(action);
        try {
            intent.putExtra(EXTRA_REQUEST_ID, requestId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                requestId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            );
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Wall-clock trigger; delay 5000 at time T fires at T+5000.
            long time = System.currentTimeMillis() + delay;
            int flag = requiresDeliver ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            // RTC does not wake the device, so such an alarm waits until the device is awake; from
            // KitKat set() may also be batched.
            alarmManager.set(flag, time, pendingIntent);
            // Not repeating, so the receiver removes this entry on its first firing; flag and
            // interval are left at 0.
            alarms.put(requestId, new ScheduledAlarm(pendingIntent, cb, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否存在某个请求 ID 的 Alarm
     *
     * @param requestId 请求 ID
     * @return 是否存在指定 ID 的 Alarm
     */
    public boolean hasAlarm(int requestId) {
        // True from scheduling until cancel, or until a one-shot alarm fires; repeating entries
        // stay until cancelled.
        ScheduledAlarm sa = alarms.get(requestId);
        return sa != null;
    }

    /**
     * 取消所有的闹钟提醒
     */
    public void cancelAll() {
        // Cancels the PendingIntent of every stored entry by index, but leaves the entries
        // themselves in the map.
        for (int i = 0; i < alarms.size(); i++) {
            ScheduledAlarm sa = alarms.valueAt(i);
            alarmManager.cancel(sa.pendingIntent);
        }
    }

    /**
     * Per-ID record holding the PendingIntent used to cancel or re-arm, the callback, whether the
     * receiver must re-arm, and the interval it re-arms with.
     */
    public class ScheduledAlarm {

        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public boolean repeating;
        public int flag;
        public long interval;

        public ScheduledAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int flag, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.flag = flag;
            this.interval = interval;
        }
    }

    /**
     * Inner class so it can read the enclosing scheduler's action, alarms and alarmManager.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Ignores any broadcast whose action is not this scheduler's own.
            if (!AlarmScheduler.this.action.equals(action)) {
                return;
            }
            int requestId = intent.getIntExtra(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ),
                INVALID_ID
            );
            // Null for cancelled or unknown IDs and for intents without the extra, and such
            // broadcasts are dropped.
            ScheduledAlarm sa = AlarmScheduler.this.alarms.get(requestId);
            if (sa != null) {
                // Removing before the callback lets the callback schedule the same ID again
                // without its new entry being deleted afterwards.
                if (!sa.repeating) {
                    AlarmScheduler.this.alarms.remove(requestId);
                } else {
                    // 重复的闹钟在 API 23 及以上需要手动设置下一次
                    try {
                        // Re-arms before the callback; any failure is swallowed so the callback
                        // still runs, and below API 23 setRepeating already repeats.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP,
                                System.currentTimeMillis() + sa.interval,
                                sa.pendingIntent);
                        }
                    } catch (Throwable t) {
                    }
                }
                // Runs on the thread the receiver is dispatched on, which is the main thread when
                // no handler is given at registration.
                sa.callback.onAlarm(requestId);
            }

        }

    }

    /**
     * Implemented by callers; receives the request ID the alarm was scheduled with.
     */
    public interface AlarmCallback {
        void onAlarm(int reqId);
    }
}
