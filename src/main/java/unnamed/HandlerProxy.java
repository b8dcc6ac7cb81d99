/*
 * Forwards each message to the wrapped Handler, printing and swallowing any Exception it throws so
 * dispatch continues.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerProxy extends Handler {
    private Handler wrapped;

    public HandlerProxy(Handler handler) {
        this.wrapped = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            this.wrapped.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
