/*
 * Measures and clears caches in three ways. It walks one folder under the app cache directory
 * recursively and formats the total size for display. It clears Glide's disk and memory caches
 * with main-thread checks. It also deletes that same folder recursively. getCacheSize and
 * clearCacheFolder build the folder path the same way, from getCacheDir plus two decoded segments.
 * Exceptions are caught and printed and become a fallback string or false, so no public method
 * throws.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * SDK 缓存管理（计算/清理）
 * <p>
 * 封装：
 * - 通过 Glide 清理磁盘/内存缓存
 * - 计算文件夹大小
 * - 删除指定目录
 */
public class CacheManager {
    // 计算指定目录大小（递归）
    private long getDirSize(
            File dir) throws Exception {
        long dirSize = 0;
        try {
            // listFiles returns null for a missing path or a non-directory, so a cache folder that
            // does not exist measures as 0.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // 子目录递归计算，文件直接累加长度
                    dirSize += file.isDirectory() ? getDirSize(file) : file.length();
                }
            }
        } catch (Exception e) {
            // A failure inside a subdirectory is caught by that recursive call, which returns its
            // partial sum, so the outer total keeps counting the remaining entries.
            e.printStackTrace();
        }
        return dirSize;
    }

    // 删除目录（或文件）并根据需要递归删除
    private boolean deleteRecursive(String path, boolean isDir) {
        try {
            File node = new File(path);
            if (node.isDirectory()) {
                File[] files = node.listFiles();
                // If listFiles returns null here, the loop throws NullPointerException, which the
                // catch below turns into false.
                for (File childFile : files) {
                    String childFilePath = childFile.getAbsolutePath();
                    // 递归删除子节点
                    deleteRecursive(childFilePath, true);
                }
            }
            // The node itself is removed only when isDir is true. A directory is deleted only if
            // it is empty after its children are processed, so a child that could not be deleted
            // keeps its parent in place. File.delete results are ignored, so true means only that
            // no exception occurred.
            if (isDir) {
                if (!node.isDirectory()) {
                    node.delete();
                } else if (node.listFiles().length == 0) {
                    node.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 格式化目录大小
    private static String formatSize(double s) {
        double kiloByte = s / 1024;
        if (kiloByte < 1) {
            return s
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2,
                            BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2,
                            BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2,
                            BigDecimal.ROUND_HALF_UP).toPlainString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Unlike the other branches, this uses new BigDecimal(double) rather than Double.toString,
        // so it rounds the exact binary value of teraBytes.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2,
                        BigDecimal.ROUND_HALF_UP).toPlainString()
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }



    /**
     * 计算 SDK 缓存目录大小
     *
     * @param application 应用上下文
     * @return 格式化后的缓存大小
     */
    public String getCacheSize(
            final Application application) {
        try {
            // The long from getDirSize is widened to double for formatSize.
            return formatSize(getDirSize(new File(
                    application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only if building the path, measuring or formatting throws.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 清理 Glide 磁盘缓存（子线程/主线程安全）
     *
     * @param application 应用上下文
     * @return 是否清理成功
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // The loopers are compared to detect the main thread. A worker thread without a looper
            // gets null, which also differs from the main looper and so takes the direct branch.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 如果在主线程里调用，单开一个线程来执行磁盘缓存清理操作
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 清理磁盘缓存需要在子线程中执行
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                // 直接调用该方法则会在当前线程中执行清理，必须不能在主线程中调用
                Glide.get(application).clearDiskCache();
            }
            // On the main-thread path, true is returned as soon as the thread starts, before
            // clearing finishes, and errors inside that thread are not caught here.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清理 Glide 内存缓存（仅主线程可用）
     *
     * @param application 应用上下文
     * @return 是否清理成功
     */
    public boolean clearMemoryCache(final Application application) {
        try {
            // Off the main thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 只能在主线程中调用
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清理 SDK 缓存目录
     *
     * @param application 应用上下文
     * @return 是否清理成功
     */
    public boolean clearCacheFolder(final Application application) {
        // isDir is true, so the folder itself is removed once it is empty, and a later
        // getCacheSize then measures it as 0.
        return deleteRecursive(application.getCacheDir()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

}
