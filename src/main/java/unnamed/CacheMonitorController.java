/*
 * Keeps one ad cache polling monitor in step with the host configuration. After registerEvents
 * subscribes the controller to the default event bus, each configuration event is delivered on the
 * main thread. A cache mode of 1 creates, initializes and starts the monitor. Any other mode
 * stops, destroys and drops it. The monitor field is the only state, and unregisterEvents stops
 * event delivery but leaves a running monitor as it is.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheMonitorController {
    /**
     * 预缓存广告轮询类
     */
    private AdCacheMonitor adCacheMonitor;

    public void unregisterEvents() {
        long _ln = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394417L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents() {
        long _ln = System.currentTimeMillis();
        // Registering makes the @Subscribe method below receive events; EventBus throws if the
        // same instance is registered twice without unregistering.
        EventBus.getDefault().register(this);
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394417L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * MAIN thread mode runs monitor creation and teardown on the Android main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(HostStateChecker event) {
        long _ln = System.currentTimeMillis();
        AdConfig2 config = event.getHost();
        // A missing config or cache section leaves the current monitor untouched.
        if (config != null && config.cacheConfig != null) {
            // 预缓存模式改变后，如果是开启轮询，是需要使用的，要启动轮询
            if (config.cacheConfig.cacheMode == 1) {
                // The null check makes repeated mode-1 events keep the running monitor instead of
                // starting a second one.
                if (adCacheMonitor == null) {
                    adCacheMonitor = new AdCacheMonitor();
                    adCacheMonitor.init();
                    adCacheMonitor.start();
                }
            } else {
                // 修改了为非开启预缓存轮巡
                if (adCacheMonitor != null) {
                    // stop runs before destroy, and the field is cleared even when no monitor
                    // existed, so the next mode-1 event builds a fresh one.
                    adCacheMonitor.stop();
                    adCacheMonitor.destroy();
                }
                adCacheMonitor = null;
                // Logged on every non-1 mode event, whether or not a monitor was running.
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394417L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
