/*
 * Wraps a chain of ad loaders behind one group object, with a logPrefix built once in the
 * constructor and put in front of every log line. The static create method builds the group and
 * attaches one loader as both head and tail. Load requests arrive through startLoading,
 * onLoaderPrepared or handleEmpty and end in startLoad, which reads the loader's loaded flag, sets
 * filledFromCache and posts a success or failure callback to the listener on the main thread.
 * filledFromCache then gates findCurrentLoader and showAd. canShow and showAd can swap a ready
 * loader that fails their checks for one from the pool by detaching it, inserting the replacement
 * at the head and calling themselves again.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 瀑布流广告加载器，继承自组广告基类
 */
public class WaterfallAdLoader extends AdLoaderGroup {
    /**
     * 构造方法
     *
     * @param cacheConfig 缓存配置
     */
    public WaterfallAdLoader(AdRequestBuilder2 cacheConfig) {
        // 调用父类构造方法
        super(cacheConfig);
        // 构建日志前缀
        String string = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
        // In debug mode a second decoded segment is used; otherwise string2 is the same value as
        // string, so the prefix differs only in this one segment.
        String string2 = SdkManager.isDebugEnabled()
                ? StringDecoder.decode(new byte[]{},
                                         new byte[]{}) : string;
        // 构建日志前缀字符串
        String string4 = StringDecoder.decode(new byte[]{},
                                           new byte[]{})
                            + this.groupId
                            + StringDecoder.decode(new byte[]{},
                                                  new byte[]{})
                            + cacheConfig.getName()
                            + StringDecoder.decode(new byte[]{},
                                                  new byte[]{})
                            + this.placementId
                            + StringDecoder.decode(new byte[]{},
                                                  new byte[]{})
                            + string2
                            + StringDecoder.decode(new byte[]{},
                                                  new byte[]{});
        // groupId and placementId are read after super(cacheConfig) has returned, so the prefix
        // holds whatever values the parent constructor left in them. Every later log call prepends
        // this field, so it must be set before any method logs.
        this.logPrefix = string4;
    }

    /**
     * 处理加载成功的回调
     */
    private void onLoadSuccess() {
        long startTime = System.currentTimeMillis();

        // 记录加载成功日志
        String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                new byte[]{});
        // Runs on the main thread because startLoad reaches it only through
        // ThreadUtils2.postToMain. The logPrefix and preloadEnabled fields are passed through
        // unchanged to Logger.infoAndSave.
        Logger.infoAndSave(this.logTag, logMessage, this.preloadEnabled);

        // 回调监听器加载成功
        if (this.listener != null) {
            // The listener is optional; with no listener the success is only logged and nobody is
            // notified.
            this.listener.onAdLoaded();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394336L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 处理加载失败的回调
     */
    private void onLoadFailed() {
        long startTime = System.currentTimeMillis();

        // 回调监听器加载失败
        if (this.listener != null) {
            // The listener gets a fixed decoded message rather than a reason taken from the
            // loader, so every load failure reported here looks the same to the caller. With no
            // listener the failure is silent.
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{},
                                                        new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 加载当前广告加载器
     */
    private void loadCurrent() {
        // Reached from handleEmpty through ThreadUtils2.runOnMain, so headLoader is read when the
        // task runs, not when it was queued. A null head makes onLoaderPrepared return without
        // logging or loading.
        long startTime = System.currentTimeMillis();

        // 执行加载
        onLoaderPrepared(this.headLoader);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394336L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 附加加载器到头部和尾部
     *
     * @param adLoader 广告加载器
     */
    private void attachLoader(AdLoader adLoader) {
        // Makes the given loader the only member of the chain. A null adLoader throws
        // NullPointerException at getOwner().
        long startTime = System.currentTimeMillis();

        // 设置头部和尾部都为该加载器
        this.headLoader = adLoader;
        // Head and tail are set here for the case where the loader already belongs to a
        // WaterfallAdLoader. In that case the owner is left as it is, so the loader stays owned by
        // the other group while it also sits in this one.
        this.tailLoader = adLoader;

        // 如果该加载器不属于瀑布流加载器
        if (adLoader.getOwner() == null || !(adLoader.getOwner() instanceof WaterfallAdLoader)) {
            // 记录调试日志
            StringBuffer sb = this.debugLog;
            sb.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));

            // 分离之前的加载器并设置新的加载器
            detachLoader(adLoader);
            // Head and tail are assigned again after detachLoader, so whatever detachLoader
            // changed, the group ends with this single loader at both ends and owned by this
            // group.
            this.headLoader = adLoader;
            this.tailLoader = adLoader;
            adLoader.setOwner(this);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 创建瀑布流广告加载器
     *
     * @param cacheConfig 缓存配置
     * @param adLoader 广告加载器
     * @return 瀑布流广告加载器
     */
    public static WaterfallAdLoader create(AdRequestBuilder2 cacheConfig, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // attachLoader is private, so this factory is the only path shown that fills headLoader
        // and tailLoader from outside the class.
        WaterfallAdLoader waterfallAdLoader = new WaterfallAdLoader(cacheConfig);
        waterfallAdLoader.attachLoader(adLoader);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }

        return waterfallAdLoader;
    }

    /**
     * 开始加载
     *
     * @param adLoader 广告加载器
     */
    private void startLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // 如果队列为空，则不处理
        if (isEmpty()) {
            // An empty group returns here without touching filledFromCache and without posting
            // either callback, so the listener hears nothing for this request.
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709279394335L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }

        // 检查加载器是否加载完成
        if (adLoader.loaded) {
            // Setting the flag here is what later lets findCurrentLoader search and lets showAd go
            // past its final else branch.
            this.filledFromCache = true;
            // findFirstReady may return null. cacheInfo then stays the empty string and the second
            // log line carries only the prefix and its fixed text.
            AdLoader firstLoader = findFirstReady();

            // 准备日志数据
            String cacheInfo = "";
            if (firstLoader != null) {
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},
                                                                       new byte[]{}));
                sb.append(firstLoader.getSourceName());
                sb.append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                sb.append(firstLoader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}));
                sb.append(firstLoader.getWeight());
                sb.append(StringDecoder.decode(new byte[]{},
                                            new byte[]{}));

                cacheInfo = sb.toString();
            }

            // 记录加载成功日志
            StringBuilder sb = new StringBuilder(this.logPrefix);

            sb.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + adLoader.getSessionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(adLoader.getPositionId());

            // Two log lines are written: one about the requesting loader's session and position,
            // and one about the first ready loader found above.
            Logger.infoAndSave(this.logTag, sb.toString(), this.preloadEnabled);
            Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                                   new byte[]{}) + cacheInfo, this.preloadEnabled);

            // 在主线程中回调加载成功
            ThreadUtils2.postToMain(() -> onLoadSuccess());
        } else {
            // Clearing the flag means a later showAd takes its final branch and sends a -500 event
            // until a load succeeds again.
            this.filledFromCache = false;
            ThreadUtils2.postToMain(() -> onLoadFailed());
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 开始加载广告
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void startLoading(AdLoader adLoader) {
        // Logs the request and hands it to startLoad. Unlike onLoaderPrepared there is no null
        // check: a null adLoader throws at getSessionId() while the log message is built.
        long startTime = System.currentTimeMillis();

        // 记录加载日志
        Logger.infoAndSave(this.logTag,
                             this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                 new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}),
                             this.preloadEnabled);

        // 开始加载
        startLoad(adLoader);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 返回当前的AdLoader
     *
     * @param checkEmpty 头部为空时是否从缓存池中查找
     * @return 当前的AdLoader
     */
    @Override
    public AdLoader findCurrentLoader(boolean checkEmpty) {
        long startTime = System.currentTimeMillis();

        // 只有为填充状态，才进行查找
        if (this.filledFromCache) {
            if (this.headLoader != null) {
                // 切换到下一个加载器
                AdLoader nextLoader = this.headLoader.getNextLoader();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709279394335L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                       new byte[]{}));
                }
                return nextLoader;
            }
            // With no head and checkEmpty false the pool is never searched.
            if (!checkEmpty) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709279394335L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}));
                }
                return null;
            }
            // 尝试从缓存池中获取加载器
            AdLoader poolLoader = findLoaderFromPool(false);
            if (poolLoader != null) {
                // 记录找到的缓存加载器
                String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + poolLoader.getPositionId();
                Logger.infoAndSave(this.logTag, logMessage, this.preloadEnabled);

                // 将加载器插入到头部
                insertLoaderFirst(poolLoader);

                // 找到第一个就绪的加载器
                AdLoader readyLoader = findFirstReady();
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709279394335L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                       new byte[]{}));
                }
                return readyLoader;
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
        return null;
    }

    @Override
    public void refreshState() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 直接加载头部加载器
     */
    @Override
    public void handleEmpty() {
        long startTime = System.currentTimeMillis();

        // 检查队列是否为空
        if (this.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709279394335L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }

        // 记录加载日志
        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + this.headLoader.getPositionId());

        // 在主线程中执行加载当前加载器的任务
        ThreadUtils2.runOnMain(() -> loadCurrent(), false);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    @Override
    public void loadNextGroup() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * 判断当前组是否可以展示广告
     *
     * @return 是否可以展示广告
     */
    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();

        // 从缓存中查找有效加载器
        AdLoader readyLoader = findFirstReady();

        if (readyLoader != null) {
            // 无需替换时直接可展示
            if (!readyLoader.isCacheLoader() && !readyLoader.isShared() && !readyLoader.isPrimary()
                    || !readyLoader.isUsed() && !AdLoaderChecker.isExpired(readyLoader)) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709279394335L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}));
                }
                return true;
            }

            // 尝试从缓存中获取匹配的加载器
            AdLoader poolLoader = findLoaderFromPool(readyLoader.isPrimary());

            if (poolLoader != null) {
                // 记录找到的缓存加载器
                String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}) + poolLoader.getPositionId();
                Logger.infoAndSave(this.logTag, logMessage, this.preloadEnabled);

                this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failing loader is detached before the pool loader goes to the head, so
                // findFirstReady in the recursive call no longer returns it.
                detachLoader(readyLoader);

                // 将加载器插入到头部
                insertLoaderFirst(poolLoader);

                // 递归调用canShow方法
                boolean canShow = canShow();

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1709279394335L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}));
                }
                return canShow;
            }

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709279394335L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return false;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
        return false;
    }

    /**
     * 展示广告
     *
     * @param activity 上下文
     * @param count 广告数量
     */
    @Override
    public void showAd(Activity activity, int count) {
        long startTime = System.currentTimeMillis();

        // 记录展示广告日志
        Logger.infoAndSave(this.logTag,
                             this.logPrefix + StringDecoder.decode(new byte[]{},
                                                         new byte[]{}),
                             this.preloadEnabled);

        // 检查是否有缓存可供展示
        if (this.filledFromCache) {
            // 从缓存获取广告加载器
            AdLoader readyLoader = this.findFirstReady();

            // 检查是否获取到有效加载器
            if (readyLoader == null) {
                // With a pool whose isFlag8Set is true and a listener present, the caller gets
                // onShowFailed with code 506. If either is missing the code falls through to the
                // 509 event sent through sendEvent.
                if (this.getPool() != null && this.getPool().isFlag8Set()) {
                    if (this.listener != null) {
                        this.listener.onShowFailed(new TaggedValue(506,
                                                               StringDecoder.decode(new byte[]{},
                                                                                 new byte[]{})));

                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1709279394335L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}));
                        }
                        return;
                    }
                }

                Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloadEnabled);

                // 发送展示失败事件
                this.sendEvent(new TaggedValue(509, StringDecoder.decode(new byte[]{},
                                                                        new byte[]{})));

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709279394335L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                                                                   new byte[]{}));
                }
                return;
            }

            // Ownership is taken before the used and expired checks, so even a loader that is then
            // rejected ends up owned by this group.
            readyLoader.setOwner(this);

            // 记录日志
            Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}), this.preloadEnabled);

            // 检查加载器是否已使用或已过期
            boolean isUsed = readyLoader.isUsed();
            boolean isLoaderExpired = AdLoaderChecker.isExpired(readyLoader);

            if (isUsed || isLoaderExpired) {
                String statusMessage;
                // When a loader is both used and expired, the used message wins.
                if (isUsed) {
                    statusMessage = StringDecoder.decode(new byte[]{},
                                                      new byte[]{});
                } else {
                    statusMessage = StringDecoder.decode(new byte[]{},
                                                        new byte[]{});
                }

                Logger.infoAndSave(this.logTag, this.logPrefix + statusMessage + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}) + readyLoader.getPositionId(), this.preloadEnabled);

                // 分离该加载器
                this.detachLoader(readyLoader);

                // 从缓存中尝试查找可用的加载器
                AdLoader poolLoader = this.findPooledLoader(readyLoader.isPrimary(), true);
                // If the pool hands back the loader just rejected, it counts as no candidate.
                // Otherwise that same used or expired loader would be put back at the head and the
                // recursive showAd would reject it again.
                if (poolLoader == readyLoader) {
                    poolLoader = null;
                }

                if (poolLoader != null) {
                    Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}) + poolLoader.getPositionId(), this.preloadEnabled);

                    StringBuffer logBuilder = this.debugLog;
                    logBuilder.append(StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));

                    // 从缓存中移除当前加载器
                    this.removeLoader(readyLoader, false);

                    // 插入新加载器到头部
                    this.insertLoaderFirst(poolLoader);

                    // 递归调用展示广告
                    this.showAd(activity, count);
                } else {
                    Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                                        new byte[]{}), this.preloadEnabled);

                    // In this case the loader is marked failed with a fixed message and the
                    // listener is told directly with code 506. Otherwise the loader is marked with
                    // a message that includes statusMessage, and code 503 goes out through
                    // sendEvent.
                    if (this.getPool() != null && this.getPool().isFlag8Set() && this.listener != null) {
                        readyLoader.markFailed(StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
                        this.listener.onShowFailed(
                            new TaggedValue(506,
                                                StringDecoder.decode(new byte[]{},
                                                                  new byte[]{})));

                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1709279394335L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}));
                        }
                        return;
                    }

                    // 设置加载失败状态
                    readyLoader.markFailed(StringDecoder.decode(new byte[]{},
                                                         new byte[]{}) + statusMessage);

                    // 发送展示失败事件
                    this.sendEvent(new TaggedValue(503, statusMessage));
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709279394335L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                }
                return;
            }

            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + readyLoader.getPositionId());
            // The strategy's preference is computed once and used by both branches below. bidMode
            // 0 looks for a single replacement candidate; any other value asks findAllLoaders for
            // a pair of a target and a backup.
            boolean preferHigher = ShowStrategy.preferHigher(readyLoader);
            AdLoader targetLoader;
            if (this.bidMode == 0) {
                targetLoader = findNextLoader(readyLoader, preferHigher);
                if (targetLoader != null) {
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The ready loader is moved out and the target put at the head. A loader that
                    // did not come from the cache is stored under cacheKey and the pool state
                    // saved, so it can be found again later instead of being lost.
                    detachLoader(readyLoader);
                    insertLoaderFirst(targetLoader);
                    if (!readyLoader.isCacheLoader()) {
                        cacheLoader(this.cacheKey, readyLoader);
                        getPool().saveState(this.cacheKey);
                    }
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + targetLoader.getDescription()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + readyLoader.getDescription()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // With no replacement, a blocked loader ends the show. A cached one is
                    // released, AdCounter gets 1 under its stats key, and filledFromCache is
                    // cleared so further showAd calls fail with -500 until a reload. The listener
                    // gets onShowFailed with -500.
                    if (ShowStrategy.isBlocked(readyLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (readyLoader.isCacheLoader()) {
                            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            readyLoader.release();
                        }
                        AdCounter.add(readyLoader.getStatsKey(), 1);
                        this.filledFromCache = false;
                        if (this.listener != null) {
                            this.listener.onShowFailed(new TaggedValue(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1709279394335L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // A loader that is not blocked is shown itself when there is no better
                    // candidate.
                    targetLoader = readyLoader;
                }
            } else {
                // Index 0 holds the target and index 1 the backup; the backup is used only for the
                // status log below.
                AdLoader[] loaders = findAllLoaders(readyLoader, preferHigher);
                targetLoader = loaders[0];
                AdLoader backupLoader = loaders[1];
                if (targetLoader != null) {
                    // Unlike the bidMode 0 branch, a cache loader is released before it is
                    // replaced. A blocked ready loader is also counted in AdCounter even though a
                    // target replaces it.
                    if (readyLoader.isCacheLoader()) {
                        readyLoader.release();
                    }
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(readyLoader);
                    insertLoaderFirst(targetLoader);
                    if (!readyLoader.isCacheLoader()) {
                        cacheLoader(this.cacheKey, readyLoader);
                        getPool().saveState(this.cacheKey);
                    }
                    if (ShowStrategy.isBlocked(readyLoader)) {
                        AdCounter.add(readyLoader.getStatsKey(), 1);
                    }
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + targetLoader.getDescription()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + readyLoader.getDescription()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Same blocked handling as in the bidMode 0 branch: release when cached,
                    // count, clear filledFromCache, notify with -500 and return.
                    if (ShowStrategy.isBlocked(readyLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        Logger.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (readyLoader.isCacheLoader()) {
                            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            readyLoader.release();
                        }
                        AdCounter.add(readyLoader.getStatsKey(), 1);
                        this.filledFromCache = false;
                        if (this.listener != null) {
                            this.listener.onShowFailed(new TaggedValue(-500,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1709279394335L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return;
                    }
                    Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    targetLoader = readyLoader;
                }
                // The status of target, ready and backup loaders is logged only when the target
                // has not been shown yet.
                if (!targetLoader.isShown()) {
                    AdLoadHelper.logLoaderStatus(targetLoader, readyLoader, backupLoader);
                }
            }
            // A loader that has not been shown is taken over and shown with the caller's activity
            // and count. One already shown is not shown again; reportLoadEvent is called for it
            // instead.
            if (!targetLoader.isShown()) {
                targetLoader.setOwner(this);
                targetLoader.show(activity, count);
            } else {
                reportLoadEvent(targetLoader);
            }
        } else {
            // This failure goes through sendEvent rather than listener.onShowFailed, unlike the
            // blocked cases above that also use -500.
            Logger.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloadEnabled);
            this.sendEvent(new TaggedValue(-500,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279394335L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                                                            new byte[]{}));
        }
    }

    /**
     * 加载器准备完成后开始加载
     *
     * @param adLoader 广告加载器
     */
    @Override
    public void onLoaderPrepared(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader returns quietly with no log and no callback. This is the case loadCurrent
        // hits when headLoader is null.
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1709279394335L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }
        Logger.infoAndSave(this.logTag,
                             this.logPrefix + StringDecoder.decode(new byte[]{},
                                                                 new byte[]{}) + adLoader.getSessionId() + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}),
                             this.preloadEnabled);
        // Past the null check, the log and the hand-off to startLoad are the same as in
        // startLoading.
        startLoad(adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279394335L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }
}
