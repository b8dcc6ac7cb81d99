/*
 * Receives a boolean from an ad strategy and stores it on the request options as enabledOverride
 * right away. It then hands the value to SetFlagRunnable through ThreadUtils2.postToMain, so
 * processResult later runs with these same session manager and options.
 */
package unnamed;

public class FlagCallback implements AdStrategy.ResultListener {

    public final AppSessionManager sessionManager;
    public final RequestOptions options;

    public FlagCallback(AppSessionManager manager, RequestOptions requestOptions) {
        this.sessionManager = manager;
        this.options = requestOptions;
    }

    @Override
    public void onResult(boolean flag) {
        long start = System.currentTimeMillis();
        options.enabledOverride = flag;
        ThreadUtils2.postToMain(new SetFlagRunnable(this, flag));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394439L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
