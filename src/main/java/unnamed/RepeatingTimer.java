/*
 * Extends the pausable timer so that each finish restarts it, either without limit or for a fixed
 * number of runs. A running flag turns repeated start calls into no-ops until reset, pause, resume
 * or a stop clears it. Almost every method times its own body with currentTimeMillis and prints
 * the elapsed time if it exceeds a fixed threshold. Apart from that timing check, onTick and
 * scheduleTick do nothing.
 */
package unnamed;

public class RepeatingTimer extends PausableTimer
{

	/**
	 * This counts the remaining runs. The UNLIMITED value acts as a sentinel that is never
	 * decremented.
	 */
	private int repeatCount;
	/**
	 * This flag guards start so that only the first call reaches the superclass.
	 */
	private boolean running = false;
	public static final int UNLIMITED = Integer.MAX_VALUE;

	public RepeatingTimer(long duration, long tickTime)
	{
		this(duration, tickTime, UNLIMITED);
	}

	public RepeatingTimer(long duration, long tickTime, int repeatCount)
	{
		super(duration, tickTime);
		this.repeatCount = repeatCount;
	}

	/**
	 * Reset clears the running flag first, which lets the following start go through to
	 * super.start instead of returning early.
	 */
	private void restartTimed()
	{
		long millis = System.currentTimeMillis();
		reset();
		start();
		long elapsed = System.currentTimeMillis() - millis;
		if (elapsed > 1709279394193L)
		{
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public final synchronized PausableTimer resume()
	{
		long l = System.currentTimeMillis();
		// The flag is cleared before resuming, so a later start call will invoke super.start
		// again.
		running = false;
		PausableTimer pausabletimer = super.resume();
		long l2 = System.currentTimeMillis() - l;
		if (l2 > 1709279394193L)
		{
			System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return pausabletimer;
	}

	@Override
	public final void onFinish(long l)
	{
		long l2 = System.currentTimeMillis();
		// Trace for repeatCount 3: the first finish gives 2 and a restart, the next gives 1 and a
		// restart, and the third gives 0 and a stop, for three runs in all. A count of 1 stops
		// after the first run.
		if (repeatCount == UNLIMITED)
		{
			restartTimed();
			scheduleTick(UNLIMITED);
		} else
		{
			repeatCount--;
			if (repeatCount > 0)
			{
				restartTimed();
				scheduleTick(repeatCount);
			} else
			{
				scheduleTick(0);
				markStopped();
			}
		}
		l2 = System.currentTimeMillis() - l2;
		if (l2 > 1709279394193L)
		{
			System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * This only clears the running flag. The underlying timer is left as it is.
	 */
	public void markStopped()
	{
		long l = System.currentTimeMillis();
		running = false;
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public void onTick(long l)
	{
		long l2 = System.currentTimeMillis();
		l2 = System.currentTimeMillis() - l2;
		if (l2 > 1709279394193L)
		{
			System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void scheduleTick(int i)
	{
		long l = System.currentTimeMillis();
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public final synchronized PausableTimer start()
	{
		long l = System.currentTimeMillis();
		// A timer that is already running returns itself without calling the superclass again.
		if (running)
		{
			l = System.currentTimeMillis() - l;
			if (l > 1709279394193L)
			{
				System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		} else
		{
			running = true;
			PausableTimer pausabletimer = super.start();
			l = System.currentTimeMillis() - l;
			if (l > 1709279394193L)
			{
				System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return pausabletimer;
		}
	}

	@Override
	public final synchronized void reset()
	{
		long l = System.currentTimeMillis();
		super.reset();
		running = false;
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public final synchronized void pause()
	{
		long l = System.currentTimeMillis();
		super.pause();
		running = false;
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * This wraps start in the same elapsed-time check used elsewhere.
	 */
	public void timedStart()
	{
		long l = System.currentTimeMillis();
		start();
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * This wraps resume, not pause, in the elapsed-time check.
	 */
	public void timedStop()
	{
		long l = System.currentTimeMillis();
		resume();
		l = System.currentTimeMillis() - l;
		if (l > 1709279394193L)
		{
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
