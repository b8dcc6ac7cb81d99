package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {
    public static final int MSG_AD_LOADED = 1;
    public static final int STATUS_NONE = -1;
    private static final int RETRY_LIMIT = 25;
    private AdLoader delayedLoader;
    private AdLoader cachedLoader;
    private boolean loadInProgress;
    private boolean chainFinished = false;
    private boolean cancelled;
    private AdConfig5 adConfig;
    public AbstractAdController adSource;
    public AdLoaderGroup parentChain;
    public AdLoader currentLoader;
    public boolean isStarted;
    public boolean isBlocked = false;
    public boolean adReady;
    public boolean preloadEnabled2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loaderHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long beginTime = System.currentTimeMillis();
            if (msg.what == MSG_AD_LOADED) {
                AdLoader aL = (AdLoader) msg.obj;
                loaderStates.put(aL, true);
                LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + aL.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aL.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
            }
            long endTime = System.currentTimeMillis() - beginTime;
            if (endTime > 1709279394314L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    public boolean fallbackEnabled;
    public boolean biddingEnabled;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bestPrice = -1;

    public AbstractAdDispatcher(CacheConfig2 cf) {
        super(cf);
    }

    private void setAdSource(AbstractAdController p) {
        long beginTime = System.currentTimeMillis();
        adSource = p;
        biddingEnabled = true;
        if (p == null) {
            fallbackEnabled = true;
        } else {
            currentLoader = p.getLoader();
            fallbackEnabled = currentLoader == null;
        }
        if (!isChainValid() && !preloadEnabled2) {
            LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        } else {
            if (debugEnabled) {
                scheduleRefresh();
            } else {
                loadAds();
            }
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394316L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks at most RETRY_LIMIT loaders of the chain; every one must have started and none may be loading.
    private boolean canLoadNext() {
        long beginTime = System.currentTimeMillis();
        AdLoader loader = headLoader;
        int count = RETRY_LIMIT;
        while (loader != null && count > 0) {
            if (!loader.loadStarted) {
                long endTime = System.currentTimeMillis() - beginTime;
                if (endTime > 1709279394315L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (loader.loading) {
                long endTime = System.currentTimeMillis() - beginTime;
                if (endTime > 1709279394315L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            count--;
            loader = loader.getNextLoader();
        }
        if (count == 0) {
            if (LogHelper.isEnabled()) {
                LogHelper.debugWithThrowable(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394315L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void executeLoad() {
        long beginTime = System.currentTimeMillis();
        String log1 = "";
        String log2 = "";
        AdLoader startLoader = findFirstReady();
        if (startLoader != null) {
            if (startLoader.isReady() || startLoader.isFromCache()) {
                onLoaderSelected(startLoader, currentLoader);
            }
            startLoader.markUsed();
        }
        if (startLoader != null) {
            log1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log1, preloadEnabled);
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        loadNextGroup();
        tryFillLoader(startLoader);
        AdLoader endLoader = findFirstReady();
        if (endLoader != null) {
            log2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + endLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + log2, preloadEnabled);
        ThreadUtils2.postToMain(() -> {
            reportLoadSuccess();
        });
        adReady = true;
        if (pool != null) {
            pool.showAd(cacheKey);
        }
        String ecpmInfo = "";
        AdLoader ec = findFirstReady();
        if (ec != null) {
            ecpmInfo = ec.getEcpmInfo();
        }
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmInfo + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394315L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdLoaded(AdLoader adLoader) {
        long beginTime = System.currentTimeMillis();
        LogHelper.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpmInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}), preloadEnabled);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long endTime = System.currentTimeMillis() - beginTime;
        if (endTime > 1709279394316L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
