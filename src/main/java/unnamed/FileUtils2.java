/*
 * Static file helpers for text and binary I/O. Writers create the target file and its parent
 * directories through ensureFile before opening a stream, and readers join the lines they read
 * into one string. Streams are closed in finally blocks through closeQuietly. Most failures are
 * caught, printed and reported as false, null, or an empty or partial string rather than thrown.
 * clearDirectory and deleteFileOrDir call each other to remove a directory tree depth first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils2 {

    /**
     * 将文本写入文件
     *
     * @param path 路径
     * @param text 要写入的文本
     *
     * @return 是否写入成功
     */
    public static boolean writeText(String path, String text, boolean append) {
        // An empty path or empty text is refused up front, so nothing is created and false is
        // returned; append chooses between adding to and replacing the current contents.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(text)) {
            return false;
        }
        boolean result = false;

        FileWriter fileWriter = null;
        try {
            // Creates missing parent directories and the file first; its result is ignored, so the
            // outcome rests on whether FileWriter can open the path.
            ensureFile(path);
            fileWriter = new FileWriter(path, append);
            fileWriter.write(text);
            // Set only after write returns; any exception leaves it false.
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileWriter);
        }
        return result;
    }

    /**
     * Ignores null and prints rather than propagates a close failure, so callers can use it in
     * finally blocks without replacing their own result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 读取文本，若数据以GZIP头开始则先解压
     *
     * @param srcBytes 字节数组
     *
     * @return 读取到的字符串
     */
    public static String readTextMaybeGzip(byte[] srcBytes) {
        // The first two bytes are read before the try block, so the array must be non-null and
        // hold at least two bytes or the exception reaches the caller. Example: leading bytes 0x1F
        // and 0x8B combine as 0x1F << 8 | 0x8B = 0x1F8B, the GZIP magic number, so the stream is
        // decompressed.
        int p0 = srcBytes[1] & 0xFF;
        boolean isGzip = ((srcBytes[0] & 0xFF) << 8 | p0) == 0x1f8b;

        final StringBuilder sb = new StringBuilder();
        InputStream is = null;
        try {
            InputStream tmpIs = new ByteArrayInputStream(srcBytes);

            is = isGzip ? new GZIPInputStream(tmpIs) : tmpIs;
            // The charset name comes from StringDecoder; an unsupported name throws inside the try
            // and yields an empty string.
            BufferedReader br = new BufferedReader(new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String line;
            // readLine drops line terminators, so "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            is.close();
        } catch (Exception e) {
                e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        // After a read or decompression error, whatever was appended before the failure is
        // returned, possibly empty.
        return sb.toString();
    }

    /**
     * 确保文件存在
     *
     * @param filePath 文件路径
     *
     * @return 如果文件存在或创建成功，返回文件，否则返回null。
     */
    public static File ensureFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        try {
            File file = new File(filePath);
            // getParentFile returns null for a path with no directory part, such as a bare file
            // name; the resulting NullPointerException is caught and null is returned.
            File directory = file.getParentFile();
            if (!directory.exists()) {
                directory.mkdirs();
            }
            if (!file.exists()) {
                // The boolean from createNewFile is not used; an IOException from it is caught
                // below and turns into null.
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 读取assets里面相对路径文件
     *
     * @param context  Context对象
     * @param filePath 相对路径文本文件
     *
     * @return 读取到的文件文本字符串
     */
    public static String readAssetText(Context context, String filePath) {
        // Null for a missing context or empty path, but an empty string when the asset cannot be
        // opened or read.
        if (context == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            // No charset is passed, so the platform default is used.
            reader = new InputStreamReader(context.getResources().getAssets().open(filePath));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both wrappers share one asset stream, so it is closed twice; closeQuietly keeps
            // either close from throwing out of the method.
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    /**
     * 删除文件或文件夹
     *
     * @param path 路径
     */
    public static void deleteFileOrDir(String path) {
        try {
            // Contents go first because File.delete removes a directory only when it is empty; for
            // a plain file clearDirectory returns false at once and delete removes the file.
            clearDirectory(path);
            new File(path).delete();
        } catch (Exception e) {
            // Exceptions, such as from a null path, are printed and swallowed, and nothing reports
            // whether deletion succeeded.
            e.printStackTrace();
        }
    }


    /**
     * 将字节数组写进文件
     *
     * @param bytes    字节数组
     * @param filePath 文件路径
     *
     * @return 是否写入成功
     */
    public static boolean writeBytes(byte[] bytes, String filePath, boolean append) {
        // A null array is refused, but an empty array still creates the file and returns true.
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean result = false;
        FileOutputStream outputStream = null;
        try {
            // If ensureFile returns null, the FileOutputStream constructor throws and the method
            // returns false.
            File file = ensureFile(filePath);
            outputStream = new FileOutputStream(file, append);
            outputStream.write(bytes);
            outputStream.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
        }
        return result;
    }

    /**
     * 清除某个文件夹下的所有文件
     *
     * @param dirPath 文件夹路径
     *
     * @return 是否处理了子文件夹
     */
    public static boolean clearDirectory(String dirPath) {
        // Becomes true only when at least one subdirectory was processed; deleting plain files
        // alone leaves it false.
        boolean flag = false;
        File dirFile = new File(dirPath);
        // A missing path or a non-directory returns false with no change.
        if (!dirFile.exists()) {
            return false;
        }
        if (!dirFile.isDirectory()) {
            return false;
        }
        String[] files = dirFile.list();
        for (String file : files) {

            // Avoids a doubled separator: "/data/cache/" and "/data/cache" with entry "a.txt" both
            // give "/data/cache/a.txt".
            File subFile = dirPath.endsWith(File.separator) ? new File(dirPath +
                    file) : new File(dirPath + File.separator + file);
            if (subFile.isFile()) {
                subFile.delete();
            }
            if (subFile.isDirectory()) {
                // Recursion empties each subdirectory before deleteFileOrDir removes it, so
                // nesting is handled depth first.
                clearDirectory(dirPath+StringDecoder.decode(new byte[]{}, new byte[]{})+file);
                deleteFileOrDir(dirPath+StringDecoder.decode(new byte[]{}, new byte[]{})+file);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 保存图片到文件
     *
     * @param bitmap 位图
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        // Refuses a null or recycled bitmap, an empty path and a null format without touching the
        // file system.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(filePath) || format == null) {
            return false;
        }
        boolean success = false;
        FileOutputStream fileOutputStream = null;
        try {
            ensureFile(filePath);
            // Opened without append, so previous contents of the file are replaced.
            fileOutputStream = new FileOutputStream(filePath);
            // Quality 100 is the highest setting; formats such as PNG ignore it. The method
            // returns the compress result.
            success = bitmap.compress(format, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return success;
    }

    /**
     * Null for an empty path or a nonexistent file; otherwise the lines in the default charset
     * joined without separators, or whatever was read before an error.
     */
    public static String readFileText(String mPath) {

        if (TextUtils.isEmpty(mPath)) {
            return null;
        }
        File file = new File(mPath);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(reader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

}
