/*
 * Listener used on the user-service path: it writes the boolean onto the event's enabledOverride
 * straight away. It then posts ApplyFlagRunnable through ThreadUtils2.postToMain, so
 * processUserConfigFor later runs with that flag.
 */
package unnamed;

public class NestedFlagCallback implements AdStrategy.ResultListener {

    public final JsonResponseHandler handler;
    public final AdEvent event;

    public NestedFlagCallback(JsonResponseHandler handler, AdEvent event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public void onResult(boolean flag) {
        long start = System.currentTimeMillis();
        event.enabledOverride = flag;
        ThreadUtils2.postToMain(new ApplyFlagRunnable(this, flag));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
