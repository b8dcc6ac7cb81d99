package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {

    private AdLoader chainHead;
    public AdLoaderGroup parentChain;
    private AdConfig5 adConfig;
    public AbstractAdController adSource;
    private boolean loadInProgress;
    public boolean adReady;
    public boolean biddingEnabled;
    private boolean cancelled;
    public boolean preloadEnabled2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void handleEmpty() {
        long j = System.currentTimeMillis();
        this.loaders.clear();

        if (!this.adConfig.isActive()) {
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1709279394315L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String debugLabel = this.debugEnabled
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        LogHelper.info(this.logTag, this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + debugLabel);

        // Reset every loader of the chain and release its placement in the pool
        AdLoader current = this.headLoader;
        while (current != null) {
            String stateDesc = current.isLoaded()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : current.isFailed()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : current.isLoading()
                    ? StringCipher.decode(new byte[]{}, new byte[]{})
                    : StringCipher.decode(new byte[]{}, new byte[]{});
            LogHelper.log(this.logTag, this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getPositionId() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getSourceType() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + current.getAdInfo().getId() + StringCipher.decode(new byte[]{}, new byte[]{})
                    + stateDesc + StringCipher.decode(new byte[]{}, new byte[]{}), this.preloadEnabled);
            current.reset();
            getPool().releasePlacement(this.placementId);
            current = current.getNext();
        }

        this.mainHandler.postDelayed(this.adConfig.getTimeoutTask(), this.timestamp);
        new AdPool.PoolInserter(this.pool).execute();

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setParentChain(AdLoaderGroup adLoaderGroup) {
        long startTime = System.currentTimeMillis();
        this.parentChain = adLoaderGroup;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNextGroup() {
        long startTime = System.currentTimeMillis();
        if (this.debugEnabled) {
            updateLoadState();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoaderGroup controller = this.adSource;
            if (controller != null) {
                if (!this.biddingEnabled) {
                    LogHelper.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (!controller.completed && !controller.isChainValid()) {
                    LogHelper.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else if (!this.biddingEnabled && !this.preloadEnabled2) {
                LogHelper.debugChunked(this.logTag,
                        this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394316L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (this.loadInProgress) {
                if (this.adReady && findFirstReady() != null) {
                    LogHelper.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    getPool().loadNext(this.placementId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (!this.cancelled) {
                    LogHelper.debugChunked(this.logTag,
                            this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709279394316L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (!this.preloadEnabled2 && !isChainValid()) {
                LogHelper.debugChunked(this.logTag,
                        this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394316L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogHelper.debugChunked(this.logTag,
                    this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            getPool().loadNext(this.placementId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    public void loadAd(AdLoader adLoader) {
        long j = System.currentTimeMillis();
        if (this.preloadEnabled2) {
            adLoader.setEcpm(0.0d);
        }

        adLoader.prepare();
        markLoaded(adLoader);

        if (this.debugEnabled) {
            dispatchLoader2(adLoader);
        } else {
            onAdLoaded(adLoader);
        }

        if (this.preloadEnabled2) {
            adLoader.setLoadMode(2);
        }

        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderGroup getParentChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderGroup adLoaderGroup = this.parentChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderGroup;
    }

    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader selected = null;

        if (this.headLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394316L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader candidate = this.headLoader;
        // Walk at most 25 loaders, keeping the usable one with the highest ecpm
        int remaining = 25;

        while (candidate != null && remaining > 0) {
            remaining--;
            if (isLoaderUsable(candidate) && candidate.loaded && candidate.valid) {
                if (selected == null && candidate.ecpm != null) {
                    selected = candidate;
                } else if (candidate.ecpm != null && candidate.ecpm > selected.ecpm) {
                    selected = candidate;
                }
            }
            candidate = candidate.getNext();
        }

        if (remaining == 0 && LogHelper.isDebugEnabled()) {
            LogHelper.debugWithThrowable(this.logTag,
                    this.logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}),
                    new Throwable());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394316L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMain(() -> runAdSelection2(), false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdConfig(AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        this.adConfig = adConfig;
        this.closed = adConfig instanceof AdLoadTask || adConfig instanceof AdWaterfallLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394315L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
