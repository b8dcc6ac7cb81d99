package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {
    public boolean adReady;
    private boolean cancelled;

    private void startLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader != null) {
            LogBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleLoader(loader);
        }
        adReady = false;
        filledFromCache = false;
        cancelled = true;
        if (debugEnabled) {
            scheduleRefresh();
        } else {
            loadNext();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394315L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdLoaded() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = findFirstReady();
        AdRequestManager2 pool = this.pool;
        if (pool != null && loader != null) {
            pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pool.getStatus());
            this.pool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCodeId());
        }
        String s = loader != null ? loader.getCodeId() : "";
        Logger.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        AdListener2 listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394316L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
