/*
 * Counts time toward a fixed total, calling onTick with the accumulated elapsed milliseconds about
 * once per interval and onFinish once elapsed reaches the total. start() records a tick timestamp
 * and posts the first message. Each handled message adds the time since the previous tick to
 * elapsed and posts the next one. pause() sets a flag and drops pending messages. resume() adds
 * the time since the last recorded tick and reports it, but posts no message. All these methods
 * share elapsed, tickTime and paused under the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PausableTimer {
    private static final int MSG_TICK = 1;
    private final long millisInFuture;
    private final long countDownInterval;

    /**
     * Running total in elapsedRealtime milliseconds; only reset() sets it back to zero.
     */
    private long elapsed = 0;
    private boolean paused = false;
    /**
     * elapsedRealtime of the latest tick, start() or resume(); each of these measures its
     * increment to elapsed from this value.
     */
    private long tickTime;

    // handles counting down
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long l = System.currentTimeMillis();

            synchronized (PausableTimer.this) {

                // A message handled after pause() is dropped without rescheduling, so the loop
                // stays stopped until start() posts again.
                if (paused) {
                    long t = System.currentTimeMillis() - l;
                    if (t > 1709279394192L) {
                        System.out.println(t + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
                    }
                    return;
                }

                // The first tick after start() adds only the small gap since start() set tickTime.
                long lastTickStart = tickTime;
                tickTime = SystemClock.elapsedRealtime();
                long lastTickDuration = tickTime - lastTickStart;
                elapsed += lastTickDuration;

                // finish once the elapsed time has reached the total
                if (millisInFuture <= elapsed) {
                    onFinish(elapsed);
                    long t = System.currentTimeMillis() - l;
                    if (t > 1709279394192L) {
                        System.out.println(t + StringDecoder.decode(new byte[] {

                        }, new byte[] {

                        }));
                    }
                    return;
                }

                onTick(elapsed);

                // Example with total 10000, interval 1000, elapsed 3050 and onTick taking 20 ms:
                // delay is 1000 - 20 - 50 = 930, so the next tick lands at elapsed 4000. When at
                // most one interval remains, the delay is exactly the remaining time.
                long delay = millisInFuture - elapsed;
                // take into account user's onTick taking time to execute
                if (delay > countDownInterval) {
                    delay = tickTime + countDownInterval - SystemClock.elapsedRealtime() - elapsed % countDownInterval;
                }

                // special case: user's onTick took more than interval to
                // complete, skip to next interval
                while (delay < 0) delay += countDownInterval;

                sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                long t = System.currentTimeMillis() - l;
                if (t > 1709279394192L) {
                    System.out.println(t + StringDecoder.decode(new byte[] {

                    }, new byte[] {

                    }));
                }
                return;
            }
        }
    };

    public PausableTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Receives the elapsed total, not a remaining time.
     */
    public abstract void onFinish(long millisUntilFinished);

    public abstract void onTick(long millisUntilFinished);

    public synchronized PausableTimer resume() {
        long l = System.currentTimeMillis();
        // Drops pending ticks, but leaves paused unchanged and posts nothing, so periodic ticking
        // restarts only through start().
        handler.removeMessages(MSG_TICK);

        long tickStart = tickTime;
        tickTime = SystemClock.elapsedRealtime();
        long tickDuration = tickTime - tickStart;
        elapsed += tickDuration;

        onTick(elapsed);
        long t = System.currentTimeMillis() - l;
        if (t > 1709279394192L) {
            System.out.println(t + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        return this;
    }

    /**
     * Start the countdown.
     */
    public synchronized PausableTimer start() {
        long l = System.currentTimeMillis();
        paused = false;
        // An already-finished timer reports onFinish at once and posts no message.
        if (millisInFuture <= elapsed) {
            onFinish(elapsed);
            long t = System.currentTimeMillis() - l;
            if (t > 1709279394192L) {
                System.out.println(t + StringDecoder.decode(new byte[] {

                }, new byte[] {

                }));
            }
            return this;
        }

        // Posting with no delay makes the first tick follow almost immediately.
        tickTime = SystemClock.elapsedRealtime();
        Message msg = handler.obtainMessage(MSG_TICK);
        handler.sendMessage(msg);

        long t = System.currentTimeMillis() - l;
        if (t > 1709279394192L) {
            System.out.println(t + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        return this;
    }

    /**
     * Reset the countdown.
     */
    public synchronized void reset() {
        long l = System.currentTimeMillis();
        // Pending messages and tickTime are left as they are, so a running loop keeps ticking and
        // counts up from zero.
        elapsed = 0;
        paused = false;
        long t = System.currentTimeMillis() - l;
        if (t > 1709279394192L) {
            System.out.println(t + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }

    public final synchronized long getCurrentElapsed() {
        long l = System.currentTimeMillis();
        // Adds the time since the last tick to the stored total, so the result advances between
        // ticks; after pause() it keeps growing, because tickTime is not updated.
        long as = elapsed + SystemClock.elapsedRealtime() - tickTime;
        long t = System.currentTimeMillis() - l;
        if (t > 1709279394192L) {
            System.out.println(t + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
        return as;
    }

    /**
     * Pause the countdown.
     */
    public synchronized void pause() {
        long l = System.currentTimeMillis();
        // No time is folded into elapsed here; the interval since the last tick is added later by
        // resume() or the next tick.
        paused = true;
        handler.removeMessages(MSG_TICK);
        long t = System.currentTimeMillis() - l;
        if (t > 1709279394192L) {
            System.out.println(t + StringDecoder.decode(new byte[] {

            }, new byte[] {

            }));
        }
    }
}
