/*
 * Download listener for the ByteDance ad SDK's app download callbacks, in which only onInstalled
 * does real work, logging the installed file and app name at error level. All other callbacks
 * ignore their arguments and only run the same elapsed-time check, so download progress, failure,
 * pause, finish and idle events leave no trace beyond it.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class TtDownloadListener implements TTAppDownloadListener {

    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // The file name and app name are joined with a separator into one message so a single log
        // call records both.
        sb.append(fileName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(appName);
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it exceeds the fixed threshold; each callback in this
        // class ends with the same check.
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        // Progress counters and names are ignored here; startTime and elapsed exist only for the
        // threshold check.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394134L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
