/*
 * Implements an ad loader whose methods do no real work: isLoaded always reports true, doLoad
 * ignores its arguments, checkCode and canHandle always return false, and getAdType returns a
 * decoded string. Each method only runs the same elapsed-time check before returning its fixed
 * result.
 */
package unnamed;

import android.content.Context;

public class TimingDetector extends AdLoaderBase {
  @Override
  public boolean isLoaded() {
      long currentTimeMillis = System.currentTimeMillis();
      // Elapsed-time check; the threshold is far beyond any real duration
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394378L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    // Returns true regardless of state, so a caller checking readiness treats this loader as
    // loaded at once, even before doLoad runs.
    return true;
  }

  /**
   * The context and adParams arguments are ignored, and nothing is loaded here.
   */
  @Override
  public void doLoad(Context context, AdConfig4 adParams) {
    long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394378L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
  }

  @Override
  public boolean checkCode(int errorCode) {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394378L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    // Every error code is rejected, whatever its value.
    return false;
  }

  @Override
  public String getAdType() {
      long currentTimeMillis = System.currentTimeMillis();
      // The ad type is decoded afresh on each call rather than cached.
      String string = StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394378L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return string;
  }

  @Override
  public boolean canHandle(int status) {
      long currentTimeMillis = System.currentTimeMillis();
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394378L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    // Every status is declined, so this loader never claims any status.
    return false;
  }
}
