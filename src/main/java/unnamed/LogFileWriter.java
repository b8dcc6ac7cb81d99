/*
 * Appends formatted log lines to a file under the Downloads folder, on a background thread and
 * only while DebugConfig.isEnabled() is true. From API 29 it writes through a MediaStore URI: it
 * reads the existing text into memory, reopens the URI for output, writes the old text back and
 * then adds the new line. Below API 29 it appends to a plain File and first deletes that file once
 * it exceeds MAX_FILE_SIZE. FILE_NAME embeds the time of class initialization, so each process
 * gets its own file.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileWriter {
    /**
     * 512 * 1024 * 1024 = 536870912 bytes, which stays below the int limit of 2^31 before widening
     * to long.
     */
    public static final long MAX_FILE_SIZE = 512 * 1024 * 1024;
    /**
     * Char count of the copy buffer, 524288, used when writing the old text back.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    private static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() +  StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String DIR_PATH = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.configValue44
            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first writeLog call and then reused; its single thread runs queued writes in
     * submission order.
     */
    private static ExecutorService executor;

    private static void writeLog(String priority, String module, String msg) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                Uri uri = MediaStoreHelper.getOrCreateDownloadUri(FILE_NAME, FILE_NAME, DIR_PATH, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (uri == null) {
                    return;
                }
                ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
                InputStreamReader inputStreamReader = null;
                OutputStreamWriter outputStreamWriter = null;

                try {
                    InputStream is = resolver.openInputStream(uri);
                    // available() serves as the size test: when it reports MAX_FILE_SIZE or more,
                    // no reader is kept, and the rewrite below starts the file with only the new
                    // entry.
                    if (is != null && is.available() < MAX_FILE_SIZE) {
                        // Read the old log in full now: opening the output stream below truncates the file
                        inputStreamReader = new InputStreamReader(new ByteArrayInputStream(ConvertUtils.inputStream2Bytes(is)), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // When opening for output throws, the writer stays null and this entry is
                    // dropped without any report.
                    outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(uri)), StandardCharsets.UTF_8);
                } catch (Exception ignored) {
                }

                if (outputStreamWriter != null) {
                    String logTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The template takes four arguments in this order: time, priority, module and
                    // message.
                    String formattedLog = String.format(logTemplate, getFormattedTime(), priority, module, msg);
                    try {
                        char[] buffer = new char[BUFFER_SIZE];
                        int read;
                        if (inputStreamReader != null) {
                            // The saved old text is written first and the new entry last, so
                            // rewriting the file behaves like appending.
                            while ((read = inputStreamReader.read(buffer)) != -1) {
                                outputStreamWriter.write(buffer, 0, read);
                            }
                        }
                        outputStreamWriter.write(formattedLog);
                    } catch (IOException ignored) {
                    } finally {
                        try {
                            // Closing the writer flushes the buffered stream, and IOExceptions
                            // from writing or closing are swallowed.
                            outputStreamWriter.close();
                        } catch (IOException ignored) {
                        }
                        if (inputStreamReader != null) {
                            try {
                                inputStreamReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } else {
                File logFile = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigConstants.configValue44
                        + File.separator + FILE_NAME);
                // getFileSize returns -1 for anything that is not a regular file, which never
                // exceeds the limit, so only oversized regular files are deleted.
                if (logFile.exists() && getFileSize(logFile) > MAX_FILE_SIZE) {
                    FileUtils.delete(logFile);
                }
                String logTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
                String logContent = String.format(logTemplate, getFormattedTime(), priority, module, msg);
                // The true flag appends to the file instead of overwriting it.
                FileIOUtils.writeFileFromString(logFile, logContent, true);
            }
        });
    }

    private static String getFormattedTime() {
        long timestamp = System.currentTimeMillis();
        // Values shorter than 13 digits are scaled by 1000. For example, 1700000000 becomes
        // 1700000000000, while a 13-digit value is left unchanged.
        if (String.valueOf(timestamp).length() < 13) {
            timestamp *= 1000;
        }
        String dateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each call builds a new formatter with the default locale and time zone, so no
        // SimpleDateFormat instance is shared between calls.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(timestamp));
    }

    private static long getFileSize(File file) {
        // -1 marks a path that is missing or is not a regular file.
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    public static void log(String tag, String msg) {
        // Nothing is queued while debugging is disabled, and the priority passed on is a fixed
        // decoded string.
        if (DebugConfig.isEnabled()) {
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }
}
