/*
 * Runs ad preloading. It fetches a preload configuration once, then starts loads for up to a
 * configured number of ad positions and, as each load reports back, pulls the next position from
 * the same list, so the list drains as a chain of callbacks. A set of in-flight keys, guarded by a
 * read-write lock, stops the same position from loading twice, whether the load comes from the
 * configuration or from an outside requestLoad call. Three atomic flags make the config fetch, the
 * pool refresh and the bottom-pool refresh each run once; the fetch flag is cleared on error so
 * the fetch can be retried. prepareBidLoader copies device fields from a cached loader onto a
 * recreated request.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载池管理器。
 * <p>
 * 使用单例持有者、读写锁与原子标志控制预加载流程。
 * </p>
 */
public class PoolManager {

  /** 统一日志标签 */
  private static final String logTag =
      StringDecoder.decode(new byte[] {}, new byte[] {});

  /** 正在加载中的 key（adPosId 或 vAdPosId） */
  private final Set<String> pendingKeys = new HashSet<String>();

  /** 已发起加载、尚未回调的预加载配置 */
  private final List<PreLoadBean.AdConfigBean> pendingConfigs =
      new CopyOnWriteArrayList<PreLoadBean.AdConfigBean>();

  /** pendingKeys 的并发读写锁 */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();

  /** 是否已触发过 startPreload（用于避免重复启动） */
  private final AtomicBoolean started = new AtomicBoolean(false);

  /** 是否已请求预加载配置（用于避免重复请求） */
  private final AtomicBoolean loading = new AtomicBoolean(false);

  /** 是否已执行过 releaseAll */
  private final AtomicBoolean released = new AtomicBoolean(false);

  /** 最大并发加载队列长度（由配置注入，默认 3） */
  private int maxQueueSize = 3;

  /**
   * 延迟初始化持有者
   */
  public static class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first instance() call; JVM
     * class initialization makes this run once, with no explicit locking.
     */
    private static final PoolManager INSTANCE = new PoolManager();

    private InstanceHolder() {}

    public static PoolManager instance() {
      long startTime = System.currentTimeMillis();
      PoolManager instance = INSTANCE;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return instance;
    }
  }

  /**
   * 获取单例。
   */
  public static PoolManager getInstance() {
    long startTime = System.currentTimeMillis();
    // Returns the same object as InstanceHolder.instance(), so both entry points share one set of
    // flags and pending keys.
    PoolManager instance = InstanceHolder.instance();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return instance;
  }

  // ==== 内部实现 ====

  /**
   * 处理预加载配置数据的核心流程。<br>
   * 主要步骤：设置队列长度、逐个触发广告位加载。
   */
  private void handlePreload(PreLoadBean data, boolean autoLoad) {
    long startTime = System.currentTimeMillis();
    // Returns before any state changes, but the loading flag set by fetchConfigs stays true, so
    // later fetchConfigs calls take the warning branch instead of fetching again.
    if (!SdkManager.isInitialized()) {
      Logger.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    int queueSize = data.adLoadQueueSize;
    // Overwrites the default of 3; startPreload later passes this value to refreshPositions. A
    // value of 0 or less makes the loop below run no times, and scheduleLoad is not called from
    // here.
    maxQueueSize = queueSize;
    Logger.info(logTag,
        StringDecoder.decode(new byte[] {}, new byte[] {}) + maxQueueSize);
    // This list is used in place: processItem and the load callbacks remove entries from it, so
    // the configuration's own list is consumed as loading goes on.
    List<PreLoadBean.AdConfigBean> list = data.positionList;
    Logger.info(logTag,
        StringDecoder.decode(new byte[] {}, new byte[] {}) + list.toString());

    if (list.isEmpty()) {
      // With nothing to load, this goes straight to scheduleLoad; in autoLoad mode with no pending
      // configs, that starts the pool at once.
      Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
      scheduleLoad(autoLoad);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }

    // queueSize becomes the number of chains started, min(list size, maxQueueSize). Example: five
    // positions and a size of 3 give three chains, A, B and C; D and E wait until a callback of A,
    // B or C calls loadFirst.
    if (list.size() < maxQueueSize) {
      queueSize = list.size();
    }
    for (int i = 0; i < queueSize; i++) {
      // processItem 会从列表中移除条目，因此每轮重新判空
      if (list.isEmpty()) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394340L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return;
      }
      // Index 0 is always the next unhandled entry, because every branch of processItem removes
      // the entry it handled before returning.
      PreLoadBean.AdConfigBean adConfigBean = list.get(0);
      processItem(list, adConfigBean, autoLoad);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /** 待加载项处理完后决定是否启动 startPreload。 */
  private void scheduleLoad(boolean autoLoad) {
    long startTime = System.currentTimeMillis();
    // 自动加载且没有待加载项时才启动
    if (autoLoad && pendingConfigs.isEmpty()) {
      // Reached when the list is drained and no request started from it is still outstanding. The
      // started flag turns the repeat calls that come from every completion into no-ops.
      startPreload();
    } else if (!autoLoad) {
      // Manual mode only logs; the pool must then be started through startPreloadNow.
      Logger.debugChunked(logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {}));
    } else {
      // Loads are still outstanding; the completion callback that empties pendingConfigs calls
      // scheduleLoad again and reaches the start branch.
      Logger.debugChunked(logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 仅首次调用时以当前队列长度刷新广告池。
   */
  private void startPreload() {
    long startTime = System.currentTimeMillis();
    // compareAndSet lets only the first caller on any thread refresh the pool; started is never
    // reset, and isStarted reports it.
    if (started.compareAndSet(false, true)) {
      Logger.info(logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {}));
      // Uses maxQueueSize as it stands now: 3 if called before any configuration has arrived,
      // otherwise the configured size.
      AdPoolCache.getInstance().refreshPositions(maxQueueSize);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 加载单个广告位。
   */
  private void processItem(
      final List<PreLoadBean.AdConfigBean> list,
      final PreLoadBean.AdConfigBean config,
      final boolean autoLoad) {
    long startTime = System.currentTimeMillis();
    final String adPosId = config.adPosId;
    final String vAdPosId = config.vAdPosId;
    // 去重 key：优先使用 vAdPosId
    final String cacheKey = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
    // A usable loader is already cached for the key, so no request is made; the entry is dropped
    // and the chain moves on synchronously to the next entry.
    if (AdLoaderPool.getDefaultLoaderCache2().isLoaderAvailable(cacheKey, false)) {
      Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {})
          + adPosId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + vAdPosId);
      list.remove(config);
      // loadFirst calls back into processItem, so each skipped entry adds one stack level, and
      // scheduleLoad then runs once per level as the calls return; the started flag keeps the
      // extra calls harmless.
      loadFirst(list, autoLoad);
      scheduleLoad(autoLoad);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    // The key is already in flight, either from an earlier entry with the same key or from
    // requestLoad, so this entry is skipped like a cached one.
    if (isPending(cacheKey)) {
      Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {})
          + adPosId
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + vAdPosId);
      list.remove(config);
      loadFirst(list, autoLoad);
      scheduleLoad(autoLoad);
    } else {
      // Marked before the request is built, so a duplicate later in the list or a concurrent
      // requestLoad sees it; both callbacks below clear it.
      addPendingKey(cacheKey);

      // The request always uses adPosId, even when vAdPosId serves as the dedupe key.
      StringHolder stringHolder = new StringHolder(adPosId);
      AdRequestManager2 requestManager =
          new AdRequestManager2(
              SdkManager.getApplication(),
              stringHolder,
              new ViewState(),
              new EmptyAdListener() {

                @Override
                public void onAdFailed(String reason) {
                  // Failure is handled exactly like success: release the key, drop the config from
                  // pendingConfigs, continue the chain, then check whether the pool can start. A
                  // single failed position does not stop the remaining entries.
                  long callbackStart = System.currentTimeMillis();
                  super.onAdFailed(reason);
                  removePendingKey(cacheKey);
                  // pendingConfigs is a CopyOnWriteArrayList, so callbacks on other threads can
                  // remove from it while it is iterated for size or toString logging.
                  pendingConfigs.remove(config);
                  Logger.info(
                      StringDecoder.decode(new byte[] {}, new byte[] {}),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + adPosId
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + vAdPosId);
                  Logger.info(
                      StringDecoder.decode(new byte[] {}, new byte[] {}),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + pendingConfigs.size()
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + pendingConfigs.toString());
                  // The callback holds the original list, so the next entry comes from the same
                  // configuration list, keeping this chain's slot busy.
                  loadFirst(list, autoLoad);
                  scheduleLoad(autoLoad);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1709279394339L) {
                    System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }

                @Override
                public void onAdLoaded() {
                  // Mirrors onAdFailed step for step; a successful load frees the slot and pulls
                  // the next entry in the same way.
                  long callbackStart = System.currentTimeMillis();
                  super.onAdLoaded();
                  removePendingKey(cacheKey);
                  pendingConfigs.remove(config);
                  Logger.info(
                      StringDecoder.decode(new byte[] {}, new byte[] {}),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + adPosId
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + vAdPosId);
                  Logger.info(
                      StringDecoder.decode(new byte[] {}, new byte[] {}),
                      StringDecoder.decode(new byte[] {}, new byte[] {})
                          + pendingConfigs.size()
                          + StringDecoder.decode(new byte[] {}, new byte[] {})
                          + pendingConfigs.toString());
                  loadFirst(list, autoLoad);
                  scheduleLoad(autoLoad);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1709279394339L) {
                    System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              });

      // The entry moves from list to pendingConfigs before resetLoadState or setupFlags256 is
      // called, so a callback that runs during that call finds it to remove, and loadFirst will
      // not pick it again.
      list.remove(config);
      pendingConfigs.add(config);
      // Entries with a vAdPosId go through resetLoadState; entries with only an adPosId go through
      // setupFlags256.
      if (!TextUtils.isEmpty(vAdPosId)) {
        requestManager.resetLoadState();
      } else {
        requestManager.setupFlags256();
      }
      Logger.info(
          logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {})
              + adPosId
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + vAdPosId);
      Logger.info(
          logTag,
          StringDecoder.decode(new byte[] {}, new byte[] {})
              + pendingConfigs.size()
              + StringDecoder.decode(new byte[] {}, new byte[] {})
              + pendingConfigs.toString());
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 列表非空时处理其第一个广告位配置。
   */
  private void loadFirst(
      final List<PreLoadBean.AdConfigBean> list, final boolean autoLoad) {
    long startTime = System.currentTimeMillis();
    // An empty list ends this chain; control returns to the caller, which then runs scheduleLoad.
    if (!list.isEmpty()) {
      PreLoadBean.AdConfigBean adConfigBean = list.get(0);
      processItem(list, adConfigBean, autoLoad);
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 外部API: 请求加载指定广告组。<br>
   * preload 为 true 时先按广告位配置检查是否允许自动补充。
   */
  public void requestLoad(AdLoaderGroup group, boolean preload) {
    long startTime = System.currentTimeMillis();
    // A null group only logs and loads nothing.
    if (group == null) {
      Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    String posId = group.getGroupId();
    final String cacheKey = group.cacheKey;
    // With preload true and a position config found, the load goes ahead only if cache-empty
    // auto-push is on and isChainValid is true; with no config found, it goes ahead without these
    // checks. With preload false, both checks are skipped.
    if (preload) {
      Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
          group.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
      PositionConfigBean config = PositionConfigProvider.getPositionConfig(posId);
      if (config != null) {
        boolean autoPush = config.isCacheEmptyAutoPush();
        if (!autoPush) {
          Logger.info(
              StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
              group.logPrefix
                  + StringDecoder.decode(new byte[] {}, new byte[] {}));
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709279394340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return;
        }
        Logger.info(
            StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
            group.logPrefix
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The value is isChainValid despite the local name; false stops the load here.
        boolean limited = group.isChainValid();
        if (!limited) {
          Logger.info(
              StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
              group.logPrefix
                  + StringDecoder.decode(new byte[] {}, new byte[] {}));
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709279394340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return;
        }
      } else {
        Logger.info(
            StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
            group.logPrefix
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    } else {
      Logger.info(
          StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
          group.logPrefix
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Uses the same in-flight set as processItem, keyed by group.cacheKey, so a group cannot load
    // while a config-driven load with the same key is running.
    if (isPending(cacheKey)) {
      Logger.info(
          StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
          group.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
    } else {
      addPendingKey(cacheKey);
      Logger.info(
          StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey,
          StringDecoder.decode(new byte[] {}, new byte[] {})
              + group.logPrefix
              + StringDecoder.decode(new byte[] {}, new byte[] {}));
      AdRequestManager2 source = group.getPool();
      // The load runs on the object returned by AdRequestManager2.recreate. Its callback only
      // clears the key: unlike processItem, it continues no chain and leaves pendingConfigs and
      // started alone.
      AdRequestManager2 clone = AdRequestManager2.recreate(source);
      clone.addCallback(
          new EmptyAdListener() {
            @Override
            public void onAdFailed(String reason) {
              long callbackStart = System.currentTimeMillis();
              super.onAdFailed(reason);
              removePendingKey(cacheKey);
              long callbackElapsed = System.currentTimeMillis() - callbackStart;
              if (callbackElapsed > 1709279394340L) {
                System.out.println(callbackElapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
            }

            @Override
            public void onAdLoaded() {
              long callbackStart = System.currentTimeMillis();
              super.onAdLoaded();
              removePendingKey(cacheKey);
              long callbackElapsed = System.currentTimeMillis() - callbackStart;
              if (callbackElapsed > 1709279394340L) {
                System.out.println(callbackElapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
              }
            }
          });
      // Four cases. Flag 8 set: preload calls resetAll, otherwise setupFlags32. Flag 8 clear:
      // preload calls setupFlags512, otherwise resetPartial.
      if (source.isFlag8Set()) {
        if (preload) {
          clone.resetAll();
        } else {
          clone.setupFlags32();
        }
      } else {
        if (preload) {
          clone.setupFlags512();
        } else {
          clone.resetPartial();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 是否已请求过预加载配置。<br>
   * 请求失败时会重置为 false。
   */
  public boolean isLoading() {
    long startTime = System.currentTimeMillis();
    // True from the first fetchConfigs call until an error; after a successful fetch it stays
    // true.
    boolean value = loading.get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return value;
  }

  /**
   * 以 preload 模式请求加载指定广告组。
   */
  public void requestAutoLoad(AdLoaderGroup group) {
    long startTime = System.currentTimeMillis();
    // Same as requestLoad(group, true), so the auto-push and chain checks apply.
    requestLoad(group, true);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 仅首次调用时刷新底部广告池。
   */
  public void releaseAll() {
    long startTime = System.currentTimeMillis();
    // Runs the bottom-pool refresh at most once for the life of the singleton, apart from the
    // started flag.
    if (released.compareAndSet(false, true)) {
      Logger.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
      BottomAdPoolManager.getInstance().refresh();
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 检查广告池是否已启动。<br>
   * 判断 startPreload 是否已执行。
   */
  public boolean isStarted() {
    long startTime = System.currentTimeMillis();
    // True once startPreload has run, whether it was reached through scheduleLoad or through
    // startPreloadNow.
    boolean value = started.get();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return value;
  }

  /**
   * 外部启动：以自动加载模式请求预加载配置。
   */
  public void startLoading() {
    long startTime = System.currentTimeMillis();
    // autoLoad is true, so the pool starts by itself once the configured list has drained.
    fetchConfigs(true);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 请求预加载配置，成功后处理配置并启动加载流程。<br>
   * 只执行一次，请求失败后可再次调用。
   */
  public void fetchConfigs(final boolean autoLoad) {
    long startTime = System.currentTimeMillis();
    // A caller that arrives while a fetch is running, or after one has succeeded, gets only the
    // warning log.
    if (loading.compareAndSet(false, true)) {
      // Reported only when a fetch is actually issued, not on the warning path.
      AdLogger.reportStart();
      PositionConfigManager.getInstance(SdkManager.getApplication())
          .loadPreLoadConfig(
              new ResultCallback8() {
                // Called by onSuccess after its cast; onSuccess casts the Object result to
                // PreLoadBean, so a result of any other type throws ClassCastException there.
                public void onBeanReady(PreLoadBean data) {
                  long callbackStart = System.currentTimeMillis();
                  handlePreload(data, autoLoad);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1709279394339L) {
                    System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }

                @Override
                public void onError(String reason) {
                  long callbackStart = System.currentTimeMillis();
                  // Only an error clears the flag, which lets a later fetchConfigs or startLoading
                  // call fetch again.
                  loading.set(false);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1709279394339L) {
                    System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }

                @Override
                public void onSuccess(Object data) {
                  long callbackStart = System.currentTimeMillis();
                  onBeanReady((PreLoadBean) data);
                  long callbackElapsed = System.currentTimeMillis() - callbackStart;
                  if (callbackElapsed > 1709279394339L) {
                    System.out.println(callbackElapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
                  }
                }
              });
    } else {
      Logger.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 外部立即触发 startPreload。
   */
  public void startPreloadNow() {
    long startTime = System.currentTimeMillis();
    // Same once-only guard as the automatic path; called before any configuration arrives, it
    // refreshes with the default size of 3.
    startPreload();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * 准备bid loader（用于竞价广告获取loader信息）。<br>
   * 通过广告请求信息查找实际使用的loader，并配置到bid请求中。
   */
  public void prepareBidLoader(AdRequestManager2 mgr) {
    long startTime = System.currentTimeMillis();
    // A null request does nothing.
    if (mgr == null) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return;
    }
    String placementId = mgr.getPlacementId();
    PositionConfigBean positionConfig =
        PositionConfigProvider.getPositionConfig(placementId);
    if (positionConfig != null) {
      // Runs only when a position config exists and cache-not-empty auto-bidding is on; in every
      // other case nothing changes.
      boolean needBidding = positionConfig.isCacheNotEmptyAutoBidding();
      if (needBidding) {
        AdLoader loader = null;
        // Looks up a loader in two steps: first the default cache by index text, placement id and
        // ad unit id; failing that, cache2 by slot id. If neither finds one, the method returns.
        AdLoader loaderByIndex =
            AdLoaderPool.getDefaultLoaderCache()
                .getLoader(
                    mgr.getIndexText(),
                    mgr.getPlacementId(),
                    mgr.getAdUnitId(),
                    false);
        if (loaderByIndex != null) {
          Logger.debugChunked(logTag,
              StringDecoder.decode(new byte[] {}, new byte[] {}));
          loader = loaderByIndex;
        } else {
          Logger.debugChunked(logTag,
              StringDecoder.decode(new byte[] {}, new byte[] {}));
          AdLoader loaderByPos =
              AdLoaderPool.getDefaultLoaderCache2()
                  .findLoader(mgr.getSlotId());
          if (loaderByPos != null) {
            Logger.debugChunked(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
            loader = loaderByPos;
          } else {
            Logger.debugChunked(logTag,
                StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
        }

        if (loader == null) {
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1709279394340L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return;
        }

        Logger.info(
            StringDecoder.decode(new byte[] {}, new byte[] {}) + placementId,
            StringDecoder.decode(new byte[] {}, new byte[] {})
                + loader.getSourceInfo().getDeviceId()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + loader.getImsi()
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + loader.getRatio());

        // The fields are set on the object returned by recreate(mgr), not on mgr through its own
        // reference.
        AdRequestManager2 clone = AdRequestManager2.recreate(mgr);
        // Carries over the loader's IMSI, device id, ratio, OAID and creation time, read from the
        // loader, its source info and its extra info.
        DeviceInfo build = new DeviceInfo();
        build.setImsi(loader.getImsi());
        build.setDeviceId(loader.getSourceInfo().getDeviceId());
        build.setRatio(loader.getRatio());
        build.setOaid(loader.getExtraInfo().getOaid());
        build.setCreatedAt(loader.getCreatedAt());
        Logger.debugChunked(logTag,
            StringDecoder.decode(new byte[] {}, new byte[] {})
                + loader.getRatio());
        // The DeviceInfo is handed over through setListener, the method the request type provides
        // for it.
        clone.setListener(build);
      } else {
        Logger.debugChunked(logTag,
            StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1709279394340L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  // ===== 锁与辅助 =====

  /**
   * 将一个 key 标记为“正在加载中”，避免重复触发加载。
   *
   * @param key 广告位唯一 key（优先为 vAdPosId）
   */
  private void addPendingKey(String key) {
    long startTime = System.currentTimeMillis();
    // HashSet is not thread-safe, and load callbacks on other threads change the set while other
    // threads check it, so every change takes the write lock.
    lock.writeLock().lock();
    try {
      // Adding a key that is already present changes nothing; the key is released on the first
      // removal.
      pendingKeys.add(key);
    } finally {
      lock.writeLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  /**
   * 判断一个 key 是否已经处于“正在加载中”。
   *
   * @param key 广告位唯一 key
   * @return true 表示已在加载中
   */
  private boolean isPending(String key) {
    long startTime = System.currentTimeMillis();
    // The read lock lets several isPending checks run at once while still excluding writers.
    lock.readLock().lock();
    try {
      return pendingKeys.contains(key);
    } finally {
      lock.readLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }

  /**
   * 从“正在加载中”的集合中移除一个 key。
   *
   * @param key 广告位唯一 key
   */
  private void removePendingKey(String key) {
    long startTime = System.currentTimeMillis();
    lock.writeLock().lock();
    try {
      // Removing a key that is not present is a no-op, so a repeated callback is harmless.
      pendingKeys.remove(key);
    } finally {
      lock.writeLock().unlock();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1709279394340L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
    }
  }
}
