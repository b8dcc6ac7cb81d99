/*
 * Declares Alipay one-key login with a preload step, each reporting to an AlipayAuthListener.
 */
package unnamed;

import android.content.Context;

/** Alipay one-key login (implementation: LoginManager). */
public interface OneKeyLoginEntry {
    void preloadLogin(Context context, AlipayAuthListener listener);

    void oneKeyLogin(Context context, AlipayAuthListener listener);
}
