/*
 * Keeps one lazily created instance that matches ad strategy volumes against the catalog returned
 * by PositionConfigProvider.getShowCounts() and fetches the missing ones. parseStrategies and
 * resolveStrategies give the caller the full list at once, in input order. Any volume without
 * cached batches is queued for fetchPending, which downloads a file per volume. Each downloaded
 * file is then read through restoreStrategy as an AdAutoStrategy protobuf from a subfolder of the
 * app's external files directory, converted and saved. Each method except the constructor times
 * itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * Every strategy file lives under getExternalFilesDir(rootType)/cacheDirName, and a file's name is
 * the volume title passed in as the name or address argument.
 */
public class AdStrategyCache {

    /**
     * Subfolder under the external files directory that holds every strategy file built by
     * getStrategyFile.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Passing null to getExternalFilesDir selects the root of the app-specific external files
     * directory, not a typed subfolder.
     */
    private static final String rootType = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdStrategyCache instance;
    private final Context context;
    /**
     * Used only when restoreStrategy cannot load a usable strategy, so setRequester must have been
     * called before any download finishes and hits that branch.
     */
    private AdStrategyManager requester;

    private AdStrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Counts a latch down once per pending volume and downloads the file for each volume that has
     * no batches. A waiting Runnable then logs whether every download reported back within 30
     * seconds. For example, with three pending volumes where two downloads succeed and one never
     * calls back, await times out and the log shows a remaining count of 1.
     */
    private void fetchPending(List<Catalog.Volume> strategies, List<Catalog.Volume> pending) {
        long methodStart = System.currentTimeMillis();
        // With nothing pending there is nothing to wait for, so the method returns before a
        // zero-count latch and its logging Runnable are created.
        if (pending.size() == 0) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394196L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        CountDownLatch latch = new CountDownLatch(pending.size());
        // Taken before any download starts, so the logged cost covers the downloads plus the wait.
        long startTime = System.currentTimeMillis();

        for (Catalog.Volume volume : pending) {
            // The variables are crossed: name holds getAuthor() and author holds getTitle(). The
            // title therefore reaches restoreStrategy as its name argument, which is the file key,
            // and getAuthor() arrives as its author argument.
            String name = volume.getAuthor();
            String author = volume.getTitle();
            // Only a volume with null or empty batches needs a download. One that already has
            // batches counts down at once, so the latch can still reach zero.
            if (volume.getBatches() == null || volume.getBatches().size() <= 0) {
                new FileDownloader(this).fetchFile(author, name, new ResultCallback8() {
                    public void handleSuccess(String result) {
                        long callbackStart = System.currentTimeMillis();
                        // The count drops before the file is parsed, so the waiter may log success
                        // while restoreStrategy is still running.
                        latch.countDown();
                        AdStrategyCache.this.restoreStrategy(author, name);
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1709279394195L) {
                            System.out.println(
                                    callbackDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // A failed download only releases the latch. Nothing is restored or removed,
                    // so that volume keeps its empty batches.
                    @Override
                    public void onFailure(String errorMessage) {
                        long callbackStart = System.currentTimeMillis();
                        latch.countDown();
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1709279394195L) {
                            System.out.println(
                                    callbackDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    // Casts the result to String and reuses handleSuccess, so a non-String result
                    // would throw ClassCastException there.
                    @Override
                    public void onSuccess(Object x) {
                        long callbackStart = System.currentTimeMillis();
                        handleSuccess((String) x);
                        long callbackDuration = System.currentTimeMillis() - callbackStart;
                        if (callbackDuration > 1709279394195L) {
                            System.out.println(
                                    callbackDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
            } else {
                // Keeps the latch balanced for a volume that needs no download.
                latch.countDown();
            }
        }

        // The wait runs inside a Runnable given to ThreadUtils2.execute and not inside the
        // download loop.
        ThreadUtils2.execute(new Runnable() {
            @Override
            public void run() {
                long runStart = System.currentTimeMillis();
                try {
                    // await returns true once the count reaches zero and false after 30 seconds.
                    // Either way one of two status strings is picked for the log line.
                    String statue = latch.await(30L, TimeUnit.SECONDS)
                            ? StringDecoder.decode(new byte[] {}, new byte[] {})
                            : StringDecoder.decode(new byte[] {}, new byte[] {});
                    long cost = System.currentTimeMillis() - startTime;
                    // 记录等待结果、剩余数量与耗时
                    Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + statue
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + latch.getCount()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + cost
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } catch (InterruptedException ignored) {
                }
                long runDuration = System.currentTimeMillis() - runStart;
                if (runDuration > 1709279394196L) {
                    System.out
                            .println(runDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Looks in the catalog's volumes first and then in its archived volumes. It returns the
     * batches of the first volume whose title equals addr, so a title found in both lists returns
     * the copy in volumes. It returns null when the catalog is null or nothing matches. A match
     * can still return null or an empty list, and addr must be non-null because equals is called
     * on it.
     */
    private ArrayList<Catalog.Batch> findCandidates(Catalog result, String addr) {
        long methodStart = System.currentTimeMillis();
        if (result == null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394196L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        if (result.getVolumes() != null && result.getVolumes().size() > 0) {
            for (Catalog.Volume volume : result.getVolumes()) {
                if (addr.equals(volume.getTitle())) {
                    ArrayList<Catalog.Batch> batches = volume.getBatches();
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1709279394196L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return batches;
                }
            }
        }

        if (result.getArchived() != null && result.getArchived().size() > 0) {
            for (Catalog.Volume volume : result.getArchived()) {
                if (addr.equals(volume.getTitle())) {
                    ArrayList<Catalog.Batch> batches = volume.getBatches();
                    long methodDuration = System.currentTimeMillis() - methodStart;
                    if (methodDuration > 1709279394196L) {
                        System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return batches;
                }
            }
        }

        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Builds the instance on the first call, using the application Context from SdkManager, and
     * returns the same object afterwards.
     */
    public static AdStrategyCache getInstance() {
        long methodStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyCache(SdkManager.getApplication());
        }
        AdStrategyCache result = instance;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @WorkerThread
    public void parseStrategies(JSONArray json, AdResultCallback<List<Catalog.Volume>> callback) {
        long methodStart = System.currentTimeMillis();
        // An empty or null array reports null, not an empty list, and is the only case where a
        // null callback is tolerated.
        if (json == null || json.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394196L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 待处理
        List<Catalog.Volume> pending = new ArrayList<>();
        // 最终结果列表
        List<Catalog.Volume> strategies = new ArrayList<>();

        // 获取缓存
        Catalog result = PositionConfigProvider.getShowCounts();

        // The output order follows the array. Cache hits and misses both land in strategies, so
        // the list always has one entry per element.
        for (int i = 0; i < json.length(); i++) {
            String string = json.optJSONObject(i).toString();

            Catalog.Volume volume = JSON.parseObject(string,
                    Catalog.Volume.class);

            // 根据模版名称查找本地缓存档案

            ArrayList<Catalog.Batch> batches = findCandidates(result, volume.getTitle());
            if (batches != null && batches.size() > 0) {
                // 找到本地缓存，直接替换到配置中
                volume.setBatches(batches);
                strategies.add(volume);
            } else {
                // The two log calls tell apart a title with no catalog match (null) and a match
                // whose batch list is empty.
                if (batches == null) {
                    Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + volume.getTitle()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + volume.getTitle()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                // 到这里说明需要去重新请求一下服务器配置
                pending.add(volume);
                strategies.add(volume);
            }
        }

        // Called unconditionally here, so callback must be non-null for a non-empty array. Missed
        // volumes reach it with null or empty batches, and the downloads only start after it
        // returns.
        callback.onResult(strategies);

        // 对未命中缓存的配置重新请求
        if (pending.size() > 0) {
            fetchPending(strategies, pending);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        long methodStart = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        try (FileInputStream in = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(in);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the strategy file only when it exists and is readable, and null otherwise. The cache
     * folder may be created as a side effect of getStrategyFile.
     */
    public File getExistingFile(String fileName) {
        long methodStart = System.currentTimeMillis();
        File file = getStrategyFile(fileName);
        File result;
        if (file.exists() && file.canRead()) {
            result = file;
        } else {
            result = null;
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public void setRequester(AdStrategyManager requester) {
        long methodStart = System.currentTimeMillis();
        this.requester = requester;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String address) throws Exception {
        long methodStart = System.currentTimeMillis();
        File file = getStrategyFile(address);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy result = readStrategyFile(file);
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394196L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394195L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }
    }

    @WorkerThread
    public void resolveStrategies(ArrayList<Catalog.Volume> volumes, AdResultCallback<List<Catalog.Volume>> callback) {
        long methodStart = System.currentTimeMillis();
        if (volumes == null || volumes.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394196L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 待处理
        List<Catalog.Volume> pending = new ArrayList<>();
        // 最终结果列表
        List<Catalog.Volume> strategies = new ArrayList<>();

        // 获取缓存
        Catalog result = PositionConfigProvider.getShowCounts();

        for (int i = 0; i < volumes.size(); i++) {
            Catalog.Volume volume = volumes.get(i);
            // 根据模版名称查找本地缓存档案

            ArrayList<Catalog.Batch> batches = findCandidates(result, volume.getTitle());
            if (batches != null && batches.size() > 0) {
                // 找到本地缓存，直接替换到配置中
                volume.setBatches(batches);
                strategies.add(volume);
            } else {
                if (batches == null) {
                    Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + volume.getTitle()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    Logger.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}) + volume.getTitle()
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // 到这里说明需要去重新请求一下服务器配置
                pending.add(volume);
                strategies.add(volume);
            }
        }

        // Called unconditionally, so callback must be non-null here. The list holds the caller's
        // own volume objects, some still without batches.
        callback.onResult(strategies);

        // 对未命中缓存的配置重新请求
        if (pending.size() > 0) {
            fetchPending(strategies, pending);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Resolves a path only. The file itself may not exist, but the cache folder is created with
     * mkdirs the first time it is found missing.
     */
    public File getStrategyFile(String fileName) {
        long methodStart = System.currentTimeMillis();
        File externalDir = context.getExternalFilesDir(rootType);
        File cacheDir = new File(externalDir, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File result = new File(cacheDir, fileName);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Hands the volume straight to PositionConfigProvider.saveShowCounts with no checks of its
     * own.
     */
    public void cacheStrategy(Catalog.Volume volume) {
        long methodStart = System.currentTimeMillis();
        PositionConfigProvider.saveShowCounts(volume);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns false for a null or missing file. An exception thrown by delete is logged with the
     * file's absolute path and also yields false.
     */
    public boolean deleteFile(File file) {
        long methodStart = System.currentTimeMillis();
        if (file != null && file.exists()) {
            boolean result = false;
            try {
                result = file.delete();
            } catch (Exception e) {
                Logger.warn(null,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + file.getAbsoluteFile());
            }
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709279394195L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394195L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    /**
     * Reads the downloaded file keyed by name. A strategy with at least one table is converted to
     * a volume, stamped with author and saved via saveTodayShowCounts. Otherwise the failure is
     * logged and the pair is removed through requester.
     */
    public void restoreStrategy(String name, String author) {
        long methodStart = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy;
        try {
            // A load exception is printed and handled like a missing file, so a corrupt file leads
            // to the removal branch.
            strategy = loadStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
            strategy = null;
        }
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null
                && strategy.getAdAutoStrategyTablesList().size() > 0) {
            // The converted volume is new and is stored only through PositionConfigProvider. The
            // list already given to the caller is left untouched.
            Catalog.Volume volume = AutoStrategyMapper2.convertV2Strategy(strategy);
            volume.setAuthor(author);
            PositionConfigProvider.saveTodayShowCounts(volume);
        } else {
            Logger.warn(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + name);
            requester.removeValue(name, author);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709279394196L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

}
