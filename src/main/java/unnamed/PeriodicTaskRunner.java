/*
 * Runs a task repeatedly through a Handler on the thread that built the runner, first after an
 * initial delay and then at a fixed period. schedule() stores the task and timings and calls
 * start(), which posts START on the first ever run, or PAUSE once a persisted started flag is set.
 * The handler turns these into self-reposting TICK messages. The started flag lives in shared
 * preferences, so later process starts skip the initial delay. The active flag lets start() post
 * only once until stop() or execute() sets it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 定时间隔工作器
 */
public class PeriodicTaskRunner {

    /**
     * Message codes read by TaskHandler; only TICK runs the task, while the others decide when the
     * first tick is sent.
     */
    private static final int MSG_STOP = 0;
    private static final int MSG_START = 1;
    private static final int MSG_PAUSE = 2;
    private static final int MSG_TICK = 3;
    
    /**
     * The no-argument Handler constructor binds to the Looper of the thread creating this runner,
     * so ticks run on that thread, and that thread must have a Looper.
     */
    private Handler handler = new TaskHandler();
    
    private Runnable task;
    private long delay;
    private long period;
    
    private SharedPrefsStore store = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Read once at construction; it is true after any earlier first tick or execute() in this or a
     * past process.
     */
    private boolean started = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    /**
     * Starts true so the first start() posts; start() clears it, and stop() sets it again.
     */
    private boolean active = true;
    
    /**
     * 开始第一次的调度
     */
    public void start() {
        // Elapsed milliseconds, printed only when above the fixed threshold; the same pattern
        // repeats in each method.
        long cost = System.currentTimeMillis();
        // Whatever the branch, active becomes false below, so a second start() without stop()
        // posts nothing.
        if (active) {
            // 仅在激活状态下才允许调度
            // 重复启动也应该受到运行的约束
            if (!started) {
                // 没有启动过，按首次延迟开始调度
                handler.sendEmptyMessage(MSG_START);
            } else {
                // 已经启动过，按周期开始调度
                handler.sendEmptyMessage(MSG_PAUSE);
            }
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        active = false;
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 关闭调度
     */
    public void stop() {
        long cost = System.currentTimeMillis();
        // 关闭就是清除之前所有调度
        // 包括之前启动过，没有及时执行完毕的，都应该被关闭掉
        handler.removeMessages(MSG_TICK);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 激活
        active = true;
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 首次延迟，指定时间调度一次
     * @param task 每次需要执行的任务
     * @param delay 首次延迟的时间，先等待这个时间，开始第一次的调度
     * @param period 周期，每个周期的间隔时间
     */
    public void schedule(Runnable task, long delay, long period) {
        long cost = System.currentTimeMillis();
        this.task = task;
        this.delay = delay;
        this.period = period;
        // The new values are scheduled only if active is still true; otherwise start() posts
        // nothing, and the fields only change what ticks already queued use.
        start();
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Cancels pending ticks, runs the task at once on the caller's thread, and marks the runner
     * started if it was not; it posts no new tick, so a later start() is needed.
     */
    public void execute() {
        long cost = System.currentTimeMillis();
        stop();
        task.run();
        if (!started) {
            startWork();
        }
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TaskHandler extends Handler {

        private TaskHandler() {
            // 私有构造方法
        }

        @Override
        public void handleMessage(Message msg) {
            long cost = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_START: { // 开始调度
                    // 发送一个首次延迟的tick，并记下首次延迟
                    Message delayMsg = Message.obtain();
                    delayMsg.what = MSG_TICK;
                    // arg1 marks the first tick with the delay cast to int: delay 5000 gives arg1
                    // 5000, while periodic ticks sent with sendEmptyMessageDelayed carry arg1 0.
                    delayMsg.arg1 = (int) getDelay(PeriodicTaskRunner.this);
                    sendMessageDelayed(delayMsg, getDelay(PeriodicTaskRunner.this));
                }
                break;
                case MSG_PAUSE: {
                    // 已启动过，按周期发送下一次tick
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTaskRunner.this));
                }
                break;
                case MSG_STOP: {
                    // 清除已有tick，重新按周期调度
                    removeMessages(MSG_TICK);
                    // Ticks already queued are cleared first, so only one periodic chain remains.
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTaskRunner.this));
                }
                break;
                // The next tick is posted after the task returns, so runs are spaced by task time
                // plus period: a 200 ms task with period 60000 repeats every 60200 ms. With delay
                // 0, every tick matches arg1 0, and the started flag is saved on each run.
                case MSG_TICK: {
                    // 执行任务
                    getTask(PeriodicTaskRunner.this).run();
                    // 仅第一次调度
                    if (msg.arg1 == (int) getDelay(PeriodicTaskRunner.this)) {
                        // 标记已启动
                        tick(PeriodicTaskRunner.this);
                    }
                    //启动调度
                    sendEmptyMessageDelayed(MSG_TICK, getPeriod(PeriodicTaskRunner.this));
                }
                break;
                default:
            }
            cost = System.currentTimeMillis() - cost;
            if (cost > 1709279394184L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 每个调度任务
     */
    public static Runnable getTask(PeriodicTaskRunner runner) {
        long cost = System.currentTimeMillis();
        // These static accessors let the inner handler read the fields through the runner it is
        // passed.
        Runnable task = runner.task;
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * 首次的延迟时间
     */
    public static long getDelay(PeriodicTaskRunner runner) {
        long cost = System.currentTimeMillis();
        long delay = runner.delay;
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    /**
     * 调度的间隔时间
     */
    public static long getPeriod(PeriodicTaskRunner runner) {
        long cost = System.currentTimeMillis();
        long period = runner.period;
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return period;
    }
    
    private void startWork() {
        long cost = System.currentTimeMillis();
        // 标记已启动并保存
        started = true;
        // Persisting true means a runner created later starts with PAUSE and waits only the
        // period.
        store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 第一次调度后标记已启动
     */
    public static void tick(PeriodicTaskRunner instance) {
        long cost = System.currentTimeMillis();
        // Called from the handler on the first tick, with the same effect as execute() marking the
        // runner started.
        instance.startWork();
        cost = System.currentTimeMillis() - cost;
        if (cost > 1709279394184L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
