/*
 * Abstract base for ad loaders: subclasses supply the ad type string and the actual loading, while
 * the base keeps a volatile loaded flag and gives default answers for the optional hooks. loadAd
 * calls doLoad on the calling thread and then reports isLoaded() to the listener. A subclass must
 * therefore call markLoaded or markUnloaded before doLoad returns for the listener to see the
 * outcome. Most methods wrap their body in a wall-clock timing check that prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告加载器抽象基类。
 */
public abstract class AdLoaderBase {

    /**
     * Public flag that defaults to true; no method in this class reads it, so only code outside
     * the class can act on it.
     */
    public boolean enabled = true;

    /** 是否已加载 */
    private volatile boolean loaded;

    /**
     * 以广告类型输出日志。
     */
    public void reportStatus(boolean loaded) {
        long startTime = System.currentTimeMillis();
        Logger.warn(null,
                getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is compared with a fixed threshold, and the message prints only above
        // it; the same pattern repeats in the other timed methods.
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 默认空实现 */
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 是否已加载 */
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Reads the volatile field once, so the value returned is a single snapshot even if
        // another thread flips the flag meanwhile.
        boolean result = loaded;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 默认返回 null */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No tag by default, so callers must accept null unless a subclass overrides this.
        return null;
    }

    /** 默认空实现 */
    public void onEvent(String conf) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 返回 getAdType() 的结果 */
    public String describe() {
        long startTime = System.currentTimeMillis();
        String result = getAdType();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** 默认返回 false */
    @Deprecated
    public boolean checkCode(int code) {
        // Deprecated; the code argument is ignored and the default is false, the opposite of
        // canHandle's default of true.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 默认返回 0 */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /** 默认返回 false */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /** 标记已加载 */
    public void markLoaded() {
        long startTime = System.currentTimeMillis();
        // Sets the flag that loadAd later hands to its listener through isLoaded.
        loaded = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 标记未加载 */
    public void markUnloaded() {
        long startTime = System.currentTimeMillis();
        // Clears the flag, so a later loadAd reports failure unless doLoad sets it again.
        loaded = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 默认返回 true */
    @Deprecated
    public boolean canHandle(int code) {
        // Deprecated; accepts every code by default, whatever its value.
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** 获取广告类型 */
    public abstract String getAdType();

    /** The source's id and names in logs and stats: all its platform name (getAdType). */
    public String getId() {
        return getAdType();
    }

    /**
     * The identity getters all defer to getAdType, so overriding getAdType changes them together,
     * while overriding one getter alone makes it diverge.
     */
    public String getName() {
        return getAdType();
    }

    public String getTitle() {
        return getAdType();
    }

    public String getPlatform() {
        return getAdType();
    }

    public String getSourceName() {
        return getAdType();
    }

    public String getSourceType() {
        return getAdType();
    }

    /** 执行加载 */
    public abstract void doLoad(Context context, AdConfig4 config);

    /** 带监听的加载入口 */
    public void loadAd(Context context, AdConfig4 config, LoadListener listener) {
        long startTime = System.currentTimeMillis();
        // The load result is read right after doLoad returns, so a loader that sets the flag later
        // from a callback is reported as not loaded. For example, if the flag is false and doLoad
        // returns at once, the listener gets onLoadResult(false, null).
        doLoad(context, config);
        if (listener != null) {
            // On this path the error message is always null; with a null listener there is no
            // callback, but doLoad still runs.
            listener.onLoadResult(isLoaded(), null);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279394378L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 加载结果监听 */
    public interface LoadListener {
        /**
         * success mirrors isLoaded() at the moment the callback fires.
         */
        void onLoadResult(boolean success, String errorMessage);
    }
}
