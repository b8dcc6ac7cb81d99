/*
 * Schedules loading of a list of ad items in windows of positions, and stops the whole batch once
 * a usable ad is found. startLoading and every enqueue lead to requestLoad, which lets one
 * executeRequest pass run at a time; a second request only raises retryPending. A pass computes an
 * inclusive position range, marks eligible items as queued and posts each loader to the
 * main-looper handler after the controller's delay. There doLoad prepares and enqueues the loader,
 * and that enqueue posts MSG_LOAD, which feeds another pass. tryLoad runs after each enqueue and
 * each finished load, and sets stopped when a succeeded item is reached before an unfinished
 * earlier position. setLoaders must come before startLoading, since passes iterate the list
 * directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载调度器
 */
public class AdLoadScheduler implements AdListManager {
    /**
     * 正常入队
     */
    private static final int MODE_NORMAL = 1;

    /**
     * 强制入队
     */
    private static final int MODE_FORCED = 2;

    /**
     * 无索引
     */
    private static final int NO_INDEX = -1;

    /**
     * 入队/插队
     */
    private final static int MSG_LOAD = 2;

    /**
     * 执行加载
     */
    private final static int MSG_ON_RESULT = 3;

    /**
     * 延迟加载
     */
    private static final int MSG_DELAYED_LOAD = 4;
    /**
     * 等待加载的广告列表
     */
    public List<AdItem> loaders;
    /**
     * 已加入加载的loader唯一标识
     */
    public final Set<String> loadedIds;
    /**
     * 日志tag
     */
    private String logTag;
    /**
     * Maps a loader to the AdChannel that both enqueueLoader and loadRange consult through
     * getChannel.
     */
    private final AdSourceSelector channelResolver;
    /**
     * Owning controller: it gives the load delay (timestamp), the destroyed flag, the pool key
     * state, the headLoader chain pruned by tryLoad, and group progression in checkAndFinish.
     */
    private final AbstractAdController controller;
    /**
     * 日志前缀
     */
    private String prefix;
    /**
     * Tag for the per-item debug logs in loadRange and tryLoad; logTag is used for the remaining
     * messages.
     */
    private String debugTag;
    /**
     * True from the winning compareAndSet in requestLoad until executeRequest leaves by any path
     * (stopped, null range, exception or normal end), so at most one range pass runs at a time.
     */
    private final AtomicBoolean executing;
    /**
     * Set by stop() or by tryLoad when a succeeded item is found; nothing in this class sets it
     * back to false, so reset() does not resume scheduling.
     */
    private final AtomicBoolean stopped;
    /**
     * 等待queue中是否有retry
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so all three message kinds run on the main thread, and so do
     * doLoad and the enqueueLoader call it makes. executeRequest instead goes through
     * ThreadUtils2.
     */
    public final Handler handler;
    /**
     * Only printed in the log written when tryLoad stops the batch.
     */
    private String requestId;

    /**
     * The flags start false and loaders stays null until setLoaders is called.
     */
    public AdLoadScheduler(AbstractAdController controller) {
        this.controller = controller;
        this.executing = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        // MSG_LOAD turns an enqueue into a scheduling request, MSG_ON_RESULT runs requestLoad, and
        // MSG_DELAYED_LOAD starts a loader posted by loadRange.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                final long start = System.currentTimeMillis();
                // enqueueLoader sends arg1 = mode, arg2 = loader priority and obj = source id.
                if (msg.what == MSG_LOAD) {
                    boolean isForced = msg.arg1 == MODE_FORCED;
                    // Only a forced (insert-at-head) enqueue passes its priority on as the
                    // position. For example, a forced loader with priority 5 gives position 5,
                    // while a normal one gives NO_INDEX (-1).
                    int position = isForced ? msg.arg2 : NO_INDEX;
                    String requestKey = (String) msg.obj;

                    //已停止时只记录日志并检查是否加载下一组
                    if (getStopped(AdLoadScheduler.this).get()) {
                        StringBuilder msgBuilder = new StringBuilder();
                        msgBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(requestKey)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (isForced) {
                            msgBuilder.append(StringDecoder.decode(new byte[]{-56, -110, -103, -42, -74, -67, -44, -67, -96, -35, -89, -84},
                                    new byte[]{}));
                        } else {
                            msgBuilder.append(StringDecoder.decode(new byte[]{-56, -110, -103, -42, -74, -67, -41, -111, -127, -48, -103, -106},
                                    new byte[]{}));
                        }
                        String logText = msgBuilder.toString();
                        Logger.info(getLogTag(AdLoadScheduler.this), getPrefix(AdLoadScheduler.this) + logText + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // No new pass starts after stop, but the controller still gets the chance
                        // to move to its next group.
                        checkAndFinish();
                        final long end = System.currentTimeMillis();
                        if ((end - start) > 1709279394348L) {
                            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    //转为执行加载的消息
                    obtainMessage(MSG_ON_RESULT, position, 0, requestKey).sendToTarget();

                } else if (msg.what == MSG_ON_RESULT) {
                    String requestKey;
                    // obj is null when executeRequest posts a retry; requestLoad accepts a null
                    // reason because its logging checks TextUtils.isEmpty first.
                    if (msg.obj == null) {
                        requestKey = null;
                    } else {
                        requestKey = (String) msg.obj;
                    }
                    int position = msg.arg1;
                    // Messages queued before the controller was destroyed are dropped here instead
                    // of starting a pass.
                    if (!controller.destroyed) {
                        requestLoad(requestKey, position);
                    }
                } else if (msg.what == MSG_DELAYED_LOAD) {
                    // obj is the same AdLoader instance that postDelayedLoad sent, which is what
                    // lets cancelPendingLoad match and remove it.
                    AdLoader next = (AdLoader) msg.obj;
                    doLoadFromHandler(AdLoadScheduler.this, next);
                }
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394348L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.channelResolver = new AdSourceSelector();
    }

    /**
     * Static accessors like this one give the anonymous handler subclass its reads of the private
     * fields.
     */
    public static AtomicBoolean getStopped(AdLoadScheduler adLoadScheduler) {
        final long start = System.currentTimeMillis();
        AtomicBoolean result = adLoadScheduler.stopped;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private Handler getHandler() {
        final long start = System.currentTimeMillis();
        Handler result = this.handler;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the main thread when the delayed message fires, and only forwards to the private
     * doLoad.
     */
    public static void doLoadFromHandler(AdLoadScheduler adLoadScheduler, AdLoader next) {
        final long start = System.currentTimeMillis();
        adLoadScheduler.doLoad(next);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postDelayedLoad(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        Handler handler = getHandler();
        // The loader is the message obj, so removeMessages(MSG_DELAYED_LOAD, loader) in
        // cancelPendingLoad can drop it by identity. The delay is controller.timestamp
        // milliseconds.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_DELAYED_LOAD, adLoader), controller.timestamp);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the position of the first item in list order whose loader finished successfully and
     * is not yet shown, or NO_INDEX if there is none; computeLoadRange uses it as the upper end of
     * the next window.
     */
    private int findReadyIndex() {
        final long start = System.currentTimeMillis();
        for (AdItem item : loaders) {
            AdLoader ad = item.loader;
            // 已加载完成、加载成功且未展示
            if (ad.loadCompleted && ad.loadSucceeded && !ad.isShown()) {
                Logger.debugChunked(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item.position;
            }
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NO_INDEX;
    }

    /**
     * Starts one loader on the main thread in this order: prepareLoad, then enqueueLoader as a
     * normal entry (skipped if its unique key was already seen), then tryLoad to check whether the
     * batch can stop, then controller.handleBetterLoader.
     */
    private void doLoad(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        Logger.warn(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        adLoader.prepareLoad();
        enqueueLoader(adLoader, false);
        tryLoad(adLoader);
        Logger.debugChunked(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        controller.handleBetterLoader(adLoader);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onLoadFinished so that a loader which already finished is not started again by a
     * delayed message still in the queue.
     */
    private void cancelPendingLoad(AdLoader next) {
        final long start = System.currentTimeMillis();
        getHandler().removeMessages(MSG_DELAYED_LOAD, next);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of one scheduling pass, run through ThreadUtils2. Every exit clears executing with
     * compareAndSet(true, false) so the next requestLoad can win; only the normal end also checks
     * retryPending.
     */
    private void executeRequest(String reason, int position) {
        final long start = System.currentTimeMillis();
        try {
            if (stopped.get()) {
                if (Logger.isEnabled()) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            (position > 0 ?
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Logger.info(logTag, prefix + msg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The pass is skipped after stop, and executing is released so later requests are
                // not blocked.
                executing.compareAndSet(true, false);
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            int[] range = computeLoadRange();
            // null means findNextLoader found nothing to load. This returns before the
            // retryPending check, so a retry flag raised during this pass stays set until a later
            // pass ends normally.
            if (range == null) {
                executing.compareAndSet(true, false);
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            loadRange(range[0], range[1]);
            Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // Releases the flag before rethrowing, so one failing pass does not block every later
            // request.
            executing.compareAndSet(true, false);
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        executing.compareAndSet(true, false);
        // A request that arrived while this pass ran set retryPending. It is consumed here and
        // replayed as one MSG_ON_RESULT, so several overlapping requests collapse into a single
        // extra pass.
        if (retryPending.compareAndSet(true, false)) {
            if (stopped.get()) {
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // NO_INDEX and a null reason make the replayed requestLoad skip its logging and run a
            // plain pass.
            handler.obtainMessage(MSG_ON_RESULT, NO_INDEX, 0, null).sendToTarget();
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isLogEnabled() {
        final long start = System.currentTimeMillis();
        boolean result = Logger.isEnabled();
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置请求id
     *
     * @param id 请求id
     */
    @Override
    public void setRequestId(String id) {
        final long start = System.currentTimeMillis();
        this.requestId = id;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * <p>获取日志tag</p>
     */
    public static String getLogTag(AdLoadScheduler adLoadScheduler) {
        final long start = System.currentTimeMillis();
        String result = adLoadScheduler.logTag;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * <p>获取日志前缀</p>
     */
    public static String getPrefix(AdLoadScheduler adLoadScheduler) {
        final long start = System.currentTimeMillis();
        String result = adLoadScheduler.prefix;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 将loader加入渠道队列并通知handler
     */
    public void enqueueLoader(AdLoader loader, boolean insertAtHead) {
        final long start = System.currentTimeMillis();
        //1.用来去重是否已放⼊加载过了，如果已存在，直接返回
        if (isAlreadyLoaded(loader)) {
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //2.加入已经加载过的set集合
        loadedIds.add(loader.getUniqueKey());

        //3.将这个加载加入到渠道
        AdChannel channel = getChannel(loader);
        // The key was recorded before this call, so the loader counts as seen even if the channel
        // call throws. insertAtHead goes to the channel unchanged and also selects MODE_FORCED for
        // the message below.
        channel.enqueue(loader, insertAtHead);

        //4.给handler发送消息
        //MSG_LOAD -> mode + priority
        handler.obtainMessage(
                MSG_LOAD,
                insertAtHead ? MODE_FORCED : MODE_NORMAL,
                loader.priority,
                loader.getSourceId()
        ).sendToTarget();
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>销毁时清除消息和等待加载的列表</p>
     */
    @Override
    public void destroy() {
        final long start = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        // After this, tryLoad returns true at once because of its null check; stopped, executing
        // and retryPending keep their values.
        loaders = null;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     *  <p>加载开始</p>
     */
    @Override
    public void onLoadStarted(AdLoader adLoader, int adLoaderIndex) {
        final long start = System.currentTimeMillis();
        boolean completed = adLoader.loadCompleted;
        Logger.debug(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoader(AdLoader adLoader) {
        // Status text is chosen in this order: a marker is prefixed when the ad is shown;
        // completed loads then split into succeeded, timed out or other failure, and unfinished
        // loads into loading or not loading.
        final long start = System.currentTimeMillis();
        String result = (adLoader.isShown() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "") +
                (adLoader.loadCompleted ?
                        (adLoader.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                (adLoader.isTimeout() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))) :
                        (adLoader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Both bounds are inclusive, so (2, 5) considers items at positions 2, 3, 4 and 5. Items are
     * matched by their position field, not by their list index.
     */
    public void loadRange(int startIndex, int endIndex) {
        final long start = System.currentTimeMillis();
        for (AdItem item : loaders) {
            int index = item.position;
            if (index < startIndex || index > endIndex) {
                continue;
            }

            //已加入加载队列
            if (item.loaded.get()) {
                if (Logger.isEnabled()) {
                    String loaderInfo = describeLoader(item.loader);
                    Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An item already queued by an earlier pass is skipped, so a pass does not post it
                // again.
                continue;
            }

            //获取渠道
            AdChannel channel = getChannel(item.loader);
            // Items the channel refuses keep loaded false, so findNextLoader can return them again
            // and a later pass reconsiders them.
            if (channel.canLoad(item.loader)) {

                // Marks the pool entry for the controller's cacheKey active each time a loader is
                // posted.
                controller.getPool().getOrCreateKeyState(controller.cacheKey).setActive(true);
                // ⼀旦加⼊加载队列，ad_loader 就不会执行重复添加⾏为
                item.loaded.set(true);

                // The actual start happens later on the main thread in doLoad, after
                // controller.timestamp ms; onLoadFinished can cancel it before then.
                postDelayedLoad(item.loader);//延迟后由handler执行加载
                Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.debugChunked(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for every scheduling request: startLoading, MSG_ON_RESULT and the retry path all
     * end here.
     */
    public void requestLoad(final String reason, final int position) {
        final long start = System.currentTimeMillis();
        //同一时间只允许一个执行任务
        if (executing.compareAndSet(false, true)) {
            // Logging happens only for a non-empty reason, so startLoading and replayed retries
            // (null reason) pass silently; position > 0 selects a different log text.
            if (Logger.isEnabled() && !TextUtils.isEmpty(reason)) {
                String task = position > 0 ?
                        (StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + task);
            }
            // computeLoadRange is marked @WorkerThread, so the pass is handed to
            // ThreadUtils2.execute instead of being called inline.
            ThreadUtils2.execute(() -> executeRequest(reason, position));
        } else {
            if (Logger.isEnabled() && !TextUtils.isEmpty(reason)) {
                String task = position > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + task);
            }
            // This request lost the race. Instead of queuing another pass, the flag asks the
            // running pass to start one more when it ends.
            retryPending.set(true);
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置标签
     * @param logTag 日志tag
     * @param prefix 日志前缀
     * @param debugTag 调试日志tag
     */
    @Override
    public void setTags(String logTag, String prefix, String debugTag) {
        final long start = System.currentTimeMillis();
        // Stored as given and concatenated into every log message.
        this.prefix = prefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isStopped() {
        final long start = System.currentTimeMillis();
        boolean result = stopped.get();
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void stop() {
        final long start = System.currentTimeMillis();
        // After this, executeRequest returns early, MSG_LOAD only logs and calls checkAndFinish,
        // and tryLoad returns true at once.
        stopped.set(true);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reset() {
        final long start = System.currentTimeMillis();
        // Forgets the seen unique keys and drops pending messages, including delayed loads. The
        // stopped flag and each item's loaded flag are left as they are.
        loadedIds.clear();
        handler.removeCallbacksAndMessages(null);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从loaders集合中获取下一个loader
     *
     * @param readyIndex 当前已经加载完成的位置Index
     */
    public AdItem findNextLoader(int readyIndex) {
        // Scans in list order and returns the first item that is either not yet queued, or queued
        // but not completed; null means nothing is left to load. The range check runs only after
        // both return cases, so it ends the scan at the first queued and completed item past
        // readyIndex.
        final long start = System.currentTimeMillis();
        for (AdItem item : loaders) {
            // 1.如果还没有进行loader,表明可以进行加载
            if (!item.loaded.get()) {
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }

            // 2.如果还未加载完成,返回该loader
            if (!item.loader.loadCompleted) {
                final long end = System.currentTimeMillis();
                if ((end - start) > 1709279394349L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return item;
            }

            // 3.如果已经加载超过范围,跳出查询
            if (readyIndex > 0 && item.position > readyIndex) {
                Logger.info(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 计算loader加载范围
     */
    @WorkerThread
    public int[] computeLoadRange() {
        // Picks the next inclusive position window for loadRange, or returns null when
        // findNextLoader finds nothing. With a ready item, the window runs from the first open
        // item up to the ready one. Without one, it spans preloadCount positions past the first
        // open item.
        final long start = System.currentTimeMillis();
        int[] indexPair = new int[2];
        int readyIndex = findReadyIndex();

        //1.找到端点，没有下⼀个端点表示整个加载结束
        AdItem item = findNextLoader(readyIndex);
        if (item == null) {
            if (Logger.isEnabled()) {
                // Used only for the log: with no ready item, the last list element's position is
                // reported.
                int cursor = readyIndex == NO_INDEX ? loaders.get(loaders.size() - 1 ).position : readyIndex;
                String posInfo = readyIndex > 0 ?
                        (StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.warn(logTag, prefix + posInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        //2.ready之前的所有loader 全部加载
        if (readyIndex > 0) {
            // For example, a first open item at position 1 and a ready item at 4 give (1, 4), so
            // the positions ahead of the ready ad are loaded too. A ready item at position 0 does
            // not pass readyIndex > 0 and falls through to the preload window.
            indexPair[0] = item.position;
            indexPair[1] = readyIndex;
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return indexPair;
        }

        //3.从startIndex起按预加载数计算范围
        int startIndex = item.position;
        // Falls back to 3 when no AdConfig2 is returned.
        AdConfig2 config = PositionConfigProvider.loadAdSourceList();
        int preloadCount;//预加载数
        if (config != null) {
            preloadCount = config.preloadCount;
        } else {
            preloadCount = 3;
        }
        // For example, start 2 with preloadCount 3 gives end = min(last, 5). That is (2, 5) when
        // the last element's position is 10, and (2, 4) when it is 4. The last element's position
        // is treated as the highest.
        int endIndex = Math.min(loaders.get(loaders.size() - 1 ).position, startIndex + preloadCount);//取末尾loader位置与startIndex + preloadCount中较小的值
        if (Logger.isEnabled()) {
            Logger.debugChunked(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + endIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        indexPair[0] = startIndex;
        indexPair[1] = endIndex;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return indexPair;
    }

    /**
     * Deduplication uses getUniqueKey, so two loader objects with the same key count as one.
     */
    public boolean isAlreadyLoaded(AdLoader loader) {
        final long start = System.currentTimeMillis();
        //判断当前的loader是否存在loadedIds中
        boolean result = loadedIds.contains(loader.getUniqueKey());
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  result;
    }

    /**
     * 设置加载列表
     * @param loaders 加载列表
     */
    @Override
    public void setLoaders(List<AdItem> loaders) {
        final long start = System.currentTimeMillis();
        // Keeps the caller's list reference. Its order is what findReadyIndex, findNextLoader,
        // tryLoad and the tie-break in isHigherPriority scan.
        this.loaders = loaders;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载
     */
    @Override
    public void startLoading() {
        final long start = System.currentTimeMillis();
        // A null reason keeps requestLoad from logging, and NO_INDEX marks a start that is not
        // tied to a position.
        requestLoad(null, NO_INDEX);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>检查是否已有加载成功的loader,有则停止并移除未在加载中的loader</p>
     *
     * @param loader 当前的loader
     * @return 列表为空或已停止时为true,否则表示是否找到加载成功的loader
     */
    @Override
    public boolean tryLoad(AdLoader loader) {
        final long start = System.currentTimeMillis();
        // Returns whether the batch can stop. The result is true when the list is null, empty or
        // already stopped; otherwise it is whether a succeeded item is reached before the scan
        // must wait on an unfinished position. The loader argument is used only for its source id
        // in logs.
        String sourceId = loader != null ? loader.getSourceId() : "";

        if (isLogEnabled()) {
            Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (loaders == null || loaders.size() == 0 || stopped.get()) {
            if (isLogEnabled()) {
                Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Iterator<AdItem> iterator = loaders.iterator();
        // adPosition holds the previous item's position. isExist records that an unfinished item
        // (not queued, or queued but not completed) has been seen.
        int adPosition = 0;
        boolean isExist = false;
        AdItem nextItem = null;
        while (iterator.hasNext()) {
            AdItem item = iterator.next();
            int position = item.position;
            // After an unfinished item, the scan continues only through items with that same
            // position. For example, positions [1 failed, 2 loading, 2 succeeded] find the second
            // position-2 item, while [1 loading, 2 succeeded] breaks at position 2 and returns
            // false.
            if (isExist) {
                if (isLogEnabled()) {
                    Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adPosition != position) {
                    if (isLogEnabled()) {
                        Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    break;
                }
            }
            if (item.loaded.get()) {
                // 已加载完成
                if (item.loader.loadCompleted) {
                    if (item.loader.loadSucceeded) {
                        if (isLogEnabled()) {
                            String loaderInfo = describeLoader(item.loader);
                            Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The scan ends at the first succeeded item reached.
                        nextItem = item;
                        break;
                    }

                    // A completed failure neither stops nor blocks the scan; it only moves
                    // adPosition forward.
                    if (isLogEnabled()) {
                        String loaderInfo = describeLoader(item.loader);
                        Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo);
                    }
                } else {
                    if (isLogEnabled()) {
                        Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    isExist = true;
                }
            } else {
                if (isLogEnabled()) {
                    Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                isExist = true;
            }
            adPosition = position;
        }

        if (nextItem != null) {
            AdLoader loader1 = nextItem.loader;
            // Setting stopped blocks later passes before the controller's loader chain is pruned.
            stopped.set(true);
            Logger.debugChunked(logTag, prefix + this.requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader1.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader next;
            // next is read before removeLoader, so removing the current node does not cut the walk
            // short.
            for (AdLoader adLoader = controller.headLoader; adLoader != null; adLoader = next) {
                next = adLoader.getNextLoader();
                // Every loader in the chain that is not currently loading is passed to
                // removeLoader with true; loaders still loading stay.
                if (!adLoader.isLoading()) {
                    controller.removeLoader(adLoader, true);
                    if (isLogEnabled()) {
                        Logger.debugChunked(debugTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextItem != null;
    }

    /**
     * 将获取到的广告加入集合中
     * @param loader 广告
     * @param lifo true为插队入队,false为正常入队
     */
    @Override
    public void addLoader(AdLoader loader, boolean lifo) {
        final long start = System.currentTimeMillis();
        // Delegates to enqueueLoader, so a loader whose unique key was already seen is ignored;
        // lifo maps to insertAtHead and MODE_FORCED.
        enqueueLoader(loader, lifo);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //Comparator 优先级
    @Override
    public boolean isHigherPriority(AdLoader loader1, AdLoader loader2) {
        final long start = System.currentTimeMillis();
        // The higher priority value wins. On a tie, list order decides: the indices are 1-based
        // counters, 0 means not found, and loader1 wins when it appears later than loader2. For
        // example, loader1 third and loader2 first gives 3 > 1, so the result is true.
        if (loader1.priority == loader2.priority) {
            int index1 = 0;
            int index2 = 0;
            int counter = 0;
            for (AdItem item : loaders) {
                counter++;
                AdLoader loader = item.loader;
                if (loader == loader1) {
                    index1 = counter;
                } else if (loader == loader2) {
                    index2 = counter;
                }
                if (index1 > 0 && index2 > 0) {
                    break;
                }
            }
            boolean result = index1 > index2;
            final long end = System.currentTimeMillis();
            if ((end - start) > 1709279394349L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean result1 = loader1.priority > loader2.priority;
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result1;
    }

    public void checkAndFinish() {
        final long start = System.currentTimeMillis();
        // Moves the controller to its next group only when its chain is valid; it is called from
        // the stopped branch of MSG_LOAD.
        if (controller.isChainValid()) {
            Logger.debugChunked(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            controller.loadNextGroup();
        }
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished(AdLoader loader, boolean isGroupEnd) {
        final long start = System.currentTimeMillis();
        // First removes the loader's pending delayed start, then rechecks whether the batch can
        // stop now that this load is done; isGroupEnd is not read.
        cancelPendingLoad(loader);
        tryLoad(loader);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>获取loader对应的渠道</p>
     */
    public AdChannel getChannel(AdLoader adLoader) {
        final long start = System.currentTimeMillis();
        // Each call leaves the channel choice to AdSourceSelector.selectSource.
        AdChannel selectedChannel = this.channelResolver.selectSource(adLoader);
        final long end = System.currentTimeMillis();
        if ((end - start) > 1709279394349L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedChannel;
    }
}
