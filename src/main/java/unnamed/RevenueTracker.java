/*
 * Keeps a persisted running total of ad revenue and a value derived from it, and reports changes
 * of that value through an EcpmCallback. reportLoad passes the loader's ad unit id and ecpm to
 * reportRevenue. reportRevenue drops the report when a UserService exists and its getTimeout time
 * is more than a day old; otherwise it hands the ecpm to RevenueStats.withDecimal with
 * recordRevenue as the consumer. recordRevenue updates the counters under the write lock, fires
 * the callback when the derived value changes, and writes RevenueSnapshot JSON to MMKV, which the
 * constructor reads back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 收益追踪器
 */
public class RevenueTracker implements RequestCounter {

  private static final String logTag = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
  );
  private static final String cacheKey = StringDecoder.decode(
      new byte[]{},
      new byte[]{}
  );
  /**
   * Guards showCount, accumulativeRevenue and lastEcpm, which recordRevenue reads and replaces
   * together.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  private final MMKV storage = MmkvProvider2.getMmkv(
      StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      )
  );
  private int showCount = 0;
  private BigDecimal accumulativeRevenue;
  /**
   * Last derived value; recordRevenue compares the new value against it to decide whether the
   * callback fires.
   */
  private BigDecimal lastEcpm;

  /**
   * Both stored strings must be present and numeric, since the BigDecimal constructor rejects null
   * or non-numeric text; fields still unset afterwards fall back to zero.
   */
  public RevenueTracker() {
    // 恢复缓存数据
    String cacheJson = storage.decodeString(
        StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ),
        null
    );
    if (!TextUtils.isEmpty(cacheJson)) {
      RevenueSnapshot snapshot = JSON.parseObject(cacheJson, RevenueSnapshot.class);
      if (snapshot != null) {
        showCount = snapshot.currentAdShowCount;
        accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
        // The accumulativeArpu field holds the previous derived value, not a revenue amount.
        lastEcpm = new BigDecimal(snapshot.accumulativeArpu);
      }
    }
    if (accumulativeRevenue == null) {
      accumulativeRevenue = new BigDecimal(0);
    }
    if (lastEcpm == null) {
      lastEcpm = new BigDecimal(0);
    }
  }

  // 每次报告时，更新ARPU数据并通知变更
  private void recordRevenue(String adUnitId, UserService service,
      RequestCounter.EcpmCallback callback, BigDecimal revenue) {
    // Runs as the RevenueStats consumer, so revenue is the decimal it produced from the raw ecpm.
    long t = System.currentTimeMillis();
    lock.writeLock().lock();
    try {
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + adUnitId);
      // 获取当前广告收益
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + revenue);
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + showCount);
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + accumulativeRevenue.toString());
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + lastEcpm.toString());
      // 更新收益数据
      showCount += 1;
      accumulativeRevenue = accumulativeRevenue.add(revenue);
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + showCount);
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + accumulativeRevenue.toString());
      // Example: a total of 12.3456 becomes 1234.56 after multiplying by 100 and 1.23456 after
      // dividing by 1000; rounding UP at three decimals gives 1.235, and UP rounds away from zero,
      // so a negative total moves further from zero.
      BigDecimal ecpm = accumulativeRevenue.multiply(BigDecimal.valueOf(100))
          .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ) + ecpm.toString());
      // 上次同步后24小时内才通知ECPM变化
      if (service != null) {
        // The one-day window is 86,400,000 ms and is checked again against the current clock; with
        // a null service neither branch runs and no callback fires, yet the state is still updated
        // and saved.
        long lastReportTime = service.getTimeout();
        long diff = System.currentTimeMillis() - lastReportTime;
        boolean enable = diff <= 24 * 60 * 60 * 1000;
        if (!enable) {
          Logger.debugChunked(logTag,
              StringDecoder.decode(
                  new byte[]{},
                  new byte[]{}
              ));
        } else {
          // 收益发生变化
          if (ecpm.compareTo(lastEcpm) != 0) {
            Logger.debugChunked(logTag,
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            if (callback != null) {
              callback.onEcpmChanged(ecpm.toString());
            }
          }
        }
      }
      Logger.debugChunked(logTag,
          StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ));
      // Replaced even when the window has closed, so a later report compares against this value
      // rather than the last one announced.
      lastEcpm = ecpm;
      String jsonString = RevenueSnapshot.toJsonString(
          showCount,
          accumulativeRevenue.toString(),
          lastEcpm.toString()
      );
      // Saved while the write lock is still held, so the stored JSON matches the in-memory
      // counters.
      storage.encode(cacheKey, jsonString);
    } finally {
      lock.writeLock().unlock();
      long cost = System.currentTimeMillis() - t;
      if (cost > 1709279394409L) {
        System.out.println(cost + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
      }
    }
  }

  private void reportRevenue(String adUnitId, double ecpm, RequestCounter.EcpmCallback callback) {
    long t = System.currentTimeMillis();
    // Captured by the lambda below; when no UserService is registered, no freshness check is made
    // here.
    UserService service = ModuleRegistry.getModule(UserService.class);
    if (service != null) {
      long lastReportTime = service.getTimeout();
      long diff = System.currentTimeMillis() - lastReportTime;
      boolean enable = diff <= 24 * 60 * 60 * 1000;
      // Stale reports return before RevenueStats is called, so neither the count nor the total
      // changes.
      if (!enable) {
        Logger.debugChunked(logTag,
            StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1709279394409L) {
          System.out.println(cost + StringDecoder.decode(
              new byte[]{},
              new byte[]{}
          ));
        }
        return;
      }
    }
    // recordRevenue runs only when RevenueStats invokes the consumer with its decimal.
    RevenueStats.getInstance()
        .withDecimal(
            ecpm,
            v -> recordRevenue(
                adUnitId,
                service,
                callback,
                v
            )
        );
    long cost = System.currentTimeMillis() - t;
    if (cost > 1709279394409L) {
      System.out.println(cost + StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      ));
    }
  }

  @Override
  public void flush(RequestCounter.EcpmCallback callback) {
    // Only measures its own elapsed time; the state stays the same and the callback is never
    // invoked.
    long t = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - t;
    if (cost > 1709279394409L) {
      System.out.println(cost + StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      ));
    }
  }

  @Override
  public void reportLoad(AdLoader ad, RequestCounter.EcpmCallback callback) {
    long t = System.currentTimeMillis();
    // ad must be non-null, since its unit id and ecpm are read directly.
    reportRevenue(ad.getAdUnitId(), ad.getEcpm(), callback);
    long cost = System.currentTimeMillis() - t;
    if (cost > 1709279394409L) {
      System.out.println(cost + StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      ));
    }
  }

  @Override
  public int getType() {
    long t = System.currentTimeMillis();
    long cost = System.currentTimeMillis() - t;
    if (cost > 1709279394409L) {
      System.out.println(cost + StringDecoder.decode(
          new byte[]{},
          new byte[]{}
      ));
    }
    // Fixed type code for this counter.
    return 10029;
  }

  /**
   * Plain JSON form of the tracker state. accumulativeEcpm holds the running revenue total, and
   * accumulativeArpu is serialized under the name accumulativeARPU.
   */
  public static class RevenueSnapshot {

    // 当前广告展示次数
    @JSONField(name = "currentAdShowCount")
    public int currentAdShowCount;

    // 累计收益
    @JSONField(name = "accumulativeEcpm")
    public String accumulativeEcpm;
    // 由累计收益换算出的值
    @JSONField(name = "accumulativeARPU")
    public String accumulativeArpu;

    private RevenueSnapshot() {
    }

    /**
     * Fills a fresh snapshot and serializes it with fastjson; the string arguments are stored as
     * given without checking that they are numeric.
     */
    public static String toJsonString(int currentAdShowCount, String accumulativeEcpm,
        String accumulativeArpu) {

      long t = System.currentTimeMillis();

      RevenueSnapshot model = new RevenueSnapshot();
      model.currentAdShowCount = currentAdShowCount;
      model.accumulativeEcpm = accumulativeEcpm;
      model.accumulativeArpu = accumulativeArpu;
      String result = JSON.toJSONString(model);

      long cost = System.currentTimeMillis() - t;
      if (cost > 1709279394409L) {
        System.out.println(cost + StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
      }

      return result;
    }
  }
}
