/*
 * Records named moments on the SystemClock.elapsedRealtime clock and reports the gaps between
 * fixed pairs of them. Each mark method overwrites one field with the current reading, and each
 * span getter subtracts one field from another. A span is therefore meaningful only after both of
 * its marks have been called in the right order. Fields start at zero and every span getter clamps
 * a negative gap to zero, so a missing or out-of-order mark yields 0 rather than a negative span.
 * The offset is stored and returned but takes part in no span.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedTimer {
  /**
   * All time fields are elapsedRealtime readings in milliseconds since boot. They keep counting
   * through deep sleep and are unaffected by wall-clock changes; startTime and endTime bound
   * getDuration.
   */
  private long startTime;
  private long endTime;
  private long stopTime;
  private long baseTime;
  private long pauseTime;
  private long lastMark;
  private long resumeTime;
  private long splitTime;
  private long flagTime;
  private long flagTime2;
  private long restartTime;
  private long finishTime;
  private long beginTime;
  private long markTime;
  private long fallbackTime;
  private long lapStart;
  private long lapTime;
  private long checkTime;
  private long offset;

  /**
   * Overwrites any earlier start, so calling it again restarts the interval measured by
   * getDuration.
   */
  public void markStart() {
    long currentTimeMillis = System.currentTimeMillis();
    this.startTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void markEnd() {
    long currentTimeMillis = System.currentTimeMillis();
    this.endTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void markStop() {
    long currentTimeMillis = System.currentTimeMillis();
    this.stopTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getDuration() {
    long currentTimeMillis = System.currentTimeMillis();
    // Example: start 10000 and end 10450 give 450; if markEnd was never called, endTime is 0, 0 -
    // 10000 is negative and the result is 0.
    long duration = Math.max(0, this.endTime - this.startTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return duration;
  }

  public void markBase() {
    long currentTimeMillis = System.currentTimeMillis();
    this.baseTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Pairs with markStop in getPausedSpan, not with markResume.
   */
  public void markPause() {
    long currentTimeMillis = System.currentTimeMillis();
    this.pauseTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getPausedSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Example: pause 3000 and stop 3800 give 800; a stop marked before the pause gives 0.
    long pausedSpan = Math.max(0, this.stopTime - this.pauseTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return pausedSpan;
  }

  /**
   * lastMark feeds both getCheckSpan and getReferenceTime.
   */
  public void markLast() {
    long currentTimeMillis = System.currentTimeMillis();
    this.lastMark = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void markCheck() {
    long currentTimeMillis = System.currentTimeMillis();
    this.checkTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getCheckSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Example: base 2000 and lastMark 2500 give 500. If lastMark is still 0, the gap is -2000, so
    // the fallback is used; with a fallback of 2600 the result is 600.
    long checkSpan = this.lastMark - this.baseTime;
    // The <= test also falls back when lastMark equals baseTime exactly.
    if (checkSpan <= 0) {
      checkSpan = this.fallbackTime - this.baseTime;
    }
    // Clamps after the fallback, so a fallback also earlier than the base still returns 0.
    long result = Math.max(0L, checkSpan);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Pairs with markCheck: call markCheck first, then markSplit, for getSplitSpan to be positive.
   */
  public void markSplit() {
    long currentTimeMillis = System.currentTimeMillis();
    this.splitTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getSplitSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Example: check 9000 and split 9120 give 120.
    long splitSpan = Math.max(0L, this.splitTime - this.checkTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return splitSpan;
  }

  public void markResume() {
    long currentTimeMillis = System.currentTimeMillis();
    this.resumeTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getResumeSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Measures from markBegin to markResume; beginTime is set only by markBegin.
    long resumeSpan = Math.max(0L, this.resumeTime - this.beginTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return resumeSpan;
  }

  /**
   * Stored as given, with no validation, and returned unchanged by getOffset; no span uses it.
   */
  public void setOffset(long offset) {
    long currentTimeMillis = System.currentTimeMillis();
    this.offset = offset;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getOffset() {
    long currentTimeMillis = System.currentTimeMillis();
    long offset = this.offset;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return offset;
  }

  public void markFlag() {
    long currentTimeMillis = System.currentTimeMillis();
    this.flagTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void markFlag2() {
    long currentTimeMillis = System.currentTimeMillis();
    this.flagTime2 = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public void markMark() {
    long currentTimeMillis = System.currentTimeMillis();
    this.markTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * fallbackTime is the substitute for lastMark in getCheckSpan and getReferenceTime.
   */
  public void markFallback() {
    long currentTimeMillis = System.currentTimeMillis();
    this.fallbackTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getReferenceTime() {
    long currentTimeMillis = System.currentTimeMillis();
    // Unlike getCheckSpan, this tests lastMark for exactly zero, treating zero as unset. Either
    // way the result is an absolute clock reading, not a span, and it is 0 when neither mark was
    // called.
    long referenceTime = this.lastMark != 0 ? this.lastMark : this.fallbackTime;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return referenceTime;
  }

  public long getFlagSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Measures from markLapStart to markFlag, so markLapStart must come first.
    long flagSpan = Math.max(0L, this.flagTime - this.lapStart);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return flagSpan;
  }

  public long getFlagSpan2() {
    long currentTimeMillis = System.currentTimeMillis();
    // Measures from markMark to markFlag2.
    long flagSpan2 = Math.max(0,this.flagTime2 - this.markTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return flagSpan2;
  }

  public void markLapStart() {
    long currentTimeMillis = System.currentTimeMillis();
    this.lapStart = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the raw markBase reading, unclamped, and 0 if markBase was never called.
   */
  public long getBaseTime() {
    long currentTimeMillis = System.currentTimeMillis();
    long baseTime = this.baseTime;
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return baseTime;
  }


  public void markRestart() {
    long currentTimeMillis = System.currentTimeMillis();
    this.restartTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public long getBeginSpan() {
    long currentTimeMillis = System.currentTimeMillis();
    // Uses only restartTime and finishTime, not beginTime. Example: restart 5000 and finish 7200
    // give 2200.
    long beginSpan = Math.max(0L, this.finishTime - this.restartTime);
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return beginSpan;
  }

  public void markFinish() {
    long currentTimeMillis = System.currentTimeMillis();
    this.finishTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * beginTime feeds only getResumeSpan.
   */
  public void markBegin() {
    long currentTimeMillis = System.currentTimeMillis();
    this.beginTime = SystemClock.elapsedRealtime();
    long l = System.currentTimeMillis() - currentTimeMillis;
    if (l > 1709279394786L) {
      System.out.println(l
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
