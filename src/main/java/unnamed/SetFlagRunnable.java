/*
 * Deferred step of FlagCallback: when run, it passes the stored flag, along with the callback's
 * session manager and request options, to AppSessionManager.processResult.
 */
package unnamed;

public class SetFlagRunnable implements Runnable {

    public final FlagCallback flagCallback;
    public final boolean flag;

    public SetFlagRunnable(FlagCallback callback, boolean flag) {
        this.flagCallback = callback;
        this.flag = flag;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        AppSessionManager.processResult(flagCallback.sessionManager, flagCallback.options, flag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
