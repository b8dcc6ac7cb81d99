package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdDispatcher extends AdLoaderGroup implements Observer {
    private static final int DEFAULT_LIMIT = 25;
    public boolean isStarted;
    public boolean adReady;
    public AdLoader currentLoader;
    public boolean preloadEnabled2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader chainHead;
    private AdLoader delayedLoader;
    private AdConfig adConfig;
    public boolean biddingEnabled;

    @Override
    public AdLoader findCurrentLoader(boolean currentLoaderStatus) {
        long startTimeMills = System.currentTimeMillis();
        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader loader = headLoader.IllIilil();
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return loader;
            }
            if (!currentLoaderStatus) {
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader loaderFromPool = findLoaderFromPool(false);
            if (loaderFromPool != null) {
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loaderFromPool.liilli1iI(), preloadEnabled);
                insertLoaderFirst(loaderFromPool);
                AdLoader firstReady = findFirstReady();
                long resultTimeMills = System.currentTimeMillis() - startTimeMills;
                if (resultTimeMills > 1709279394315L) {
                    System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return firstReady;
            }
        }

        long resultTimeMills = System.currentTimeMillis() - startTimeMills;
        if (resultTimeMills > 1709279394315L) {
            System.out.println(resultTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void refreshState() {
        long timeMills = System.currentTimeMillis();

        adConfig.update();

        long toTimeMills = System.currentTimeMillis() - timeMills;
        if (toTimeMills > 1709279394315L) {
            System.out.println(toTimeMills + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdLoaded(AdLoader adLoader) {
        long tim_o_r_mo = System.currentTimeMillis();
        AdLoader targetLoader;
        if (isEmpty()) {
            long finalTime = System.currentTimeMillis() - tim_o_r_mo;
            if (finalTime > 1709279394315L) {
                System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (chainHead != null && adLoader == chainHead) {
            if (isStarted) {
                Logger.infoAndSave( logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                if (adLoader.lIlIIlIl() && adLoader.ilili() && adLoader.l11l1Iil) {
                    loaders.add(adLoader);
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (adLoader.lIlIIlIl() && adLoader.ilili()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (adLoader.l11l1Iil) {
                    removeFromPool(adLoader);
                    switchLoader(adLoader, currentLoader);
                    targetLoader = findFirstReady();
                    String targetName = "";
                    if (targetLoader != null) {
                        targetName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.Iii1ll()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.liilli1iI()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.illiii1IIl()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetName, preloadEnabled);

                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    tryFillLoader(targetLoader);
                    targetLoader = findFirstReady();
                    if (targetLoader != null) {
                        targetName = StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.Iii1ll()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.liilli1iI()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.illiii1IIl()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        targetName = "";
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetName, preloadEnabled);

                    TaskRunner.postToMain(() -> reportAdLoaded2());
                    adReady = true;
                    if (pool != null) {
                        pool.showAd(cacheKey);
                    }

                    long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                    if (finalTime > 1709279394315L) {
                        System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger.info(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + chainHead.liilli1iI());
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}) + chainHead.liilli1iI(), preloadEnabled);
                startLoad(chainHead);
            }
        }

        if (delayedLoader == null || adLoader != delayedLoader) {
            if (preloadEnabled2) {
                if (adLoader.ilili() && adLoader.lIIii1llII() && !adLoader.iIIIi1I) {
                    long now = SystemClock.uptimeMillis();
                    adLoader.i1il1li().I1ii(now);
                    if (adLoader.ilili()) {
                        adLoader.i1il1li().lI11IiIiiI(now);
                    }
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    ErrorReporter.report(adLoader.i1il1li(), 500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                }

                if (biddingEnabled) {
                    tryLoadNext();
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (isLoaderUsable(adLoader)) {
                if (adLoader.l11l1Iil) {
                    removeFromPool(adLoader);
                }
                targetLoader = findHighestPriorityLoader();
                if (targetLoader != null) {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                    debugLog.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    removeLoader(targetLoader, false);
                    insertLoaderFirst(targetLoader);
                }
                if (isChainValid()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (targetLoader != null) {
                        filledFromCache = true;
                        Logger.infoAndSave(logTag, logPrefix + targetLoader.liilli1iI() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + targetLoader.lI1IlIi1I().lIii1i(), preloadEnabled);
                    }
                    notifyListeners();
                } else {
                    Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                }

                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isChainValid() && hasAvailableLoader()) {
                mainHandler.removeCallbacksAndMessages(null);
                filledFromCache = true;
                notifyListeners();
                long finalTime = System.currentTimeMillis() - tim_o_r_mo;
                if (finalTime > 1709279394315L) {
                    System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isChainExhausted()) {
                mainHandler.removeCallbacksAndMessages(null);
                Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
                clearLoaders(true);
                refreshState();
            }

            long finalTime = System.currentTimeMillis() - tim_o_r_mo;
            if (finalTime > 1709279394315L) {
                System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adLoader.l11l1Iil) {
            mainHandler.removeCallbacksAndMessages(null);
            cacheLoader(cacheKey, adLoader);
            delayedLoader = null;
            Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
        } else {
            Logger.infoAndSave(logTag, logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
        }

        long finalTime = System.currentTimeMillis() - tim_o_r_mo;
        if (finalTime > 1709279394315L) {
            System.out.println(finalTime + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
