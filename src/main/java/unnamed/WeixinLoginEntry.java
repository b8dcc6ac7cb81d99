/*
 * Declares two WeChat login entry points, each given a context and answering through an
 * AuthListener.
 */
package unnamed;

import android.content.Context;

/** WeChat login (implementation: LoginManager). */
public interface WeixinLoginEntry {
    void weixinLogin(Context context, AuthListener listener);

    void wechatLoginWithCallback(Context context, AuthListener listener);
}
