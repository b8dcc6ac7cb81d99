package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.HandlerThread;

import unnamed.AdCacheLoader;

/**
 * Polls the ad cache while the global config's cache mode asks for it: every minute it refreshes the cache snapshot
 * on a background thread, and AdCacheLoader reports what is cached.
 */
public class AdCacheMonitor {
    static final long INTERVAL_MS = 60_000L;

    private HandlerThread thread;
    private Handler handler;
    private AdCacheLoader loader;
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            AdCacheLoader currentLoader = loader;
            Handler currentHandler = handler;
            if (currentLoader == null || currentHandler == null) {
                return;
            }
            currentLoader.refreshCache();
            currentHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    public void init() {
        loader = new AdCacheLoader(AdCacheLoader::reportCacheTimed);
        thread = new HandlerThread("ad-cache-monitor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void start() {
        if (handler != null) {
            handler.removeCallbacks(poll);
            handler.post(poll);
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(poll);
        }
    }

    public void destroy() {
        stop();
        if (thread != null) {
            thread.quitSafely();
        }
        thread = null;
        handler = null;
        loader = null;
    }
}
