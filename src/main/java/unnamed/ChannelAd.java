/*
 * Keeps a pool of ad loaders under a fixed channel name, leaving every pool operation to
 * AbstractLoaderPool and only timing each call: start and end times from System.currentTimeMillis
 * are subtracted and, when the difference exceeds a fixed threshold, printed with a decoded
 * suffix.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChannelAd extends AbstractLoaderPool {
    /**
     * Set once by the constructor and returned unchanged by getChannelName, null included.
     */
    private final String channelName;

    public ChannelAd(String channelName) {
        super();
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String channelName = this.channelName;
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channelName;
    }

    @Override
    public void releaseLoader(AdLoader adLoader, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Release goes straight to the superclass with the flag untouched, so what the flag does
        // is decided there.
        super.releaseLoader(adLoader, flag);
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setMaxSize(int maxSize) {
        long currentTimeMillis = System.currentTimeMillis();
        // Capacity rules live in the superclass; this override adds nothing but the timing check.
        super.setMaxSize(maxSize);
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The count is whatever the superclass reports, reflecting the earlier tryAddLoader and
        // releaseLoader calls that reached it.
        int count = super.getCount();
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public boolean tryAddLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass decides whether the loader is accepted, and its boolean is returned
        // unchanged.
        boolean tryAddLoader = super.tryAddLoader(adLoader);
        long now = System.currentTimeMillis();
        long elapsed = now - currentTimeMillis;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tryAddLoader;
    }
}
