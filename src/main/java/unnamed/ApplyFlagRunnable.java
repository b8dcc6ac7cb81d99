/*
 * Carries a listener's boolean result to a later run: run passes it to
 * AppSessionManager.processUserConfigFor, together with the session manager reached through the
 * nested callback's handler and that callback's event.
 */
package unnamed;

public class ApplyFlagRunnable implements Runnable {

    public final NestedFlagCallback callback;
    public final boolean flag;

    public ApplyFlagRunnable(NestedFlagCallback nested, boolean flag) {
        this.callback = nested;
        this.flag = flag;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        AppSessionManager.processUserConfigFor(callback.handler.sessionManager, callback.event, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
